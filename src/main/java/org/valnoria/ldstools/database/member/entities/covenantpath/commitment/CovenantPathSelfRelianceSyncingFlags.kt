/*
 * Pairs a recordId and id with that record's dirty and syncing flags.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

data class CovenantPathSelfRelianceSyncingFlags(
    val recordId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean,
)
