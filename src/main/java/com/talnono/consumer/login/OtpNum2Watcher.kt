package com.talnono.consumer.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Moves focus around num2 only while activity.changevalue is true. Edits made while it is false
 * leave focus where it is.
 */
class OtpNum2Watcher(private val activity: ActivityLoginSignup) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Text in num2 posts LoginSignupRunnable with 1 on num3. Clearing num2 posts 2 on num1,
        // stepping back.
        if (activity.changevalue) {
            if (activity.binding.num2?.text.toString().isNotEmpty()) {
                activity.binding.num3?.post(LoginSignupRunnable(activity, 1))
            } else {
                if (activity.binding.num2?.text.toString().isEmpty()) {
                    activity.binding.num1?.post(LoginSignupRunnable(activity, 2))
                }
            }
        }
    }

    companion object {
        /**
         * Moves caret at the end of num1 and sets focus on num1.
         */
        fun focusNum1AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum1(activity)
        }

        /**
         * The caret is set before focus, so num1 gains focus with the caret after its last
         * character. Empty text puts the caret at 0.
         */
        private fun moveCaretAndFocusNum1(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num1?.text
            text?.let {
                activity.binding.num1?.setSelection(text.length)
            }

            // Set Focus on num1.
            activity.binding.num1?.requestFocus()
        }

        /**
         * Moves caret at the end of num3 and sets focus on num3.
         */
        fun focusNum3AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum3(activity)
        }

        private fun moveCaretAndFocusNum3(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num3?.text
            text?.let {
                activity.binding.num3?.setSelection(text.length)
            }

            // Set focus on num3.
            activity.binding.num3?.requestFocus()
        }
    }
}
