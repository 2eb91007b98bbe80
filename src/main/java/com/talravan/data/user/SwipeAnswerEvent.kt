/*
 * Reports a swipe answer's status for one distant user, with an optional counter.
 */
package com.talravan.data.user

import com.talravan.data.ResultState

data class SwipeAnswerEvent(
        val distantUserId: String,
        val status: ResultState.Status,
        val counterCharms: Int?
)
