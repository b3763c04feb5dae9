/*
 * Checks AppPreferences against the "textdecor_settings" preferences the tests read directly: how
 * long the trial week lasts and when it ends, the stored string form of the combining set, and
 * which price keys are kept. startTrialDaysAgo writes the start date itself in dd/MM/yyyy form, so
 * a test can put the start in the past or the future without waiting.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/**
 * The stored rules the screens rest on: the trial week, the combining set's form and the price keys.
 */
public class AppPreferencesTest extends AppTestBase {

    /**
     * The version is set first, then its start date is overwritten with the chosen one.
     */
    private void startTrialDaysAgo(int days) {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM_WEEK);
        String start = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000));
        context.getSharedPreferences("textdecor_settings", Context.MODE_PRIVATE).edit()
                .putString("start_free_week", start).commit();
    }

    @Test
    public void trialWeekLastsSevenDaysAndEndsOnAFutureStart() {
        // Seven days back is still the trial, nine is not. Day eight is not checked.
        startTrialDaysAgo(7);
        assertEquals(AppPreferences.VERSION_PREMIUM_WEEK, appPref.getVersionType(context));
        startTrialDaysAgo(9);
        assertEquals(AppPreferences.VERSION_FREE, appPref.getVersionType(context));
        // The -1 default tells a missing key apart from the stored 0.
        assertEquals("an ended trial is stored as free", 0,
                context.getSharedPreferences("textdecor_settings", Context.MODE_PRIVATE).getInt("is_premium", -1));
        // A start two days in the future also counts as an ended trial.
        startTrialDaysAgo(-2);
        assertEquals(AppPreferences.VERSION_FREE, appPref.getVersionType(context));
    }

    @Test
    public void combiningSetIsStoredJoinedByUnderscores() {
        // A fresh install's set is [1].
        assertEquals(Arrays.asList(1), appPref.getCombiningConverterSet(context));
        appPref.saveCombiningConverterSet(context, new ArrayList<>(Arrays.asList(3, 7, 12)));
        assertEquals("3_7_12", context.getSharedPreferences("textdecor_settings", Context.MODE_PRIVATE)
                .getString("combining_converter_set", null));
        assertEquals(Arrays.asList(3, 7, 12), appPref.getCombiningConverterSet(context));
        // An empty list reads back as empty, not as the [1] default.
        appPref.saveCombiningConverterSet(context, new ArrayList<>());
        assertEquals(new ArrayList<Integer>(), appPref.getCombiningConverterSet(context));
    }

    @Test
    public void pricesAreKeptPerKnownItemOnly() {
        appPref.setPricePremium(context, AppPreferences.PREMIUM_3, "$2");
        // A key outside the known items is not stored, and any key without a price reads as "".
        appPref.setPricePremium(context, "premium_9", "$9");
        assertEquals("$2", appPref.getPricePremium(context, AppPreferences.PREMIUM_3));
        assertEquals("", appPref.getPricePremium(context, AppPreferences.PREMIUM_2));
        assertEquals("", appPref.getPricePremium(context, "premium_9"));
    }
}
