/*
 * Describes a content background by key, color, accessibility label resource and a darkness flag.
 * The constructor is private, so the companion holds the ready-made LIGHT and DARK values. Callers
 * get an ARGB int back, either from the stored color or from the system theme.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.type

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.valnoria.mobile.ui.compose.material3.R

data class DisplayOptionsBackground private constructor(
    val key: String,
    val contentBackgroundColor: Color,
    @field:StringRes val accessibilityDescriptionResId: Int,
    val isDark: Boolean
) {

    fun getContentBackgroundColorInt(context: Context, contentBackgroundUseSystem: Boolean): Int {
        // When this flag is true, the stored color is ignored and night mode picks black or white.
        if (contentBackgroundUseSystem) {
            val resources = context.resources
            val configuration = resources?.configuration
            // A missing configuration counts as light, so the result is white.
            val isDark = configuration != null && ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

            return (if (isDark) Color.Black else Color.White).toArgb()
        } else {
            return contentBackgroundColor.toArgb()
        }
    }

    companion object {

        val LIGHT = DisplayOptionsBackground(
            key = "LIGHT",
            contentBackgroundColor = Color.White,
            accessibilityDescriptionResId = R.string.uikit_accessibility_background_color_white,
            isDark = false
        )

        val DARK = DisplayOptionsBackground(
            key = "DARK",
            contentBackgroundColor = Color.Black,
            accessibilityDescriptionResId = R.string.uikit_accessibility_background_color_black,
            isDark = true
        )
    }
}
