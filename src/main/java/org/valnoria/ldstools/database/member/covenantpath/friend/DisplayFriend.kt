/*
 * One row of the friend list query; friends not linked to an individual leave the nullable
 * individual and unit fields null.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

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
