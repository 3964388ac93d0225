// Stand-in for org.imaginativeworld.whynotimagecarousel.ImageCarousel (image carousel library, not
// served by any registry): shows its items' images one page at a time in a horizontal, snapping
// list; next()/previous() turn the page (wrapping round) and autoplay turns it every
// autoPlayDelay ms while the registered lifecycle is resumed.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Pages are children of a horizontal RecyclerView that snaps one page at a time. A main-thread
 * Handler reposts a Runnable that calls next(). restartAutoPlay() cancels any pending turn and
 * posts a new one only when autoPlay is on, resumed is true and there are at least two items. The
 * lifecycle observer and detaching from the window cancel turns. resumed starts true, so autoplay
 * runs even if no lifecycle is registered.
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val items = ArrayList<CarouselItem>()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val pages = RecyclerView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var resumed = true
    private val turn = object : Runnable {
        override fun run() {
            next()
            handler.postDelayed(this, autoPlayDelay.toLong())
        }
    }

    var autoPlay = false
        set(value) {
            field = value
            restartAutoPlay()
        }

    var autoPlayDelay = 3000
        set(value) {
            field = value
            restartAutoPlay()
        }

    init {
        pages.layoutManager = layoutManager
        pages.adapter = PageAdapter()
        PagerSnapHelper().attachToRecyclerView(pages)
        addView(pages, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Pauses autoplay while [lifecycle] is not resumed. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    resumed = true
                    restartAutoPlay()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    resumed = false
                    handler.removeCallbacks(turn)
                }
                Lifecycle.Event.ON_DESTROY -> handler.removeCallbacks(turn)
                else -> {}
            }
        })
        restartAutoPlay()
    }

    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        pages.adapter?.notifyDataSetChanged()
        pages.scrollToPosition(0)
        restartAutoPlay()
    }

    fun next() = show(currentPosition() + 1)

    fun previous() = show(currentPosition() - 1)

    private fun currentPosition(): Int {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        return if (first != RecyclerView.NO_POSITION) first else layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    private fun show(position: Int) {
        if (items.isEmpty()) return
        pages.smoothScrollToPosition(Math.floorMod(position, items.size))
    }

    private fun restartAutoPlay() {
        handler.removeCallbacks(turn)
        if (autoPlay && resumed && items.size > 1) {
            handler.postDelayed(turn, autoPlayDelay.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    private class PageHolder(val page: FrameLayout, val image: ImageView, val caption: TextView) :
        RecyclerView.ViewHolder(page)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val caption = TextView(parent.context).apply {
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#66000000"))
                setPadding(16, 8, 16, 8)
            }
            page.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            page.addView(caption, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            return PageHolder(page, image, caption)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val item = items[position]
            item.imageDrawable?.let { holder.image.setImageResource(it) } ?: holder.image.setImageDrawable(null)
            holder.caption.text = item.caption
            holder.caption.visibility = if (item.caption.isNullOrEmpty()) GONE else VISIBLE
        }

        override fun getItemCount() = items.size
    }
}
