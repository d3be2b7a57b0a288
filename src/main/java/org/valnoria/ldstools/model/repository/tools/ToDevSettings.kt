/*
 * Builds a DevSettings value from a proxy user name, the developer config flags and theme data.
 */
package org.valnoria.ldstools.model.repository.tools

import org.valnoria.ldstools.core.common.config.DevConfigSettings
import org.valnoria.ldstools.model.config.ThemeData

internal fun toDevSettings(
    value: String,
    levelValue: DevConfigSettings,
    data: ThemeData
) =
    DevSettings(
        maintenanceMode = levelValue.devMaintenanceMode,
        filesMaintenanceMode = levelValue.devFilesMaintenanceMode,
        photoMaintenanceMode = levelValue.devPhotoMaintenanceMode,
        financeMaintenanceMode = levelValue.devFinanceMaintenanceMode,
        expenseMaintenanceMode = levelValue.devExpenseMaintenanceMode,
        calendarMaintenanceMode = levelValue.devCalendarMaintenanceMode,
        proxyUsername = value,
        themeData = data
    )
