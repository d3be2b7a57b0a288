/*
 * Assembles theme data from each preferences snapshot: the stored theme and color-scheme names are
 * parsed back into enum constants, the override flag is read, and the three values are emitted
 * downstream together as one ThemeData.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.theme.AppThemeColors
import org.valnoria.ldstools.core.common.theme.Theme
import org.valnoria.ldstools.core.designsystem.model.config.ThemeData

/** @suppress */
public class DevicePreferenceDataSourceMapDistinct14Collector(
  private val downstream: FlowCollector<ThemeData>,
) : FlowCollector<MutablePreferences> {
  public override suspend fun emit(`value`: MutablePreferences) {
    val preferences: MutablePreferences = `value`
    // The variable starts at the default, so a missing key leaves DEFAULT in place.
    var theme: Theme = Theme.DEFAULT
    preferences[DevicePreferenceDataSource.Key.SYSTEM_THEME]?.let {
      try {
        // valueOf needs an exact constant name. A stored string that matches no constant throws,
        // and the exception is swallowed, so theme stays DEFAULT.
        theme = Theme.valueOf(it)
      } catch (ignore: IllegalArgumentException) {
      }
    }
    var themeColors: AppThemeColors = AppThemeColors.DEFAULT
    preferences[DevicePreferenceDataSource.Key.THEME_COLORS]?.let {
      try {
        // This uses the same fallback as the theme: an absent or unknown name yields
        // AppThemeColors.DEFAULT.
        themeColors = AppThemeColors.valueOf(it)
      } catch (ignore: IllegalArgumentException) {
      }
    }
    // An absent key means false.
    val overrideNetworkTheme: Boolean = preferences[DevicePreferenceDataSource.Key.OVERRIDE_NETWORK_THEME] ?: false
    val themeData: ThemeData = ThemeData(theme,themeColors,overrideNetworkTheme)
    return downstream.emit(themeData)
  }
}
