/*
 * Callback that asks its implementer to open a dialog for a given position.
 */
package com.talnono.consumer.listeners

interface FunctionCall {
    fun openDialog(position: Int)
}
