/*
 * Runs the covenant path dirty and syncing flag update inside a single Room transaction.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

internal suspend fun markDirtyAndSyncing(
    database: MemberDatabase,
    ids: CovenantPathChangeIds,
    dirty: Boolean,
    syncing: Boolean,
) {
    // If any DAO update throws, Room rolls back every table together.
    database.withTransaction {
        markDirtyAndSyncingTransaction(database, ids, dirty, syncing)
    }
}
