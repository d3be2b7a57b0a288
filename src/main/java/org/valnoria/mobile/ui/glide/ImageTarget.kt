/*
 * Keeps the ImageView's scale type in step with Glide's load state: placeholder scaling while
 * loading or cleared, error scaling on failure, and image scaling once the drawable arrives.
 */
package org.valnoria.mobile.ui.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(imageView: ImageView,
                  private val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
                  private val placeholderScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
                  private val errorScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER) : DrawableImageViewTarget(imageView) {

    override fun onLoadStarted(placeholder: Drawable?) {
        // Set before the superclass call so the placeholder appears with its own scaling.
        this.view.scaleType = placeholderScaleType
        super.onLoadStarted(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        this.view.scaleType = placeholderScaleType
        super.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        this.view.scaleType = errorScaleType
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Set before super so the loaded drawable, including any transition, uses the image scale
        // type.
        this.view.scaleType = imageScaleType
        super.onResourceReady(resource, transition)
    }

}
