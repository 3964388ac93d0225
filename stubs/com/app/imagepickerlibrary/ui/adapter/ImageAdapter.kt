// Stand-in for com.app.imagepickerlibrary.ui.adapter.ImageAdapter of the image picker library (no
// registry serves it), written from ui/adapter/ClickDispatcher, which routes its image clicks
// (selector 1) to ImageVH.onImageClick, and from util/BindingAdapters (loadImage).
package com.app.imagepickerlibrary.ui.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.imagepickerlibrary.util.loadImage

/**
 * A grid of images; a click selects or unselects one, up to [maxCount] at once, and the selection
 * goes to [selectionListener]. Selected images are drawn faded.
 */
class ImageAdapter(
    private val maxCount: Int,
    private val selectionListener: (selected: List<Uri>) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageVH>() {

    val images = ArrayList<Uri>()
    val selected = ArrayList<Uri>()

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        val size = parent.resources.displayMetrics.widthPixels / COLUMNS
        val view = AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageVH(view)
    }

    override fun onBindViewHolder(holder: ImageVH, position: Int) {
        val uri = images[position]
        loadImage(holder.image, uri)
        holder.image.alpha = if (uri in selected) SELECTED_ALPHA else 1f
        holder.image.setOnClickListener { ImageVH.onImageClick(this, holder, it) }
    }

    private fun imageClicked(position: Int) {
        val uri = images.getOrNull(position) ?: return
        when {
            selected.remove(uri) -> Unit
            selected.size < maxCount -> selected.add(uri)
            else -> return
        }
        notifyItemChanged(position)
        selectionListener(selected.toList())
    }

    class ImageVH(val image: AppCompatImageView) : RecyclerView.ViewHolder(image) {
        companion object {
            @JvmStatic
            fun onImageClick(adapter: ImageAdapter, holder: ImageVH, view: View) {
                adapter.imageClicked(holder.bindingAdapterPosition)
            }
        }
    }

    private companion object {
        const val COLUMNS = 3
        const val SELECTED_ALPHA = 0.5f
    }
}
