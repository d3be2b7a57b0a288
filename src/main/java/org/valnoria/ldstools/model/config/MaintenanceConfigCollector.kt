/*
 * Builds one MaintenanceConfig for each Preferences snapshot from six separate maintenance-mode
 * reads made through toolsConfig, then forwards the combined value downstream.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valroro.membertools.shared.sync.MaintenanceConfig

class MaintenanceConfigCollector(
    internal val downstream: FlowCollector<MaintenanceConfig>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // All six fields are read from the same snapshot value, so one emission never mixes flags
        // from different preference states.
        val result = MaintenanceConfig(
            all = with(toolsConfig) { value.getDevMaintenanceMode() },
            files = with(toolsConfig) { value.getDevFilesMaintenanceMode() },
            photos = with(toolsConfig) { value.getDevPhotoMaintenanceMode() },
            finance = with(toolsConfig) { value.getDevFinanceMaintenanceMode() },
            expenses = with(toolsConfig) { value.getDevExpenseMaintenanceMode() },
            calendar = with(toolsConfig) { value.getDevCalendarMaintenanceMode() },
        )
        // Emission happens only after all six reads succeed; if any read throws, nothing is
        // emitted for that snapshot.
        downstream.emit(result)
    }
}
