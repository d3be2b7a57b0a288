/*
 * Converts each Preferences snapshot into DtoAppSettings using toolsConfig's getSettings extension
 * and passes the result downstream in arrival order.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector(
    internal val downstream: FlowCollector<DtoAppSettings>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Downstream emit suspends, so the next snapshot is not mapped until this one is consumed.
        downstream.emit(with(toolsConfig) { value.getSettings() })
    }
}
