/*
 * Supplies a new, empty holder for the PricingPlanData type nested inside PlanData on each invoke,
 * as a zero-argument Kotlin function for a lazy property. The shared instance keeps no state.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.PlanData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PricingPlanStateFactory extends Lambda<MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData>> implements Function0<MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData>> {
    public static final PricingPlanStateFactory instance = new PricingPlanStateFactory();

    @Override
    public MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData> invoke() {
        return new MutableLiveData<>();
    }

    public PricingPlanStateFactory() {
        super(0);
    }
}
