package app.net.check;

import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * For each value received, builds parameters from the plan's purchase token plus
 * the captured skuDetails, then launches them from the activity.
 */
public final class SubscribeBillingFlowObserver<T> implements Observer {
    public final SubscribeActivity activity;
    public final SkuDetails skuDetails;

    public SubscribeBillingFlowObserver(SubscribeActivity subscribeActivity, SkuDetails skuDetails) {
        this.activity = subscribeActivity;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onChanged(Object o) {
        // Values must be PricingPlanData, or this cast throws ClassCastException.
        PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData = (PlanData.PlanInfo.Plans.PricingPlanData) o;
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        String purchaseToken = pricingPlanData.getPurchaseToken();
        // Replace the current subscription with the selected SKU.
        builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(purchaseToken).setReplaceSkusProrationMode(2).build());
        builder.setSkuDetails(this.skuDetails);
        BillingFlowParams flowParams = builder.build();
        SubscribeActivity.accessBillingClient(this.activity).launchBillingFlow(this.activity, flowParams);
    }
}
