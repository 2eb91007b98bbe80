/*
 * Common contract each debug log entry implements so a list can show and colour it.
 */
package com.talravan.data.log

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface DebugLog {
	val id: String
	val type: LogType
	val title: String
	val tag: String
	@Composable
	fun getColor(): Color
}
