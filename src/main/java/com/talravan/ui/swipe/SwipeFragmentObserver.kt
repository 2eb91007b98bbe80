/*
 * Wraps a callback as a LiveData Observer whose identity is the callback itself.
 */
package com.talravan.ui.swipe

import androidx.lifecycle.Observer

class SwipeFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>  {
    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * instance compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SwipeFragmentObserver){
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
