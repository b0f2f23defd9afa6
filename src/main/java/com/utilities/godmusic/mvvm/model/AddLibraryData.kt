/*
 * Reply of the add calls: a status code, an optional message, and the songs listed under data.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

data class AddLibraryData(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val songData: List<SongData>
)
