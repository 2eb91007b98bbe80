/*
 * Adapts a plain function into a LiveData Observer.
 */
package com.zenneto.ui.user.account

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(data: T) {

        return function(data)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {

        return other is FunctionObserver<*> && this.function == other.function
    }

    override fun hashCode(): Int {

        return function.hashCode()
    }
}
