/*
 * Extension helpers for views: they animate a view's height open or shut, rotate it, set ripple
 * backgrounds and colors, and format text. expand and collapse change layoutParams.height on each
 * animation frame and request a layout, with a duration of one millisecond per dp of height.
 */
@file:JvmName("ViewExt")

package org.valnoria.ldstools.ui.ext

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.util.StringUtil

fun <T : View> T.expand() {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Returns early when the view is already visible, so calling it again doesn't restart the
    // animation.
    if (visibility == View.VISIBLE) return
    val targetHeight = measuredHeight

    // Starting from zero height lets the view grow from nothing instead of showing its full height
    // for one frame.
    layoutParams.height = 0
    visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the height goes back to WRAP_CONTENT, so the view can still resize
            // when its content changes; with targetHeight 200 the halfway frame gives 100.
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Expansion speed of 1dp/ms
    animation.duration = (targetHeight / context.resources.displayMetrics.density).toInt().toLong()
    // A height of 300 px at density 3 gives a 100 ms animation.
    startAnimation(animation)
}

fun <T : View> T.showImmediately() {
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    visibility = View.VISIBLE
    requestLayout()
}

fun <T : View> T.collapse() {
    // Uses the height from the last measure, so the view must already have been laid out; a height
    // of zero gives a zero-length animation.
    val initialHeight = measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame hides the view with GONE and leaves height at its last partial value;
            // expand sets it back to 0 before it shows the view again.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Collapse speed of 1dp/ms
    animation.duration = (initialHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

fun <T : View> T.rotate180Degrees(rotate: Boolean) {
    animate().rotation(if (rotate) ViewExtConst.DEGREES_180.toFloat() else ViewExtConst.DEGREES_0.toFloat()).start()
}

fun <T : View> T.setClickableBackground(clickable: Boolean, borderless: Boolean = true) {
    isClickable = clickable
    if (clickable) {
        val value = TypedValue()
        // Resolves the theme's ripple attribute to a drawable resource id.
        val resId = if (borderless) android.R.attr.selectableItemBackgroundBorderless else android.R.attr.selectableItemBackground
        context.theme.resolveAttribute(resId, value, true)
        setBackgroundResource(value.resourceId)
    } else {
        background = null
    }
}

fun <T : View> T.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun EditText.setTextIfChanged(text: String?) {
    // Skips setText when the content is equal, which keeps the cursor and text watchers
    // undisturbed; a null text always differs from the current string.
    if (this.text.toString() != text) {
        setText(text)
    }
}

fun TextView.setPrivate(isPrivate: Boolean, privacyDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_16)) {
    // Puts the icon at the start edge and uses the private-info color when private; otherwise it
    // clears the icon and uses the primary text color.
    setCompoundDrawablesRelativeWithIntrinsicBounds(if (isPrivate) privacyDrawable else null, null, null, null)
    setTextColor(ColorsUtil.resolveColorIntResourceId(context, if (isPrivate) R.attr.colorPrivateInfo else android.R.attr.textColorPrimary))
}

fun TextView.setNameFormatted(name: String) {
    text = StringUtil.getHighlightedLastName(name)
}
