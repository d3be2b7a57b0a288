/*
 * Carries a friend's identifiers, display and sort names, unit data and an inside-stake flag as
 * immutable values.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.friend

data class DisplayFriend(
    val recordId: String,
    val id: String,
    val insideStake: Boolean,
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long?,
    val displayName: String,
    val sortName: String,
    val unitName: String?,
)
