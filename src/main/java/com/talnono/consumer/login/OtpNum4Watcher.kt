package com.talnono.consumer.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Same pattern around num4. Nothing happens while activity.changevalue is false.
 */
class OtpNum4Watcher(private val activity: ActivityLoginSignup) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (activity.changevalue) {
            // Filled num4 posts 5 on num5, and emptied num4 posts 6 on num3.
            if (activity.binding.num4?.text.toString().isNotEmpty()) {
                activity.binding.num5?.post(LoginSignupRunnable(activity, 5))
            } else {
                if (activity.binding.num4?.text.toString().isEmpty()) {
                    activity.binding.num3?.post(LoginSignupRunnable(activity, 6))
                }
            }
        }
    }

    companion object {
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

        /**
         * Moves caret at the end of num5 and sets focus on num5.
         */
        fun focusNum5AtEnd(activity: ActivityLoginSignup) {
            moveCaretAndFocusNum5(activity)
        }

        /**
         * The caret is set before focus, so num5 gains focus with the caret after its last
         * character. Empty text puts the caret at 0.
         */
        private fun moveCaretAndFocusNum5(activity: ActivityLoginSignup) {
            // Move caret at end.
            val text = activity.binding.num5?.text
            text?.let {
                activity.binding.num5?.setSelection(
                    text.length)
            }

            // Set focus on num5.
            activity.binding.num5?.requestFocus()
        }
    }
}
