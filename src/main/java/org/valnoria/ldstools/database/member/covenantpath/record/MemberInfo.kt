/*
 * Groups an individual's UUIDs, numeric id and unit number together.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

data class MemberInfo(
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val individualId: Long
)
