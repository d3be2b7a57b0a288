/*
 * Serializes a fetched settings DTO back to JSON under SETTINGS and stamps SETTINGS_SYNC with the
 * current epoch milliseconds, so both values are written in the same edit.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences
import com.dropbox.android.external.store4.FetcherResult
import java.time.Instant

internal suspend fun MutablePreferences.loadConfigFromNetwork(
    toolsConfig: ToolsConfigImpl,
    settingsResponse: FetcherResult<DtoAppSettings>,
) {
    val json = toolsConfig.json
    // Precondition: the result must be FetcherResult.Data; any other subtype fails this cast with
    // ClassCastException.
    val dtoValue = settingsResponse as FetcherResult.Data
    json.encodeToString(DtoAppSettings.serializer(), dtoValue.value).also { jsonValue ->
        set(key = ToolsConfigImpl.Key.SETTINGS, value = jsonValue)
    }
    set(ToolsConfigImpl.Key.SETTINGS_SYNC, Instant.now().toEpochMilli())
}
