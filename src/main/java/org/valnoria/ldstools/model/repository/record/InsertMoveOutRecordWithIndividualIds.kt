/*
 * Stores one move-out record, then adds one individual-ID row per family UUID, each tied to that
 * record's ID.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun insertMoveOutRecordWithIndividualIds(
    database: RecordMemberInfoDatabase,
    record: MoveOutRecord,
    familyUuids: List<String>
) {
    // The record goes in first, so it is stored before the rows that carry its ID.
    database.moveOutDao().insertMoveOutRecord(arrayOf(record))
    // An empty UUID list still stores the record, with no individual IDs.
    database.moveOutDao().insertAllIndividualIds(familyUuids.map { MoveOutIndividualId(record.id, it) })
}
