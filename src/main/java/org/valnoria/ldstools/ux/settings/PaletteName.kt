package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.AppThemeColors

/**
 * Resolves the palette option text, which is the AppThemeColors entry name.
 */
fun paletteName(colors: AppThemeColors): String = colors.name
