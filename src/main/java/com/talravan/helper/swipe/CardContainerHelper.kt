package com.talravan.helper.swipe

import android.view.View

import com.talravan.cardswipe.CardContainer
import com.talravan.cardswipe.helper.EffectHelper
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.ui.swipe.SwipeCardUserController
import com.talravan.ui.swipe.SwipeFragment

object CardContainerHelper {

    /**
     * The swipe screen tells its three cards apart by elevation (in dp): the top card is the one
     * with TOP_ELEVATION.
     */
    enum class CardElevation(val elevation: Float) {
        TOP_ELEVATION(3f),
        MIDDLE_ELEVATION(2f),
        BACK_ELEVATION(1f)
    }

    /**
     * Binds a card to the model just set on it: the fragment hears its swipes, a controller handles
     * the events of its profile view model, and its content is drawn.
     */
    fun initCardContainer(fragment: SwipeFragment, cardContainer: CardContainer) {
        // Every card of the stack reports its swipes to the same fragment.
        cardContainer.cardListener = fragment
        (cardContainer.cardModel?.screenViewModel as? ProfileScreenViewModel)?.let {
            // A card whose view model is not a ProfileScreenViewModel keeps whatever controller it
            // already had.
            cardContainer.cardModel?.cardController = SwipeCardUserController(fragment, it)
        }
        cardContainer.contentView.setContent { ThemedCardContent(cardContainer).Content() }
        cardContainer.visibility = View.VISIBLE
        // Runs last, once the card is bound and visible, so the icon follows this card's model.
        SwipeAnimationHelper.setIconAccordingToSwipeAction(cardContainer)
    }

    /**
     * The new top card takes the drags; the card that left the top no longer does.
     */
    fun initTopCardContainer(topCard: CardContainer, swipedCardContainer: CardContainer) {
        // Skipped when both are the same card; the top card must end up free to move.
        if (swipedCardContainer != topCard) swipedCardContainer.setBlockMove(true)
        topCard.setBlockMove(false)
    }

    /**
     * A bounds effect cut short leaves the top card off centre and blocked; this puts it back.
     */
    fun reInitCardAnimation(topCard: CardContainer) {
        // The bounds effect is stopped first, even mid-swipe, so it cannot move the card again.
        stopCardBoundEffectAnimation()
        // A card being dragged keeps its position and block state; only the effect is stopped.
        if (topCard.swiping) return
        topCard.translationX = 0f
        topCard.rotation = 0f
        topCard.blockMove = false
        topCard.cardMove(0f)
    }

    fun stopCardBoundEffectAnimation() {
        EffectHelper.boundsEffectJob?.cancel()
        // Cleared so that a later check of boundsEffectJob finds no effect running.
        EffectHelper.boundsEffectJob = null
    }
}
