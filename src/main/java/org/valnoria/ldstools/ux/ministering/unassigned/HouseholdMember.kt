/*
 * Holds one member's name, uuid, unit number and a nullable thumbnail of any type.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

data class HouseholdMember(
    val displayName: String,
    val uuid: String,
    val unitNumber: Long,
    val thumbnail: Any?
)
