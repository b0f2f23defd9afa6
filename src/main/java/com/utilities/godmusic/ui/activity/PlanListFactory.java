/*
 * Kotlin Function0 that hands LazyKt.lazy a new empty ArrayList of pricing plans. The two shared
 * instances differ only in their kind value.
 */
package com.utilities.godmusic.ui.activity;

import com.utilities.godmusic.mvvm.model.PlanData.PlanInfo.Plans.PricingPlanData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PlanListFactory implements Function0<ArrayList<PricingPlanData>> {

    /**
     * Creates the list that holds all subscription plans.
     */
    public static final PlanListFactory SUBSCRIPTION_LIST = new PlanListFactory(0);

    /**
     * Creates the list that backs the pricing adapters.
     */
    public static final PlanListFactory PRICING_LIST = new PlanListFactory(1);

    public final int kind;

    public PlanListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ArrayList<PricingPlanData> invoke() {
        // Kinds 0 and 1 both return a new empty list, so each lazy holder gets its own instance.
        // Any other kind throws NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw new NullPointerException();
            }
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }
}
