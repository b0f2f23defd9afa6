/*
 * Gson model of a resource group with a title, an image, a count and its videos. Only the nested
 * VideoData is Parcelable, so single videos can be put in a Parcel but whole groups cannot.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourceData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("video_data")
    val videoData: ArrayList<VideoData>
) {
    data class VideoData(
        @SerializedName("track_id")
        val id: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("video_url")
        val videoUrl: String,
        @SerializedName("is_locked")
        val isLocked: Boolean
    ) : Parcelable {
        /**
         * videoUrl is read with !!, so a parcel carrying a null URL throws; the lock flag reads
         * back as true for any non-zero int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(image)
            parcel.writeString(videoUrl)
            // isLocked is stored as 1 or 0 because the reader above tests the int.
            parcel.writeInt(if (isLocked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VideoData> {
            override fun createFromParcel(parcel: Parcel) = VideoData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<VideoData?>(size)
        }
    }
}
