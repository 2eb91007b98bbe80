/*
 * Routes each completed swipe answer to the fragment by its status, calling either the success or
 * the failure callback with the user id.
 */
package com.talravan.ui.swipe

import com.talravan.data.ResultState
import kotlinx.coroutines.flow.FlowCollector

class SwipeAnswerCollector(private val fragment: SwipeFragment): FlowCollector<CompletedSwipeAnswer> {
    override suspend fun emit(value: CompletedSwipeAnswer) {
        // ERROR and FAILURE share one path. Any other status is dropped without a callback.
        when (value.status) {
            ResultState.Status.SUCCESS -> {
                fragment.onSucceededSwipe(value.userId)
            }
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                fragment.onFailedSwipe(value.userId)
            }
            else -> {
            }
        }
    }
}
