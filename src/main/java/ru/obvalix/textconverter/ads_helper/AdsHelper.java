package ru.obvalix.textconverter.ads_helper;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad requests of every screen.
 */
public class AdsHelper {
    /**
     * Hashed id of the developers' test device, so that their own devices get test ads.
     */
    private static final String TEST_DEVICE_HASH = "00000000000000000000000000000000";

    /**
     * A new request on every call, each one carrying the test device hash.
     */
    public static AdRequest getAdRequestWithTestHash() {
        return new AdRequest.Builder()
                .addTestDevice(TEST_DEVICE_HASH)
                .build();
    }
}
