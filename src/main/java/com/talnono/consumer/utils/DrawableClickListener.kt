/*
 * Callback interface that delivers one of four sides, or null, to onClick.
 */
package com.talnono.consumer.utils

interface DrawableClickListener {
    fun onClick(target: DrawablePosition?)
    enum class DrawablePosition {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
