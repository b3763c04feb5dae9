/*
 * Runs the start screen. It asks for privacy policy acceptance on first start and shows the menu
 * buttons, and, when getVersionType() is not 1, it may load an interstitial ad that stands between
 * the open button and ActivityTextConverter. onCreated hides the buttons behind a progress bar,
 * and stopProgress reveals them when an ad loads, after a fixed delay, or at once when no ad is
 * requested. Failed ad loads are retried a bounded number of times through the shared
 * countAdAttempt counter, and onViewClicked dispatches the four clickable views.
 */
package ru.obvalix.textconverter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

import ru.obvalix.textconverter.ads_helper.AdsHelper;

public class ActivityMain extends BaseActivity {

    @BindView(R.id.tvTitleMain)
    TextView tvTitleMain;
    @BindView(R.id.tvIsPremium)
    TextView tvIsPremium;
    @BindView(R.id.btnOpenApp)
    Button btnOpenApp;
    @BindView(R.id.btnPremium)
    Button btnPremium;
    @BindView(R.id.btnSettings)
    Button btnSettings;
    @BindView(R.id.pbAdsLoader)
    ProgressBar pbAdsLoader;
    @BindView(R.id.llButtonBlock)
    LinearLayout llButtonBlock;
    @BindView(R.id.tvPrivacyPolice)
    TextView tvPrivacyPolice;
    @BindViews({R.id.btnOpenApp, R.id.btnPremium, R.id.btnSettings})
    List<View> listMenuBtn;

    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Retries used since the last successful ad load; onAdLoaded resets it to 0.
     */
    private int countAdAttempt = 0;
    private AppPreferences appPref = AppPreferences.getInstance();

    @Override
    int setLayoutActivity() {
        return R.layout.main_activity;
    }

    @Override
    void onCreated() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (!appPref.isPrivacyPoliceAccepted(context)) {
            showPrivacyPolicy(true);
        }

        tvTitleMain.setTypeface(typeFaceNewYear);

        // The buttons stay invisible from here until stopProgress runs, and each branch below
        // reaches it, either at once or later through the delayed runnable or onAdLoaded.
        startProgress();

        if (getVersionType() != 1) {
            MobileAds.initialize(this,
                    "ca-app-pub-0000000000000000~0000000000");

            // Once the ad-free period has passed, the buttons reappear after 3000 ms even if no ad
            // has loaded, so a slow or failing request cannot block the menu. Otherwise
            // mInterstitialAd stays null and the open button goes straight to the converter.
            if (appPref.isPassedAdsFreeTime(context)) {
                new Handler().postDelayed(runStopProgress, 3000);
                initInterstitial();
            } else {
                stopProgress();
            }
        } else {
            // With a version type of 1 no ads are initialised, and the premium label is shown
            // instead.
            stopProgress();
            tvIsPremium.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With firstLoad the dialog cannot be dismissed by back or outside taps. Accepting stores the
     * flag checked in onCreated, while declining finishes the activity, so the prompt returns on
     * the next start. Opened from the privacy link, its only button just closes it.
     */
    private void showPrivacyPolicy(boolean firstLoad) {
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        final WebView webView = v.findViewById(R.id.wvPrivacy);
        final TextView tvLangPrivacy = v.findViewById(R.id.tvLangPrivacy);

        // The language codes ru, ab, be, kk, ky, tg, uk and uz get the Russian text first; any
        // other code, for example "de", gets English.
        String langStr = Locale.getDefault().getLanguage();

        if (langStr.toLowerCase().equals("ru") || langStr.toLowerCase().equals("ab") || langStr.toLowerCase().equals("be") ||
                langStr.toLowerCase().equals("kk") || langStr.toLowerCase().equals("ky") || langStr.toLowerCase().equals("tg") ||
                langStr.toLowerCase().equals("uk") || langStr.toLowerCase().equals("uz")) {
            loadPrivacyPolicy(webView, "RU", tvLangPrivacy);
        } else {
            loadPrivacyPolicy(webView, "EN", tvLangPrivacy);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(v);
        if (firstLoad) {
            builder
                    .setCancelable(false)
                    .setPositiveButton(R.string.accept, (dialogInterface, i) -> appPref.setPrivacyPoliceAccepted(context, true))
                    .setNegativeButton(R.string.exit, (dialogInterface, i) -> finish());
        } else {
            builder
                    .setNegativeButton(R.string.exit, null);
        }
        builder.create().show();
    }

    /**
     * Each call reloads the same WebView and replaces the label's listener, so taps alternate
     * between the two texts inside one dialog; a lang other than "RU" or "EN" loads English and
     * leaves the label untouched.
     */
    void loadPrivacyPolicy(WebView webView, String lang, TextView tvLangPrivacy) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Android SDK built for x86 Build/MASTER; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.119 Mobile Safari/537.36");

        // The label shows the other language, tapping it switches to that one
        String path = "file:///android_asset/privacy_policy_en.html";
        switch (lang) {
            case "RU":
                path = "file:///android_asset/privacy_policy_ru.html";
                tvLangPrivacy.setText("EN");
                tvLangPrivacy.setOnClickListener(v -> loadPrivacyPolicy(webView, "EN", tvLangPrivacy));
                break;
            case "EN":
                path = "file:///android_asset/privacy_policy_en.html";
                tvLangPrivacy.setText("RU");
                tvLangPrivacy.setOnClickListener(v -> loadPrivacyPolicy(webView, "RU", tvLangPrivacy));
                break;
        }

        webView.loadUrl(path);
    }

    /**
     * A field initialiser, so the runnable already exists when onCreated posts it.
     */
    Runnable runStopProgress = () -> stopProgress();

    private void stopProgress() {
        // ButterKnife.apply runs the setter on each of the three menu buttons; INVISIBLE in
        // startProgress keeps their layout space, so the block does not shift when they reappear.
        ButterKnife.apply(listMenuBtn, (view, visibility, index) -> view.setVisibility(visibility), View.VISIBLE);
        pbAdsLoader.setVisibility(View.GONE);
    }

    private void startProgress() {
        ButterKnife.apply(listMenuBtn, (view, visibility, index) -> view.setVisibility(visibility), View.INVISIBLE);
        pbAdsLoader.setVisibility(View.VISIBLE);
    }

    private void initInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openApp();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // With count 0, the first failure retries and sets 1, the second retries and sets
                // 2, and the third stops, giving one request plus two retries; the delayed
                // runnable still reveals the menu.
                if (countAdAttempt < 2) {
                    requestNewInterstitial();
                    countAdAttempt += 1;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                stopProgress();
                countAdAttempt = 0;
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = AdsHelper.getAdRequestWithTestHash();
        mInterstitialAd.loadAd(adRequest);
    }

    private void openApp() {
        startActivity(new Intent(this, ActivityTextConverter.class));
    }

    @OnClick({R.id.btnOpenApp, R.id.btnPremium, R.id.btnSettings, R.id.tvPrivacyPolice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOpenApp:
                // isLoaded is false both while a load is pending and after it has failed, and in
                // either case the tap opens the converter directly; setInterstitialShowNow is
                // called only when the ad is actually shown.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    appPref.setInterstitialShowNow(context);
                } else {
                    openApp();
                }
                break;
            case R.id.btnPremium:
                startActivity(new Intent(this, ActivityPremiumFunction.class));
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this, ActivitySettingsApp.class));
                break;
            case R.id.tvPrivacyPolice:
                showPrivacyPolicy(false);
                break;
        }
    }
}
