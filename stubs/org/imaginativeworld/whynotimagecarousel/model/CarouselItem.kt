// Stand-in for org.imaginativeworld.whynotimagecarousel.model.CarouselItem (image carousel library,
// not served by any registry): one slide, a drawable with an optional caption.
package org.imaginativeworld.whynotimagecarousel.model

import androidx.annotation.DrawableRes

data class CarouselItem(
    @DrawableRes val imageDrawable: Int? = null,
    val caption: String? = null
)
