/*
 * At startup, binds to the store app's in-app billing service and, once connected, asks it for the
 * prices of three premium items and saves each through AppPreferences. onCreate starts an
 * AsyncTask whose background step sends the bind request. The ServiceConnection then stores the
 * binder in mService and calls loadPremiumPrices, which reads the response bundle and parses each
 * JSON detail entry for its product id and price. On disconnect, mService goes back to null.
 */
package ru.obvalix.textconverter;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    /**
     * Billing interface set on connect and cleared on disconnect; loadPremiumPrices reads it.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;

    AppPreferences appPref;

    public MyApplication() {
        appPref = AppPreferences.getInstance();

        // The connection is built in the constructor so it already exists when inApp passes it to
        // bindService.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                // Prices are only asked for once the binding exists, since loadPremiumPrices
                // calls mService directly.
                loadPremiumPrices();
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the bind request runs through this task; its pre and post steps do nothing beyond
        // their superclass.
        TaskInAppLoader task = new TaskInAppLoader();
        task.execute();
    }

    private class TaskInAppLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... params) {
            inApp();
            return null;
        }
    }

    private void inApp() {
        // The action and package name target the store app's billing service. If that app is
        // absent, the bind never connects and no prices are loaded.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);
    }

    private void loadPremiumPrices(){
        ArrayList<String> skuList = new ArrayList<String> ();
        skuList.add("premium_2");
        skuList.add("premium_3");
        skuList.add("premium_4");

        Bundle querySkus = new Bundle();
        // "ITEM_ID_LIST" is the bundle key under which the billing API expects the SKUs to query.
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        Bundle skuDetails = null;
        try {
            // API version 3 with the "inapp" type asks for one-time products.
            skuDetails = mService.getSkuDetails(3, getPackageName(), "inapp", querySkus);

            int response = skuDetails.getInt("RESPONSE_CODE");
            // Zero is the billing API's success code; any other code leaves the stored prices
            // unchanged.
            if (response == 0) {
                ArrayList<String> responseList
                        = skuDetails.getStringArrayList("DETAILS_LIST");

                for (String thisResponse : responseList) {
                    // Each entry is a JSON string; for example,
                    // {"productId":"premium_2","price":"…"} saves that price under premium_2. A
                    // JSONException ends the loop, so prices saved before a malformed entry remain
                    // and later ones are skipped.
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");

                    appPref.setPricePremium(getApplicationContext(), sku, price);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
