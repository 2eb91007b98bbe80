/*
 * Wraps one tracking event as a debug log entry, with the event title as its title and the fixed
 * type name as its tag. Equality uses only the title and text and ignores the random id.
 */
package com.talravan.data.log

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.talravan.ui.compose.theme.TalravanTheme

import java.util.UUID

class TrackingLog(val eventTitle: String, val eventText: String) : DebugLog {
	override
	val id: String = UUID.randomUUID().toString()

	override
	val type: LogType = LogType.TRACKING

	override
	val tag: String
		get() = type.name

	override
	val title: String
		get() = eventTitle

	@Composable
	override
	fun getColor(): Color {
		// Every tracking entry shares one colour, unlike API entries, whose colour follows the
		// response code.
		return TalravanTheme.color.ratingScamp
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TrackingLog) return false

		if (eventTitle != other.eventTitle) return false
		if (eventText != other.eventText) return false

		return true
	}

	override fun hashCode(): Int {
		var result = eventTitle.hashCode()
		result = 31 * result + eventText.hashCode()
		return result
	}

	override fun toString(): String {
		return "TrackingLog(eventTitle=$eventTitle, eventText=$eventText)"
	}
}
