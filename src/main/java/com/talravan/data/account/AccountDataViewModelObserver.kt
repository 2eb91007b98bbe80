/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value straight to
 * that function.
 */
package com.talravan.data.account

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class AccountDataViewModelObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hashCode both depend only on the wrapped function, so two wrappers around the
     * same function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
