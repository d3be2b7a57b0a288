/*
 * Deletes ordination recommendations for the given unit numbers in one Room transaction and
 * returns the DAO's reported row count.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

suspend fun cleanUpRecordMemberInfoDb(
    recordMemberInfoDatabase: RecordMemberInfoDatabase,
    unitNumbers: List<Long>,
): Int {
    // A captured var lets the transaction lambda hand its count back.
    var removed = 0
    recordMemberInfoDatabase.withTransaction {
        removed += recordMemberInfoDatabase.ordinationRecommendationDao().deleteAllForUnitNumbers(unitNumbers)
    }
    return removed
}
