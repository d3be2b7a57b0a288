/*
 * Maps every Preferences snapshot it receives to one DtoAuthConfig through toolsConfig and emits
 * it downstream, in arrival order.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AuthConfigCollector(
    internal val downstream: FlowCollector<DtoAuthConfig>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // with brings toolsConfig into scope so its member extension getAuthConfig can be called
        // on the snapshot.
        val result = with(toolsConfig) { value.getAuthConfig() }
        downstream.emit(result)
    }
}
