package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.PlanData;

/**
 * One shared instance, and each invoke returns a new, empty holder for one pricing plan.
 */
public final class PricingPlanStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<PlanData.PlanInfo.Plans.PricingPlanData>> {
    public static final PricingPlanStateFactory instance = new PricingPlanStateFactory();

    @Override
    public h.r.q<PlanData.PlanInfo.Plans.PricingPlanData> invoke() {
        return new h.r.q<>();
    }

    public PricingPlanStateFactory() {
        super(0);
    }
}
