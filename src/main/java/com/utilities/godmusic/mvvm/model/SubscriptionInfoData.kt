/*
 * Holds subscription plan details read by Gson: plan name, renewal, alert and cancel texts, and
 * the list of plan benefits.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Each feature flag is read from its own JSON key, so isOthersEnabled comes from the "video" key;
 * a response without a flag's key leaves that flag false.
 */
data class SubscriptionInfoData(
        @SerializedName("plan_name")
        val planInfo: String,
        @SerializedName("renewal_date")
        val renewalDate: String,
        @SerializedName("renewal_info")
        val renewalInfo: String,
        @SerializedName("alert_info")
        val alertInfo: String,
        @SerializedName("cancel_info")
        val cancelInfo: String,
        @SerializedName("plan_benefits")
        val planBenefits: List<String>,
        @SerializedName("chord_sheet")
        val isChordSheetEnabled: Boolean = false,
        @SerializedName("minus_one_track")
        val isMinusOneTrackEnabled: Boolean = false,
        @SerializedName("video")
        val isOthersEnabled: Boolean = false,
        @SerializedName("is_ad_enabled")
        val isAdEnabled: Boolean = false
)
