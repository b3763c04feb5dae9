/*
 * Describes one entry in a list of other apps, filled in from a fixed table chosen by the app
 * code. The constructor sets icon, name, rating, price text, install count, package id and
 * description for each known code, reading localized texts through the given Context. The getters
 * only return those values, and nothing changes them after construction.
 */
package ru.obvalix.textconverter.objects;

import android.content.Context;

import ru.obvalix.textconverter.R;

public class ItemApp {
    /**
     * Codes the constructor accepts; getAppId returns the code as passed in.
     */
    public static final int ONE_PIC_MANY_WORD = 0;
    public static final int FLASH_ON_CALL = 1;
    public static final int GEOREMINDER = 2;
    public static final int TWO_PIC_ONE_WORD = 3;
    public static final int LIVECAM_WALLPAPER = 4;
    public static final int BATTERY_BAR = 5;

    private int iconId;
    private String nameApp;
    private float rating;
    private String price;
    private String counterLoadApp;
    private String packageId;
    /**
     * Set to true only for the LIVECAM_WALLPAPER and BATTERY_BAR codes.
     */
    private boolean isNew = false;
    private String description;
    private int appId;

    /**
     * A code outside the switch keeps only appId; the other fields stay 0, 0f, null or false, so
     * callers should pass one of the constants.
     */
    public ItemApp(Context context, int appId) {
        this.appId = appId;
        switch (appId) {
            case FLASH_ON_CALL:
                // Some names are literals and others come from string resources; each listed case
                // takes its price from the same app_free string.
                iconId = R.drawable.app_foc;
                nameApp = "Flash on call";
                rating = 4.7f;
                price = context.getString(R.string.app_free);
                // Install counts are stored as display text, not numbers, so they cannot be
                // compared or sorted numerically.
                counterLoadApp = "10 млн+";
                packageId = "ru.evg.and.app.flashoncall";
                description = context.getString(R.string.app_foc_desc);
                break;
            case BATTERY_BAR:
                iconId = R.drawable.app_batover;
                nameApp = context.getString(R.string.app_name_battery);
                rating = 4.4f;
                isNew = true;
                price = context.getString(R.string.app_free);
                counterLoadApp = "1000+";
                packageId = "ru.obvalix.batterybar";
                description = context.getString(R.string.app_battery_desc);
                break;
            case LIVECAM_WALLPAPER:
                iconId = R.drawable.app_livecam;
                nameApp = context.getString(R.string.app_name_livecam);
                rating = 4.6f;
                isNew = true;
                price = context.getString(R.string.app_free);
                counterLoadApp = "145000+";
                packageId = "ru.obvalix.livecamwallpaper";
                description = context.getString(R.string.app_livecam_desc);
                break;
            case GEOREMINDER:
                iconId = R.drawable.app_georem;
                nameApp = "Georeminder";
                rating = 4.3f;
                price = context.getString(R.string.app_free);
                counterLoadApp = "50000+";
                packageId = "geo.reminder";
                description = context.getString(R.string.app_georem_desc);
                break;

            case TWO_PIC_ONE_WORD:
                iconId = R.drawable.app_twopic;
                nameApp = context.getString(R.string.app_name_twopic);
                rating = 4.6f;
                price = context.getString(R.string.app_free);
                counterLoadApp = "5000+";
                packageId = "twopic.oneword";
                description = context.getString(R.string.app_twopic_desc);
                break;

            case ONE_PIC_MANY_WORD:
                iconId = R.drawable.app_onepic;
                nameApp = context.getString(R.string.app_name_onepic);
                rating = 4.8f;
                price = context.getString(R.string.app_free);
                counterLoadApp = "16000+";
                packageId = "onepic.manywords";
                description = context.getString(R.string.app_onepic_desc);
                break;
        }
    }

    public int getIconId() {
        return iconId;
    }

    public String getNameApp() {
        return nameApp;
    }

    public float getRating() {
        return rating;
    }

    public String getPrice() {
        return price;
    }

    public String getCounterLoadApp() {
        return counterLoadApp;
    }

    public String getPackageId() {
        return packageId;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getDescription() {
        return description;
    }

    public int getAppId() {
        return appId;
    }
}
