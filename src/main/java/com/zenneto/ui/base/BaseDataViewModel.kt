/*
 * Narrows a Result with nullable data to one with non-null data. A success with data is rewrapped
 * and keeps its action; anything else goes through updateAndRetrieve.
 */
package com.zenneto.ui.base

import androidx.lifecycle.ViewModel
import com.zenneto.data.Result
import com.zenneto.data.ResultState

open class BaseDataViewModel : ViewModel() {
    fun <T> getViewModelDataFromData(result: Result<T?>): Result<T> =
        if(result.status == ResultState.Status.SUCCESS && result.data != null) {
            Result.success(result.data, action = result.action)
        } else {
            result.updateAndRetrieve()
        }
}
