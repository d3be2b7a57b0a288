/*
 * Clears the stored AUTH_CONFIG entry and leaves every other key untouched.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.reloadFromResources() {
    remove(ToolsConfigImpl.Key.AUTH_CONFIG)
}

/**
 * Calls the no-argument loadConfigFromNetwork on ToolsConfigImpl, not the two-argument
 * MutablePreferences extension of the same name.
 */
suspend fun ToolsConfigImpl.loadConfigAfterReload() {
    loadConfigFromNetwork()
}
