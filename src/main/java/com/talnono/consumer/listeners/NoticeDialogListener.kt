/*
 * Callback that receives which button, positive or negative, was pressed in a dialog.
 */
package com.talnono.consumer.listeners

interface NoticeDialogListener{
    fun onDialogPositiveClick()
    fun onDialogNegativeClick()
}
