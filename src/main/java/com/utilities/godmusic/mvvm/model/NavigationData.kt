/*
 * Pairs an integer id with a name, both required and immutable.
 */
package com.utilities.godmusic.mvvm.model

data class NavigationData(
    val id: Int,
    val name: String
)
