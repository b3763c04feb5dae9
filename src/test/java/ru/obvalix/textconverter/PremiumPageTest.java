/*
 * Checks ActivityPremiumPage: the seek bar picks one of three price levels, a purchase check asks
 * the billing service for owned items, and a purchase result sets the stored version to premium.
 * Prices are stored through appPref before the page opens so that it can show them.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The premium page, opened from the premium functions screen.
 */
public class PremiumPageTest extends AppTestBase {

    private ActivityPremiumPage openPremiumPage() throws Exception {
        // Each level gets its own price, so the button text shows which level the seek bar is on.
        appPref.setPricePremium(context, AppPreferences.PREMIUM_2, "$1");
        appPref.setPricePremium(context, AppPreferences.PREMIUM_3, "$2");
        appPref.setPricePremium(context, AppPreferences.PREMIUM_4, "$5");
        ActivityPremiumFunction functions = openPremiumFunctions();
        click(functions.btnDialogToPremium);
        ActivityPremiumPage page = startNext(functions);
        // Runs the work the page posted while opening, so its views show the stored prices.
        idle();
        return page;
    }

    /**
     * The purchase check runs in the background and then shows its dialog.
     */
    private static String checkPurchase(ActivityPremiumPage page) throws InterruptedException {
        // Polls up to 100 times, every 20 ms, running main-looper tasks each round, until the
        // latest dialog is a support AlertDialog. If none appears, result stays null and reading
        // its message throws.
        click(page.tvCheckPurchase);
        android.support.v7.app.AlertDialog result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            idle();
            if (ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog) {
                result = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        return ((TextView) result.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theLevelSetsThePriceAndPayingBuysNothingHere() throws Exception {
        ActivityPremiumPage page = openPremiumPage();
        // The page opens on the middle level: tvPrice2 shows the PREMIUM_2 price and the button
        // shows the PREMIUM_3 price.
        assertEquals("$1", page.tvPrice2.getText().toString());
        assertEquals("Pay $2", page.btnPayPremium.getText().toString());
        // Progress 0 to 2 maps to the PREMIUM_2 to PREMIUM_4 prices; the fast food image sets
        // progress 2.
        click(page.ivDonateFastFood);
        assertEquals(2, page.sbDonate.getProgress());
        assertEquals("Pay $5", page.btnPayPremium.getText().toString());
        page.sbDonate.setProgress(0);
        assertEquals("Pay $1", page.btnPayPremium.getText().toString());

        // Paying starts no activity here and leaves the version free.
        click(page.btnPayPremium);
        assertNull(nextStarted(page));
        assertEquals(AppPreferences.VERSION_FREE, appPref.getVersionType(context));
    }

    @Test
    public void checkPurchaseFindsNoneUntilOneIsOwned() throws Exception {
        ActivityPremiumPage page = openPremiumPage();
        assertEquals(context.getString(R.string.dialog_inapp_recovery_failed), checkPurchase(page));
        assertEquals(AppPreferences.VERSION_FREE, appPref.getVersionType(context));

        // Once an owned premium_3 purchase is registered with the billing service, the same check
        // succeeds and stores the premium version.
        IInAppBillingService.Stub.addOwnedPurchase("{\"productId\":\"premium_3\"}");
        assertEquals(context.getString(R.string.dialog_inapp_recovery_successful), checkPurchase(page));
        assertEquals(AppPreferences.VERSION_PREMIUM, appPref.getVersionType(context));
    }

    @Test
    public void aPurchaseResultMakesTheAppPremiumAndThanks() throws Exception {
        ActivityPremiumPage page = openPremiumPage();
        // Request code 1001 with RESULT_OK and purchase data holding a product id counts as a
        // finished purchase. The version becomes premium, and a platform AlertDialog shows the
        // thanks.
        page.onActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"premium_4\"}"));
        assertEquals(AppPreferences.VERSION_PREMIUM, appPref.getVersionType(context));
        AlertDialog thanks = (AlertDialog) latestDialog();
        assertEquals(context.getString(R.string.thanks_dialog_2),
                ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
    }
}
