/*
 * Maintenance flags that Sync reads to skip the whole sync or to exclude individual features.
 */
package org.valroro.membertools.shared.sync

data class MaintenanceConfig(
    val all: Boolean,
    val files: Boolean,
    val photos: Boolean,
    val finance: Boolean,
    val expenses: Boolean,
    val calendar: Boolean,
)
