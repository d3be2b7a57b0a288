/*
 * Stores a fetched configuration in preferences as JSON and records when that write happened.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences
import com.dropbox.android.external.store4.FetcherResult
import java.time.Instant
import kotlinx.serialization.encodeToString

private fun writeConfig(
    toolsConfig: ToolsConfigImpl,
    configResponse: FetcherResult<DtoConfig>,
    preferences: MutablePreferences,
) {
    preferences[ToolsConfigImpl.Key.CONFIG] =
        toolsConfig.json.encodeToString((configResponse as FetcherResult.Data).value)
    // The stamp is wall-clock epoch milliseconds taken at write time, so the maintenance flow
    // reports the moment of the last stored config.
    preferences[ToolsConfigImpl.Key.MAINTENANCE_SYNC] = Instant.now().toEpochMilli()
}
