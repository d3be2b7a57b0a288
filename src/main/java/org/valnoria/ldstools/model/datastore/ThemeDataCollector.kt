/*
 * Decodes each Preferences snapshot into one ThemeData and emits it downstream; ThemeDataFlow
 * installs it per collection. Theme values are stored as enum names.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.config.ThemeData
import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.Theme

internal class ThemeDataCollector(private val collector: FlowCollector<ThemeData>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key or a name no Theme constant matches both give Theme.DEFAULT: a stored
        // "FOO" makes valueOf throw, the catch yields null, and the elvis supplies DEFAULT.
        val theme = value[DevicePreferenceDataSource.Key.SYSTEM_THEME]
            ?.let { name -> try { Theme.valueOf(name) } catch (e: IllegalArgumentException) { null } }
            ?: Theme.DEFAULT
        // Same fallback for colors, so an unrecognized stored name never stops emission.
        val themeColors = value[DevicePreferenceDataSource.Key.THEME_COLORS]
            ?.let { name -> try { AppThemeColors.valueOf(name) } catch (e: IllegalArgumentException) { null } }
            ?: AppThemeColors.DEFAULT

        // An absent key means the network theme is not overridden.
        val overrideNetworkTheme = value[DevicePreferenceDataSource.Key.OVERRIDE_NETWORK_THEME] ?: false

        collector.emit(
            ThemeData(
                theme = theme,
                colors = themeColors,
                overrideNetwork = overrideNetworkTheme,
            )
        )
    }
}
