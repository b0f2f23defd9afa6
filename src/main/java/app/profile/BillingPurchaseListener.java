/*
 * Handles the purchase-history reply for a ReportFragment: on success with at least one record,
 * the first record's original JSON goes to submitWithComplaint, then the fragment's loading dialog
 * is hidden.
 */
package app.profile;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPurchaseListener implements PurchaseHistoryResponseListener {
    public final ReportFragment fragment;

    public BillingPurchaseListener(ReportFragment billingFragment) {
        this.fragment = billingFragment;
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Code 0 is the billing library's OK; a failure, a null list or an empty list skips the
        // submit but still hides the dialog.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            ReportFragment.submitWithComplaint(this.fragment, list.get(0).getOriginalJson());
        }
        this.fragment.hideLoadingDialog();
    }
}
