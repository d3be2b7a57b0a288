/*
 * Holds a record's address and coordinates, as read by the DAO; each value may be null on its own.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

data class CovenantPathLocation(
    val address: String?,
    val lat: Double?,
    val lng: Double?,
)
