/*
 * Premium menu that gates the keyboard settings and the nickname generator by getVersionType().
 * Any non-zero type opens them, while type 0 gets a dialog offering the premium page or a rewarded
 * video. The video path runs showRewardedAds, which shows a blocking progress dialog and loads an
 * ad; the listener callbacks then either show the ad and close the dialog, or close it and report
 * failure. onRewarded stores type 2 through appPref and hides the try-for-free button. The ad
 * object is created in onCreated only for type 0, the same check that reveals that button, and the
 * need-premium dialog also opens only for type 0.
 */
package ru.obvalix.textconverter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ru.obvalix.textconverter.ads_helper.AdsHelper;

/**
 * Premium features menu. Version type 0 is free, 1 is premium and 2, set after a rewarded video,
 * is the trial.
 */
public class ActivityPremiumFunction extends BaseActivity implements RewardedVideoAdListener {

    @BindView(R.id.llSetKeyboard)
    LinearLayout llSetKeyboard;
    @BindView(R.id.llNicnameGenerator)
    LinearLayout llNicnameGenerator;
    @BindView(R.id.btnDialogToPremium)
    Button btnDialogToPremium;
    @BindView(R.id.btnTryForFree)
    Button btnTryForFree;

    /**
     * Null unless the version type was 0 at onCreated; this activity receives its callbacks.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Spinner shown while an ad loads; closed by the load or failure callback.
     */
    ProgressDialog progressDialog;
    /**
     * Held in a field because the dialog's button listeners, created before the dialog itself,
     * dismiss it.
     */
    private AlertDialog dialogNeedPremium;

    @Override
    int setLayoutActivity() {
        return R.layout.layout_premium_settings;
    }

    @Override
    void onCreated() {

        // Show button "Try for free", if version type is FREE
        if (getVersionType() == 0) {
            btnTryForFree.setVisibility(View.VISIBLE);


            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
        }

        // Show button "to Premium", if version type is FREE or TRIAL (if user has no Premium version)
        if (getVersionType() != 1) {
            btnDialogToPremium.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.btnDialogToPremium, R.id.btnTryForFree, R.id.llNicnameGenerator, R.id.llSetKeyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSetKeyboard:
                // Checked at click time, so a trial granted in this session (type 2) opens the
                // screen without restarting the activity.
                if (getVersionType() != 0) {
                    toKeyboardSet();
                } else {
                    openDialogNeedPremium();
                }

                break;
            case R.id.llNicnameGenerator:
                if (getVersionType() != 0) {
                    startActivity(new Intent(this, ActivityNicknameGenertor.class));
                } else {
                    openDialogNeedPremium();
                }

                break;
            case R.id.btnDialogToPremium:
                toPremiumPage();
                break;
            case R.id.btnTryForFree:
                // Asks for confirmation before loading the video; Cancel only closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.msg_premium_week_info)
                        .setPositiveButton(R.string.btn_continue, (dialog, which) -> {
                            showRewardedAds();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
        }
    }

    private void toPremiumPage() {
        startActivity(new Intent(this, ActivityPremiumPage.class));
    }

    private void toKeyboardSet() {
        startActivity(new Intent(this, ActivityKeyBoardSet.class));
    }

    private void openDialogNeedPremium() {
        View view = getLayoutInflater().inflate(R.layout.dialog_premium_or_try, null);

        Button btnToPremium = view.findViewById(R.id.btnUpToPremium);
        // This is the dialog layout's own button, and it shadows the activity field of the same
        // name.
        Button btnTryForFree = view.findViewById(R.id.btnTryForFree);

        btnToPremium.setOnClickListener(v -> {
            toPremiumPage();
            dialogNeedPremium.dismiss();
        });

        btnTryForFree.setOnClickListener(v -> {
            showRewardedAds();
            dialogNeedPremium.dismiss();
        });

        dialogNeedPremium = new AlertDialog.Builder(this)
                .setView(view).create();

        dialogNeedPremium.show();
    }

    private void showRewardedAds() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot leave the wait before a load callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdsHelper.getAdRequestWithTestHash());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Both load outcomes close the progress dialog: here after showing the ad, and in
        // onRewardedVideoAdFailedToLoad before reporting the error.
        mRewardedVideoAd.show();
        closeProgressDialog();

    }

    private void closeProgressDialog() {
        // Does nothing if no dialog was created or it is already closed, so either callback can
        // call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_access_premium_week)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();

        // Type 2 is non-zero, so both gated items now open directly, while the to-premium button
        // stays available because the type is not 1.
        appPref.setVersionType(context, 2);
        // Only the activity's button is hidden here; on later visits onCreated does not show it,
        // because the type is no longer 0.
        btnTryForFree.setVisibility(View.GONE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        closeProgressDialog();
        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_load_video_ads_field)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
