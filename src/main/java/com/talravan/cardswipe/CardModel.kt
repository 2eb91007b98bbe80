package com.talravan.cardswipe

import com.talravan.ui.base.BaseScreenViewModel

/**
 * What one swipe card shows: the id of its item, the view model drawn on it, and the controller
 * that handles that view model's events while the card is on screen (set by the screen that owns
 * the card).
 */
class CardModel(
    val id: String,
    val type: Type,
    val screenViewModel: BaseScreenViewModel<*>? = null
) {
    /**
     * Held as Any, so each reader casts it to the controller type it expects.
     */
    var cardController: Any? = null

    enum class Type {
        USER
    }
}
