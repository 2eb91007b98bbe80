/*
 * Screen view model that hands its four repositories to a MagicModeProfileDataViewModel and routes
 * that helper's results into its own state and event streams; the profile is read back through
 * data.
 */
package com.talravan.ui.profile

import com.talravan.data.survey.SurveyRepository
import com.talravan.data.user.MagicModeProfileDataViewModel
import com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class MagicModeProfileScreenViewModel(
    val userRepository: UserRepository,
    val surveyRepository: SurveyRepository,
    val userListRepository: UserListRepository,
    val ratingRepository: RatingRepository,
) : BaseScreenViewModel<NeedHandleUiState>() {

    override fun provideInitialState(): NeedHandleUiState = NeedHandleUiState()

    val magicModeProfileDataViewModel = MagicModeProfileDataViewModel(
        userRepository,
        ratingRepository,
        surveyRepository,
        userListRepository
    )

    init {
        // This must come after the helper's initializer, because Kotlin runs initializers and init
        // blocks in declaration order.
        magicModeProfileDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Returns null when the helper's value is null; a non-null value that is not a
     * MagicModeProfile makes the cast throw.
     */
    val data: MagicModeProfile?
        get() = magicModeProfileDataViewModel.data.value as MagicModeProfile?
}
