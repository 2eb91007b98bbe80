/*
 * Records one HTTP exchange as a debug log entry, with a shortened endpoint as its title and code
 * plus method as its tag. Equality and hashing cover the seven constructor values but not the
 * random id, so logs of identical exchanges compare equal.
 */
package com.talravan.data.log

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.talravan.extension.DevExtension.toShortEndPoint
import com.talravan.ui.compose.theme.TalravanTheme

import java.util.UUID

class ApiLog (
	val url: String,
	val method: String,
	val requestHeaders: Map<String, String>,
	val requestBody: String?,
	val responseCode: Int,
	val responseHeaders: Map<String, String>,
	val responseBody: String?,
) : DebugLog {
	override val id: String = UUID.randomUUID().toString()

	override
	val type = LogType.API

	override
	val title: String
		get() = url.toShortEndPoint()

	override
	val tag: String
		get() = "$responseCode - $method"

	@Composable
	override
	fun getColor(): Color {
		// Green only for codes 200 through 206; any other code, including 3xx redirects, shows
		// red.
		return if (responseCode in 200..206) TalravanTheme.color.green else TalravanTheme.color.red
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApiLog) return false

		if (url != other.url) return false
		if (method != other.method) return false
		if (requestHeaders != other.requestHeaders) return false
		if (requestBody != other.requestBody) return false
		if (responseCode != other.responseCode) return false
		if (responseHeaders != other.responseHeaders) return false
		if (responseBody != other.responseBody) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the fields with the usual multiply-by-31 scheme, using 0 for a null body, so
		// equal logs hash alike.
		var result = url.hashCode()
		result = 31 * result + method.hashCode()
		result = 31 * result + requestHeaders.hashCode()
		result = 31 * result + (requestBody?.hashCode() ?: 0)
		result = 31 * result + responseCode.hashCode()
		result = 31 * result + responseHeaders.hashCode()
		result = 31 * result + (responseBody?.hashCode() ?: 0)
		return result
	}

	/**
	 * Headers and bodies are printed in full.
	 */
	override fun toString(): String {
		return "ApiLog(url=$url, method=$method, requestHeaders=$requestHeaders, requestBody=$requestBody, " +
			"responseCode=$responseCode, responseHeaders=$responseHeaders, responseBody=$responseBody)"
	}
}
