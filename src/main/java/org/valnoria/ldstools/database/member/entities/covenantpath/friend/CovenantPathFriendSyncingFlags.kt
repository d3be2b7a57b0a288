/*
 * Pairs a friend's recordId and id with its dirty and syncing flags.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.friend

data class CovenantPathFriendSyncingFlags(
    val recordId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean,
)
