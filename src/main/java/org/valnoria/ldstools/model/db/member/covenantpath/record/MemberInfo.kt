/*
 * Groups the UUID and numeric identifiers that locate one member and their unit.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

data class MemberInfo(
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val individualId: Long,
)
