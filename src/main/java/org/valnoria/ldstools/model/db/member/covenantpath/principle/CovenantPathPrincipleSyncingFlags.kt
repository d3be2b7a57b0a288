/*
 * Partial row for updateSyncing that sets one principle's dirty and syncing flags.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.principle

data class CovenantPathPrincipleSyncingFlags(
    val recordId: String,
    val lessonId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean,
)
