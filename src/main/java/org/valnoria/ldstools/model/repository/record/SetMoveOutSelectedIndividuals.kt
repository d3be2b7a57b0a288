/*
 * Replaces the set of individuals selected for a move-out record, then recomputes the record's
 * stored title and subtitle count from the new selection.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId

internal suspend fun setMoveOutSelectedIndividuals(
    recordMemberInfoDatabase: RecordMemberInfoDatabase,
    id: String,
    individualIds: Collection<String>,
    repository: MoveOutRecordRepository
) {
    // Clearing first makes the insert a full replacement, so IDs dropped from the selection do not
    // remain stored.
    recordMemberInfoDatabase.moveOutDao().deleteSelectedIndividualsForMoveOutId(id)
    recordMemberInfoDatabase.moveOutDao()
        .insertAllIndividualIds(individualIds.map { MoveOutIndividualId(id, it) })

    repository.getTitleAndSubtitleCount(id, individualIds, recordMemberInfoDatabase).let { (title, subtitle) ->
        recordMemberInfoDatabase.moveOutDao().updateRecordTitleAndSubtitleCount(id, title, subtitle.toInt())
    }
}
