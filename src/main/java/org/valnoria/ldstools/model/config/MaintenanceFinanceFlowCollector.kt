/*
 * Maps each preferences snapshot to the finance maintenance flag, taking the dev override in dev
 * mode and the stored config's maintenanceFinance otherwise.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.common.config.DevConfig

internal class MaintenanceFinanceFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // devMode is checked on every emission, so toggling it changes the result only when
        // upstream next emits.
        collector.emit(
            if (DevConfig.devMode) with(impl) { value.getDevFinanceMaintenanceMode() }
            else with(impl) { value.getConfig() }.maintenanceFinance
        )
    }
}
