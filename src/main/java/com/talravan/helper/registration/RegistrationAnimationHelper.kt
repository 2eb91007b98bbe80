/*
 * Fades registration views on the main thread. init makes them transparent at once, waits 200 ms
 * and then fades them in over 200 ms. next fades them out over 200 ms.
 */
package com.talravan.helper.registration

import android.view.View
import com.talravan.helper.animation.AnimationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RegistrationAnimationHelper {

    fun init(views: Array<View>) {
        AnimationHelper.withAlphaAnimation(
                fromAlpha = 0F,
                duration = 0L,
                views = *views)
        // The scope is not stored, so this call keeps no handle to cancel the delayed fade-in.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            AnimationHelper.withAlphaAnimation(
                    fromAlpha = 1F,
                    duration = 200,
                    views = *views)
        }
    }

    fun next(views: Array<View>) {
        AnimationHelper.withAlphaAnimation(
                fromAlpha = 0F,
                duration = 200,
                views = *views)
    }
}
