/*
 * Gson model of an ad entry with an image, texts, a stream URL and an optional duration; id is a
 * plain Int, so a reply without it yields 0.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class AdData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("stream_url")
    val streamUrl: String?,
    @SerializedName("duration")
    val duration: Int?
)
