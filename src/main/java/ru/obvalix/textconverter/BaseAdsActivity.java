/*
 * Adds one interstitial ad to the base activity. The ad is created and first loaded at startup
 * unless the stored version is VERSION_PREMIUM, reloaded after each close, and retried a limited
 * number of times after load failures. Subclasses supply the ad unit id and call showInterstitial
 * when they want an ad, optionally using the counter helpers to decide when.
 */
package ru.obvalix.textconverter;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ru.obvalix.textconverter.ads_helper.AdsHelper;

public abstract class BaseAdsActivity extends BaseActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Counts retries since the last successful load; reset to 0 in onAdLoaded.
     */
    private int currentCountAdLoadAttempt = 0;
    private int maxCountAdLoadAttempt = 2;
    private int counterBetweenInterstitial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only full premium skips ads; a premium week still creates and loads the interstitial.
        if (getVersionType() != AppPreferences.VERSION_PREMIUM) {
            initAds();
        }
    }

    private void initAds() {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(setInterstitialPubID());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Load the next interstitial.
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    //Попытаемся загрузить рекламу еще раз
                    if (currentCountAdLoadAttempt < maxCountAdLoadAttempt) {
                        requestNewInterstitial();
                        currentCountAdLoadAttempt++;
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    //Сбрасываем счетчик загрузки рекламы
                    currentCountAdLoadAttempt = 0;
                }
            });
            requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = AdsHelper.getAdRequestWithTestHash();
        mInterstitialAd.loadAd(adRequest);
    }

    public void setMaxCountAdLoadAttempt(int maxCountAdLoadAttempt) {
        this.maxCountAdLoadAttempt = maxCountAdLoadAttempt;
    }

    /*
    Пытаемся показать межстраничное объявление
     */
    public boolean showInterstitial() {
        // Checked first so a full-premium user never reaches the ad object, which is not created
        // for that version at startup.
        if (getVersionType() == AppPreferences.VERSION_PREMIUM)
            return false;
        //Если объявление загружено, то показываем его
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }

    /*
    Эта функция должна быть переопределенане в каждом классе-потомке.
    Она должна возвращать ID-pub модуля межстраничной рекламы
     */
    abstract String setInterstitialPubID();

    public void incrementCounterBetweenInterstitial() {
        counterBetweenInterstitial++;
    }

    /**
     * Returns true if the counter equals any of the given values: with the counter at 3, (3, 6)
     * returns true and (2, 5) returns false, and a call with no values returns false.
     */
    public boolean isEqualsCounterBetweenInterstitial(int ...values) {
        for (int i = 0; i < values.length; i++)
            if (values[i] == counterBetweenInterstitial) return true;
        return false;
    }
}
