package app.net.check;

import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import e.b.a.a.l_2;

import h.r.r;

/**
 * For each value received, builds parameters from the plan's product id and purchase token plus
 * the captured skuDetails, then launches them from the activity.
 */
public final class SubscribeBillingFlowObserver<T> implements r {
    public final SubscribeActivity activity;
    public final l_2 skuDetails;

    public SubscribeBillingFlowObserver(SubscribeActivity subscribeActivity, l_2 skuDetails) {
        this.activity = subscribeActivity;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void a(Object o) {
        // Values must be PricingPlanData, or this cast throws ClassCastException.
        PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData = (PlanData.PlanInfo.Plans.PricingPlanData) o;
        e.b.a.a.f_2.a builder = e.b.a.a.f_2.a();
        String productId = pricingPlanData.getProductId();
        String purchaseToken = pricingPlanData.getPurchaseToken();
        // Replace the current subscription with the selected SKU.
        builder.a = productId;
        builder.b = purchaseToken;
        builder.c = 2;
        builder.b(this.skuDetails);
        e.b.a.a.f_2 flowParams = builder.a();
        SubscribeActivity.getBillingClientOf(this.activity).a(this.activity, flowParams);
    }
}
