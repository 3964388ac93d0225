/*
 * Watches the first code field: once it holds any text, it posts a LoginSignupRunnable with code 0
 * to num2's message queue. The companion helper puts the caret after num2's existing text and then
 * gives num2 focus.
 */
package com.talnono.consumer.login

import android.text.Editable
import android.text.TextWatcher

class OtpNum1Watcher (private val activity: ActivityLoginSignup) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (activity.binding.num1?.text.toString().isNotEmpty()) {
            // Posting runs the runnable later on num2's queue, after this callback returns.
            activity.binding.num2?.post(LoginSignupRunnable(activity, 0))
        }
    }

    companion object {
        /**
         * Moves caret at the end of num2 and sets focus on num2.
         */
        fun focusNum2AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum2(activity)
        }

        private fun moveCaretAndFocusNum2(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num2?.text
            // The selection is set only when num2's text is non-null; focus is requested either
            // way.
            text?.let {
                activity.binding.num2?.setSelection(text.length)
            }

            // Set focus on num2.
            activity.binding.num2?.requestFocus()
        }
    }
}
