/*
 * Clears both the dirty and syncing flags on the rows of an attempted change, using the
 * repository's member database.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

internal suspend fun CovenantPathRepository.markNotDirty(attempted: CovenantPathChangeIds) {
    val database = memberDatabaseWrapper.database as MemberDatabase
    markDirtyAndSyncing(database, attempted, false, false)
}
