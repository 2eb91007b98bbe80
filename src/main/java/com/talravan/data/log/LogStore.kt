/*
 * Holds the in-memory debug log as a shared state flow that observers read, while addLog and clear
 * replace its list.
 */
package com.talravan.data.log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object LogStore {
	private val _logs = MutableStateFlow<List<DebugLog>>(emptyList())
	val logs: StateFlow<List<DebugLog>> = _logs.asStateFlow()

	fun addLog(log: DebugLog) {
		// Newest first, keeping only the latest 50 entries
		_logs.update { currentLogs -> (listOf(log) + currentLogs).take(50) }
	}

	fun clear() {
		_logs.value = emptyList()
	}
}
