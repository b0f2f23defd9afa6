/*
 * Singleton listener for purchase acknowledgements that prints the response code twice to standard
 * output when it is 0 (OK) and does nothing for any other code.
 */
package com.utilities.godmusic.ui.activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class BillingResultLogger implements AcknowledgePurchaseResponseListener {
    public static final BillingResultLogger INSTANCE = new BillingResultLogger();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Only code 0 produces output; failed acknowledgements pass without any effect.
        if (responseCode == 0) {
            System.out.print(responseCode);
            System.out.print(billingResult.getResponseCode());
        }
    }
}
