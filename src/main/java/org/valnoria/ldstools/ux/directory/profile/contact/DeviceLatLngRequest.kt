/*
 * Pairs a getLatLng callback and a showRationale callback with a hasShownRationale flag that
 * defaults to false.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

data class DeviceLatLngRequest(val getLatLng: () -> Unit, val showRationale: () -> Unit, val hasShownRationale: Boolean = false)
