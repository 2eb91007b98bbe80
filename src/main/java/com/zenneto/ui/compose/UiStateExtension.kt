/*
 * Adds an extension that reports whether a UiState is the Error variant.
 */
package com.zenneto.ui.compose

object UiStateExtension {
	fun UiState.isErrorType() = (this is UiState.Error)
}
