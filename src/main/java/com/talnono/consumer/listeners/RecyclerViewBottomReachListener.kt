/*
 * Callback that carries a flag saying whether the bottom of the list was reached.
 */
package com.talnono.consumer.listeners

interface RecyclerViewBottomReachListener {
    fun onBottomReachListener(isBottomReach : Boolean)
}
