package com.talravan.helper.swipe

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravan.R
import com.talravan.cardswipe.CardContainer
import com.talravan.helper.user.profile.UserProfileHelper
import com.talravan.ui.profile.ProfileScreenViewModel

object SwipeAnimationHelper {

    /**
     * This method set rejectVector and likeVector icon according to left and right swipe action
     * could be 'Refuse' or 'Pass' or 'Charm' or 'Accept'
     */
    fun setIconAccordingToSwipeAction(cardContainer: CardContainer) {
        val screenViewModel =
            cardContainer.cardModel?.screenViewModel as? ProfileScreenViewModel
        // With no ProfileScreenViewModel, both comparisons fail and the pass and accept icons are
        // used.
        val rejectVectorIcon =
            if (screenViewModel?.getLeftButtonAction() == UserProfileHelper.ButtonAction.CHARM_REFUSE) R.drawable.ic_swipe_refuse else R.drawable.ic_swipe_pass
        val likeVectorIcon =
            if (screenViewModel?.getRightButtonAction() == UserProfileHelper.ButtonAction.SEND_CHARM) R.drawable.ic_swipe_charm else R.drawable.ic_swipe_accept
        //set rejectVector and likeVector swipe icon according to type
        try {
            // Relies on the first child being a ConstraintLayout whose third and fourth children
            // are the reject and like ImageViews.
            val rejectIcon: ImageView =
                (cardContainer.getChildAt(0) as ConstraintLayout).getChildAt(2) as ImageView
            val likeIcon: ImageView =
                (cardContainer.getChildAt(0) as ConstraintLayout).getChildAt(3) as ImageView
            // Any cast or index failure above skips both updates, so the icons keep their previous
            // images.
            rejectIcon.setImageResource(rejectVectorIcon)
            likeIcon.setImageResource(likeVectorIcon)
        } catch (_: Exception) {
        }
    }
}
