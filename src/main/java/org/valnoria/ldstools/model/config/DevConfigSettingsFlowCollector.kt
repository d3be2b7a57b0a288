/*
 * Turns one Preferences snapshot into one DevConfigSettings and forwards it downstream. It reads
 * each of the six dev maintenance flags through ToolsConfigImpl's member extension getters.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.common.config.DevConfigSettings

internal class DevConfigSettingsFlowCollector(
    private val collector: FlowCollector<DevConfigSettings>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // with(impl) brings ToolsConfigImpl's extensions on Preferences into scope. All six flags
        // come from the same snapshot, so an emitted DevConfigSettings never mixes values from two
        // different preference states.
        collector.emit(
            DevConfigSettings(
                devMaintenanceMode = with(impl) { value.getDevMaintenanceMode() },
                devFilesMaintenanceMode = with(impl) { value.getDevFilesMaintenanceMode() },
                devPhotoMaintenanceMode = with(impl) { value.getDevPhotoMaintenanceMode() },
                devFinanceMaintenanceMode = with(impl) { value.getDevFinanceMaintenanceMode() },
                devExpenseMaintenanceMode = with(impl) { value.getDevExpenseMaintenanceMode() },
                devCalendarMaintenanceMode = with(impl) { value.getDevCalendarMaintenanceMode() },
            )
        )
    }
}
