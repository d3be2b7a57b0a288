/*
 * Immutable record of a companion's ids and unit, plus separate display and sort names.
 */
package org.valnoria.ldstools.repo.member.ministering

data class MemberMinisteringCompanion(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String
)
