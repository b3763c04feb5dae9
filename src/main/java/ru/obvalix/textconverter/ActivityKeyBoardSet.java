/*
 * Shows a screen that first checks whether one of the enabled input methods comes from this app's
 * package. If none does, it shows the preset panel; if one does, it shows the keyboard settings
 * panel. The check runs on creation and again on every resume, so a return from system settings
 * updates the panel. A single click handler handles five controls: the input method picker, the
 * system input settings, two in-app settings screens, and an email chooser prefilled with device
 * details.
 */
package ru.obvalix.textconverter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ActivityKeyBoardSet extends BaseActivity {

    @BindView(R.id.llPresetView)
    LinearLayout llPresetView;
    @BindView(R.id.llKeyboardSetView)
    LinearLayout llKeyboardSetView;
    @BindView(R.id.llbtnSelectKeyboard)
    LinearLayout llbtnSelectKeyboard;
    @BindView(R.id.llbtnSetKeyboardLetter)
    LinearLayout llbtnSetKeyboardLetter;
    @BindView(R.id.llbtnSendKeyboardProblem)
    LinearLayout llbtnSendKeyboardProblem;
    @BindView(R.id.llbtnSetKeyboardStyle)
    LinearLayout llbtnSetKeyboardStyle;
    @BindView(R.id.btnEnableKeyboard)
    Button btnEnableKeyboard;

    @Override
    int setLayoutActivity() {
        return R.layout.activity_keyboard_set;
    }

    @Override
    void onCreated() {

        updateLayout();

    }

    /**
     * Exactly one of the two panels is visible at a time; GONE, rather than INVISIBLE, lets the
     * visible panel take the freed space.
     */
    private void updateLayout() {
        boolean isEnableKeyboard = isEnableKeyboard();
        llPresetView.setVisibility(isEnableKeyboard ? View.GONE : View.VISIBLE);
        llKeyboardSetView.setVisibility(isEnableKeyboard ? View.VISIBLE : View.GONE);
    }


    /**
     * Every id listed here must also get a listener in ActivityKeyBoardSet_ViewBinding, or clicks
     * on that view never arrive.
     */
    @OnClick({R.id.llbtnSelectKeyboard, R.id.llbtnSetKeyboardLetter, R.id.llbtnSendKeyboardProblem, R.id.llbtnSetKeyboardStyle, R.id.btnEnableKeyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llbtnSelectKeyboard:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opens the system dialog for switching the active keyboard; it only changes the
                // current choice and cannot enable an input method.
                inputMethodManager.showInputMethodPicker();
                break;
            case R.id.llbtnSetKeyboardLetter:
                startActivity(new Intent(this, ActivityEditLetter.class));
                break;
            case R.id.llbtnSendKeyboardProblem:
                // This toast is shown before the chooser opens, so it also appears when no mail
                // app turns out to exist.
                Toast.makeText(context, getString(R.string.select_mail_client), Toast.LENGTH_SHORT).show();
                // The msg_device_info format receives model, device and SDK strings in that order,
                // so the resource needs three string placeholders.
                String message = String.format(getString(R.string.msg_device_info), Build.MODEL, Build.DEVICE, Build.VERSION.SDK) + "\n"
                        + getString(R.string.desc_other_problem) + "\n\n";
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email-style
                // messages.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_keyboard_problem));
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.select_mail_client)));//если есть клиент - отрываем его
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.not_found_mail_client, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnEnableKeyboard:
                // After the user enables the keyboard here and comes back, onResume runs
                // updateLayout and the settings panel appears.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            case R.id.llbtnSetKeyboardStyle:
                startActivity(new Intent(this, ActivityKeyboardSetStyle.class));

                break;
        }
    }


    /**
     * Returns true on the first enabled input method whose package equals the literal; an empty
     * list gives false. The literal must match the app's package name, or this always returns
     * false.
     */
    private boolean isEnableKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> list = imm.getEnabledInputMethodList();
        boolean isEnableKeyboard = false;
        for (InputMethodInfo inputMethodInfo : list) {
            if (inputMethodInfo.getPackageName().equals("ru.obvalix.textconverter")) {
                isEnableKeyboard = true;
                break;
            }
        }

        return isEnableKeyboard;
    }

    /**
     * Re-checks on each resume, because the enabled state can only change while the user is
     * outside this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateLayout();
    }
}
