package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the Play billing service (version 3), which no registry serves. There is no Play
 * Store here, so it answers unpaid: BILLING_UNAVAILABLE for prices and for a buy intent (which then
 * carries no BUY_INTENT), and an empty purchase list. Only a test's own call to
 * {@link Stub#addOwnedPurchase(String)} adds an owned purchase.
 */
public interface IInAppBillingService extends IInterface {
    int BILLING_RESPONSE_RESULT_OK = 0;
    int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    class Stub implements IInAppBillingService {
        private static final ArrayList<String> ownedPurchases = new ArrayList<>();

        /**
         * Any binding, including the null binder a test host hands over, gets the unpaid service.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub();
        }

        /**
         * For tests only: records an owned purchase (its INAPP_PURCHASE_DATA JSON).
         */
        public static synchronized void addOwnedPurchase(String purchaseData) {
            ownedPurchases.add(purchaseData);
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            return response(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return response(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = response(BILLING_RESPONSE_RESULT_OK);
            synchronized (Stub.class) {
                // Only the data list is filled. The real service also returns item and signature
                // lists.
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedPurchases));
            }
            return bundle;
        }

        @Override
        public IBinder asBinder() {
            // Null here. A real service returns its binder.
            return null;
        }

        private static Bundle response(int code) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            return bundle;
        }
    }
}
