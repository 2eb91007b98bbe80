package com.talravan.data.report

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class ReportReasonDataViewModel(
    private val reportReasonRepository: ReportReasonRepository
) : BaseDataViewModel<List<ReportReason>>() {

    fun getReportReasons() {
        viewModelScope.launch {
            // Collected in viewModelScope, so collection stops when the view model is cleared.
            // Each result is cleaned before it reaches the live data.
            reportReasonRepository.getReportReasons(ResultState.Action.GET_REPORT_REASONS).collect { result ->
                updateLiveData(getCleanedResult(result))
            }
        }
    }

    /**
     * The reasons are set before the state, so a screen reading data on the state finds them.
     * Both are set at once (the flow is collected on the main thread): the result state is shared
     * with the swipe lists, whose next post would replace a pending one, and the reasons asked for
     * would never be shown.
     */
    private fun updateLiveData(result: Result<List<ReportReason>>) {
        result.data?.let { dataLiveData.value = it }
        resultStateLiveData.value = result
        // Runs last, once the reasons and the state are both set.
        updateScreenViewModel?.invoke(result)
    }
}
