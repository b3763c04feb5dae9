/*
 * Builds and shows the app's settings dialogs: a letter choice for brick mode, a grid of toggle
 * buttons for the combining set, a checkbox for flip direction, and plain message dialogs.
 * openDialog picks one of these by an integer code. Choices go out through two listeners set
 * beforehand: DialogListener hears that a brick or flip setting was saved, and
 * DialogCombiningListener hears each combining toggle and the include-space checkbox. The brick
 * and flip dialogs write their choice to AppPreferences themselves, while the combining dialog
 * only reads preferences and leaves saving to its listener.
 */
package ru.obvalix.textconverter.objects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import ru.obvalix.textconverter.AppPreferences;
import ru.obvalix.textconverter.R;
import ru.obvalix.textconverter.converter.ConverterCombining;

public class AppDialogs {
    /**
     * Codes accepted by openDialog; any other value makes openDialog do nothing.
     */
    public final static int DIALOG_SET_BRICK_MODE       = 1;
    public final static int DIALOG_SET_COMBINING        = 2;
    public final static int DIALOG_RECOVERY_IN_APP_PURCHASE_SUCCESSFUL = 3;
    public final static int DIALOG_RECOVERY_IN_APP_PURCHASE_FAULT  = 4;
    public final static int DIALOG_SET_FLIP_TEXT_DIRECTION  = 5;

    /**
     * Told after the brick dialog stores a letter, and after each flip checkbox change; both calls
     * are skipped when no listener is set.
     */
    public interface DialogListener {
        void onDismissDialog();
    }
    private DialogListener listener;

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * onChangeSet gets a combining code with true when its button became selected and false when
     * it was cleared; onChangeIncludeSpace gets the checkbox's new state.
     */
    public interface DialogCombiningListener {
        void onChangeSet(int typeCode, boolean isAdd);
        void onChangeIncludeSpace(boolean isInclude);
    }
    private DialogCombiningListener dialogCombiningListener;
    public void setCombiningListener(DialogCombiningListener dialogCombiningListener) {
        this.dialogCombiningListener = dialogCombiningListener;
    }

    /**
     * Message dialogs take their text from string resources, so callers pass only the code.
     */
    public void openDialog(Activity activity, int dialogCode) {
        switch (dialogCode) {
            case DIALOG_SET_BRICK_MODE:
                openDialogSetBrickMode(activity);
                break;
            case DIALOG_SET_COMBINING:
                openDialogSetCombining(activity);
                break;
            case DIALOG_RECOVERY_IN_APP_PURCHASE_SUCCESSFUL:
                openNoActionDialog(activity, activity.getString(R.string.dialog_inapp_recovery_successful));
                break;
            case DIALOG_RECOVERY_IN_APP_PURCHASE_FAULT:
                openNoActionDialog(activity, activity.getString(R.string.dialog_inapp_recovery_failed));
                break;
            case DIALOG_SET_FLIP_TEXT_DIRECTION:
                openDialogFlipDirection(activity);
                break;
        }
    }

    /**
     * Shows the message with one OK button; its null click listener means the button only closes
     * the dialog.
     */
    private void openNoActionDialog(Activity activity, String message) {
        android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .create();
        dialog.show();
    }

    /**
     * Filled each time the combining dialog opens, so they always point at the views of the latest
     * dialog.
     */
    private Button btnStrikeTrough;
    private Button btnRoundIcon;
    private Button btnShortSolidus;
    private Button btnLowLine;
    private Button btnDoubleUpMacron;
    private Button btnDoubleDownMacron;
    private Button btnDoubleLowLineDown;
    private Button btnDoubleLowLineUp;
    private Button btnEqualLineUp;
    private Button btnLowLineUp;
    private Button btnRoundDecor2;
    private Button btnRightArrow;
    private CheckBox chbIncludeSpace;

    /**
     * The click and checkbox handlers call dialogCombiningListener with no null check, so
     * setCombiningListener must be called before this dialog is used.
     */
    private void openDialogSetCombining(Activity activity) {
        final AppPreferences appPref = AppPreferences.getInstance();
        View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_combinig_set, null);

        btnStrikeTrough = dialogView.findViewById(R.id.btnStrikeTrough);
        btnRoundIcon = dialogView.findViewById(R.id.btnRoundIcon);
        btnShortSolidus = dialogView.findViewById(R.id.btnShortSolidus);
        btnLowLine = dialogView.findViewById(R.id.btnLowLine);
        btnDoubleUpMacron = dialogView.findViewById(R.id.btnDoubleUpMacron);
        btnDoubleDownMacron = dialogView.findViewById(R.id.btnDoubleDownMacron);
        btnDoubleLowLineDown = dialogView.findViewById(R.id.btnDoubleLowLineDown);
        btnDoubleLowLineUp = dialogView.findViewById(R.id.btnDoubleLowLineUp);
        btnEqualLineUp = dialogView.findViewById(R.id.btnEqualLineUp);
        btnLowLineUp = dialogView.findViewById(R.id.btnLowLineUp);
        btnRoundDecor2 = dialogView.findViewById(R.id.btnRoundDecor2);
        btnRightArrow = dialogView.findViewById(R.id.btnRightArrow);
        chbIncludeSpace = dialogView.findViewById(R.id.chbIncludeSpace);

        // The codes passed below are the ones stored in this saved set; a button
        // shows as selected when its code is present.
        ArrayList<Integer> set = appPref.getCombiningConverterSet(activity.getApplicationContext());

        // Each CombiningButton keeps its own selected flag from here on, so the view reflects taps
        // made in this dialog, not later reads of the saved set.
        final ArrayList<CombiningButton> btns = new ArrayList<>();
        btns.add(getCombiningButton(btnStrikeTrough, ConverterCombining.STRIKE_THROUGH, set.contains(ConverterCombining.STRIKE_THROUGH)));
        btns.add(getCombiningButton(btnRoundIcon, ConverterCombining.ROUND_DECOR, set.contains(ConverterCombining.ROUND_DECOR)));
        btns.add(getCombiningButton(btnShortSolidus, ConverterCombining.SHORT_SOLIDUS, set.contains(ConverterCombining.SHORT_SOLIDUS)));
        btns.add(getCombiningButton(btnLowLine, ConverterCombining.LOW_LINE, set.contains(ConverterCombining.LOW_LINE)));
        btns.add(getCombiningButton(btnDoubleUpMacron, ConverterCombining.DOUBLE_UP_MACRON, set.contains(ConverterCombining.DOUBLE_UP_MACRON)));
        btns.add(getCombiningButton(btnDoubleDownMacron, ConverterCombining.DOUBLE_DOWN_MACRON, set.contains(ConverterCombining.DOUBLE_DOWN_MACRON)));
        btns.add(getCombiningButton(btnDoubleLowLineDown, ConverterCombining.DOUBLE_LOW_LINE_DOWN, set.contains(ConverterCombining.DOUBLE_LOW_LINE_DOWN)));
        btns.add(getCombiningButton(btnDoubleLowLineUp, ConverterCombining.DOUBLE_LOW_LINE_UP, set.contains(ConverterCombining.DOUBLE_LOW_LINE_UP)));
        btns.add(getCombiningButton(btnEqualLineUp, ConverterCombining.EQUAL_LINE_UP, set.contains(ConverterCombining.EQUAL_LINE_UP)));
        btns.add(getCombiningButton(btnLowLineUp, ConverterCombining.LOW_LINE_UP, set.contains(ConverterCombining.LOW_LINE_UP)));
        btns.add(getCombiningButton(btnRoundDecor2, ConverterCombining.ROUND_DECOR2, set.contains(ConverterCombining.ROUND_DECOR2)));
        btns.add(getCombiningButton(btnRightArrow, ConverterCombining.RIGHT_ARROW, set.contains(ConverterCombining.RIGHT_ARROW)));

        // The checkbox is set before its listener is attached, so loading the saved value does not
        // fire onChangeIncludeSpace.
        chbIncludeSpace.setChecked(appPref.isIncludeSpace(activity.getApplicationContext()));
        chbIncludeSpace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dialogCombiningListener.onChangeIncludeSpace(isChecked);
            }
        });

        android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .create();
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // With bottom gravity, y is the offset up from the bottom edge: on a display 1920 pixels
        // tall, y = 1920/2 - 20 = 940, lifting the dialog to just under the middle.
        wlp.y = size.y/2-20;

        dialog.getWindow().setAttributes(wlp);

        dialog.show();
    }

    /**
     * Binds one button to its combining code; the listener is read at click time, not when the
     * button is built.
     */
    private CombiningButton getCombiningButton(Button button, final int combiningChar, boolean isSelected) {
        return new CombiningButton(button, isSelected, new CombiningButton.OnClickListener() {
            @Override
            public void onClick(boolean isAdd) {
                dialogCombiningListener.onChangeSet(combiningChar, isAdd);
            }
        });
    }


    /**
     * Static, so it is shared by all AppDialogs instances; the click handlers read it when tapped,
     * by which time it holds the dialog created below.
     */
    static private Dialog dialogBrick;

    private void openDialogSetBrickMode(Activity activity) {
        final Context context = activity.getApplicationContext();
        final AppPreferences appPref = AppPreferences.getInstance();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_brick_mode, null);
        TextView modeC = dialogView.findViewById(R.id.tvBtnModeC);
        TextView modeK = dialogView.findViewById(R.id.tvBtnModeK);

        modeC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the chosen letter, closes the dialog, then notifies the listener, so the
                // listener sees the new preference.
                appPref.setBrickLetter(context, "с");
                dialogBrick.dismiss();
                if (listener != null) listener.onDismissDialog();
            }
        });

        modeK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appPref.setBrickLetter(context, "к");
                dialogBrick.dismiss();
                if (listener != null) listener.onDismissDialog();
            }
        });

        dialogBrick = new android.support.v7.app.AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();
        dialogBrick.show();
    }

    /**
     * Kept in a field but read nowhere in the shown code; the OK button closes the dialog by
     * itself.
     */
    private Dialog dialogFlipDirection;

    private void openDialogFlipDirection(Activity activity) {
        final Context context = activity.getApplicationContext();
        final AppPreferences appPref = AppPreferences.getInstance();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_flip_direction, null);
        CheckBox chbFlipDirection = dialogView.findViewById(R.id.chbFlipDirection);
        chbFlipDirection.setChecked(appPref.isFlipDirectionHorizontal(context));
        final AppDialogs dialog = this;
        // Each toggle is saved at once and the listener is told right away, even though the dialog
        // stays open until OK is pressed.
        chbFlipDirection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appPref.setFlipDirectionHorizontal(context, isChecked);
            if (dialog.listener != null) dialog.listener.onDismissDialog();

        });
        dialogFlipDirection = new android.support.v7.app.AlertDialog.Builder(activity)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialogFlipDirection.show();
    }


}
