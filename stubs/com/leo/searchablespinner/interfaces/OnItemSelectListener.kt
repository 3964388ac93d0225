// Stand-in for com.leo.searchablespinner.interfaces.OnItemSelectListener (searchable spinner
// library, not served by any registry): receives the item picked in the SearchableSpinner dialog.
package com.leo.searchablespinner.interfaces

interface OnItemSelectListener {
    /** [position] is the item's index in the list given to the spinner, not in the filtered view. */
    fun setOnItemSelectListener(position: Int, selectedString: String)
}
