/*
 * Holds one genre and its optional song list, mapped from JSON through Gson's serialized names and
 * passed between Android components as a Parcelable. writeToParcel writes the four scalar fields,
 * then a presence flag and the songs. The Parcel constructor reads back the same sequence and
 * hands the list part to readSongs in the companion, so both sides must stay in step field by
 * field.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenreData(
    @SerializedName("genre_id")
    val genreId: Int,
    @SerializedName("genre_name")
    val genreName: String?,
    @SerializedName("genre_image")
    val genreImage: String?,
    @SerializedName("genre_count")
    val genreCount: Int,
    @SerializedName("detail")
    val genreSongs: List<SongData>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        readSongs(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(genreId)
        parcel.writeString(genreName)
        parcel.writeString(genreImage)
        parcel.writeInt(genreCount)
        // Presence marker, then size and each song
        if (genreSongs != null) {
            parcel.writeInt(1)
            parcel.writeInt(genreSongs.size)
            for (song in genreSongs) {
                // Each song is written by SongData's own writer, so readSongs must read it back
                // through SongData.CREATOR.
                song.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenreData> {
        override fun createFromParcel(parcel: Parcel): GenreData {
            return GenreData(parcel)
        }

        override fun newArray(size: Int): Array<GenreData?> {
            return arrayOfNulls(size)
        }

        // Reads the list written by writeToParcel; null when the presence marker is 0
        private fun readSongs(parcel: Parcel): ArrayList<SongData>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<SongData>(count)
            // Counts down from the written size, so a size of 2 yields exactly two SongData reads.
            while (count != 0) {
                list.add(SongData.CREATOR.createFromParcel(parcel))
                count--
            }
            return list
        }
    }
}
