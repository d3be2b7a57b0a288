/*
 * Records sacrament attendance for one date on a covenant path record, writing inside a Room
 * transaction and then scheduling a sync update.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction

import java.time.LocalDate

internal suspend fun CovenantPathRepository.setSacramentAttendanceCoroutine(
    recordId: String,
    isUser: Boolean,
    date: LocalDate,
    attended: Boolean,
) {
    val memberDatabase = memberDatabaseWrapper.getDatabase()
    // A null proxy-unit value skips both the write and the scheduling.
    val proxyUnit = memberDatabase.covenantPathRecordDao().isProxyUnit(recordId = recordId)
        ?: return

    // The type is read outside the transaction because the scheduler needs it along with the
    // proxy-unit flag.
    val type = memberDatabase.covenantPathRecordDao().getTypeById(id = recordId)
    memberDatabase.withTransaction {
        setSacramentAttendanceTransaction(
            database = memberDatabase,
            recordId = recordId,
            date = date,
            attended = attended,
        )
    }

    workScheduler.scheduleCovenantPathUpdate(
        proxyUnit = proxyUnit,
        user = isUser,
        type = type,
        recordId = recordId
    )
}
