/*
 * Wraps another painter so it is drawn with its own alpha and color filter. The wrapper reports
 * the wrapped painter's intrinsic size, keeps whatever alpha and filter Compose applies to it, and
 * in onDraw passes those to the wrapped painter's draw at the current size.
 */
package org.valnoria.ldstools.core.ui.painter.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws this painter with the given alpha and color filter, e.g. a tinted, faded placeholder
 * icon for an image that is still loading.
 */
fun Painter.forwardingPainter(
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
): Painter = ForwardingPainter(this, alpha, colorFilter)

private class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    // Returning true tells Compose this painter applies alpha itself, so the new value replaces
    // the one given to forwardingPainter and is used on the next draw.
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    // Also returns true, so a filter Compose applies overrides the one given at creation; null
    // clears it.
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        with(painter) { draw(size, alpha, colorFilter) }
    }
}
