/*
 * Pairs a type label with its numeric type id.
 */
package com.utilities.godmusic.mvvm.model

data class TypeData (
    val type: String,
    val typeId: Int,
)
