/*
 * Updates the dirty and syncing flags for a set of covenant path change ids as one Room
 * transaction.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds

internal suspend fun MemberDatabase.markDirtyAndSyncing(
    ids: CovenantPathChangeIds,
    dirty: Boolean,
    syncing: Boolean,
): Int = withTransaction {
    // The Int result is passed through unchanged from this helper.
    markDirtyAndSyncingInTransaction(
        dirty = dirty,
        syncing = syncing,
        ids = ids,
    )
}
