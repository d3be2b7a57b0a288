/*
 * Pairs the auto-update switch with a Wi-Fi-only flag as one value.
 */
package org.valnoria.ldstools.model.datastore

data class AutoUpdateData(val autoUpdateEnabled: Boolean, val wifiOnly: Boolean)
