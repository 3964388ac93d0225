/*
 * Turns single taps on RecyclerView children into ClickListener calls that carry the tapped
 * child's layout position. Each intercepted touch event goes to a GestureDetector, which reports
 * true only for a completed single tap. Long presses and scrolls therefore never produce a click.
 */
package com.talnono.consumer.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener(context: Context?, clickListener: ClickListener?) :
    RecyclerView.OnItemTouchListener {
    private val clickListener: ClickListener?
    private val gestureDetector: GestureDetector
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildLayoutPosition(child))
        }
        // Returning false means the listener never intercepts, so the RecyclerView and its
        // children still receive every gesture, including scrolling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    interface ClickListener {
        fun onClick(view: View?, position: Int)
    }

    init {
        this.clickListener = clickListener
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here is what makes gestureDetector.onTouchEvent report a tap to
            // onInterceptTouchEvent.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            // Left empty, so a long press triggers no click.
            override fun onLongPress(e: MotionEvent) {}
        })
    }
}
