/*
 * Overwrites the found units for a move-in record: deletes all rows for the record id, then
 * inserts the list.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit

internal suspend fun RecordMemberInfoDatabase.saveFoundMoveInUnits(moveInRecordId: String, foundUnits: List<MoveInFoundUnit>) {
    moveInDao().deleteAllFoundUnitsForRecord(moveInRecordId)
    // Passing an empty list simply clears the record's found units.
    moveInDao().insertAllFoundUnits(foundUnits)
}
