/*
 * Publishes a result state to the home screen's LiveData.
 */
package com.zenneto.ui.user.account

import androidx.lifecycle.MutableLiveData
import com.zenneto.data.ResultState

class PublishHomeResultState(private val homeResultState: MutableLiveData<ResultState>) : (ResultState) -> Unit {

    override fun invoke(resultState: ResultState) {

        // Uses setValue, so calls must come from the main thread.
        homeResultState.value = resultState
    }
}
