/*
 * Converts the typed text with the converter FabricConverter holds and writes the result into the
 * output field on every text change. onCreated and setConverterType both end in showConverter,
 * which updates the title and shows the settings and play controls only when the converter is
 * Customizable or Playable. It registers this activity as play listener and converts again.
 * Copying and sharing count toward an interstitial ad. Settings open a dialog or the letter
 * editor, and a symbol converter is rebuilt in onRestart. isPlaying is set only by the play
 * callbacks and decides whether the play button starts or stops playback.
 */
package ru.obvalix.textconverter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;

import ru.obvalix.textconverter.adapters.AdapterConvertType;
import ru.obvalix.textconverter.adapters.GridAutoFitLayoutManagerNew;
import ru.obvalix.textconverter.adapters.RecyclerAdapterAddSymbol;
import ru.obvalix.textconverter.converter.BaseConverter;
import ru.obvalix.textconverter.converter.ConvertType;
import ru.obvalix.textconverter.converter.ConverterCombining;
import ru.obvalix.textconverter.converter.ConverterSymbol;
import ru.obvalix.textconverter.converter.FabricConverter;
import ru.obvalix.textconverter.converter.interfaces.Combinable;
import ru.obvalix.textconverter.converter.interfaces.Customizable;
import ru.obvalix.textconverter.converter.interfaces.OnPlayListener;
import ru.obvalix.textconverter.converter.interfaces.Playable;
import ru.obvalix.textconverter.objects.AppDialogs;

/**
 * Converter screen: the typed text goes through the current converter into the output field,
 * which can be copied, shared or, for Morse, played.
 */
public class ActivityTextConverter extends BaseAdsActivity implements OnPlayListener {

    @BindView(R.id.tvBtnTypeTextConvert)
    TextView tvBtnTypeTextConvert;
    @BindView(R.id.etEnterText)
    EditText etEnterText;
    @BindView(R.id.ibBtnDeleteText)
    ImageView ibBtnDeleteText;
    @BindView(R.id.ibBtnAddSymbol)
    ImageView ibBtnAddSymbol;
    @BindView(R.id.etOutputText)
    EditText etOutputText;
    @BindView(R.id.ibBtnPlay)
    ImageView ibBtnPlay;
    @BindView(R.id.ibBtnCopy)
    ImageView ibBtnCopy;
    @BindView(R.id.llBtnTextShare)
    LinearLayout llBtnTextShare;
    @BindView(R.id.llBtnParam)
    LinearLayout llBtnParam;

    /**
     * Holds both the current type number and the converter built for it.
     */
    private FabricConverter fabricConverter;
    /**
     * Kept in a field so the list's item listener can dismiss the dialog after a choice.
     */
    private AlertDialog dialogConvertType;
    private AlertDialog dialogAddSymbol;
    /**
     * Follows the converter's start and stop callbacks, not the button taps.
     */
    private boolean isPlaying = false;

    @Override
    int setLayoutActivity() {
        return R.layout.activity_text_converter;
    }

    @Override
    String setInterstitialPubID() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    void onCreated() {
        // The first converter comes from the type saved in preferences.
        fabricConverter = new FabricConverter(context, appPref.getCurrentConvertType(context));
        showConverter();
    }

    /**
     * ConverterSymbol reads the letters table once, so it is built again on return from the
     * letter editor.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (fabricConverter.getCurrentConverter() instanceof ConverterSymbol) {
            setConverterType(fabricConverter.getTypeConverter());
        }
    }

    private void setConverterType(int type) {
        // This does not save the type. Only the type dialog stores it, and the settings paths pass
        // the current type back in to rebuild.
        fabricConverter.setTypeConverter(type);
        showConverter();
    }

    /**
     * Shows the title and the buttons that the current converter supports, then converts the input.
     */
    private void showConverter() {
        BaseConverter converter = fabricConverter.getCurrentConverter();
        tvBtnTypeTextConvert.setText(new ConvertType(context, fabricConverter.getTypeConverter()).getTitle());
        llBtnParam.setVisibility(converter instanceof Customizable ? View.VISIBLE : View.GONE);
        // The play button's caption shares its parent, so the two show together.
        ((View) ibBtnPlay.getParent()).setVisibility(converter instanceof Playable ? View.VISIBLE : View.GONE);
        // The listener is set again on every show, so a newly built Playable converter reports to
        // this screen.
        if (converter instanceof Playable) {
            ((Playable) converter).setPlayListener(this);
        }
        convertText();
    }

    private void convertText() {
        // The whole input is converted on each call, so any edit position gives the same result as
        // typing from scratch.
        etOutputText.setText(fabricConverter.convertText(etEnterText.getText().toString()));
    }

    @OnTextChanged(R.id.etEnterText)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also fires for programmatic edits, such as the delete button's setText and the symbol
        // insert, so the output follows them.
        convertText();
    }

    @OnClick({R.id.tvBtnTypeTextConvert, R.id.ibBtnDeleteText, R.id.ibBtnAddSymbol, R.id.ibBtnPlay, R.id.ibBtnCopy, R.id.llBtnTextShare, R.id.llBtnParam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBtnTypeTextConvert:
                openDialogConvertType();
                break;
            case R.id.ibBtnDeleteText:
                etEnterText.setText("");
                break;
            case R.id.ibBtnAddSymbol:
                openDialogAddSymbol();
                break;
            case R.id.ibBtnPlay:
                // The play button is only visible when the converter is Playable (see
                // showConverter), and this cast relies on that.
                Playable playable = (Playable) fabricConverter.getCurrentConverter();
                if (isPlaying) {
                    playable.stop();
                } else {
                    // Plays the converted output, not the typed input.
                    playable.play(context, etOutputText.getText().toString());
                }
                break;
            case R.id.ibBtnCopy:
                copyOutputText();
                break;
            case R.id.llBtnTextShare:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, etOutputText.getText().toString());
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.select_method_send)));
                // A share counts toward the interstitial the same way a copy does.
                countInterstitial();
                break;
            case R.id.llBtnParam:
                openConverterSettings(fabricConverter.getTypeConverter());
                break;
        }
    }

    @OnLongClick(R.id.etOutputText)
    boolean onLongClick(View view) {
        copyOutputText();
        // Returning true consumes the long click, so the field's own long-press handling does not
        // run after the copy.
        return true;
    }

    private void copyOutputText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Text", etOutputText.getText().toString()));
        Toast.makeText(context, R.string.text_is_copied, Toast.LENGTH_SHORT).show();
        countInterstitial();
    }

    /**
     * The 3rd, 10th and 20th copy or share may show an interstitial, if none was shown for
     * TIME_BETWEEN_INTERSTITIAL.
     */
    private void countInterstitial() {
        incrementCounterBetweenInterstitial();
        if (isEqualsCounterBetweenInterstitial(3, 10, 20) && appPref.isPassedAdsFreeTime(context)
                && showInterstitial()) {
            // The && order means showInterstitial runs only when the count and the ad-free time
            // both pass. The time is recorded only when it returns true.
            appPref.setInterstitialShowNow(context);
        }
    }

    private void openDialogConvertType() {
        final ArrayList<ConvertType> types = new ArrayList<>();
        // Every id from BRICK to COMBINING inclusive is listed, so the dialog relies on the type
        // ids being consecutive.
        for (int id = ConvertType.BRICK; id <= ConvertType.COMBINING; id++) {
            types.add(new ConvertType(context, id));
        }
        AdapterConvertType adapter = new AdapterConvertType(this, R.layout.item_convert_type, types);
        adapter.setCustomButtonListner((position, type) -> {
            int typeId = types.get(position).getId();
            // The settings button keeps the dialog open and leaves the current type unchanged.
            if (type == AdapterConvertType.ButtonType.SETTINGS) {
                openConverterSettings(typeId);
                return;
            }
            // Stored first so the choice survives a restart, then the converter is rebuilt and the
            // dialog closed.
            appPref.setCurrentConvertType(context, typeId);
            setConverterType(typeId);
            dialogConvertType.dismiss();
        });
        dialogConvertType = new AlertDialog.Builder(this)
                .setAdapter(adapter, null)
                .create();
        dialogConvertType.show();
    }

    /**
     * Brick and flip settings are dialogs, after which the converter is built again; the symbol
     * letters have their own screen; combining marks change the current converter at once.
     */
    private void openConverterSettings(int type) {
        AppDialogs appDialogs = new AppDialogs();
        switch (type) {
            case ConvertType.BRICK:
            case ConvertType.FLIP_TEXT:
                // Rebuilds the current converter, whichever type's settings were edited, so it
                // reads the settings as now stored.
                appDialogs.setDialogListener(() -> setConverterType(fabricConverter.getTypeConverter()));
                appDialogs.openDialog(this, type == ConvertType.BRICK
                        ? AppDialogs.DIALOG_SET_BRICK_MODE : AppDialogs.DIALOG_SET_FLIP_TEXT_DIRECTION);
                break;
            case ConvertType.SYMBOL:
                // The rebuild after editing letters happens in onRestart when the user comes back.
                startActivity(new Intent(this, ActivityEditLetter.class));
                break;
            case ConvertType.COMBINING:
                appDialogs.setCombiningListener(new AppDialogs.DialogCombiningListener() {
                    @Override
                    public void onChangeSet(int typeCode, boolean isAdd) {
                        Combinable combinable = (Combinable) fabricConverter.getCurrentConverter();
                        if (isAdd) {
                            combinable.addTextFormater(typeCode);
                        } else {
                            combinable.removeTextFormater(typeCode);
                        }
                        // Converting right away lets the output show the new mark set while the
                        // dialog is still open.
                        convertText();
                    }

                    @Override
                    public void onChangeIncludeSpace(boolean isInclude) {
                        ((ConverterCombining) fabricConverter.getCurrentConverter()).setIncludedSpace(isInclude);
                        convertText();
                    }
                });
                appDialogs.openDialog(this, AppDialogs.DIALOG_SET_COMBINING);
                break;
        }
    }

    private void openDialogAddSymbol() {
        final String[] symbols = getResources().getStringArray(R.array.decor_symbols);
        RecyclerAdapterAddSymbol adapter = new RecyclerAdapterAddSymbol(symbols);
        adapter.setCustomButtonListener(position -> {
            // getSelectionStart and getSelectionEnd give -1 when the field has no selection, and
            // clamping to 0 inserts at the start instead.
            int start = Math.max(etEnterText.getSelectionStart(), 0);
            int end = Math.max(etEnterText.getSelectionEnd(), 0);
            // A selection can run backward (start 5, end 2), so min and max give replace(2, 5).
            // With start equal to end this is a plain insert at the cursor. The edit fires
            // onTextChanged and reconverts.
            etEnterText.getText().replace(Math.min(start, end), Math.max(start, end), symbols[position]);
            dialogAddSymbol.dismiss();
        });
        RecyclerView rvSymbols = new RecyclerView(this);
        // Symbol cells are 50 dp wide, narrower than the letter editor's 80.
        rvSymbols.setLayoutManager(new GridAutoFitLayoutManagerNew(context, 50));
        rvSymbols.setAdapter(adapter);
        dialogAddSymbol = new AlertDialog.Builder(this)
                .setView(rvSymbols)
                .create();
        dialogAddSymbol.show();
    }

    @Override
    public void onPlayingStart() {
        isPlaying = true;
        // The button shows stop while playing, matching the stop branch in onViewClicked.
        ibBtnPlay.setImageResource(R.drawable.ic_stop);
    }

    @Override
    public void onPlayingStop() {
        isPlaying = false;
        ibBtnPlay.setImageResource(R.drawable.ic_play);
    }
}
