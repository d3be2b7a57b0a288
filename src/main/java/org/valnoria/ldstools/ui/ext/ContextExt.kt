/*
 * Helpers for the view system that give a layout inflater, the display metrics and conversions
 * from dp to pixels.
 */
package org.valnoria.ldstools.ui.ext

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.math.roundToInt

@Deprecated(message = "Use Compose")
inline fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)

@Deprecated(message = "Use Compose")
val Context.displayMetrics: DisplayMetrics
    inline get() = resources.displayMetrics

@Deprecated(message = "Use Compose")
inline fun Context.dpToPx(dpValue: Float): Int {
    return (dpValue * displayMetrics.density).roundToInt()
}

@Deprecated(message = "Use Compose")
val Context.density: Float
    inline get() = displayMetrics.density
