/*
 * Holds app-wide theme state and placeholder images for the UI. Theme data lives in a
 * companion-level MutableStateFlow, so every UiConfig instance and every caller share one value:
 * constructing a UiConfig seeds it from device preferences, the updateThemeData overloads each
 * replace one field, and observers read themeDataFlow.
 */
package org.valnoria.ldstools.model.config

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.PlaceholderHardHat

@Reusable
class UiConfig @Inject constructor(devicePreferenceDataSource: DevicePreferenceDataSource) {
    init {
        // Blocks the constructing thread until the first stored theme value arrives, so
        // themeDataFlow holds saved data rather than the default; every new instance re-seeds it.
        runBlocking {
            _themeDataFlow.value = devicePreferenceDataSource.getThemeDataFlow().first()
        }
    }
    /**
     * Only logs the current theme data and changes nothing.
     */
    fun initTheme() {
        Logger.d() { "ThemeData: ${_themeDataFlow.value}" }
    }

    companion object {
        private val _themeDataFlow = MutableStateFlow(ThemeData())
        val themeDataFlow: StateFlow<ThemeData> = _themeDataFlow.asStateFlow()

        /**
         * A getter, so the choice follows devMode on every read rather than once.
         */
        val placeholder: Int
            get() = if (DevConfig.devMode) {
                R.drawable.ic_placeholderhardhat
            } else {
                R.drawable.account_circle_40dp
            }

        val placeholderVector: ImageVector
            get() = if (DevConfig.devMode) {
                AppIcons.Filled.PlaceholderHardHat
            } else {
                Icons.Filled.AccountCircle
            }

        internal fun updateThemeData(theme: Theme) {
            // copy keeps the other ThemeData fields, so each overload changes only its own field.
            _themeDataFlow.value = _themeDataFlow.value.copy(theme = theme)
        }

        internal fun updateThemeData(colors: AppThemeColors) {
            _themeDataFlow.value = _themeDataFlow.value.copy(colors = colors)
        }

        internal fun updateThemeData(overrideNetwork: Boolean) {
            _themeDataFlow.value = _themeDataFlow.value.copy(overrideNetwork = overrideNetwork)
        }
    }
}
