/*
 * Long-press callback that passes the item's view, holder, data object and position.
 */
package com.talnono.consumer.listeners

import android.view.View

interface LongClickListener {
    fun onItemLongClickListener(
        view: View?,
        holderObject: Any?,
        dataObject: Any?,
        position: Int
    )
}
