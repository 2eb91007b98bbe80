/*
 * Returns the given activity's ViewModelStore on each invocation, as a no-argument function.
 */
package com.talravan.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LoggedActivityViewModelStore(private val owner: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = this.owner.viewModelStore
}
