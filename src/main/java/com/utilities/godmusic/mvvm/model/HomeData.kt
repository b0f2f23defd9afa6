/*
 * Pairs banner entries with content sections, mapped from the JSON keys banner and data.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("banner")
    val banner: ArrayList<BannerData>,
    @SerializedName("data")
    val data: List<ContentData>
)
