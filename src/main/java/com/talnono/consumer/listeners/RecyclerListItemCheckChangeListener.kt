/*
 * Callback that reports a checkable view's new state inside a list item, along with its holder,
 * data object and position.
 */
package com.talnono.consumer.listeners

import android.widget.CompoundButton

interface RecyclerListItemCheckChangeListener {
    fun onCheckedChanged(
        compoundButton: CompoundButton?,
        isChecked: Boolean,
        viewHolder: Any?,
        dataObject: Any?,
        position: Int
    )
}
