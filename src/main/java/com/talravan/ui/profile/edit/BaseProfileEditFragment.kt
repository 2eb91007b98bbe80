/*
 * Base class for profile edit screens: subclasses supply saving, scroll bar and keyboard handling,
 * while editAccount passes edit parameters to the activity's shared profile view model and briefly
 * sets isEditing.
 */
package com.talravan.ui.profile.edit

import androidx.fragment.app.activityViewModels
import com.talravan.data.ResultState
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.BaseSubFragment
import com.talravan.ui.profile.MyProfileScreenViewModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseProfileEditFragment: BaseSubFragment() {
    /**
     * Obtained per activity, so every edit fragment in the same activity works on one view model.
     */
    val myProfileScreenViewModel: MyProfileScreenViewModel by activityViewModels()
    var isEditing: Boolean = false

    abstract fun saveInfo(trackHeader: BiTrackerHelper.Track)
    abstract fun hideScrollBar()
    abstract fun setScrollBar()
    abstract fun closeKeyboard()

    fun editAccount(params: HashMap<String, String>, trackHeader: BiTrackerHelper.Track) {
        // Stays set until one second after the edit request was sent
        isEditing = true
        myProfileScreenViewModel.accountDataViewModel.editAccount(
            params,
            false,
            ResultState.Action.EDIT_ACCOUNT,
            trackHeader
        )
        // This scope is made per call and not tied to the fragment, so each call starts its own
        // timer, and the first one to end clears the flag.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            isEditing = false
        }
    }
}
