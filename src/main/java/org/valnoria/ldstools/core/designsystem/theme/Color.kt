package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Fallback color of the extended color slots outside AppTheme (Material amber 500), loud enough
 * that content drawn without the theme stands out.
 */
internal val amberLight = Color(0xFFFFC107)
