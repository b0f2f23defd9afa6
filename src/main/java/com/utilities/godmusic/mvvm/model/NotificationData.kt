/*
 * Maps a notification JSON object; the image key lands in imageUrl, and every field but id may be
 * null.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("time")
    val time: String?
)
