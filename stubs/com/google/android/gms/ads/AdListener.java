package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the ad SDK is not served here). Every callback does
 * nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
