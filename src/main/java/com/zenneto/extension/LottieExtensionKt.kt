/*
 * Sets the animation resource only when one is given and nothing is playing.
 */
@file:JvmName("LottieExtensionKt")

package com.zenneto.extension

import com.zenneto.ui.base.customView.LottieAnimationViewCustom

fun LottieAnimationViewCustom.setLottieAnimation(lottieRes: Int?) {
    if (!isAnimating && lottieRes != null) setAnimation(lottieRes)
}
