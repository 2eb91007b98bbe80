/*
 * Turns any error reported through ErrorHelper into a left swipe of the wrapped card container,
 * whatever the error type.
 */
package com.talravan.helper.swipe

import com.talravan.cardswipe.CardContainer
import com.talravan.helper.error.ErrorHelper

class CardContainerErrorListener(private val cardContainer: CardContainer) :
    ErrorHelper.OnErrorActionListener {

    override fun onError(errorType: ErrorHelper.ErrorType) {
        cardContainer.swipeLeft()
    }
}
