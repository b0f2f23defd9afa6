/*
 * Filter option with a title, a fixed availability flag and a changeable selection flag.
 */
package com.utilities.godmusic.mvvm.model

data class FilterData(
    val title: String,
    val isAvail: Boolean,
    var selected: Boolean
)
