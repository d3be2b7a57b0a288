/*
 * Holds a theme, its color set and a network override flag, each with a default value.
 */
package org.valnoria.ldstools.model.config

import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.Theme

data class ThemeData(
    val theme: Theme = Theme.DEFAULT,
    val colors: AppThemeColors = AppThemeColors.DEFAULT,
    val overrideNetwork: Boolean = false,
)
