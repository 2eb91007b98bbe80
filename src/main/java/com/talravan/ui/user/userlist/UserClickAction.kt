package com.talravan.ui.user.userlist

import com.talravan.ui.user.UserScreenViewModel

/** Opens the user, or the shop when the user is hidden. */
class UserClickAction(private val isHidden: Boolean, private val userScreenViewModel: UserScreenViewModel): (() -> Unit) {
    /**
     * Hidden users send the click to the shop instead of the profile.
     */
    override fun invoke() {
        if(!isHidden){
            userScreenViewModel.onClickOnUser()
        } else {
            userScreenViewModel.onClickOnShop()
        }
    }

}
