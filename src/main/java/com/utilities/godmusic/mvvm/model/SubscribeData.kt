/*
 * Holds a subscribe response read by Gson: status code, message and the nested subscription
 * details object.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class SubscribeData(
        @SerializedName("status_code")
        val statusCode: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("subscription_info")
        val subscriptionInfoData: SubscriptionInfoData
)
