package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

/**
 * Toggle a friend's status (add if not present, flip the removed flag if present) and schedule the update work.
 */
suspend fun CovenantPathRepository.toggleFriendAndSchedule(
    recordId: String,
    isUser: Boolean,
    person: CovenantPathPotentialFriend,
) {
    val memberDb = memberDatabaseWrapper.database
    // A null here means no record exists for recordId, so the toggle is skipped and no work is
    // scheduled.
    val isProxyUnit = memberDb.covenantPathRecordDao().isProxyUnit(recordId) ?: return
    val type = memberDb.covenantPathRecordDao().getTypeById(recordId)
    // The caller owns the transaction; toggleFriendInTransaction does not open one itself.
    memberDb.withTransaction {
        toggleFriendInTransaction(memberDb, recordId, person)
    }
    workScheduler.scheduleCovenantPathUpdate(
        isProxyUnit = isProxyUnit,
        individual = isUser,
        type = type,
        recordId = recordId,
    )
}
