package com.talravan.data.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talravan.data.ResultState
import kotlinx.coroutines.launch

/**
 * Registers the push token of the device with the API, and removes it at sign-out; each result is
 * posted to [resultState].
 */
class DeviceDataViewModel(private val deviceRepository: DeviceRepository) : ViewModel() {

    private val resultStateLiveData = MutableLiveData<ResultState>()
    val resultState: LiveData<ResultState>
        get() = resultStateLiveData

    // The push token last sent, whose push settings the account screen reads.
    var pushToken: String? = null
        private set

    fun postDevice(pushToken: String?) {
        // A null token keeps the last one sent, yet the call still goes out with null.
        pushToken?.let { this.pushToken = it }
        viewModelScope.launch {
            deviceRepository.postDevice(pushToken).collect { resultStateLiveData.postValue(it) }
        }
    }

    /**
     * pushToken is left as is.
     */
    fun deleteDevice(deviceToken: String) {
        viewModelScope.launch {
            deviceRepository.deleteDevice(deviceToken).collect { resultStateLiveData.postValue(it) }
        }
    }
}
