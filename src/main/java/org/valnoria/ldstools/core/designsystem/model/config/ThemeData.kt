/*
 * Bundles a Theme, its AppThemeColors and the overrideNetwork flag; an empty constructor gives
 * DEFAULT, DEFAULT and false.
 */
package org.valnoria.ldstools.core.designsystem.model.config

import org.valnoria.ldstools.core.common.theme.AppThemeColors
import org.valnoria.ldstools.core.common.theme.Theme

data class ThemeData(
    val theme: Theme = Theme.DEFAULT,
    val colors: AppThemeColors = AppThemeColors.DEFAULT,
    val overrideNetwork: Boolean = false,
)
