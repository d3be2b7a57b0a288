/*
 * Shows a title next to a status indicator whose icon, tint and visibility follow a Status value.
 * setStatus swaps the icon, tints it with the status's theme color, shows a progress bar in place
 * of the icon while pending, and marks the view selected for either done state.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import org.valnoria.ldstools.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class CheckCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must run before the property initializers below, because findViewById only finds the
     * children once the layout has been inflated into this frame.
     */
    init {
        inflate(context, R.layout.widget_check_circle, this)
    }

    private val titleTextView: TextView = findViewById(R.id.titleTextView)
    private val statusImageView: ImageView = findViewById(R.id.status)
    private val updatingProgressBar: ProgressBar = findViewById(R.id.status_updating)

    fun setTitle(title: CharSequence?) {
        titleTextView.text = title
    }

    fun setStatus(status: Status) {
        statusImageView.setImageResource(status.icon)
        LdsDrawableUtil.tintDrawable(statusImageView.drawable, LdsDrawableUtil.resolvedColorIntResourceId(context, status.colorAttr))
        updatingProgressBar.visibility = if (status == Status.PENDING) View.VISIBLE else View.GONE
        statusImageView.visibility = if (status == Status.PENDING) View.GONE else View.VISIBLE
        // Selected state follows completion, so DONE and DONE_DISABLED give true and the other
        // three statuses give false.
        isSelected = status == Status.DONE || status == Status.DONE_DISABLED
    }

    /**
     * Each disabled variant has the same icon as its enabled one and differs only in the
     * colorDisabled tint.
     */
    enum class Status(@DrawableRes val icon: Int, @AttrRes val colorAttr: Int, val clickable: Boolean) {
        NOT_DONE(R.drawable.ic_radio_button_unchecked_black_24dp, R.attr.colorPrimary, true),
        NOT_DONE_DISABLED(R.drawable.ic_radio_button_unchecked_black_24dp, R.attr.colorDisabled, false),
        DONE(R.drawable.ic_check_circle_black_24dp, R.attr.colorPrimary, true),
        DONE_DISABLED(R.drawable.ic_check_circle_black_24dp, R.attr.colorDisabled, false),
        PENDING(R.drawable.ic_circle_filled_24dp, R.attr.colorPrimary, false)
    }

}
