/*
 * Banner model from Gson: an image, a type string, and nullable song, album, artist and url
 * targets, any of which stays null when the reply omits it.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class BannerData(
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("song_data")
    val songData: SongData?,
    @SerializedName("album_data")
    val albumData: AlbumData?,
    @SerializedName("artist_data")
    val artistData: ArtistData?,
    @SerializedName("url")
    val urlData: String?
)
