/*
 * Reports a submit-button click, whether it came from the left, and optional data.
 */
package com.talnono.consumer.listeners

interface FragmentSubmitButtonClickedListener {
    fun submitButtonOnClick(isButtonClicked:Boolean,isLeft:Boolean,data: Any?)
}
