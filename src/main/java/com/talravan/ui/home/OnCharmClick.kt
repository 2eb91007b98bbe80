/*
 * Wraps a charm click as a no-argument function passing the stored list type on.
 */
package com.talravan.ui.home

import com.talravan.ui.user.UserScreenViewModel

class OnCharmClick(
    private val userScreenViewModel: UserScreenViewModel,
    private val userListType: String
) :
    () -> Unit {
    override fun invoke() {
        userScreenViewModel.onClickOnCharm(userListType)
    }

}
