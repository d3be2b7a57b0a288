/*
 * Adapts a preferences stream into an Instant stream by reading the maintenance-sync key from each
 * emitted Preferences.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceInstantCollector(
    private val downstream: FlowCollector<Instant>,
    private val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The with block brings ToolsConfigImpl's getInstant extension into scope, and each
        // emission maps to exactly one Instant.
        with(toolsConfig) { value.getInstant(ToolsConfigImpl.Key.MAINTENANCE_SYNC) }.also {
            downstream.emit(it)
        }
    }
}
