/*
 * Reacts after each edit of the watched field, but only while the signup screen's changevalue flag
 * is set, by checking num5. A filled num5 keeps focus with its cursor at the end and hides the
 * keyboard. An emptied num5 sends focus back to num4 on a later pass of the view's message queue.
 * The before and during callbacks do nothing.
 */
package com.talnono.consumer.login

import android.text.Editable
import android.text.TextWatcher

class ActivityLoginSignupTextWatcher(private val signup: ActivityLoginSignup) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (signup.changevalue) {
            if (signup.binding.num5?.text.toString().isNotEmpty()) {
                // Putting the cursor after the text makes a further keystroke land after the
                // digit, not before it.
                signup.binding.num5?.text?.let { signup.binding.num5?.setSelection(it.length) }
                signup.binding.num5?.requestFocus()
                signup.hideKeyboard()
            } else if (signup.binding.num5?.text.toString().isEmpty()) {
                // Moves focus back to the previous digit once the view has handled the edit
                signup.binding.num4?.post { focusNum4AfterEdit(signup) }
            }
        }
    }

    companion object {
        /**
         * Places the cursor after num4's text before focusing it; each step is skipped when num4
         * is absent from the binding.
         */
        fun focusNum4AfterEdit(activityLoginSignup: ActivityLoginSignup) {
            activityLoginSignup.binding.num4?.text?.let {
                activityLoginSignup.binding.num4?.setSelection(it.length)
            }
            activityLoginSignup.binding.num4?.requestFocus()
        }
    }
}
