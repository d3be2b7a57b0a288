/*
 * Shows a color square as the badge image instead of painting the view background.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.QuickContactBadge
import androidx.core.content.ContextCompat
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.drawable.ColorStateDrawable

class CalendarColorSquareView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : QuickContactBadge(context, attrs, defStyleAttr) {
    /**
     * Each call loads the calendar_color_square drawable again, wraps it in a ColorStateDrawable
     * with the given color and replaces the badge image, leaving the view background as it was.
     */
    override fun setBackgroundColor(color: Int) {
        val baseDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_color_square)
        val drawable = ColorStateDrawable(arrayOf(baseDrawable), color)
        setImageDrawable(drawable)
    }
}
