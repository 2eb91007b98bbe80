/*
 * Supplies the given activity's default ViewModelProvider.Factory as a no-argument function,
 * reading it anew on each invoke call.
 */
package com.talravan.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LoggedActivityDefaultFactory(private val owner: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
}
