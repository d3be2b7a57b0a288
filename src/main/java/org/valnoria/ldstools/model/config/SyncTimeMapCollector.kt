/*
 * Turns each Preferences snapshot into the Instant stored under SETTINGS_SYNC, read through
 * ToolsConfigImpl.getInstant, and forwards it; loadConfigFromNetwork writes that key as epoch
 * milliseconds.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

internal class SyncTimeMapCollector(
    private val unsafeFlow: FlowCollector<Instant>,
    private val toolsConfig: ToolsConfigImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(it: Preferences) {
        unsafeFlow.emit(
            value = with(toolsConfig) { it.getInstant(ToolsConfigImpl.Key.SETTINGS_SYNC) }
        )
    }
}
