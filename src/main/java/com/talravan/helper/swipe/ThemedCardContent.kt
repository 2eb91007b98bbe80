/*
 * Draws the other-user profile screen for a swipe card, wrapped in the app theme.
 */
package com.talravan.helper.swipe

import androidx.compose.runtime.Composable

import com.talravan.cardswipe.CardContainer
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.ui.profile.composable.ProfileOtherScreen

class ThemedCardContent(private val cardContainer: CardContainer) {

    @Composable
    fun Content() {
        TalravanTheme {
            val profileViewModel =
                cardContainer.cardModel?.screenViewModel as? ProfileScreenViewModel
            // If the card lacks a model or holds another view model type, the cast yields null and
            // nothing is drawn.
            profileViewModel?.let {
                ProfileOtherScreen(it)
            }
        }
    }
}
