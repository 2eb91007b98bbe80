/*
 * A base class for profile edit screens whose subclasses supply the scroll bar, keyboard and save
 * hooks. editAccount sends the edited fields through the activity-shared AccountViewModel and
 * keeps isEditing true for about one second.
 */
package com.zenneto.ui.user.account.edit

import androidx.fragment.app.activityViewModels
import com.zenneto.data.ResultState
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.user.account.AccountViewModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ProfileEditFragment : BaseFragment() {

    private val accountViewModel : AccountViewModel by activityViewModels()

    var isEditing : Boolean = false

    abstract fun hideScrollBar()

    abstract fun setScrollBar()

    abstract fun closeKeyboard()

    abstract fun saveInfo()

    fun editAccount(params: HashMap<String, String>, isOnboardingLastStep: Boolean) {
        isEditing = true

        // The last onboarding step is tagged EDIT_ACCOUNT_ONBOARDING, and every other edit is
        // tagged EDIT_ACCOUNT.
        accountViewModel.editAccount(params, action = if (isOnboardingLastStep) ResultState.Action.EDIT_ACCOUNT_ONBOARDING else ResultState.Action.EDIT_ACCOUNT)

        // Clear the editing flag after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // The flag clears after a fixed 1000 ms on a new Main scope, whether or not the
            // request has finished.
            delay(1000)
            isEditing = false
        }
    }

}
