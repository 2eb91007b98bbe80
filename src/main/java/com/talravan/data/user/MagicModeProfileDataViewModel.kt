/*
 * Joins a user view model and a survey view model into one profile object kept in the shared data
 * live data, and loads rivals for a distant user. The constructor publishes the profile and then
 * lets each child bind to that same live data. setLiveData passes the result-state and event
 * channels on to both children. getRivals collects repository results, keeps rivals that have a
 * cover, and posts them into the profile and the result state.
 */
package com.talravan.data.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.survey.SurveyDataViewModel
import com.talravan.data.survey.SurveyRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

class MagicModeProfileDataViewModel(
        private val userRepository: UserRepository,
        private val ratingRepository: RatingRepository,
        private val surveyRepository: SurveyRepository,
        private val userListRepository: UserListRepository
) : BaseDataViewModel<MagicModeProfileDataViewModel.MagicModeProfile>() {

    /**
     * Built once per instance. The profile holds these same references, so state held by the
     * children is reached through the profile.
     */
    val userDataViewModel = UserDataViewModel(userRepository, ratingRepository)
    val surveyDataViewModel = SurveyDataViewModel(surveyRepository)

    inner class MagicModeProfile {
        var user: UserDataViewModel? = null
        var survey: SurveyDataViewModel? = null

        var rivals: List<User>? = null
    }

    init {
        val magicModeProfile = MagicModeProfile()
        magicModeProfile.user = userDataViewModel
        magicModeProfile.survey = surveyDataViewModel

        // The profile is set before the children bind, so the live data they get already holds it.
        dataLiveData.value = magicModeProfile

        magicModeProfile.user?.initFromMagicModeProfileViewModel(dataLiveData)
        magicModeProfile.survey?.initFromMagicModeProfileViewModel(dataLiveData)
    }

    /**
     * Both children get the same channels, so their states and events reach the same observers as
     * this view model's.
     */
    override fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<Event<Events>>) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        userDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        surveyDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Either pseudo is passed as null when the account, or the loaded distant user's summary, is
     * absent.
     */
    fun getDistantPseudoWithMine(): String {
        return App.getString(R.string.and_title, AccountDao.get()?.user?.summary?.pseudo, data.value?.user?.data?.value?.summary?.pseudo)
    }


    fun getRivals(distantUserId: String?) {
        val action = ResultState.Action.GET_USERS_RIVALS
        viewModelScope.launch {
            // A missing id is reported as incomplete information instead of calling the
            // repository.
            if (distantUserId == null) {
                updateLiveDataWithRivals(Result.error(action, App.getString(R.string.magic_mode_infos_incomplete)))
            } else {
                userListRepository.getRivals(action, distantUserId).collect { result ->
                    val cleanedResult = getCleanedResult(result)
                    // Only rivals with a non-empty small cover are kept. For example, 3 rivals
                    // with one empty cover leave 2, which still passes the check below.
                    val rivals = cleanedResult.data?.filterTo(ArrayList()) {
                        it.coverSmall.isNotEmpty()
                    }
                    // Results that are not successes go through unchanged, without the cover
                    // filter or the count check.
                    if (cleanedResult.status.type == ResultState.StatusType.TYPE_SUCCESS) {
                        // At least two rivals with a cover are needed
                        if ((rivals?.size ?: 0) >= 2) {
                            updateLiveDataWithRivals(cleanedResult.updateAndRetrieve(rivals))
                        } else {
                            updateLiveDataWithRivals(Result.error(action, App.getString(R.string.magic_mode_infos_incomplete)))
                        }
                    } else {
                        updateLiveDataWithRivals(cleanedResult)
                    }
                }
            }
        }
    }

    /**
     * Posts the result to the result-state channel every time. The profile is reposted only when
     * the result has data.
     */
    private fun updateLiveDataWithRivals(rivalsResult: Result<List<User>>) {
        // With null data, the profile keeps its previous rivals.
        rivalsResult.data?.let {
            dataLiveData.value?.rivals = it
            // The same profile object is posted again, so observers are notified that its rivals
            // changed.
            dataLiveData.postValue(dataLiveData.value)
        }

        resultStateLiveData.postValue(rivalsResult)
    }
}
