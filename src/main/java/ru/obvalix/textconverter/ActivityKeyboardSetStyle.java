/*
 * Edits and saves the keyboard's look and feel: key height, vibration on click and its length,
 * size variant, and color theme. onCreated loads a KeyboardParam from AppPreferences and takes its
 * KeyboardTheme. Each init method then copies the stored values into the widgets and attaches
 * listeners. Every handler changes the shared keyboardTheme or keyboardParam and calls
 * saveParamsToSystem at once, so the screen has no separate save step. Theme changes are written
 * back with setKeyboardTheme before saving, so the saved parameters carry them.
 */
package ru.obvalix.textconverter;

import android.graphics.Paint;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.obvalix.textconverter.adapters.AdapterKeysSizes;
import ru.obvalix.textconverter.keyboard.KeyboardParam;
import ru.obvalix.textconverter.keyboard.KeyboardTheme;

public class ActivityKeyboardSetStyle extends BaseActivity {

    @BindView(R.id.ivStyleDark)
    ImageView ivStyleDark;
    @BindView(R.id.ivStyleLight)
    ImageView ivStyleLight;
    @BindView(R.id.ivStyleBranded)
    ImageView ivStyleBranded;
    @BindView(R.id.ivStyleRed)
    ImageView ivStyleRed;
    @BindView(R.id.spKeyHeightType)
    Spinner spKeyHeightType;
    @BindView(R.id.tvTitleKeyHeight)
    TextView tvTitleKeyHeight;
    @BindView(R.id.rbStyleDark)
    RadioButton rbStyleDark;
    @BindView(R.id.rbStyleLight)
    RadioButton rbStyleLight;
    @BindView(R.id.rbStyleBranded)
    RadioButton rbStyleBranded;
    @BindView(R.id.rbStyleRed)
    RadioButton rbStyleRed;
    @BindView(R.id.chbKeyboardVibrated)
    CheckBox chbKeyboardVibrated;
    @BindView(R.id.tvVibrateValue)
    TextView tvVibrateValue;
    @BindView(R.id.ivBtnStandard)
    ImageView ivBtnStandard;
    @BindView(R.id.rbSizeStandard)
    RadioButton rbSizeStandard;
    @BindView(R.id.tvBtnStandardInfo)
    TextView tvBtnStandardInfo;
    @BindView(R.id.llSizeStandard)
    LinearLayout llSizeStandard;
    @BindView(R.id.ivBtnCompact)
    ImageView ivBtnCompact;
    @BindView(R.id.rbSizeCompact)
    RadioButton rbSizeCompact;
    @BindView(R.id.tvBtnCompactInfo)
    TextView tvBtnCompactInfo;
    @BindView(R.id.llSizeCompact)
    LinearLayout llSizeCompact;

    /**
     * The one theme object that all handlers edit; it is set back into keyboardParam after each
     * change so the save includes it.
     */
    private KeyboardTheme keyboardTheme;
    private AppPreferences appPref = AppPreferences.getInstance();

    KeyboardParam keyboardParam;
    /**
     * Vibration length in milliseconds, shown in the label and the dialog; it changes while the
     * seek bar moves but is stored only when the touch ends.
     */
    int currentVibrateValue;

    @Override
    int setLayoutActivity() {
        return R.layout.ac_keyboard_set_style;
    }

    @Override
    void onCreated() {
        // These two loads must come first, because every init method below reads keyboardParam or
        // keyboardTheme.
        keyboardParam = appPref.getKeyboardParam(context);
        keyboardTheme = keyboardParam.getKeyboardTheme();

        initKeysSizesSetting();

        initVibrateSetting();

        initThemeSizeSettings();

        initThemeColorSettings();

    }

    // theme colors: 1 - light, 2 - dark, 3 - branded, 4 - red
    private void initThemeColorSettings() {
        // Each radio button is checked only if the stored color equals its constant; a stored
        // value matching none leaves all four unchecked.
        rbStyleDark.setChecked(keyboardTheme.getThemeColor() == KeyboardTheme.THEME_COLOR_DARK);
        rbStyleLight.setChecked(keyboardTheme.getThemeColor() == KeyboardTheme.THEME_COLOR_LIGHT);
        rbStyleBranded.setChecked(keyboardTheme.getThemeColor() == KeyboardTheme.THEME_COLOR_BRANDED);
        rbStyleRed.setChecked(keyboardTheme.getThemeColor() == KeyboardTheme.THEME_COLOR_RED);
    }

    // theme sizes: 1 - standard, 2 - compact
    private void initThemeSizeSettings() {
        // A stored size that matches neither constant leaves both radio buttons unchecked.
        rbSizeCompact.setChecked(keyboardTheme.getThemeSize() == KeyboardTheme.THEME_SIZE_COMPACT);
        rbSizeStandard.setChecked(keyboardTheme.getThemeSize() == KeyboardTheme.THEME_SIZE_STANDARD);
    }

    private void initVibrateSetting() {
        currentVibrateValue = keyboardParam.getVibrationValue();
        // OR-ing in the underline flag keeps the paint flags already set on the label.
        tvVibrateValue.setPaintFlags(tvVibrateValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvVibrateValue.setText(String.format(getString(R.string.ms_count), currentVibrateValue));
        // A new dialog and layout are made on each click, so the seek bar always starts from the
        // latest currentVibrateValue.
        tvVibrateValue.setOnClickListener(v -> {
            AlertDialog dialogVibrationValue;
            View view = getLayoutInflater().inflate(R.layout.dialog_vibration_value, null);
            TextView tvDuration = view.findViewById(R.id.tvVibrateDuration);
            SeekBar sbVibrateDuration = view.findViewById(R.id.sbVibrateDuration);
            tvDuration.setText(String.format(getString(R.string.duration_vibrate_ms), currentVibrateValue));
            // seek bar progress starts from the minimum duration of 5 ms
            sbVibrateDuration.setProgress(currentVibrateValue - 5);
            sbVibrateDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This is the inverse of the offset above: progress 25 gives 30 ms. Both
                    // labels update live, but nothing is saved here.
                    currentVibrateValue = progress + 5;
                    tvVibrateValue.setText(String.format(getString(R.string.ms_count), currentVibrateValue));
                    tvDuration.setText(String.format(getString(R.string.duration_vibrate_ms), currentVibrateValue));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // When the finger lifts, a vibration of the chosen length plays as a preview.
                    // If the service is null, the exception is printed and the value is still
                    // saved.
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    try {
                        v.vibrate(currentVibrateValue);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    keyboardParam.setVibrationValue(currentVibrateValue);
                    keyboardParam.saveParamsToSystem();
                }
            });
            dialogVibrationValue = new AlertDialog.Builder(this)
                    .setView(view)
                    .setPositiveButton(R.string.close, null)
                    .create();
            dialogVibrationValue.show();
        });
        // The state is set before the listener is attached, so restoring it does not trigger a
        // save.
        chbKeyboardVibrated.setChecked(keyboardParam.isVibrationClick());
        // INVISIBLE keeps the label's space, so the layout does not shift when vibration is
        // toggled.
        tvVibrateValue.setVisibility(keyboardParam.isVibrationClick() ? View.VISIBLE : View.INVISIBLE);
        // Each toggle saves at once and shows or hides the duration label to match.
        chbKeyboardVibrated.setOnCheckedChangeListener((buttonView, isChecked) -> {
            keyboardParam.setVibrationClick(isChecked);
            keyboardParam.saveParamsToSystem();
            tvVibrateValue.setVisibility(keyboardParam.isVibrationClick() ? View.VISIBLE : View.INVISIBLE);

        });
    }

    private void initKeysSizesSetting() {
        // The order of this list defines the spinner positions, and the switch below assumes that
        // same order.
        final ArrayList<Integer> listKeysSizes = new ArrayList<>();
        listKeysSizes.add(KeyboardTheme.KEY_SIZE_VERY_SMALL);
        listKeysSizes.add(KeyboardTheme.KEY_SIZE_SMALL);
        listKeysSizes.add(KeyboardTheme.KEY_SIZE_MEDIUM);
        listKeysSizes.add(KeyboardTheme.KEY_SIZE_BIG);
        listKeysSizes.add(KeyboardTheme.KEY_SIZE_VERY_BIG);
        AdapterKeysSizes adapterKeysSizes = new AdapterKeysSizes(context, listKeysSizes);
        spKeyHeightType.setAdapter(adapterKeysSizes);
        // Maps the stored size to its list index, for example KEY_SIZE_BIG to 3. A value outside
        // the five leaves the spinner on its default item.
        switch (keyboardTheme.getKeySize()) {
            case KeyboardTheme.KEY_SIZE_VERY_SMALL:
                spKeyHeightType.setSelection(0);
                break;
            case KeyboardTheme.KEY_SIZE_SMALL:
                spKeyHeightType.setSelection(1);
                break;
            case KeyboardTheme.KEY_SIZE_MEDIUM:
                spKeyHeightType.setSelection(2);
                break;
            case KeyboardTheme.KEY_SIZE_BIG:
                spKeyHeightType.setSelection(3);
                break;
            case KeyboardTheme.KEY_SIZE_VERY_BIG:
                spKeyHeightType.setSelection(4);
                break;
        }
        // The listener is attached after setSelection, but a Spinner may still report the current
        // item once after layout, which saves the same size again.
        spKeyHeightType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listKeysSizes directly, so position 1 stores
                // KEY_SIZE_SMALL.
                keyboardTheme.setKeySize(listKeysSizes.get(position));
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A color's preview image and its radio button act the same. All four radio buttons are set
     * explicitly so that exactly one stays checked.
     */
    @OnClick({R.id.ivStyleDark, R.id.rbStyleDark, R.id.ivStyleLight, R.id.rbStyleLight, R.id.ivStyleBranded, R.id.rbStyleBranded, R.id.ivStyleRed, R.id.rbStyleRed})
    void onClickThemeStyle(View view) {

        switch (view.getId()) {
            case R.id.ivStyleDark:
            case R.id.rbStyleDark:
                rbStyleDark.setChecked(true);
                rbStyleLight.setChecked(false);
                rbStyleBranded.setChecked(false);
                rbStyleRed.setChecked(false);
                // The theme is updated and set into keyboardParam before saveParamsToSystem, so
                // the saved data holds the new color.
                keyboardTheme.setThemeColor(KeyboardTheme.THEME_COLOR_DARK);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
                break;
            case R.id.ivStyleLight:
            case R.id.rbStyleLight:
                rbStyleDark.setChecked(false);
                rbStyleLight.setChecked(true);
                rbStyleBranded.setChecked(false);
                rbStyleRed.setChecked(false);
                keyboardTheme.setThemeColor(KeyboardTheme.THEME_COLOR_LIGHT);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
                break;
            case R.id.ivStyleBranded:
            case R.id.rbStyleBranded:
                rbStyleDark.setChecked(false);
                rbStyleLight.setChecked(false);
                rbStyleBranded.setChecked(true);
                rbStyleRed.setChecked(false);
                keyboardTheme.setThemeColor(KeyboardTheme.THEME_COLOR_BRANDED);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
                break;
            case R.id.ivStyleRed:
            case R.id.rbStyleRed:
                rbStyleDark.setChecked(false);
                rbStyleLight.setChecked(false);
                rbStyleBranded.setChecked(false);
                rbStyleRed.setChecked(true);
                keyboardTheme.setThemeColor(KeyboardTheme.THEME_COLOR_RED);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
                break;
        }
    }

    /**
     * The preview image, the radio button and the info text of a size variant all select that
     * variant, and both radio buttons are set so only one stays checked.
     */
    @OnClick({R.id.ivBtnStandard, R.id.rbSizeStandard, R.id.tvBtnStandardInfo, R.id.ivBtnCompact, R.id.rbSizeCompact, R.id.tvBtnCompactInfo})
    void onClickThemeSize(View view) {
        switch (view.getId()) {
            case R.id.ivBtnStandard:
            case R.id.rbSizeStandard:
            case R.id.tvBtnStandardInfo:
                rbSizeCompact.setChecked(false);
                rbSizeStandard.setChecked(true);
                keyboardTheme.setThemeSize(KeyboardTheme.THEME_SIZE_STANDARD);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();
                break;
            case R.id.ivBtnCompact:
            case R.id.rbSizeCompact:
            case R.id.tvBtnCompactInfo:
                rbSizeCompact.setChecked(true);
                rbSizeStandard.setChecked(false);
                // The same order as the color handler applies: change the theme, set it into
                // keyboardParam, then save.
                keyboardTheme.setThemeSize(KeyboardTheme.THEME_SIZE_COMPACT);
                keyboardParam.setKeyboardTheme(keyboardTheme);
                keyboardParam.saveParamsToSystem();


                break;
        }
    }

}
