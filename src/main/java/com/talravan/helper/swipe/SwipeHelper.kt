package com.talravan.helper.swipe

import android.view.View

import com.talravan.databinding.SwipeFragmentBinding
import com.talravan.helper.VideoPlayerHelper
import com.talravan.helper.animation.AnimationHelper
import com.talravan.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SwipeHelper {

    /**
     * Method setTitleVisibility is used to set logo and title visibility
     * @param bind is an instance of SwipeFragmentBinding
     * @param setLogo is the boolean to set visibility
     */
    fun setTitleVisibility(bind: SwipeFragmentBinding, setLogo: Boolean) {
        // Title and logo are always opposite: true shows only the logo, false only the title.
        bind.title.visibility = if (setLogo) View.GONE else View.VISIBLE
        bind.titleLogo.visibility = if (setLogo.not()) View.GONE else View.VISIBLE
    }

    /**
     * Method setAnimation is used to set background and video
     * associated with it
     * to play the animation
     */
    fun setAnimation(bind: SwipeFragmentBinding, listener: SwipeAnimation) {
        //visible background animation
        AnimationHelper.toggleAlphaAnimation(1000, View.VISIBLE, bind.swipeBgAnimation)
        //visible background video animation
        //set alpha 0 for video
        bind.swipeVideoviewAnimation.alpha = 0F
        //show video view
        bind.swipeVideoviewAnimation.visibility = View.VISIBLE
        // Waits one second so the one-second background fade-in finishes before the video starts.
        CoroutineScope(Dispatchers.Main).launch {
            //waiting 1 sec
            delay(1000L)
            //start video
            VideoPlayerHelper.launchVideo(bind.swipeVideoviewAnimation, R.raw.carousel_animation, false)
            //Animation swipe on complete
            bind.swipeVideoviewAnimation.setOnCompletionListener {
                // Clears the prepared listener before reporting completion.
                bind.swipeVideoviewAnimation.setOnPreparedListener(null)
                listener.swipeAnimationComplete()
            }
        }
    }

    /**
     * Method getRecommendationsLimit returns number of recommendation to swipe.
     * If count value is greater than 20 set count value to 20
     * @param count is number value
     * @return number of recommendation to swipe
     */
    fun getRecommendationsLimit(count: Int) = if (count > 20) 20 else count

    /**
     * Callback invoked once the swipe video finishes playing.
     */
    interface SwipeAnimation {
        fun swipeAnimationComplete()
    }
}
