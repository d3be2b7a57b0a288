/*
 * A Coil image target that loads into an ImageView and toggles extra scrim views to match the load
 * state.
 */
package org.valnoria.ldstools.ux.directory.detail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.target.ImageViewTarget

class ScrimImageViewTarget(
    imageView: ImageView,
    vararg scrims: View
) : ImageViewTarget(imageView) {

    private val scrimViews = scrims

    /**
     * During loading, the scrims show only when a placeholder exists; on error, only when an error
     * drawable exists; otherwise they are hidden.
     */
    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        scrimViews.forEach {
            it.visibility = if (placeholder != null) View.VISIBLE else View.GONE
        }
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        scrimViews.forEach {
            it.visibility = if (error != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * A successfully loaded image always shows the scrims.
     */
    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        scrimViews.forEach {
            it.visibility = View.VISIBLE
        }
    }
}
