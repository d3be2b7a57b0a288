/*
 * Stores raw config JSON text under CONFIG without parsing it, replacing any previous value.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.loadConfigFromResources(
    configJsonContent: String,
) {
    set(key = ToolsConfigImpl.Key.CONFIG, value = configJsonContent)
}
