/*
 * Turns each survey-request result into a notification. Success shows the fixed confirmation text,
 * error and failure show the result's own message, and other statuses such as loading show
 * nothing.
 */
package com.talravan.ui.profile

import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.helper.notification.NotificationHelper
import kotlinx.coroutines.flow.FlowCollector

object SurveyRequestCollector : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        when (value.status) {
            ResultState.Status.SUCCESS -> NotificationHelper.displayNotification(R.string.matching_survey_ask_to_complete_confirmation)

            ResultState.Status.ERROR,
            ResultState.Status.FAILURE -> NotificationHelper.displayNotification(value.errorMessage)

            else -> Unit
        }
    }
}
