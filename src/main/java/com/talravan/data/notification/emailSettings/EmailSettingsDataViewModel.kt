/*
 * Exposes the member's e-mail settings to the screen. Both the fetch and the save collect a
 * repository flow and pass each result to updateLiveData, so both lead to the same list and state.
 */
package com.talravan.data.notification.emailSettings

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class EmailSettingsDataViewModel(private val emailSettingsRepository: EmailSettingsRepository) :
    BaseDataViewModel<List<EmailSetting>>() {

    fun getEmailSettings() {
        viewModelScope.launch {
            emailSettingsRepository.getEmailSettings(ResultState.Action.GET_EMAIL_SETTINGS).collect { result ->
                updateLiveData(result)
            }
        }
    }

    /**
     * settings maps "settings[{id}]" to 1 (on) or 0 (off), as EmailSettingsHelper builds it.
     */
    fun sendEmailSettings(settings: HashMap<String, Int>) {
        viewModelScope.launch {
            emailSettingsRepository.postEmailSettings(ResultState.Action.POST_EMAIL_SETTINGS, settings).collect { result ->
                updateLiveData(result)
            }
        }
    }

    private fun updateLiveData(result: Result<List<EmailSetting>>) {
        // A result without data keeps the previous list on screen. The state is posted either way,
        // so observers still learn of a failure.
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
    }
}
