/*
 * Holds a shared, observable list of API log entries, newest first and capped at 20, so collectors
 * of logs receive a new list after each addLog or clear.
 */
package com.talravan.network

import com.talravan.data.log.ApiLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object ApiLogStore {

    private val _logs = MutableStateFlow<List<ApiLog>>(emptyList())

    val logs: StateFlow<List<ApiLog>> = _logs.asStateFlow()

    // Newest first, keeps at most 20 entries
    fun addLog(log: ApiLog) {
        // update retries the prepend-and-trim if another caller changed the list meanwhile, so
        // concurrent adds aren't lost; adding to 20 entries drops the oldest.
        _logs.update { current ->
            (listOf(log) + current).take(20)
        }
    }

    fun clear() {
        _logs.value = emptyList()
    }
}
