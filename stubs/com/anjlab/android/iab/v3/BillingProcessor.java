// Stand-in for the anjlab in-app billing library, which no registry here serves: only the members the app calls.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing here answers unpaid: every purchase ends in a billing error. Only a test's own call to
 * {@link #reportPurchase(String)} makes the initialized processors report a purchase.
 */
public class BillingProcessor {
    /** The response code of Play billing for "billing unavailable". */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final List<BillingProcessor> INITIALIZED = new ArrayList<>();

    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public void initialize() {
        synchronized (INITIALIZED) {
            INITIALIZED.add(this);
        }
        handler.onBillingInitialized();
    }

    public boolean purchase(Activity activity, String productId) {
        handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    public void release() {
        synchronized (INITIALIZED) {
            INITIALIZED.remove(this);
        }
    }

    /** For tests only: reports a purchase of productId to every initialized processor. */
    public static void reportPurchase(String productId) {
        List<BillingProcessor> processors;
        synchronized (INITIALIZED) {
            processors = new ArrayList<>(INITIALIZED);
        }
        for (BillingProcessor processor : processors) {
            processor.handler.onProductPurchased(productId, new PurchaseInfo());
        }
    }
}
