package com.talnono.consumer.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ProgressDialogBinding

object ProgressDialogs {

    /**
     * A "please wait" dialog over the progress_dialog layout. It is only built here; callers show,
     * hide and dismiss it. Back and outside touches do not close it.
     */
    @JvmStatic
    fun progressDialog(context: Context): Dialog {
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
        binding.message.text = context.getString(R.string.str_please_wait)
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
