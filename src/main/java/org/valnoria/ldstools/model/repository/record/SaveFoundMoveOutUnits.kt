/*
 * Replaces all found units for a move-out record with the given list in one Room transaction, so a
 * failure keeps the previous rows.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit

suspend fun MoveOutRecordRepository.saveFoundMoveOutUnits(
    database: RecordMemberInfoDatabase,
    moveOutId: String,
    found: List<MoveOutFoundUnit>,
) = database.withTransaction {
    database.moveOutDao().deleteAllFoundUnitsForRecordId(moveOutId)
    // An empty list leaves the record with no found units.
    database.moveOutDao().insertAllFoundUnits(found)
}
