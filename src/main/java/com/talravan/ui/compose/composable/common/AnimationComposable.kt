/*
 * Provides reusable animated Compose building blocks: fade and crossfade wrappers for content, and
 * buttons that scale and recolour while pressed. Each button keeps its press state in a remembered
 * Boolean. Pointer handlers write that flag, and animateFloatAsState or animateColorAsState turn
 * it into the scale and colour read while drawing. The private clickHandler chooses between a
 * handler that consumes raw MotionEvents and fires the click on lift, and one that only tracks the
 * pressed state. The long-press button runs its own gesture loop, with a timer coroutine and a
 * lifecycle observer that share two flags.
 */
package com.talravan.ui.compose.composable.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talravan.ui.compose.theme.TalravanTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fades content in and out with the same duration in both directions. The Long duration is
 * narrowed to Int because tween takes its milliseconds as Int. AnimatedVisibility removes the
 * content once the exit fade has finished.
 */
@Composable
fun AnimatedFadeInOutVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    duration: Long = TalravanTheme.animation.duration500,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(duration.toInt())),
        exit = fadeOut(animationSpec = tween(duration.toInt()))
    ) {
        content()
    }
}

/**
 * Stacks both contents in one Box and switches between them by opacity alone. firstContent follows
 * visible and secondContent follows its negation, so the two alphas move in opposite directions.
 * Both stay composed and laid out at all times, so the Box takes the size of the larger one.
 */
@Composable
fun AnimatedToggleView(
    visible: Boolean,
    modifier: Modifier = Modifier,
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit
) {
    val firstBoxAlpha by animateFloatAsState(
        targetValue = TalravanTheme.animation.visibility(visible),
        animationSpec = TalravanTheme.animation.defaultAnimationSpec()
    )
    val secondBoxAlpha by animateFloatAsState(
        targetValue = TalravanTheme.animation.visibility(!visible),
        animationSpec = TalravanTheme.animation.defaultAnimationSpec()
    )

    Box(modifier = modifier) {
        Box(modifier = Modifier.alpha(firstBoxAlpha)) {
            firstContent()
        }
        Box(modifier = Modifier.alpha(secondBoxAlpha)) {
            secondContent()
        }
    }
}

/**
 * Text button whose background, text colour and text scale follow a pressed flag set by the
 * consuming click handler. The lambda passed to clickHandler is never null, so touches are always
 * consumed, even when enabled is false. When disabled, only onClick and the scale change are
 * blocked, and the colours still react to presses.
 */
@Composable
fun AnimatedClickSquareButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    backgroundColor: Color = TalravanTheme.color.colorPrimary,
    pressedBackgroundColor: Color = TalravanTheme.color.colorPrimaryDark,
    textColor: Color = TalravanTheme.color.colorPrimaryDark,
    pressedTextColor: Color = TalravanTheme.color.colorPrimary,
    onClick: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val isPressed = remember { mutableStateOf(false) }

    val scale = animateFloatAsState(
        targetValue = TalravanTheme.animation.buttonPressed(enabled && isPressed.value),
        animationSpec = TalravanTheme.animation.defaultAnimationSpec()
    )
    // The pressed background is the pressed colour with the theme's pressed alpha applied. This
    // still reads the backgroundColor parameter, because the animated local of the same name is
    // declared below.
    val backgroundPressedColor = if (isPressed.value){
        pressedBackgroundColor.copy(alpha = TalravanTheme.animation.buttonPressedColorAlpha)
    } else {
        backgroundColor
    }
    // The background uses a fixed tween of duration200, while text colour and scale use the
    // default spec, so they can finish at different times.
    val backgroundColor = animateColorAsState(
        targetValue = backgroundPressedColor,
        animationSpec = tween(durationMillis = TalravanTheme.animation.duration200.toInt())
    )
    // Inside its own initializer the name textColor still refers to the parameter, so the
    // unpressed target is the caller's colour.
    val textColor = animateColorAsState(
        targetValue = if (isPressed.value) pressedTextColor else textColor,
        animationSpec = TalravanTheme.animation.defaultAnimationSpec()
    )

    val clickableModifier: Modifier = modifier.background(color = backgroundColor.value)
        .clickHandler(
            haptic,
            onPressed = { isPressed.value = it },
            onClick = { if (enabled) onClick() }
        )

    Box(modifier = clickableModifier,
        contentAlignment = Alignment.Center) {
        Text(
            modifier = Modifier.graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            },
            text = text,
            color = textColor.value,
            textAlign = TextAlign.Center,
            style = TalravanTheme.font.buttonText4
        )
    }
}

/**
 * Icon whose tint cross-fades between lightColor and intermediateColor when enabled changes.
 * animatedClick always gets a non-null lambda here, so touches are consumed even when onClick is
 * null or enabled is false, while the press scale runs only when enabled.
 */
@Composable
fun AnimatedIconButton(
    modifier: Modifier,
    iconSize: Dp,
    enabled: Boolean,
    iconId: Int,
    lightColor: Color = TalravanTheme.color.lightGray,
    intermediateColor: Color = TalravanTheme.color.intermediateLightGray,
    onClick: (() -> Unit)? = null,
    contentDescription: String
) {
    val clickModifier = modifier.size(iconSize).animatedClick(enabled){ if (enabled) onClick?.invoke() }

    Box(modifier = clickModifier,
        contentAlignment = Alignment.Center) {
        Crossfade(targetState = enabled) { isEnabled ->
            Icon(
                modifier = Modifier.size(iconSize),
                painter = painterResource(id = iconId),
                contentDescription = contentDescription,
                tint = if (isEnabled) lightColor else intermediateColor
            )
        }
    }

}

/**
 * Icon button that tells a short tap from a hold. Lifting before pressDelay calls onClick, holding
 * past it calls onLongPress once, and lifting after that calls onRelease. isStartScope marks a
 * press that has not yet turned into a long press; the timer, the lift and the ON_STOP observer
 * each clear it. isFinished drives the press scale.
 */
@Composable
fun AnimatedIconLongPressButton(
    modifier: Modifier,
    iconSize: Dp,
    enabled: Boolean,
    releaseEnabled: Boolean = true,
    iconId: Int,
    lightColor: Color = TalravanTheme.color.lightGray,
    onClick: (() -> Unit)? = null,
    onRelease: (() -> Unit)? = null,
    onLongPress: (() -> Unit)? = null,
    contentDescription: String
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // The pointerInput block and the lifecycle observer are created once and keep running across
    // recompositions, so they read the callbacks and releaseEnabled through these updated states
    // to see the latest values.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    val currentOnRelease by rememberUpdatedState(onRelease)
    val currentReleaseEnabled by rememberUpdatedState(releaseEnabled)

    val isStartScope = remember { mutableStateOf(false) }
    val isFinished = remember { mutableStateOf(false) }

    val scale = animateFloatAsState(targetValue = TalravanTheme.animation.buttonPressed(isFinished.value),
        animationSpec = TalravanTheme.animation.defaultAnimationSpec())

    // A press still in progress when the screen stops is completed as a long press
    DisposableEffect(lifecycleOwner) {
        val onRemoveObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                if (isStartScope.value) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    isStartScope.value = false
                    currentOnLongPress?.invoke()
                }
            }
        }
        // Keyed on lifecycleOwner, so a new owner removes the observer from the old lifecycle and
        // registers it on the new one.
        lifecycleOwner.lifecycle.addObserver(onRemoveObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(onRemoveObserver)
        }
    }

    // IconButton supplies the enabled state and the press scale. Its own onClick does nothing,
    // because gestures are handled on the Icon below.
    IconButton(
        onClick = {},
        modifier = modifier.scale(scale.value),
        enabled = enabled
    ) {
        val pressDelay = TalravanTheme.animation.duration200

        // Resets both flags after a lift or cancellation, which ends the press scale and marks the
        // press as resolved.
        val handlerRelease = {
            isFinished.value = false
            isStartScope.value = false
        }

        val clickableModifier = Modifier.size(iconSize).if_(enabled) {
            Modifier
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            val down = awaitFirstDown()
                            // A down event with a zero uptime is skipped without starting a press.
                            if (down.uptimeMillis == 0L) {
                                continue
                            }
                            isStartScope.value = true
                            isFinished.value = true

                            // Declared anew for each gesture and read by the timer. Once it is
                            // true, the timer for this gesture does nothing when it fires.
                            var otherPointerUp = false

                            // The timer runs in the composition scope rather than the pointer
                            // scope, so it has to be cancelled explicitly on lift. Example: if the
                            // finger stays down for pressDelay, the timer clears isStartScope and
                            // calls onLongPress, and a later lift then finds isStartScope false
                            // and calls onRelease.
                            val waitJob = scope.launch {
                                delay(pressDelay)
                                if (isStartScope.value && !otherPointerUp) {
                                    isStartScope.value = false
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    currentOnLongPress?.invoke()
                                }
                            }

                            // A null result means the gesture was cancelled. The check below then
                            // resets the state and stops the timer, with no click.
                            val up = waitForUpOrCancellation()

                            // An up with a zero uptime only sets the flag, so the pending timer
                            // skips the long press, and the flags and the timer are left as they
                            // are. A null up from cancellation takes the else branch, since null
                            // does not equal 0L.
                            if (up?.uptimeMillis == 0L || otherPointerUp) {
                                otherPointerUp = true
                            } else {
                                otherPointerUp = false
                                // When releaseEnabled is false, lifting the finger only resets the
                                // state and stops the timer, with no click. After a long press,
                                // lifting it is a release, not a click.
                                if (currentReleaseEnabled && up != null) {
                                    // A tap that ends before the timer still finds isStartScope
                                    // true, so onClick runs.
                                    if (isStartScope.value) currentOnClick?.invoke() else currentOnRelease?.invoke()
                                }
                                handlerRelease()
                                waitJob.cancel()
                            }
                        }
                    }
                }
        }
        Icon(
            modifier = clickableModifier,
            painter = painterResource(id = iconId),
            contentDescription = contentDescription,
            tint = lightColor
        )
    }
}

/**
 * Adds press scaling and haptics to any modifier. A null onClick stays null and selects the
 * non-consuming handler, which only scales. A non-null one is wrapped so it runs only when
 * enabled, while touches are consumed either way.
 */
@Composable
fun Modifier.animatedClick(
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
): Modifier {
    val haptic = LocalHapticFeedback.current
    val isPressed = remember { mutableStateOf(false) }
    // Uses buttonPressedMax rather than buttonPressed, and targets the pressed value only while
    // enabled and pressed.
    val scale = animateFloatAsState(
        targetValue = TalravanTheme.animation.buttonPressedMax(enabled && isPressed.value),
        animationSpec = TalravanTheme.animation.defaultAnimationSpec()
    )

    val buttonModifier = this.graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
    }.clickHandler(
        haptic,
        onPressed = { isPressed.value = it },
        onClick = onClick?.let {
            {
                if (enabled) it()
            }
        }
    )
    return buttonModifier
}

/**
 * Animates between values of targetState, running enterAnimation and exitAnimation together on
 * each change. content receives the state of the slot being drawn, so during a transition the
 * outgoing slot still shows the old value.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun <S> AnimatedList(
    targetState: S,
    modifier: Modifier = Modifier,
    enterAnimation: EnterTransition = fadeIn(),
    exitAnimation: ExitTransition = fadeOut(),
    content: @Composable (S) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            enterAnimation togetherWith exitAnimation
        }
    ) { state ->
        content(state)
    }
}

// Without a click action only the pressed state is tracked and touches are not consumed
@Composable
private fun Modifier.clickHandler(
    haptic: HapticFeedback,
    onPressed: (Boolean) -> Unit,
    onClick: (() -> Unit)?
): Modifier {
    if (onClick == null) return visualOnlyPressHandler(haptic, onPressed)
    return consumingClickHandler(haptic, onPressed, onClick)
}

/**
 * Works on raw MotionEvents. Returning true for ACTION_DOWN claims the gesture so that the up and
 * cancel events arrive here, while moves and other actions return false. onClick runs on every
 * ACTION_UP, wherever the finger is when it lifts.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Stable
private fun Modifier.consumingClickHandler(
    haptic: HapticFeedback,
    onPressed: (Boolean) -> Unit,
    onClick: () -> Unit,
): Modifier = pointerInteropFilter { ev ->
    when (ev.action) {
        MotionEvent.ACTION_DOWN -> {
            onPressed(true)
            // Down and up use different haptic types, so a full tap produces two pulses.
            haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
            true
        }

        MotionEvent.ACTION_UP -> {
            onPressed(false)
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
            true
        }

        MotionEvent.ACTION_CANCEL -> {
            onPressed(false)
            true
        }

        else -> false
    }
}

/**
 * Marks the button pressed from the first down until lift or cancel, with one haptic pulse at the
 * start. The down change is consumed only after the gesture has ended, so while the press is in
 * progress this handler leaves it unconsumed.
 */
@Stable
private fun Modifier.visualOnlyPressHandler(
    haptic: HapticFeedback,
    onPressed: (Boolean) -> Unit,
) = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) {
            val down = awaitFirstDown()
            onPressed(true)
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            waitForUpOrCancellation()
            onPressed(false)
            down.consume()
        }
    }
}
