/*
 * Runs the premium purchase page, where a three-step seek bar selects one of the in-app products
 * "premium_2", "premium_3" or "premium_4". The prices come from AppPreferences and are shown on
 * the labels and on the pay button. On creation the page binds to the Play Store billing service,
 * and the connection callbacks keep mService current. Buying and checking purchases both call
 * through mService, so they depend on onServiceConnected having run. A purchase launches the buy
 * intent with request code 1001; onActivityResult then reads the returned purchase JSON, sets
 * version type 1 and shows a thanks dialog. The purchase check runs getPurchases in a background
 * task and sets the same state if anything is owned.
 */
package ru.obvalix.textconverter;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ru.obvalix.textconverter.objects.AppDialogs;

public class ActivityPremiumPage extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDescriptionPremium) TextView tvDescriptionPremium;
    @BindView(R.id.tvDescriptionSelectCost) TextView tvDescriptionSelectCost;
    @BindView(R.id.ivDonateAds) ImageView ivDonateAds;
    @BindView(R.id.tvPrice2) TextView tvPrice2;
    @BindView(R.id.ivDonateCoffee) ImageView ivDonateCoffee;
    @BindView(R.id.tvPrice3) TextView tvPrice3;
    @BindView(R.id.ivDonateFastFood) ImageView ivDonateFastFood;
    @BindView(R.id.tvPrice4) TextView tvPrice4;
    @BindView(R.id.sbDonate) SeekBar sbDonate;
    @BindView(R.id.btnPayPremium) Button btnPayPremium;
    @BindView(R.id.tvCheckPurchase) TextView tvCheckPurchase;

    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected. Read by
     * buyPremiumProcess and TaskLoadInApp.
     */
    IInAppBillingService mService;
    AppPreferences appPref = AppPreferences.getInstance();

    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL interface so that billing calls can be made on it.
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    /**
     * Maps the seek bar position to which donation images are highlighted, and each step includes
     * the cheaper ones. Position 0 highlights neither, 1 highlights coffee, and 2 highlights
     * coffee and fast food. Every case then refreshes the pay button text.
     */
    private SeekBar.OnSeekBarChangeListener sbDonateListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (progress){
                case 0:
                    ivDonateCoffee.setImageResource(R.drawable.donate_coffee);
                    ivDonateFastFood.setImageResource(R.drawable.donate_fastfood);
                    setButtonPrice();
                    break;
                case 1:
                    ivDonateCoffee.setImageResource(R.drawable.donate_coffee_select);
                    ivDonateFastFood.setImageResource(R.drawable.donate_fastfood);
                    setButtonPrice();
                    break;
                case 2:
                    ivDonateCoffee.setImageResource(R.drawable.donate_coffee_select);
                    ivDonateFastFood.setImageResource(R.drawable.donate_fastfood_select);
                    setButtonPrice();
                    break;
            }
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) { }
        @Override public void onStopTrackingTouch(SeekBar seekBar) { }
    };

    @Override int setLayoutActivity() { return R.layout.premium_page; }

    @Override
    void onCreated() {
        tvTitle.setTypeface(typefaceFreakomix);
        sbDonate.setOnSeekBarChangeListener(sbDonateListener);
        // Attaching the listener first means that a change of progress here runs
        // onProgressChanged, so the page opens with the middle product selected.
        sbDonate.setProgress(1);

        // Prices are looked up by the same product ids that buyPremiumProcess sends to the billing
        // service.
        tvPrice2.setText(appPref.getPricePremium(context, "premium_2"));
        tvPrice3.setText(appPref.getPricePremium(context, "premium_3"));
        tvPrice4.setText(appPref.getPricePremium(context, "premium_4"));

        inApp();
        // Runs again after the price labels are filled, because any listener call triggered by
        // setProgress(1) read the labels before they were set.
        setButtonPrice();
    }

    private void inApp(){
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, which bindService requires on Android 5.0
        // and later.
        serviceIntent.setPackage("com.android.vending");
        // Binding is asynchronous: mService is set later in mServiceConn, not by the time this
        // returns.
        bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);
    }

    private void buyPremiumProcess(){
        // Position to product: 0 gives premium_2, 1 gives premium_3 and 2 gives premium_4. The
        // initial value covers any other position.
        String price = "premium_2";
        switch (sbDonate.getProgress()) {
            case 0:
                price = "premium_2";
                break;
            case 1:
                price = "premium_3";
                break;
            case 2:
                price = "premium_4";
                break;
        }
        try {
            // Billing API version 3, product type "inapp"; the last argument is the developer
            // payload.
            Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), price, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Opens the Play purchase screen. Code 1001 is matched in onActivityResult, and the
            // three zeros add no intent flags.
            startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used for the billing purchase flow
        if (requestCode == 1001) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            // Only RESULT_OK is acted on. If the purchase JSON has no productId, a JSONException
            // is thrown before setVersionType, so the stored state stays unchanged.
            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    // Version 1 is the value ActivitySettingsApp compares getVersionType() against
                    // to hide its premium entry.
                    appPref.setVersionType(context, 1);
                    openThanksDialog(sku);
                }
                catch (JSONException e) { e.printStackTrace(); }
            }
        }
        // Called for every request code so that results unrelated to billing still reach the base
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openThanksDialog(String sku){
        // A sku other than the three known ids leaves the message empty, and the dialog still
        // shows.
        String msgDialog = "";
        if(sku.equals("premium_2"))  msgDialog = getString(R.string.thanks_dialog_2);
        else if(sku.equals("premium_3"))  msgDialog = getString(R.string.thanks_dialog_2);
        else if(sku.equals("premium_4"))  msgDialog = getString(R.string.thanks_dialog_2);

        new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_premium_title)
            .setMessage(msgDialog)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                // The OK button needs no action, because AlertDialog closes itself on a button
                // click.
                public void onClick(DialogInterface dialog, int which) { }})
            .create().show();
    }

    /**
     * Fills the button title format with the price label for the current position; for example,
     * position 2 uses the text of tvPrice4. Any other position leaves the button text as it is.
     */
    private void setButtonPrice(){
        switch (sbDonate.getProgress()) {
            case 0:
                btnPayPremium.setText(String.format(getString(R.string.button_pay_premium_title), tvPrice2.getText()));
                break;
            case 1:
                btnPayPremium.setText(String.format(getString(R.string.button_pay_premium_title), tvPrice3.getText()));
                break;
            case 2:
                btnPayPremium.setText(String.format(getString(R.string.button_pay_premium_title), tvPrice4.getText()));
                break;
        }
    }

    private void checkPurchase(){
        TaskLoadInApp task = new TaskLoadInApp();
        task.execute();
    }

    /**
     * getPurchases is a blocking remote call, so it runs in doInBackground while a progress dialog
     * covers the wait.
     */
    public class TaskLoadInApp extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private Bundle ownedItems;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the value visible
         * on the UI thread.
         */
        boolean isPurchased = false;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ActivityPremiumPage.this);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A null continuation token asks for the first page of owned "inapp" items.
                ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
                int response = ownedItems.getInt("RESPONSE_CODE");
                // Response 0 means success. Any owned product of any sku counts as premium, and an
                // absent or empty list leaves isPurchased false.
                if (response == 0) {
                    ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    isPurchased = ownedSkus != null && ownedSkus.size() > 0;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog.isShowing()) progressDialog.dismiss();

            if (isPurchased) {
                // A found purchase sets the same version type that a new purchase sets in
                // onActivityResult, then shows the result dialog.
                appPref.setVersionType(context, 1);
                new AppDialogs().openDialog(ActivityPremiumPage.this, 3);
            } else {
                new AppDialogs().openDialog(ActivityPremiumPage.this, 4);
            }
            super.onPostExecute(s);
        }
    }

    @OnClick({R.id.ivDonateAds, R.id.ivDonateCoffee, R.id.ivDonateFastFood, R.id.btnPayPremium, R.id.tvCheckPurchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The listener already refreshes the button when progress changes. The explicit call
            // covers a tap on the item that is already selected, where progress does not change.
            case R.id.ivDonateAds: sbDonate.setProgress(0);
                setButtonPrice();
                break;
            case R.id.ivDonateCoffee: sbDonate.setProgress(1);
                setButtonPrice();
                break;
            case R.id.ivDonateFastFood: sbDonate.setProgress(2);
                setButtonPrice();
                break;
            case R.id.btnPayPremium: buyPremiumProcess();
                break;
            case R.id.tvCheckPurchase: checkPurchase();
                break;
        }
    }
}
