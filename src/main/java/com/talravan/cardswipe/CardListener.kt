/*
 * Callbacks for a card container: report a finished swipe, answer whether a direction may be
 * swiped, and mark each half of the bounds shake.
 */
package com.talravan.cardswipe

import com.talravan.cardswipe.CardContainer.SwipeState

interface CardListener {
    fun onCardSwiped(swipedCardContainer: CardContainer, swipeState: SwipeState)
    fun canSwipe(swipedCardContainer: CardContainer, swipeState: SwipeState): Boolean
    fun performAfterFreemium()
    fun onBoundsEffectLeft()
    fun onBoundsEffectRight()
}
