package com.talravan.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies ViewModel creation extras from the given producer, with the activity's own extras as
 * the fallback.
 */
class LoggedActivityCreationExtras(private val extrasProducer: (() -> CreationExtras?)?, private val owner: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: this.owner.defaultViewModelCreationExtras
}
