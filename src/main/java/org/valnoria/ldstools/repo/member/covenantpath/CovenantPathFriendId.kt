/*
 * Pairs an entry id with its record id, and equality compares both values.
 */
package org.valnoria.ldstools.repo.member.covenantpath

data class CovenantPathFriendId(
    val recordId: String,
    val id: String,
)
