/*
 * Moves the button by setting its x and y to follow the finger, clamped to the parent's size less
 * the button's margins. Each gesture starts at ACTION_DOWN as a possible click and becomes a drag
 * once the finger passes the touch slop. At ACTION_UP, a click is performed only if no drag began.
 */
package com.talnono.consumer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A FloatingActionButton the user can drag anywhere inside its parent. A touch that moves less than
 * the touch slop is a click, so the click listener works as usual.
 */
class MovableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs), View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var dragging = false

    init {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // This offset from finger to view keeps the grab point under the finger. For
                // example, view.x 100 and rawX 150 give an offset of -50, so a finger at 200 puts
                // the view at 150.
                offsetX = view.x - downRawX
                offsetY = view.y - downRawY
                dragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Uses the straight-line distance from the down point. With a slop of 8, a move of
                // 6 by 6 is about 8.49 and starts the drag, which lasts until the next
                // ACTION_DOWN.
                if (!dragging && Math.hypot((event.rawX - downRawX).toDouble(), (event.rawY - downRawY).toDouble()) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    val parent = view.parent as? View ?: return true
                    val lp = view.layoutParams as? MarginLayoutParams
                    val left = (lp?.leftMargin ?: 0).toFloat()
                    val top = (lp?.topMargin ?: 0).toFloat()
                    val right = (parent.width - view.width - (lp?.rightMargin ?: 0)).toFloat()
                    val bottom = (parent.height - view.height - (lp?.bottomMargin ?: 0)).toFloat()
                    // maxOf keeps the range non-empty when the parent is narrower than the button
                    // plus its margins, because coerceIn throws when the minimum exceeds the
                    // maximum.
                    view.x = (event.rawX + offsetX).coerceIn(left, maxOf(left, right))
                    view.y = (event.rawY + offsetY).coerceIn(top, maxOf(top, bottom))
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) performClick()
                return true
            }
            else -> return false
        }
    }
}
