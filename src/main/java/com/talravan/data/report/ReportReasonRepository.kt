/*
 * Delivers report reasons as a single-emission flow run on the IO dispatcher, reading stored
 * reasons first. The remote result is parsed, stored through ReportReasonDao and returned as a
 * success carrying the caller's action. Any other status is handed back through updateAndRetrieve
 * with that same action.
 */
package com.talravan.data.report

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.helper.parser.Parser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportReasonRepository(private val reportReasonDataSource: ReportReasonDataSource) {
    suspend fun getReportReasons(action: ResultState.Action): Flow<Result<List<ReportReason>>> = flow {

        // Cached reasons are served first; the remote source is only queried when the cache is empty
        val reportReasonList = ReportReasonDao.getAll()

        if (reportReasonList.isNotEmpty()) {
            emit(Result.success(data = reportReasonList, action = action))
        } else {
            val result = reportReasonDataSource.getReportReasons()
            emit(parseGetReportReasons(result, action))
        }
    }.flowOn(Dispatchers.IO)

    private fun parseGetReportReasons(
        result: Result<ApiReturn>,
        action: ResultState.Action,
    ): Result<List<ReportReason>> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                // If the response or its data field is null, list stays null, yet it is still
                // passed to ReportReasonDao.update and returned as success data.
                val list = result.data?.data?.let { Parser.parseReportReasons(it) }

                ReportReasonDao.update(list)

                Result.success(data = list, action = action)
            }

            else -> result.updateAndRetrieve(action = action)
        }
    }
}
