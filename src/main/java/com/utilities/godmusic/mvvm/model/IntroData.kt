package com.utilities.godmusic.mvvm.model

/*
    -------- Data Models --------
 */
data class IntroData(
    var image: Int,
    var header: String,
    var info: String
)
