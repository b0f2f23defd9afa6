/*
 * Gson model for a minimal response holding only a status code and message.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class DefaultData(
    @SerializedName("status_code")
    var statusCode: Int,
    @SerializedName("message")
    var message: String
)
