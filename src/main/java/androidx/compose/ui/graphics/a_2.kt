package androidx.compose.ui.graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter

/**
 * Helper outlined from CustomProgressBar.setColorFilter (API 29 and later): the colour filter that
 * blends [color] with [mode].
 */
object a_2 {
    @JvmStatic
    fun d(color: Int, mode: BlendMode): ColorFilter = BlendModeColorFilter(color, mode)
}
