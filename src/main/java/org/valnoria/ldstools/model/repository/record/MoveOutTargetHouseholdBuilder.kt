/*
 * Builds the target household for a move-out from the record's target mrn and lookup data, plus a
 * household name read from the database by record id. A null record gives null, and no query is
 * made.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun moveOutTargetHouseholdBuilder(record: MoveOutRecord?, database: RecordMemberInfoDatabase): MoveOutTargetHousehold? {
    return record?.let {
        MoveOutTargetHousehold(
            mrn = record.targetMrn,
            lookupData = record.targetLookupData,
            householdName = database.moveOutDao().findHouseholdNameForRecordId(record.id)
        )
    }
}
