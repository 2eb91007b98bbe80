/*
 * Pairs the profile screen's UI state with the loaded user, which stays null unless one is given.
 */
package com.talravan.ui.profile

import com.talravan.data.user.User
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

class ProfileState(
    override val uiState: UiState,
    val user: User?=null,
): BaseUiState(uiState) {

    /**
     * Equality and the hash code both use only uiState and user, so two states built from equal
     * values compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileState) return false

        if (uiState != other.uiState) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiState.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileState(uiState=$uiState, user=$user)"
    }
}
