package app.profile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase callback bound to one BillingFragment.
 */
public final class BillingPurchaseListener implements e.b.a.a.j_2 {
    public final BillingFragment fragment;

    public BillingPurchaseListener(BillingFragment billingFragment) {
        this.fragment = billingFragment;
    }

    @Override
    public final void a(e.b.a.a.g_2 billingResult, List<e.b.a.a.i_2> list) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Only the first element's a is submitted, and only when billingResult.a is 0 and the list
        // is non-empty.
        if (billingResult.a == 0 && list != null && !list.isEmpty()) {
            BillingFragment.submitWithComplaint(this.fragment, list.get(0).a);
        }
        // Runs on every outcome, so the dialog also closes on failure or an empty list.
        this.fragment.hideLoadingDialog();
    }
}
