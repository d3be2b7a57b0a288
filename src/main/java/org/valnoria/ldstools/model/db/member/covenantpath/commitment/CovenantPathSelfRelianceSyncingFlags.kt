/*
 * Carries a self-reliance row's primary key and sync flags for updateSyncing.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

data class CovenantPathSelfRelianceSyncingFlags(
    val recordId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean
)
