package org.valnoria.ldstools.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import timber.log.Timber

object ColorsUtil {

    private const val RGB_MASK = 0xFFFFFF

    /**
     * Receives an integer representation of a color and converts it to an RGB string.
     */
    fun intToRgb(intColor: Int, includeHashTag: Boolean): String {
        // Strip alpha value from color
        val format = if (includeHashTag) "#%06X" else "%06X"
        // Masking with 0xFFFFFF drops the alpha byte, so opaque red 0xFFFF0000 becomes "#FF0000";
        // the "%06X" padding keeps leading zeros, so 0x0000FF gives "0000FF".
        return String.format(format, RGB_MASK and intColor)
    }

    /**
     * Receives an RGB string and converts it to an integer representation of the color.
     */
    fun rgbToInt(rgb: String?) = try {
        // The input is expected without a leading hash; null or empty input falls back to white
        // rather than being treated as an error.
        if (rgb == null || rgb.isEmpty()) Color.WHITE else Color.parseColor("#$rgb")
    } catch (e: IllegalArgumentException) {
        // Return transparent if there was an error parsing the string
        Timber.e(e, "Failed to parse color [%s]", rgb)
        // Transparent is returned only when parsing throws, so callers can tell a bad string from
        // a missing one.
        Color.TRANSPARENT
    }

    /**
     * Resolves a theme attribute to a color resource and then to its color int, so the attribute
     * must point at a color resource.
     */
    fun resolveColorIntResourceId(context: Context, themeAttr: Int) =
        TypedValue().apply { context.theme.resolveAttribute(themeAttr, this, true) }
            .run { ContextCompat.getColor(context, resourceId) }

    fun resolveDrawableResResourceId(context: Context, themeAttr: Int) =
        TypedValue().apply { context.theme.resolveAttribute(themeAttr, this, true) }.run { resourceId }
}
