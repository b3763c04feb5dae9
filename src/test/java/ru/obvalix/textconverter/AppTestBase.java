package ru.obvalix.textconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs each test on a fresh install: the app's singletons outlive a test in this JVM, so they are
 * cleared first. Screens are started from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Context context;
    /**
     * The same singleton serves every test; freshInstall clears its cached fields.
     */
    protected final AppPreferences appPref = AppPreferences.getInstance();

    @Before
    public void freshInstall() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Drops the preferences and editor cached from an earlier test's application.
        setField(AppPreferences.getInstance(), "mSettings", null);
        setField(AppPreferences.getInstance(), "editor", null);
        Field db = DatabaseHelper.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        // The old helper is closed before the instance is dropped, so the next getInstance builds
        // a new one.
        if (db.get(null) != null) ((DatabaseHelper) db.get(null)).close();
        db.set(null, null);
        // Purchases owned by the billing stub sit in a static list, so a purchase made in one test
        // is cleared before the next.
        Field owned = IInAppBillingService.Stub.class.getDeclaredField("ownedPurchases");
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
    }

    static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    static void idle() {
        // Runs every task posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the looper clock ahead, so delayed tasks within that time run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tap as the user makes it; the bound listeners ignore a second tap until the looper runs.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts the screen that the given activity asked for, as the system does.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        // Only explicit intents work here; getComponent is null for an intent that names only an
        // action.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, as a launch by the system does.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Dialog latestDialog() {
        // Dialogs are often shown from posted tasks, so the looper runs first.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The app's start: the launcher activity with the privacy policy accepted on first start.
     */
    ActivityMain startMenu() {
        ActivityMain menu = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The privacy dialog appears only while the policy is not yet accepted.
        if (!appPref.isPrivacyPoliceAccepted(context)) {
            ((android.support.v7.app.AlertDialog) latestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        idleFor(3000);
        return menu;
    }

    ActivityPremiumFunction openPremiumFunctions() throws Exception {
        ActivityMain menu = startMenu();
        click(menu.btnPremium);
        return startNext(menu);
    }
}
