/*
 * Track model that Gson fills and that is parcelled together with its nested artist, album and
 * chord-sheet data. Optional numbers and objects use Parcel calls that preserve null, so a song
 * without a duration or an album round-trips as null.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SongData(
    @SerializedName("track_id")
    val id: Int,
    @SerializedName("track_name")
    val trackName: String?,
    @SerializedName("track_image")
    val trackImage: String?,
    @SerializedName("track_url")
    val trackUrl: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("minus_one_track")
    val minusOneTrack: String?,
    @SerializedName("minus_one_track_duration")
    val minusOneTrackDuration: Int?,
    @SerializedName("artist_data")
    val artistData: ArtistData?,
    @SerializedName("album_data")
    val albumData: AlbumData?,
    @SerializedName("chord_sheet")
    val chordSheetData: List<ChordSheetData>?
) : Parcelable {
    /**
     * Reads follow writeToParcel's order exactly; readValue returns the boxed Int or null, so a
     * duration of 215 comes back as 215 and a missing one as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(ArtistData::class.java.classLoader),
        parcel.readParcelable(AlbumData::class.java.classLoader),
        parcel.createTypedArrayList(ChordSheetData.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(trackName)
        parcel.writeString(trackImage)
        parcel.writeString(trackUrl)
        // writeValue records a type tag before the value, which lets a null Int survive where
        // writeInt could not.
        parcel.writeValue(duration)
        parcel.writeString(minusOneTrack)
        parcel.writeValue(minusOneTrackDuration)
        // writeParcelable stores the class name ahead of the content, so the reader needs a class
        // loader that can find ArtistData and AlbumData.
        parcel.writeParcelable(artistData, flags)
        parcel.writeParcelable(albumData, flags)
        parcel.writeTypedList(chordSheetData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SongData> {
        override fun createFromParcel(parcel: Parcel) = SongData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SongData?>(size)
    }
}
