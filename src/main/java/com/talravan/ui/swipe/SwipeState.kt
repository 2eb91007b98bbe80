package com.talravan.ui.swipe

import com.talravan.Constants
import com.talravan.data.user.User
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * A null swipeType means the screen was opened without one; SwipeFragment then falls back to
 * USER_AND_RECOMMENDATIONS. remainingCharms is the charms counter when the screen opened, so the
 * charms treated since then are what the live counterCharms has lost from it.
 */
data class SwipeState(
    override val uiState: UiState,
    val swipeType: Constants.SwipeType? = null,
    val counterCharms: Int? = null,
    val remainingCharms: Int? = null,
    val users: List<User>? = null,
    val secretAdmirersCount: Int? = null
) : BaseUiState(uiState) {
    /**
     * Example: opened with 10 charms and 7 now left gives 3. A missing value counts as 0.
     */
    val treatedCharmsCount: Int
        get() = (remainingCharms ?: 0) - (counterCharms ?: 0)
}
