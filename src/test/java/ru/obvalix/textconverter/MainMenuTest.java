/*
 * Checks ActivityMain: the privacy dialog shown until it is accepted, the ad wait that hides the
 * menu buttons, and the screen each button opens. Preferences written through appPref before the
 * activity is built decide which branch runs.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start and the main menu.
 */
public class MainMenuTest extends AppTestBase {

    @Test
    public void firstStartAsksForThePrivacyPolicyThenTheMenuOpensEachScreen() throws Exception {
        // setup() takes the activity through create, start and resume; with no acceptance stored,
        // the privacy dialog is up at once.
        ActivityMain menu = Robolectric.buildActivity(ActivityMain.class).setup().get();
        AlertDialog privacy = (AlertDialog) latestDialog();
        assertTrue(privacy.isShowing());
        // The first-start dialog ignores back presses, so only its buttons close it.
        privacy.onBackPressed();
        assertTrue("the first start's dialog cannot be cancelled", privacy.isShowing());
        WebView page = privacy.findViewById(R.id.wvPrivacy);
        TextView lang = privacy.findViewById(R.id.tvLangPrivacy);
        assertEquals("file:///android_asset/privacy_policy_en.html", shadowOf(page).getLastLoadedUrl());
        // The language label switches the page between the English and Russian files and then
        // shows the code of the other language.
        lang.performClick();
        assertEquals("file:///android_asset/privacy_policy_ru.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("EN", lang.getText().toString());
        lang.performClick();
        assertEquals("file:///android_asset/privacy_policy_en.html", shadowOf(page).getLastLoadedUrl());

        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the click run before the stored acceptance is read.
        idle();
        assertTrue(appPref.isPrivacyPoliceAccepted(context));

        // The ad never loads here, so the buttons wait for the 3 s fallback.
        assertEquals(View.INVISIBLE, menu.btnOpenApp.getVisibility());
        assertEquals(View.VISIBLE, menu.pbAdsLoader.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, menu.btnOpenApp.getVisibility());
        assertEquals(View.GONE, menu.pbAdsLoader.getVisibility());
        // Hidden in the free version; premium shows it, as the last test checks.
        assertEquals(View.GONE, menu.tvIsPremium.getVisibility());

        click(menu.btnOpenApp);
        assertEquals(ActivityTextConverter.class.getName(), nextStarted(menu).getComponent().getClassName());
        click(menu.btnPremium);
        assertEquals(ActivityPremiumFunction.class.getName(), nextStarted(menu).getComponent().getClassName());
        click(menu.btnSettings);
        assertEquals(ActivitySettingsApp.class.getName(), nextStarted(menu).getComponent().getClassName());

        // The privacy link opens a second dialog which, unlike the first, can be cancelled.
        click(menu.tvPrivacyPolice);
        AlertDialog readOnly = (AlertDialog) latestDialog();
        assertTrue(readOnly != privacy && readOnly.isShowing());
        readOnly.onBackPressed();
        assertFalse("read only, it can be cancelled", readOnly.isShowing());
    }

    @Test
    public void exitOnThePrivacyDialogLeavesTheAppAndAsksAgainNextTime() {
        ActivityMain menu = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button finishes the activity without storing acceptance, so the dialog
        // comes back on the next start.
        idle();
        assertTrue(menu.isFinishing());
        assertFalse(appPref.isPrivacyPoliceAccepted(context));
    }

    @Test
    public void premiumShowsItsLabelAndTheButtonsAtOnce() {
        // Stored acceptance skips the dialog, and in premium the buttons show with no ad wait.
        appPref.setPrivacyPoliceAccepted(context, true);
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        ActivityMain menu = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(View.VISIBLE, menu.tvIsPremium.getVisibility());
        assertEquals(View.VISIBLE, menu.btnOpenApp.getVisibility());
    }
}
