/*
 * Marks a friend removed and flags its record dirty in one transaction, then schedules background
 * work to send the change.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

internal suspend fun CovenantPathRepository.removeFriendAsync(recordId: String, isUser: Boolean, friendId: String) {

    val database = memberDatabaseWrapper.getDatabase()

    // An unknown record makes this null, so nothing is changed or scheduled.
    val isProxyUnit = database.covenantPathRecordDao().isProxyUnit(recordId) ?: return
    val type = database.covenantPathRecordDao().getTypeById(recordId)

    database.withTransaction {
        database.covenantPathFriendDao().markRemovedForId(friendId)
        database.covenantPathRecordDao().setDirty(recordId)
    }

    // Schedule tasks to continue processing in the background
    workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
}
