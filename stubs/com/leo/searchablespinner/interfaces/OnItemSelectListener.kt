// Stand-in for com.leo.searchablespinner (SearchableSpinner library, not served): the selection
// callback, with the members the app calls.
package com.leo.searchablespinner.interfaces

interface OnItemSelectListener {
    /** [position] indexes the list given to setSpinnerListItems; [selectedString] is that entry. */
    fun setOnItemSelectListener(position: Int, selectedString: String)
}
