/*
 * After a two-second pause, plays a bounce effect on the top card and records that the swipe
 * tutorial was shown.
 */
package com.talravan.ui.swipe

import androidx.core.content.edit
import com.talravan.Constants
import com.talravan.cardswipe.helper.EffectHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import kotlinx.coroutines.delay

suspend fun SwipeFragment.playSwipeTutorial() {
    delay(2000)
    EffectHelper.boundsEffect(topCard)
    // This write runs after the effect. Cancelling the coroutine during the delay skips both
    // steps.
    SharedPreferencesHelper.get().edit {
        putBoolean(Constants.Preference.SWIPE_TUTO.key, true)
    }
}
