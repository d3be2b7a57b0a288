/*
 * Reports maintenance mode by blocking the caller's thread until the suspending ToolsConfig check
 * finishes.
 */
package org.valnoria.ldstools.webservice.core

import kotlinx.coroutines.runBlocking
import org.valroro.membertools.shared.service.MaintenanceManager
import org.valnoria.ldstools.core.common.config.ToolsConfig

class ToolsMaintenanceManager(
    internal val toolsConfig: ToolsConfig
) : MaintenanceManager {

    /**
     * This class keeps no result, so each call repeats the check.
     */
    override fun inMaintenanceMode(): Boolean = runBlocking {
        toolsConfig.isInMaintenance()
    }

}
