/*
 * Pairs two flags: whether auto-update is enabled and whether it is Wi-Fi only.
 */
package org.valnoria.ldstools.core.datastore

data class AutoUpdateData(
    val autoUpdateEnabled: Boolean,
    val wifiOnly: Boolean,
)
