/*
 * Drives the keyboard setup screen, reached from the premium functions, and its style screen. It
 * checks which panel each state shows, the intents each row sends, and what the style screen
 * writes to preferences. openSetup returns the ActivityController, so a test can pause and resume
 * the setup after changing the enabled input methods, which is how the screen sees that the
 * keyboard was turned on.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.obvalix.textconverter.keyboard.KeyboardParam;
import ru.obvalix.textconverter.keyboard.KeyboardTheme;

/**
 * The keyboard setup and its style screen, opened from the premium functions.
 */
public class KeyboardSettingsTest extends AppTestBase {

    private ActivityController<ActivityKeyBoardSet> openSetup() throws Exception {
        // The premium version is set before the menu starts, as in EditLetterTest.
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        ActivityPremiumFunction functions = openPremiumFunctions();
        click(functions.llSetKeyboard);
        // Returns the controller rather than the activity so the test can drive the lifecycle.
        return Robolectric.buildActivity(ActivityKeyBoardSet.class, nextStarted(functions)).setup();
    }

    @Test
    public void setupShowsTheEnablePanelUntilTheKeyboardIsOnThenItsRows() throws Exception {
        ActivityController<ActivityKeyBoardSet> controller = openSetup();
        ActivityKeyBoardSet setup = controller.get();
        // While the keyboard is not enabled, only the enable panel shows.
        assertEquals(View.VISIBLE, setup.llPresetView.getVisibility());
        assertEquals(View.GONE, setup.llKeyboardSetView.getVisibility());
        click(setup.btnEnableKeyboard);
        // The enable button sends the user to the system input-method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted(setup).getAction());

        // The user turns the keyboard on in the system settings and comes back.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registers this app's keyboard service as enabled, as if the user had switched it on.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                "ru.obvalix.textconverter", "ru.obvalix.textconverter.keyboard.KeyboardSymbol", "Text Decor", null)));
        // The panels swap only after resume, so a pause and resume is needed after the change.
        controller.pause().resume();
        assertEquals(View.GONE, setup.llPresetView.getVisibility());
        assertEquals(View.VISIBLE, setup.llKeyboardSetView.getVisibility());

        click(setup.llbtnSelectKeyboard);
        click(setup.llbtnSetKeyboardLetter);
        // getNextStartedActivity removes the intent it returns, so each check reads the intent of
        // the tap just made.
        assertEquals(ActivityEditLetter.class.getName(), nextStarted(setup).getComponent().getClassName());
        click(setup.llbtnSetKeyboardStyle);
        assertEquals(ActivityKeyboardSetStyle.class.getName(), nextStarted(setup).getComponent().getClassName());
        click(setup.llbtnSendKeyboardProblem);
        // The mail intent arrives wrapped in a chooser, inside EXTRA_INTENT.
        Intent mail = nextStarted(setup).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(context.getString(R.string.subject_keyboard_problem), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void everyStyleChoiceIsSaved() throws Exception {
        ActivityKeyBoardSet setup = openSetup().get();
        click(setup.llbtnSetKeyboardStyle);
        ActivityKeyboardSetStyle style = startNext(setup);
        // A fresh install starts light, standard size, with key height at position 2.
        assertTrue(style.rbStyleLight.isChecked());
        assertTrue(style.rbSizeStandard.isChecked());
        assertEquals(2, style.spKeyHeightType.getSelectedItemPosition());

        click(style.ivStyleDark);
        // Tapping the dark image checks its radio button and unchecks the light one.
        assertTrue(style.rbStyleDark.isChecked() && !style.rbStyleLight.isChecked());
        click(style.tvBtnCompactInfo);
        assertTrue(style.rbSizeCompact.isChecked() && !style.rbSizeStandard.isChecked());
        // setSelection is followed by idle so the spinner's listener runs and saves the choice.
        style.spKeyHeightType.setSelection(4);
        idle();
        style.chbKeyboardVibrated.setChecked(false);
        // Unchecking vibration hides the value. INVISIBLE keeps its space in the layout.
        assertEquals(View.INVISIBLE, style.tvVibrateValue.getVisibility());
        style.chbKeyboardVibrated.setChecked(true);

        click(style.tvVibrateValue);
        SeekBar duration = latestDialog().findViewById(R.id.sbVibrateDuration);
        // The seek bar opens at progress 10.
        assertEquals(10, duration.getProgress());
        duration.setProgress(20);
        // setProgress alone does not save. The value is taken on onStopTrackingTouch, called here
        // by hand because there is no real touch.
        shadowOf(duration).getOnSeekBarChangeListener().onStopTrackingTouch(duration);
        // Progress 20 is shown as "25 ms", the same value checked in preferences below.
        assertEquals("25 ms", style.tvVibrateValue.getText().toString());

        // Read back from preferences, not from the screen, to show every choice was saved.
        KeyboardParam saved = appPref.getKeyboardParam(context);
        assertEquals(KeyboardTheme.THEME_COLOR_DARK, saved.getKeyboardTheme().getThemeColor());
        assertEquals(KeyboardTheme.THEME_SIZE_COMPACT, saved.getKeyboardThemeSize());
        // Spinner position 4 is stored as KEY_SIZE_VERY_BIG.
        assertEquals(KeyboardTheme.KEY_SIZE_VERY_BIG, saved.getKeyboardTheme().getKeySize());
        assertTrue(saved.isVibrationClick());
        assertEquals(25, saved.getVibrationValue());
    }
}
