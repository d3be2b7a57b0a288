/*
 * Loads the saved ThemeData once, when UiConfig is constructed, and publishes it through a
 * companion StateFlow that code can read without holding an instance.
 */
package org.valnoria.ldstools.core.designsystem.model.config

import co.touchlab.kermit.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.core.designsystem.model.datastore.UiPreferenceDataSource

/**
 * Holds the theme choice read from the "ui" preferences, shared by AppTheme through themeDataFlow.
 */
class UiConfig @Inject constructor(uiPreferenceDataSource: UiPreferenceDataSource) {
    /**
     * runBlocking holds the constructing thread until the data source emits, and first() takes
     * only that one value, so later preference changes are not copied into the flow here. Until
     * some UiConfig has been built, readers see the ThemeData() defaults.
     */
    init {
        runBlocking {
            _themeDataFlow.value = uiPreferenceDataSource.getThemeDataFlow().first()
        }
    }

    /**
     * This only logs the current value; the loading has already happened in init.
     */
    fun initTheme() {
        Logger.d() { "ThemeData: ${_themeDataFlow.value}" }
    }

    companion object {
        /**
         * The flow lives in the companion, so every UiConfig instance writes to the same flow and
         * the last one constructed wins.
         */
        private val _themeDataFlow = MutableStateFlow(ThemeData())
        val themeDataFlow: StateFlow<ThemeData> = _themeDataFlow.asStateFlow()
    }
}
