/*
 * Maps an order response: status code, message and process_continue flag, plus a nullable order id
 * and a subscription flag.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class OrderData(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("process_continue")
    val processContinue: Boolean,
    @SerializedName("order_id")
    val orderID: String?,
    @SerializedName("is_subscription")
    val isSubscription: Boolean
)
