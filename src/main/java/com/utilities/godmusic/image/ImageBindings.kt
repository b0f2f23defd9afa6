/*
 * ImageView extensions that load a nullable URL through Glide; the second one crops the image to a
 * circle.
 */
package com.utilities.godmusic.image

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadCircleImage(url: String?) {
    Glide.with(context).load(url).circleCrop().into(this)
}
