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
            reportReasonRepository.getReportReasons(ResultState.Action.GET_REPORT_REASONS).collect { result ->
                updateLiveData(getCleanedResult(result))
            }
        }
    }

    /**
     * The reasons are set before the state is posted, so a screen reading data on the state
     * finds them.
     */
    private fun updateLiveData(result: Result<List<ReportReason>>) {
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
    }
}
