/*
 * Pairs a display name with coordinates, which may be absent.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.map.Coordinates

data class UpdateLocationRequest(
    val coordinates: Coordinates?,
    val displayName: String,
)
