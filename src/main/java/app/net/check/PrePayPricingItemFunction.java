/*
 * A bound Kotlin function reference of arity two that a SubscribeActivity can hand out as a
 * callback taking a label and a chosen pricing plan. Invoking it checks both arguments, then
 * passes them to the activity's static onPlanSelected with the bound activity as receiver, and
 * returns Unit.
 */
package app.net.check;

import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PrePayPricingItemFunction extends app.profile.BoundReference<Unit> implements Function2<String, PlanData.PlanInfo.Plans.PricingPlanData, Unit> {
    public PrePayPricingItemFunction(SubscribeActivity subscribeActivity) {
        super(2, subscribeActivity);
    }

    /**
     * Name, owner and signature only describe the reference to Kotlin reflection; invoke never
     * consults them.
     */
    @Override
    public final String getName() {
        return "onPricingItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SubscribeActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onPricingItemClickListener(Ljava/lang/String;Lcom/utilities/godmusic/mvvm/model/PlanData$PlanInfo$Plans$PricingPlanData;)V";
    }

    @Override
    public Unit invoke(String text, PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData) {
        // A null in either argument throws here, before the activity is reached.
        Intrinsics.checkParameterIsNotNull(text, "p1");
        Intrinsics.checkParameterIsNotNull(pricingPlanData, "p2");
        SubscribeActivity.onPlanSelected((SubscribeActivity) this.receiver, text, pricingPlanData);
        return Unit.INSTANCE;
    }
}
