/*
 * Replaces the found individuals stored for a move-in record by deleting every row for the record
 * id and then inserting the given list.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual

internal suspend fun RecordMemberInfoDatabase.saveFoundMoveInHouseholds(moveInRecordId: String, foundHouseholds: List<MoveInFoundIndividual>) {
    moveInDao().deleteAllFoundIndividualsForRecordId(moveInRecordId)
    // An empty list leaves the record with no found individuals.
    moveInDao().insertAllFoundIndividuals(foundHouseholds)
}
