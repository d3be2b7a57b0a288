/*
 * Converts colors between packed ARGB ints and six-digit hex text, and resolves theme attributes
 * through the context's theme, following references.
 */
package org.valnoria.ldstools.core.common

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger

object ColorsUtil {

    private const val RGB_MASK = 0x00FFFFFF

    fun intToRgb(intColor: Int, includeHashTag: Boolean): String {
        val format = if (includeHashTag) "#%06X" else "%06X"
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 with includeHashTag true gives
        // "#336699".
        return String.format(format, (0xFFFFFF and intColor))
    }

    /**
     * Expects hex without a leading hash because one is prepended: "336699" parses to opaque
     * 0xFF336699. Null or empty input gives white, and text that parseColor rejects gives
     * transparent.
     */
    fun rgbToInt(rgb: String?): Int {
        rgb ?: return Color.WHITE
        val colorInt = try {
            if (rgb.isNotEmpty()) {
                Color.parseColor("#$rgb")
            } else {
                Color.WHITE
            }
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Failed to parse color [$rgb]" }
            return Color.TRANSPARENT
        }

        return colorInt
    }

    /**
     * Returns the color value itself, looked up through the resource the attribute resolves to.
     */
    fun resolveColorIntResourceId(context: Context, themeAttr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(themeAttr, value, true)
        return ContextCompat.getColor(context, value.resourceId)
    }

    fun resolveDrawableResResourceId(context: Context, themeAttr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(themeAttr, value, true)
        return value.resourceId
    }

}
