package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Extra app colors
 */
data class ExtendedColorScheme(
    val info: ColorFamily,
    val alert: ColorFamily,
    val success: ColorFamily,
    val privacy: ColorFamily,
    val warning: ColorFamily,
    val onScrim: Color,
)
