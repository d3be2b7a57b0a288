/*
 * Turns each Preferences snapshot into a DtoConfig via toolsConfig's getConfig extension; the
 * suspending downstream emit holds upstream until the consumer finishes.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ConfigCollector(
    internal val downstream: FlowCollector<DtoConfig>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(with(toolsConfig) { value.getConfig() })
    }
}
