package com.talnono.consumer.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Same pattern one field further on. The step around num3 runs only while activity.changevalue is
 * true.
 */
class OtpNum3Watcher(private val activity: ActivityLoginSignup) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (activity.changevalue) {
            // Filled num3 posts 3 on num4, and emptied num3 posts 4 on num2.
            if (activity.binding.num3?.text.toString().isNotEmpty()) {
                // Posting runs the step after this callback returns, not in the middle of the
                // edit.
                activity.binding.num4?.post(LoginSignupRunnable(activity, 3))
            } else {
                if (activity.binding.num3?.text.toString().isEmpty()) {
                    activity.binding.num2?.post(LoginSignupRunnable(activity, 4))
                }
            }
        }
    }

    companion object {
        /**
         * Moves caret at the end of num2 and sets focus on num2.
         */
        fun focusNum2AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum2(activity)
        }

        /**
         * The caret is set before focus, so num2 gains focus with the caret at its end. Empty text
         * puts the caret at 0.
         */
        private fun moveCaretAndFocusNum2(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num2?.text
            text?.let {
                activity.binding.num2?.setSelection(text.length)
            }

            // Set Focus on num2.
            activity.binding.num2?.requestFocus()
        }

        /**
         * Moves caret at the end of num4 and sets focus on num4.
         */
        fun focusNum4AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum4(activity)
        }

        private fun moveCaretAndFocusNum4(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num4?.text
            text?.let {
                activity.binding.num4?.setSelection(text.length)
            }

            // Set focus on num4.
            activity.binding.num4?.requestFocus()
        }
    }
}
