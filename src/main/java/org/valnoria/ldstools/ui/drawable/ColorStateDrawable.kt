/*
 * Tints every layer of this layered drawable with one color through a SRC_ATOP filter, and swaps
 * in a darker shade of that color while the view is pressed or focused.
 */
package org.valnoria.ldstools.ui.drawable

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class ColorStateDrawable(layers: Array<Drawable>, private val color: Int) : LayerDrawable(layers) {
    companion object {
        private const val PRESSED_STATE_MULTIPLIER = 0.7f
    }

    override fun onStateChange(states: IntArray): Boolean {
        val enabled =
            states.any { (it == android.R.attr.state_pressed) || (it == android.R.attr.state_focused) }

        if (enabled)
            super.setColorFilter(PorterDuffColorFilter(getPressedColor(color), PorterDuff.Mode.SRC_ATOP))
        else
            super.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))

        return super.onStateChange(states)
    }

    /**
     * Scales only the HSV value, the brightness, by 0.7 and keeps hue and saturation, so a value
     * of 0.8 becomes 0.56.
     */
    private fun getPressedColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= PRESSED_STATE_MULTIPLIER
        return Color.HSVToColor(hsv)
    }

    /**
     * Returning true makes the framework pass state changes to onStateChange, which applies the
     * tint.
     */
    override fun isStateful(): Boolean {
        return true
    }
}
