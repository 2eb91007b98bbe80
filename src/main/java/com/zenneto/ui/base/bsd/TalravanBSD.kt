/*
 * Bottom sheet dialog base with helpers for keyboard handling and for animating a spacer's height.
 * setSoftInputAdjustResizeWindow acts only for LaunchActivity. On API 30 and above it pads the
 * root view by the keyboard height above the navigation bar; older versions fall back to adjust
 * resize mode. animateSpacingBloc animates a view's height over 100 ms and then runs a callback.
 */
package com.zenneto.ui.base.bsd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talravan.extension.IntExtension
import com.zenneto.ui.LaunchActivity
import com.zenneto.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

open class TalravanBSD(activity: BaseActivity, theme: Int = 0) : BottomSheetDialog(activity, theme) {
    var rootConstraintLayout: ConstraintLayout? = null


    fun setSoftInputAdjustResizeWindow(activity: BaseActivity, rootView: View) {
        if (activity !is LaunchActivity) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The navigation bar inset is subtracted because the keyboard inset already includes
            // it. For example, ime bottom 900 and nav bar 48 give 852 px of padding. With the
            // keyboard closed, 0 minus 48 is clamped to 0.
            window?.decorView?.let { decorView ->
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                    rootView.setPadding(
                        0,
                        0,
                        0,
                        (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(
                            WindowInsetsCompat.Type.navigationBars()
                        ).bottom).coerceAtLeast(0)
                    )
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
            }
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    }

    fun animateSpacingBloc(
        spacingBloc: View,
        startHeight: Int,
        endHeight: Int,
        onEndAnimation: () -> Unit
    ) {
        // Heights are given in dp and converted to pixels, so every animated value is in pixels.
        ValueAnimator.ofInt(
            IntExtension.run { startHeight.dpToPx() },
            IntExtension.run { endHeight.dpToPx() }
        )
            .setDuration(100).apply {
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    spacingBloc.apply {
                        // The view must already have layout params. Changing the height in place
                        // only takes effect after requestLayout.
                        layoutParams.height = animatedValue
                        requestLayout()
                    }
                }
            }.run {
                // The interpolator set on the AnimatorSet is applied to the single animator it
                // plays.
                AnimatorSet().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    play(this@run)
                    start()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // Runs after the last height update, and also when the set is
                            // cancelled.
                            onEndAnimation()
                        }
                    })
                }
            }
    }
}
