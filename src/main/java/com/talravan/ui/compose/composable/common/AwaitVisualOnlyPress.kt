package com.talravan.ui.compose.composable.common

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Watches pointer events and reports each change of the pressed state to [onPressed], with a
 * `ContextClick` haptic on press and a `LongPress` haptic on release. Events are never consumed.
 */
internal suspend fun AwaitPointerEventScope.awaitVisualOnlyPress(onPressed: (Boolean) -> Unit, haptic: HapticFeedback) {
    // Starts released, so the first event with a pointer down reports true.
    var wasPressed = false
    while (true) {
        val event = awaitPointerEvent()
        // Any pointer still down counts as pressed, so a second finger landing or lifting alone
        // causes no transition.
        val pressed = event.changes.any { it.pressed }
        // Pointer events also arrive for moves and other changes while held; only press and
        // release transitions should fire callbacks and haptics.
        if (pressed == wasPressed) continue     // no transition — ignore
        wasPressed = pressed
        onPressed(pressed)
        if (pressed) haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
        else haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
