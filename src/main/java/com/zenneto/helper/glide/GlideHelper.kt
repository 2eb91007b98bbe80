/*
 * Overloads of loadImage that pass an ImageView and a possibly null URL to GlideHelper, forwarding
 * only the options each overload takes.
 */
package com.zenneto.helper.glide

import android.view.View
import android.widget.ImageView

fun loadImage(view: ImageView, url: String?) {
  GlideHelper.glide(url, view)
}

/**
 * Only this overload uses glideRectangleV, and here filter may be null.
 */
fun loadImage(view: ImageView, url: String?, filter: View?) {
  GlideHelper.glideRectangleV(url, view, filter)
}

fun loadImage(view: ImageView, url: String?, lowQuality: Boolean) {
  GlideHelper.glide(url, view, lowQuality)
}

fun loadImage(view: ImageView, url: String?, filter: View, big: Boolean, dark: Boolean) {
  GlideHelper.glide(url, view, filter = filter, big = big, dark = dark)
}

fun loadImage(view: ImageView, url: String?, big: Boolean, dark: Boolean) {
  GlideHelper.glide(url, view, big = big, dark = dark)
}
