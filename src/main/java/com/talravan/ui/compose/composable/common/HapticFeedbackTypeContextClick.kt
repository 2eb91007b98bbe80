package com.talravan.ui.compose.composable.common

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Stands in for HapticFeedbackType.ContextClick, which the Compose served here (1.7.6) lacks: the
 * light tick it plays, TextHandleMove, is the nearest type that version performs.
 */
internal val HapticFeedbackType.Companion.ContextClick: HapticFeedbackType
    get() = HapticFeedbackType.TextHandleMove
