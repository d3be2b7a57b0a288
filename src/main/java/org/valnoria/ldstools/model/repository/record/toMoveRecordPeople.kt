/*
 * Builds the people view of a move-in record: its mrn and lookup data, plus the individuals
 * selected for it as read from the database.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord
import org.valnoria.ldstools.model.data.record.movein.MoveRecordPeople

internal suspend fun RecordMemberInfoDatabase.toMoveRecordPeople(record: MoveInRecord?): MoveRecordPeople? {
    // A null record yields null without querying the database.
    if (record == null) return null

    val recordId = record.id
    val mrn = record.mrn
    val lookupData = record.lookupData

    val selectedIndividuals = moveInDao().findSelectedIndividualsForRecordId(recordId)

    return MoveRecordPeople(mrn, lookupData, selectedIndividuals)
}
