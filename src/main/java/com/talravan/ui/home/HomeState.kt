package com.talravan.ui.home

import com.talravan.data.reminder.Reminder
import com.talravan.data.home.HomeDataViewModel
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState
import com.talravan.ui.user.UserScreenViewModel

/**
 * What the home draws: its UiState and the home data. [products] is the list the home held when
 * the state was made, so a new page makes a new state even though [home] is the same object.
 */
data class HomeState(
    override val uiState: UiState,
    val home: HomeDataViewModel.Home? = null,
    val products: List<UserScreenViewModel>? = home?.products,
    val reminder: Reminder? = home?.reminder?.data?.value
) : BaseUiState(uiState)
