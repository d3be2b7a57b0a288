/*
 * Holds one individual within a unit. Every field except unitNumber is nullable, including the
 * uuid, the coordinates and the address.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportentry

data class QuarterlyReportEntryIndividual(
    val uuid: String?,
    val unitNumber: Long,
    val displayName: String?,
    val actual: Boolean?,
    val householdUuid: String?,
    val lat: Double?,
    val lng: Double?,
    val address: String?
)
