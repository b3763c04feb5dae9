/*
 * Checks which parts of ActivityPremiumFunction open for each stored version, set through appPref
 * before the screen opens. In the free version each function meets a dialog offering premium or
 * the trial. In the trial week both functions open directly.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/**
 * The premium functions screen, opened from the menu.
 */
public class PremiumFunctionTest extends AppTestBase {

    @Test
    public void freeVersionIsOfferedPremiumOrTheTrialWhoseVideoFailsToLoad() throws Exception {
        ActivityPremiumFunction functions = openPremiumFunctions();
        assertEquals(View.VISIBLE, functions.btnTryForFree.getVisibility());
        assertEquals(View.VISIBLE, functions.btnDialogToPremium.getVisibility());

        // A locked function shows a dialog whose upgrade button opens the premium page and closes
        // the dialog.
        click(functions.llNicnameGenerator);
        AlertDialog premiumOrTry = (AlertDialog) latestDialog();
        click(premiumOrTry.findViewById(R.id.btnUpToPremium));
        assertEquals(ActivityPremiumPage.class.getName(), nextStarted(functions).getComponent().getClassName());
        assertTrue(!premiumOrTry.isShowing());

        click(functions.llSetKeyboard);
        // The keyboard setup entry leads to the same offer; it is dismissed so that later
        // latestDialog calls find the newer dialogs.
        assertTrue(latestDialog().findViewById(R.id.btnUpToPremium) != null);
        latestDialog().dismiss();

        // Accepting the trial offer loads a video ad. Here the load fails, so an error message
        // shows and the version stays free.
        click(functions.btnTryForFree);
        AlertDialog ask = (AlertDialog) latestDialog();
        assertEquals(context.getString(R.string.msg_premium_week_info),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        AlertDialog failed = (AlertDialog) latestDialog();
        assertEquals(context.getString(R.string.msg_load_video_ads_field),
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        assertEquals(AppPreferences.VERSION_FREE, appPref.getVersionType(context));
    }

    @Test
    public void trialWeekOpensKeyboardSetupAndNicknameGenerator() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM_WEEK);
        ActivityPremiumFunction functions = openPremiumFunctions();
        // In the trial week the trial button is gone, but buying premium is still offered.
        assertEquals(View.GONE, functions.btnTryForFree.getVisibility());
        assertEquals(View.VISIBLE, functions.btnDialogToPremium.getVisibility());
        click(functions.llSetKeyboard);
        assertEquals(ActivityKeyBoardSet.class.getName(), nextStarted(functions).getComponent().getClassName());
        click(functions.llNicnameGenerator);
        assertEquals(ActivityNicknameGenertor.class.getName(), nextStarted(functions).getComponent().getClassName());
    }
}
