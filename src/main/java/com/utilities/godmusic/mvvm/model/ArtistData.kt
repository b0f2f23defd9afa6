/*
 * Artist model that Gson reads and that passes between components as a Parcelable; selected is
 * mutable UI state that defaults to false and is parcelled with the rest.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArtistData(
    @SerializedName("artist_id")
    val artistId: String,
    @SerializedName("artist_name")
    val artistName: String?,
    @SerializedName("artist_image")
    val artistImage: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("selected")
    var selected: Boolean = false
) : Parcelable {
    /**
     * artistId is read with !!, so a parcel holding a null id throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artistId)
        parcel.writeString(artistName)
        parcel.writeString(artistImage)
        parcel.writeString(detail)
        // Parcel stores the flag as an int: true is written as 1 and read back as true by the != 0
        // test above.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistData> {
        override fun createFromParcel(parcel: Parcel) = ArtistData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ArtistData?>(size)
    }
}
