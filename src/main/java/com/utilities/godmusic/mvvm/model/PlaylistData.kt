/*
 * Playlist model that Gson fills and that is passed as a Parcelable, with a mutable name, song
 * count and song list. @JvmOverloads gives Java callers constructors that leave out the trailing
 * defaulted arguments, such as one taking only id and name.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaylistData @JvmOverloads constructor(
    @SerializedName("playlist_id")
    val playlistId: Int,
    @SerializedName("playlist_name")
    var playlistName: String?,
    @SerializedName("playlist_image")
    val playlistImage: String? = null,
    @SerializedName("song_count")
    var songCount: Int = 0,
    @SerializedName("playlist_songs")
    val playlistSongs: MutableList<SongData> = ArrayList()
) : Parcelable {
    /**
     * Fields come back in the order they were written; the songs are rebuilt through
     * SongData.CREATOR, so a list written with three songs reads back as three new SongData
     * objects.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(SongData.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playlistId)
        parcel.writeString(playlistName)
        parcel.writeString(playlistImage)
        parcel.writeInt(songCount)
        parcel.writeTypedList(playlistSongs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistData> {
        override fun createFromParcel(parcel: Parcel) = PlaylistData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PlaylistData?>(size)
    }
}
