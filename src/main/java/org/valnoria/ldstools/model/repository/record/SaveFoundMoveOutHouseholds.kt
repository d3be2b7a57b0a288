/*
 * Replaces all found individuals for a move-out record with the given list in one Room
 * transaction, so a failure keeps the previous rows.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual

suspend fun MoveOutRecordRepository.saveFoundMoveOutHouseholds(
    database: RecordMemberInfoDatabase,
    moveOutId: String,
    found: List<MoveOutFoundIndividual>,
) = database.withTransaction {
    database.moveOutDao().deleteAllFoundIndividualsForRecordId(moveOutId)
    // An empty list leaves the record with no found individuals.
    database.moveOutDao().insertAllFoundIndividuals(found)
}
