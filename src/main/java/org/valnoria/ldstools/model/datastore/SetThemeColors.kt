/*
 * Saves the color scheme by enum name; ThemeDataCollector parses it back, using
 * AppThemeColors.DEFAULT for unknown names.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.repository.tools.AppThemeColors

internal fun MutablePreferences.setThemeColors(appThemeColors: AppThemeColors) {
    set(DevicePreferenceDataSource.Key.THEME_COLORS, appThemeColors.name)
}
