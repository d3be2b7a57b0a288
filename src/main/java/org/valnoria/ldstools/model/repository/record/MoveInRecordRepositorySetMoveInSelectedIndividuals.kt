/*
 * Replaces a move-in record's selected individuals with the given ids, each wrapped as a
 * MoveInIndividualId paired with the record id.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInIndividualId

internal suspend fun RecordMemberInfoDatabase.setMoveInSelectedIndividuals(recordId: String, selectedIndividuals: Collection<String>) {
    // Old selections are removed first, so an empty collection clears all selections.
    moveInDao().deleteSelectedIndividualsForMoveInId(recordId)
    moveInDao().insertAllIndividualIds(selectedIndividuals.map { MoveInIndividualId(recordId, it) })
}
