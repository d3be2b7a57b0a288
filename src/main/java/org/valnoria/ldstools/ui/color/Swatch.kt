/*
 * Derives readable title and body text colors for a fixed background color. The first call to
 * either getter runs a one-time computation that picks white text, or else black text, at the
 * lowest alpha meeting a 4.5:1 contrast. Both results are cached behind a flag. For a white
 * background the white alphas come back as -1, so both colors become black at their minimum alpha.
 */
package org.valnoria.ldstools.ui.color

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * color must be opaque, because ColorUtils.calculateMinimumAlpha throws on a translucent
 * background. The error surfaces on the first getter call.
 */
class Swatch(
    @ColorInt val color: Int,
) {
    @ColorInt
    private var bodyColor = 0
    @ColorInt
    private var titleColor = 0
    /**
     * Set once both colors are computed. Until then, bodyColor and titleColor hold 0.
     */
    private var generatedTextColors = false

    @get:ColorInt
    val titleTextColor: Int
        get() {
            generateTextColors()
            return titleColor
        }

    @get:ColorInt
    val bodyTextColor: Int
        get() {
            generateTextColors()
            return bodyColor
        }

    private fun generateTextColors() {
        if (!generatedTextColors) {
            val bodyAlpha: Int
            val titleAlpha: Int

            val whiteBodyAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, color, MIN_CONTRAST_TITLE_TEXT)
            val whiteTitleAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, color, MIN_CONTRAST_BODY_TEXT)

            // White is chosen only if it reaches the ratio for both roles. calculateMinimumAlpha
            // returns -1 when even full opacity falls short.
            if (whiteBodyAlpha != -1 && whiteTitleAlpha != -1) {
                bodyAlpha = whiteBodyAlpha
                titleAlpha = whiteTitleAlpha

                bodyColor = ColorUtils.setAlphaComponent(Color.WHITE, bodyAlpha)
                titleColor = ColorUtils.setAlphaComponent(Color.WHITE, titleAlpha)
                generatedTextColors = true
                return
            } else {
                val blackBackAlpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, color, MIN_CONTRAST_TITLE_TEXT)
                val blackTitleAlpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, color, MIN_CONTRAST_BODY_TEXT)

                if (blackBackAlpha != -1 && blackTitleAlpha != -1) {
                    bodyAlpha = blackBackAlpha
                    titleAlpha = blackTitleAlpha

                    bodyColor = ColorUtils.setAlphaComponent(Color.BLACK, bodyAlpha)
                    titleColor = ColorUtils.setAlphaComponent(Color.BLACK, titleAlpha)
                    generatedTextColors = true
                    return
                } else {
                    bodyColor = if (whiteBodyAlpha != -1)
                        ColorUtils.setAlphaComponent(Color.WHITE, whiteBodyAlpha)
                    else
                        ColorUtils.setAlphaComponent(Color.BLACK, blackBackAlpha)
                    titleColor = if (whiteTitleAlpha != -1)
                        ColorUtils.setAlphaComponent(Color.WHITE, whiteTitleAlpha)
                    else
                        ColorUtils.setAlphaComponent(Color.BLACK, blackTitleAlpha)
                    generatedTextColors = true
                    return
                }
            }
        }
    }

    companion object {
        const val MIN_CONTRAST_TITLE_TEXT = 4.5f
        const val MIN_CONTRAST_BODY_TEXT = 4.5f
    }


}
