/*
 * Pairs a type label with its identifier, both kept as strings.
 */
package com.utilities.godmusic.mvvm.model

data class MusicTypeData(
    val type: String,
    val typeId: String
)
