package app.net.check;

import android.os.Looper;

import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches each returned SKU to its pricing plan by product id and copies its price, then leaves
 * awaitingSubscription true.
 */
public final class SubscribeSkuListener implements SkuDetailsResponseListener {
    public final SubscribeActivity activity;

    public SubscribeSkuListener(SubscribeActivity subscribeActivity) {
        this.activity = subscribeActivity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Billing 4.0.0 answers on its own thread; the plans and their list belong to the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> onSkuDetailsResponse(billingResult, list));
            return;
        }
        // Nothing happens unless the result code is 0 and the list is non-empty, so plans and
        // awaitingSubscription keep their values.
        if (billingResult.getResponseCode() == 0 && !(list == null || list.isEmpty())) {
            boolean notLoadedYet;
            Iterator<SkuDetails> it = list.iterator();
            while (true) {
                notLoadedYet = true;
                if (it.hasNext()) {
                    SkuDetails skuDetails = it.next();
                    Iterable pricingPlans = SubscribeActivity.accessPricingPlans(this.activity);
                    Object match = null;
                    int matches = 0;
                    // Each SKU has to belong to exactly one pricing plan.
                    for (Object next : pricingPlans) {
                        Intrinsics.checkExpressionValueIsNotNull(skuDetails, "items");
                        if (Intrinsics.areEqual(skuDetails.getSku(), ((PlanData.PlanInfo.Plans.PricingPlanData) next).getProductId())) {
                            matches++;
                            // A second match already decides the error below, so the search stops
                            // here.
                            if (matches > 1) {
                                break;
                            }
                            match = next;
                        }
                    }
                    // No match throws NoSuchElementException and several matches throw
                    // IllegalArgumentException, which abandons the remaining SKUs.
                    if (matches == 0) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    } else if (matches <= 1) {
                        PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData = (PlanData.PlanInfo.Plans.PricingPlanData) match;
                        pricingPlanData.setSkuDetails(skuDetails);
                        Intrinsics.checkExpressionValueIsNotNull(skuDetails, "items");
                        String price = skuDetails.getPrice();
                        Intrinsics.checkExpressionValueIsNotNull(price, "items.price");
                        // The amount is the SKU's "price" entry, kept as text.
                        pricingPlanData.setAmount(price);
                        this.activity.getSubscriptionAdapter().notifyDataSetChanged();
                    } else {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                } else {
                    // After the last SKU, awaitingSubscription ends up true whatever it held before.
                    if (this.activity.awaitingSubscription) {
                        notLoadedYet = false;
                    }
                    if (notLoadedYet) {
                        this.activity.awaitingSubscription = true;
                        return;
                    }
                    return;
                }
            }
        }
    }
}
