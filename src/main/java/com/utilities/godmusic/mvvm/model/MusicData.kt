/*
 * Pairs an untyped payload with a type string, alongside the nested MusicTabData item holder.
 */
package com.utilities.godmusic.mvvm.model

data class MusicData(
    val type: String,
    val data: Any
) {
    data class MusicTabData(
        val id: String,
        val image: String?,
        var title: String?,
        val detail: String?
    )
}
