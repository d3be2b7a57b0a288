/*
 * Row shape filled by findFinanceInfoByIndividualUuid with one member's ids, unit and display
 * name.
 */
package org.valnoria.ldstools.database.member.individual

data class FinanceIndividualInfo(
    val unitNumber: Long,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val displayName: String,
)
