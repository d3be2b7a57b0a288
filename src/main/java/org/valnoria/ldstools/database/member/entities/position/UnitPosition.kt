/*
 * Read-only pairing of a position name with the unit's number and name.
 */
package org.valnoria.ldstools.database.member.entities.position

data class UnitPosition(
    val name: String,
    val unitNumber: Long,
    val unitName: String
)
