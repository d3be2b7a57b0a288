/*
 * Supplies a Material color scheme and an ExtendedColorScheme for a given contrast level, each in
 * a light and a dark form. The two get helpers choose the light or dark form from a flag, so a
 * caller such as AppTheme needs only those two calls.
 */
package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable

interface Palette {

    @Composable
    fun lightColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme

    @Composable
    fun darkColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme

    @Composable
    fun lightExtendedColors(contrast: Contrast): ExtendedColorScheme

    @Composable
    fun darkExtendedColors(contrast: Contrast): ExtendedColorScheme

    @Composable
    fun getColors(isDarkTheme: Boolean, contrast: Contrast, dynamicTheme: Boolean) =
        if (isDarkTheme) darkColors(contrast, dynamicTheme)
        else lightColors(contrast, dynamicTheme)

    /**
     * Unlike getColors, this takes contrast before the dark flag.
     */
    @Composable
    fun getExtendedColors(contrast: Contrast, isDarkTheme: Boolean) =
        if (isDarkTheme) darkExtendedColors(contrast)
        else lightExtendedColors(contrast)
}
