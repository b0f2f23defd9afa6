/*
 * Holds one header and information text pair, read by Gson from JSON.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class SongInfoData(
    @SerializedName("header")
    val header: String,
    @SerializedName("information")
    val information: String
)
