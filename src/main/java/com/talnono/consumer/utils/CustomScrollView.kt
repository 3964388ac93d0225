package com.talnono.consumer.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.FragmentContainerView

/**
 * A ScrollView that leaves gestures starting on a fragment container (the stockyard map) to that
 * container, so the map pans and zooms instead of the page scrolling.
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var gestureOnMap = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            gestureOnMap = isOverFragment(this, ev.rawX.toInt(), ev.rawY.toInt())
        }
        return if (gestureOnMap) false else super.onInterceptTouchEvent(ev)
    }

    private fun isOverFragment(view: View, x: Int, y: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is FragmentContainerView) {
            val bounds = Rect()
            return view.getGlobalVisibleRect(bounds) && bounds.contains(x, y)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (isOverFragment(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }
}
