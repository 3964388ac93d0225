/*
 * Wraps a lambda as a LiveData Observer, passing each changed value to it unchanged.
 */
package com.talnono.consumer.booksand

import androidx.lifecycle.Observer

private class ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) = function.invoke(value)
}
