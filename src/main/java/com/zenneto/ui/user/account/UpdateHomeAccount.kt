/*
 * Refreshes the home data from the account view model and notifies its observers.
 */
package com.zenneto.ui.user.account

import androidx.lifecycle.MutableLiveData
import com.zenneto.data.user.account.Account
import com.zenneto.ui.home.HomeViewModel

class UpdateHomeAccount(
    private val home: MutableLiveData<HomeViewModel.Home>,
    private val viewModel: AccountViewModel
) : (Account) -> Unit {

    override fun invoke(account: Account) {

        home.value?.setAccount(viewModel)
        // Reassigning the same object makes LiveData notify observers of the in-place change.
        home.value = home.value
    }
}
