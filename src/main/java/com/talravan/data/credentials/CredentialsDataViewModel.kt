/*
 * Runs each credentials flow in viewModelScope and reports through the LiveData of
 * BaseDataViewModel.
 */
package com.talravan.data.credentials

import androidx.lifecycle.viewModelScope
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.config.ApplicationSyncRepository
import kotlinx.coroutines.launch

/**
 * Sign-in and lost password. After a successful sign-in the application config is synced, so the
 * logged screens start with it.
 */
class CredentialsDataViewModel(
    private val applicationSyncRepository: ApplicationSyncRepository,
    private val credentialsRepository: CredentialsRepository
) : BaseDataViewModel<AuthToken>() {

    fun postAuthToken(email: String, password: String) {
        viewModelScope.launch {
            // For every emitted result, a result carrying data is handled before its state is
            // posted. resultStateLiveData receives all results, including loading and errors.
            credentialsRepository.postAuthToken(email, password).collect { result ->
                if (result.data != null) {
                    // The config sync flow is collected to its end before the token is posted. Its
                    // results are dropped, so a failed sync does not block sign-in.
                    applicationSyncRepository.getApplication().collect { }
                    dataLiveData.postValue(result.data)
                }
                resultStateLiveData.postValue(result)
            }
        }
    }

    fun lostPassword(email: String) {
        // Only the result state is posted; dataLiveData is left untouched.
        viewModelScope.launch {
            credentialsRepository.lostPassword(email).collect { result ->
                resultStateLiveData.postValue(result)
            }
        }
    }
}
