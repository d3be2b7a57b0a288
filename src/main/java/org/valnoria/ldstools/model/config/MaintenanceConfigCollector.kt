package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valroro.membertools.shared.sync.MaintenanceConfig

/**
 * Maps every Preferences snapshot to one MaintenanceConfig, so downstream sees one value per
 * upstream emission, duplicates included.
 */
class MaintenanceConfigCollector(
    internal val downstream: FlowCollector<MaintenanceConfig>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val result = MaintenanceConfig(
            devMaintenanceMode = toolsConfig.getDevMaintenanceMode(value),
            devFilesMaintenanceMode = toolsConfig.getDevFilesMaintenanceMode(value),
            devPhotoMaintenanceMode = toolsConfig.getDevPhotoMaintenanceMode(value),
            devFinanceMaintenanceMode = toolsConfig.getDevFinanceMaintenanceMode(value),
            devExpenseMaintenanceMode = toolsConfig.getDevExpenseMaintenanceMode(value),
            devCalendarMaintenanceMode = toolsConfig.getDevCalendarMaintenanceMode(value),
        )
        // Emitting inside upstream's emit keeps backpressure: upstream waits until downstream
        // finishes with this value.
        downstream.emit(result)
    }
}
