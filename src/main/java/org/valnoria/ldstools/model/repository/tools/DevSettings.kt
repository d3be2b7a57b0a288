/*
 * Bundles developer settings: separate maintenance-mode flags for the app and for files, photos,
 * finance, expenses and calendar, an optional proxy user name, and the theme data.
 */
package org.valnoria.ldstools.model.repository.tools

import org.valnoria.ldstools.model.config.ThemeData

data class DevSettings(
    val maintenanceMode: Boolean,
    val filesMaintenanceMode: Boolean,
    val photoMaintenanceMode: Boolean,
    val financeMaintenanceMode: Boolean,
    val expenseMaintenanceMode: Boolean,
    val calendarMaintenanceMode: Boolean,
    val proxyUsername: String?,
    val themeData: ThemeData,
)
