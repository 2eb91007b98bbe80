/*
 * Adapts a Kotlin function into a lifecycle Observer. Two adapters are equal and hash alike when
 * they wrap the same function, so an observer can be matched by the function it wraps.
 */
package com.talravan.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoggedActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
