/*
 * Places a CoordinatorLayout child relative to the bottom of the AppBarLayout it depends on, and
 * scales it away or back as that bottom crosses a threshold. CoordinatorLayout calls
 * onDependentViewChanged when the app bar moves. That call sets the view's y and then chooses hide
 * or show. isHidden stores the last requested state, so repeated scroll callbacks don't restart an
 * animation. If the view is not laid out yet or is drawn in the layout editor, visibility, alpha
 * and scale are set directly instead of animated.
 */
package org.valnoria.ldstools.ui.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import org.valnoria.ldstools.R

// Keeps the thumbnail or name view anchored to the bottom of the AppBarLayout and
// scales it out once the app bar collapses past the fade out position.
class ThumbnailAndNameScrollingBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>() {

    companion object {
        private const val VISIBILITY_ANIMATION_DURATION = 200
    }

    private val thumbnailSize = context.resources.getDimensionPixelSize(R.dimen.thumbnail_size)
    private val thumbnailRecessIntoTabArea =
        context.resources.getDimensionPixelSize(R.dimen.thumbnail_recess_into_tab_area)

    private val thumbnailFadeOutStart: Int = context.resources.getDimensionPixelSize(R.dimen.thumbnail_fade_out_position)
    /**
     * If the view is thumbnailSize tall, its bottom sits thumbnailRecessIntoTabArea below the app
     * bar bottom. For example, size 80 and recess 20 give an offset of 60, so an app bar bottom of
     * 500 puts y at 440 and the view bottom at 520.
     */
    private val thumbnailOffsetFromBottom = thumbnailSize - thumbnailRecessIntoTabArea
    /**
     * For example, size 80 plus a fade-out start of 40 hides the view once the app bar bottom
     * drops below 120.
     */
    private val thumbnailFadeOutPosition = thumbnailSize + thumbnailFadeOutStart

    /**
     * Set as soon as hiding begins, so later callbacks during the animation skip it. Only show
     * clears it.
     */
    private var isHidden: Boolean = false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, thumbnailOrNameTextView: View, appBarLayout: View): Boolean {
        val appBarBottom = appBarLayout.bottom
        // Updated on every callback, even while hidden, so the view is already in place when it
        // reappears.
        thumbnailOrNameTextView.y = (appBarBottom - thumbnailOffsetFromBottom).toFloat()

        if (appBarBottom < thumbnailFadeOutPosition) {
            hide(thumbnailOrNameTextView)
        } else if (thumbnailOrNameTextView.visibility != View.VISIBLE) {
            show(thumbnailOrNameTextView)
        }

        // Returning true reports that the child's position changed.
        return true
    }

    private fun hide(view: View) {
        // Before the first layout there is nothing to animate, so the view just becomes GONE.
        if (ViewCompat.isLaidOut(view) && !view.isInEditMode) {
            if (!isHidden) {
                isHidden = true
                view.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .alpha(0.0f)
                    .setDuration(VISIBILITY_ANIMATION_DURATION.toLong())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // The view stays visible while it shrinks, and is made GONE only when
                            // the shrink ends.
                            view.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                    .start()
            }
        } else {
            isHidden = true
            view.visibility = View.GONE
        }
    }

    private fun show(view: View) {
        if (isHidden && view.visibility != View.VISIBLE) {
            isHidden = false

            if (ViewCompat.isLaidOut(view) && !view.isInEditMode) {
                // The grow always starts from zero, even when the hide took the direct path and
                // only set GONE.
                view.alpha = 0.0f
                view.scaleY = 0.0f
                view.scaleX = 0.0f

                view.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(VISIBILITY_ANIMATION_DURATION.toLong())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }
                    })
                    .start()
            } else {
                // Resets alpha and scale, which an earlier animated hide left at zero.
                view.visibility = View.VISIBLE
                view.alpha = 1.0f
                view.scaleY = 1.0f
                view.scaleX = 1.0f
            }
        }
    }
}
