package com.talravan.ui.compose.composable.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * `onDispose` result that detaches [observer] from the lifecycle of [lifecycleOwner].
 */
internal class ObserverRemovalEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition; without it the observer would keep receiving
     * lifecycle events after the composable is gone.
     */
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
