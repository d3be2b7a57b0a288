/*
 * Immutable record of one individual's identifiers, unit, display and sort names, plus a non-null
 * friend flag.
 */
package org.valnoria.ldstools.repo.member.missionary

data class CovenantPathPotentialFriend(
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val individualId: Long,
    val displayName: String,
    val sortName: String,
    val unitName: String,
    val isFriend: Boolean,
)
