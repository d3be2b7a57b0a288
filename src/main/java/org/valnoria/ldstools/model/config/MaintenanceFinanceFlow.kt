/*
 * Exposes whether finance maintenance is active as a Boolean flow. Each collect subscribes to the
 * upstream preferences through a new MaintenanceFinanceFlowCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceFinanceFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MaintenanceFinanceFlowCollector(collector, impl))
    }
}
