/*
 * Immutable bundle of six developer maintenance-mode flags, one general and five per area.
 */
package org.valnoria.ldstools.core.common.config

data class DevConfigSettings(
    val devMaintenanceMode: Boolean,
    val devFilesMaintenanceMode: Boolean,
    val devPhotoMaintenanceMode: Boolean,
    val devFinanceMaintenanceMode: Boolean,
    val devExpenseMaintenanceMode: Boolean,
    val devCalendarMaintenanceMode: Boolean,
)
