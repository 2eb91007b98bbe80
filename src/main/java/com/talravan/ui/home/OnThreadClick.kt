/*
 * Wraps a thread click as a no-argument function calling the view model.
 */
package com.talravan.ui.home

import com.talravan.ui.user.UserScreenViewModel

class OnThreadClick(private val userScreenViewModel: UserScreenViewModel) :
    () -> Unit {
    override fun invoke() {
        userScreenViewModel.onClickOnThread()
    }

}
