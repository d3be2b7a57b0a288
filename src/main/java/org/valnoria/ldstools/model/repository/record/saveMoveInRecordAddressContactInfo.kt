/*
 * Saves an edited move-in record and, when the address hash no longer matches, deletes the
 * addresses already found for that record.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

internal suspend fun RecordMemberInfoDatabase.saveMoveInRecordAddressContactInfo(
    updatedRecord: MoveInRecord,
    addressHashMatches: Boolean,
    recordId: String
) {
    moveInDao().updateRecord(updatedRecord)

    if (!addressHashMatches) {
        moveInDao().deleteAllFoundAddressesForRecordId(recordId)
    }
}
