/*
 * Builds and shows a modal loading dialog with a tinted spinner and an optional title. Each show
 * call inflates a fresh layout and stores its views and a new Dialog in the lateinit fields. It
 * then returns that dialog so the caller can dismiss it. The fields can only be read after a show
 * call, and they refer to the most recent one.
 */
package com.talnono.consumer.utils

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.talnono.consumer.R

class CustomProgressBar {
    lateinit var dialog: Dialog
    lateinit var cp_pbar: ProgressBar
    lateinit var cp_cardview: CardView
    lateinit var cp_title: TextView
    lateinit var cp_bg_view: ConstraintLayout

    fun show(context: Context): Dialog {
        // With no title, the layout's own text for the title view stays.
        return show(context, null)
    }

/**
 * Tints the drawable using SRC_ATOP. API 29 and later use BlendModeColorFilter; older versions use
 * the PorterDuff overload.
 */
fun setColorFilter(drawable: Drawable, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

    fun show(context: Context, title: CharSequence?): Dialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.progress_bar, null)
        cp_pbar = mView.findViewById(R.id.cp_pbar)
        cp_cardview = mView.findViewById(R.id.cp_cardview)
        cp_title = mView.findViewById(R.id.cp_title)
        cp_bg_view = mView.findViewById(R.id.cp_bg_view)
        if (title != null) cp_title.setText(title)
        // Both colours are translucent black: alpha 0x60 (96 of 255) for the full-screen backdrop
        // and 0x70 (112) for the card.
        cp_bg_view.setBackgroundColor(Color.parseColor("#60000000"))
        cp_cardview.setCardBackgroundColor(Color.parseColor("#70000000"))

        setColorFilter(cp_pbar.indeterminateDrawable,
            ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null)
        )
        cp_title.setTextColor(Color.WHITE)
        dialog = Dialog(context, R.style.CustomProgressBarTheme)
        dialog.setContentView(mView)
        val window = dialog.window
        // Asserts that the dialog has a window. The window animation style is set on its
        // attributes before show is called.
        window!!
        val wlp = window.attributes
        wlp.windowAnimations = R.style.animation

        dialog.show()
        return dialog
    }
}
