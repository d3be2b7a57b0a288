/*
 * Plain value pairing a unit number with individual and household uuids.
 */
package org.valnoria.ldstools.model.db.member.individual

data class NfcData(
    val unitNumber: Long,
    val individualUuid: String,
    val householdUuid: String
)
