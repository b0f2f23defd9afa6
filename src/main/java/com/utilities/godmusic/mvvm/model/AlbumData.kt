/*
 * Album model that Gson fills from the album_* keys and that travels between Android components as
 * a Parcelable.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlbumData(
    @SerializedName("album_id")
    val albumId: Int,
    @SerializedName("album_name")
    val albumName: String?,
    @SerializedName("album_image")
    val albumImage: String?,
    @SerializedName("detail")
    val detail: String?
) : Parcelable {
    /**
     * Reads an int and then three strings, the order in which writeToParcel writes them; changing
     * either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(albumId)
        parcel.writeString(albumName)
        parcel.writeString(albumImage)
        parcel.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what the Parcelable framework looks up to rebuild instances;
     * newArray returns an array of nulls for it to fill.
     */
    companion object CREATOR : Parcelable.Creator<AlbumData> {
        override fun createFromParcel(parcel: Parcel) = AlbumData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlbumData?>(size)
    }
}
