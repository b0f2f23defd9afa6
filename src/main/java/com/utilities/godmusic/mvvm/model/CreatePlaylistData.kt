/*
 * Gson model for a create-playlist response: status code, message, the new playlist's id and
 * image, and songs under key data.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class CreatePlaylistData(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("playlist_id")
    val playlistId: Int,
    @SerializedName("playlist_image")
    val playlistImage: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val songData: List<SongData>
)
