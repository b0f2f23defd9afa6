/*
 * Gson model for one titled content section, where a type string sits beside nullable lists of
 * songs, artists, albums and genres.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("song_data")
    val songData: List<SongData>? = null,
    @SerializedName("artist_data")
    val artistData: List<ArtistData>? = null,
    @SerializedName("album_data")
    val albumData: List<AlbumData>? = null,
    @SerializedName("genre_data")
    val genreData: List<GenreData>? = null
)
