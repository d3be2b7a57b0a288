/*
 * Supplies Material 3's generated baseline schemes, or wallpaper-based dynamic schemes where the
 * device allows them. The extended colors are taken from AppPalette unchanged, so only the core
 * scheme differs from AppPalette.
 */
package org.valnoria.ldstools.core.designsystem.theme

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The GENERATED_M3 choice: Material 3's generated baseline color schemes, with the app's extended
 * colors from AppPalette.
 */
object AppPaletteM3 : Palette {
    /**
     * Dynamic colors need Android 12 (API level S) or later; otherwise lightColorScheme() with no
     * arguments gives the baseline scheme. contrast is ignored here, so all three levels produce
     * the same scheme.
     */
    @Composable
    override fun lightColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        if (dynamicTheme && SDK_INT >= S) dynamicLightColorScheme(LocalContext.current) else lightColorScheme()

    /**
     * Dark twin of lightColors, with the same API level check; contrast is again unused.
     */
    @Composable
    override fun darkColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        if (dynamicTheme && SDK_INT >= S) dynamicDarkColorScheme(LocalContext.current) else darkColorScheme()

    /**
     * This delegates with contrast, so the extended roles are the only part of this palette that
     * can change with the contrast level.
     */
    @Composable
    override fun lightExtendedColors(contrast: Contrast) = AppPalette.lightExtendedColors(contrast)

    @Composable
    override fun darkExtendedColors(contrast: Contrast) = AppPalette.darkExtendedColors(contrast)
}
