/*
 * Carries an address and coordinates, each of which may be null.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

data class CovenantPathLocation(
    val address: String?,
    val lat: Double?,
    val lng: Double?
)
