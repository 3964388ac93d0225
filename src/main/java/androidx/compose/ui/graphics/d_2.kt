package androidx.compose.ui.graphics

/**
 * Helper outlined from CustomProgressBar.setColorFilter, called before the API 29 colour filter
 * is made; it has nothing to do on its own.
 */
object d_2 {
    @JvmStatic
    fun d() {
    }
}
