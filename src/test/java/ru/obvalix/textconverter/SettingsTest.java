/*
 * Checks the entries of ActivitySettingsApp, reached from the menu: premium, sharing, problem
 * reports by email, and the list of other apps.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;

/**
 * The settings screen, opened from the menu.
 */
public class SettingsTest extends AppTestBase {

    private ActivitySettingsApp openSettings() throws Exception {
        ActivityMain menu = startMenu();
        click(menu.btnSettings);
        return startNext(menu);
    }

    @Test
    public void shareReportAndOtherApps() throws Exception {
        ActivitySettingsApp settings = openSettings();
        // Shown in the free version; premium hides it, as the last test checks.
        assertEquals(View.VISIBLE, settings.llSetPremium.getVisibility());
        click(settings.llSetPremium);
        assertEquals(ActivityPremiumPage.class.getName(), nextStarted(settings).getComponent().getClassName());

        click(settings.llSetShare);
        // Sharing starts a chooser whose wrapped intent's text ends with this app's store link.
        Intent share = nextStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=ru.obvalix.textconverter"));

        click(settings.llSetSendError);
        AlertDialog problems = (AlertDialog) latestDialog();
        // A problem button starts a chooser around an email intent. Its subject names the problem,
        // and its body begins with the device model, device name and SDK.
        click(problems.findViewById(R.id.btnProblemNewSymbol));
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(context.getString(R.string.extra_new_symbol), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                context.getString(R.string.msg_device_info, Build.MODEL, Build.DEVICE, Build.VERSION.SDK)));
        assertTrue(!problems.isShowing());

        // The list leaves out the Russian-only app in an English locale.
        ListAdapter apps = settings.lvApps.getAdapter();
        assertEquals(5, apps.getCount());
        // Row 0 is built with no recycled view; clicking it opens that app's store page through a
        // market URI.
        View row = apps.getView(0, null, settings.lvApps);
        row.findViewById(R.id.llApp).performClick();
        assertEquals(Uri.parse("market://details?id=ru.obvalix.livecamwallpaper"), nextStarted(settings).getData());
    }

    @Test
    public void premiumHidesThePremiumEntry() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        assertEquals(View.GONE, openSettings().llSetPremium.getVisibility());
    }
}
