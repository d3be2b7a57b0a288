/*
 * Groups a list of locations with coordinates, an extent and a count; every field is nullable.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoCluster(
    val coordinates: DtoCoordinates?,
    val count: Int?,
    val extent: DtoExtent?,
    val items: List<DtoLocation>?,
)
