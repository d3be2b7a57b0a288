/*
 * Identifies a district supervisor by individual and household, with an untyped, nullable
 * thumbnail.
 */
package org.valnoria.ldstools.ux.ministering.organization

data class DistrictSupervisor(
    val displayName: String,
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val thumbnail: Any?,
)
