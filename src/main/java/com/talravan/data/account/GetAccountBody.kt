/*
 * Fetches the account with the fields and includes that the four need flags select. It suspends
 * until the repository flow completes, and a GetAccountCollector handles every result, updating
 * the view model and requesting ratings when asked.
 */
package com.talravan.data.account

import com.talravan.data.ResultState
import com.talravan.network.NetworkHelper

internal suspend fun getAccountBody(
    viewModel: AccountDataViewModel,
    needUser: Boolean,
    needHashtags: Boolean,
    needPictures: Boolean,
    needMatchingSurvey: Boolean,
    action: ResultState.Action,
    forceRefresh: Boolean,
    needRatings: Boolean
) {
    val accountFieldsAndIncludes = NetworkHelper.getAccountFieldsAndIncludes(
        needUser,
        needHashtags,
        needPictures,
        needMatchingSurvey
    )
    viewModel.accountRepository.getAccount(
        action,
        forceRefresh,
        accountFieldsAndIncludes
    ).collect(
        GetAccountCollector(
            viewModel,
            needRatings
        )
    )
}
