/*
 * Builds a fixed-layout bottom navigation tab by inflating its layout into itself and handing the
 * inner views to BaseTabView. While the tab is deselected, its label is shrunk to the ratio of the
 * inactive to the active label size. On select, the label returns to full size before the base
 * class does its own selection work.
 */
package org.valnoria.mobile.ui.bottomnav.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import org.valnoria.mobile.ui.core.R

/**
 * Tab view with a fixed layout whose label is scaled down while deselected.
 */
@SuppressLint("ViewConstructor")
internal class FixedTabView
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseTabView(context, attrs, defStyleAttr) {

    // This is a ratio, not a size. For example, an inactive size of 12 and an active size of 14
    // give about 0.857.
    private var inactiveLabelScale: Float = 0f

    init {
        // toInt truncates the dimension, so 7.5 pixels becomes 7.
        paddingTopActive = resources.getDimension(R.dimen.fixed_height_top_padding_active).toInt()
        paddingTopInactive =
            resources.getDimension(R.dimen.fixed_height_top_padding_inactive).toInt()

        inactiveLabelScale = resources.getDimension(R.dimen.fixed_label_inactive) /
                resources.getDimension(R.dimen.fixed_label_active)

        // Because attachToRoot is true, the returned view is this tab itself. The lookups below
        // therefore search the children that were just inflated.
        val view = LayoutInflater.from(this.context).inflate(R.layout.fixed_bottom_sheet_item, this, true)
        containerView = view.findViewById(R.id.fixed_bottom_navigation_container)
        labelView = view.findViewById(R.id.fixed_bottom_navigation_title)
        iconView = view.findViewById(R.id.fixed_bottom_navigation_icon)
        iconContainerView = view.findViewById(R.id.fixed_bottom_navigation_icon_container)
        badgeView = view.findViewById(R.id.fixed_bottom_navigation_badge)

        // The tab starts with the deselected label size until select is called.
        setLabelScale(inactiveLabelScale)
    }

    // A no-op: fixed tabs keep the icon container layout from XML.
    override fun setNoTitleIconContainerParams(layoutParams: FrameLayout.LayoutParams) {
        // fixed tabs leave the icon container params unchanged
    }

    override fun setNoTitleIconParams(layoutParams: FrameLayout.LayoutParams) {
        // fixed tabs leave the icon params unchanged
    }

    // Full scale is applied at once, without animation, whatever the value of animate.
    override fun select(animate: Boolean) {
        setLabelScale(1F)
        super.select(animate)
    }

    override fun deselect(animate: Boolean) {
        setLabelScale(inactiveLabelScale)
        super.deselect(animate)
    }

    private fun setLabelScale(scale: Float) {
        // When labelView is null, both scale assignments are skipped.
        labelView?.scaleX = scale
        labelView?.scaleY = scale
    }
}
