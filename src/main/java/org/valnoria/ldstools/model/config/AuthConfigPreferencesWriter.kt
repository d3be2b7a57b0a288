/*
 * Stores a fetched auth configuration in DataStore preferences as JSON, serialized with the shared
 * Json instance from ToolsConfigImpl.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences
import com.dropbox.android.external.store4.FetcherResult
import kotlinx.serialization.encodeToString

private fun writeAuthConfig(
    toolsConfig: ToolsConfigImpl,
    authConfigResponse: FetcherResult<DtoAuthConfig>,
    mutablePreferences: MutablePreferences,
) {
    // The caller must pass a FetcherResult.Data, because any Error result makes this cast throw.
    mutablePreferences[ToolsConfigImpl.Key.AUTH_CONFIG] =
        toolsConfig.json.encodeToString((authConfigResponse as FetcherResult.Data).value)
}
