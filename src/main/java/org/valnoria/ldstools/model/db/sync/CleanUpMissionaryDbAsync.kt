/*
 * Runs missionary cleanup for the given unit numbers in one Room transaction and returns the count
 * that cleanup records.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction
import kotlin.jvm.internal.Ref
import org.valnoria.ldstools.database.missionary.MissionaryDatabase

suspend fun cleanUpMissionaryDb(
    missionaryDatabase: MissionaryDatabase,
    unitNumbers: List<Long>,
): Int {
    // A mutable holder lets the transaction helper report its count back out.
    val removed = Ref.IntRef()
    missionaryDatabase.withTransaction {
        cleanUpMissionaryDbTransaction(removed, missionaryDatabase, unitNumbers)
    }
    return removed.element
}
