/*
 * Groups a unit number with an individual's uuid and a household's uuid.
 */
package org.valnoria.ldstools.database.member.entities.individual

data class NfcData(
    val unitNumber: Long,
    val individualUuid: String,
    val householdUuid: String,
)
