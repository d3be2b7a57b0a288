/*
 * Stores raw settings JSON text under SETTINGS without parsing it, overwriting whatever
 * loadConfigFromNetwork wrote there.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.loadSettingsFromResources(
    settingsJsonContent: String,
) {
    set(key = ToolsConfigImpl.Key.SETTINGS, value = settingsJsonContent)
}
