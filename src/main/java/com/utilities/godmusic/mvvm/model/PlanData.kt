/*
 * Describes a pricing catalogue that Gson fills from JSON, made of three groups under the keys
 * subscription, one_time and free_plan. Each group holds display text, a color and a list of plan
 * types, and each plan type lists its priced entries. @SerializedName binds each key, so several
 * property names differ from their JSON keys.
 */
package com.utilities.godmusic.mvvm.model

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

data class PlanData(
    @SerializedName("subscription")
    val subscriptionData: PlanInfo,
    @SerializedName("one_time")
    val oneTimeData: PlanInfo,
    @SerializedName("free_plan")
    val freeData: PlanInfo
) {

    /**
     * One group's title, info and color; planData is read from the plans key.
     */
    data class PlanInfo(
        @SerializedName("title")
        val title: String,
        @SerializedName("info")
        val info: String,
        @SerializedName("plans")
        val planData: List<Plans>,
        @SerializedName("color")
        val color: String
    ) {
        /**
         * A plan type whose title is read from the type key rather than title, and whose data
         * holds the priced entries.
         */
        data class Plans(
            @SerializedName("type")
            val title: String,
            @SerializedName("info")
            val info: String,
            @SerializedName("data")
            val data: List<PricingPlanData>
        ) {

            data class PricingPlanData(

                @SerializedName("id")
                val id: Int,
                @SerializedName("product_id")
                var productId: String,
                @SerializedName("plan_detail")
                val planDetail: String,

                @SerializedName("plan_desc")
                val planDesc: String,

                @SerializedName("plan_benefits")
                val planBenefits: List<String>,

                @SerializedName("color")
                val color: String,

                @SerializedName("is_subscribed")
                val isSubscribed: Boolean,

                var purchaseToken: String,

                var selected: Boolean = false,

                @SerializedName("plan_name")
                var planName: String,

                @SerializedName("Plan_info")
                var planInfo: String,

                @SerializedName("amount")
                var amount: String,

                var currency: String,

                var skuDetails: SkuDetails?,

                @SerializedName("other_info")
               var info : String,

               var isSubscriptionPlan: Boolean = true

            )
        }
    }
}
