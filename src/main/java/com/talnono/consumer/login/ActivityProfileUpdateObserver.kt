/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to it;
 * equals and hashCode compare the wrapped function, so two wrappers around one function count as
 * the same observer.
 */
package com.talnono.consumer.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityProfileUpdateObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
