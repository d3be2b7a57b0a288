/*
 * Saves an edited move-out record and then drops cached search results that no longer fit it. A
 * failed address hash match removes the found units and addresses, and a failed lookup hash match
 * removes the found individuals.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun processMoveRecordAddressContactInfoAction(
    database: RecordMemberInfoDatabase,
    updatedRecord: MoveOutRecord,
    addressHashMatch: Boolean,
    id: String,
    lookupHashMatches: Boolean
) {
    val moveOutDao = database.moveOutDao()
    moveOutDao.updateRecord(updatedRecord)

    // Previously found results are stale once the address or lookup data changed
    if (!addressHashMatch) {
        moveOutDao.deleteAllFoundUnitsForRecordId(id)
        moveOutDao.deleteAllFoundAddressesForRecordId(id)
    }

    if (!lookupHashMatches) {
        // When both flags are false, all three result sets for this id are cleared.
        moveOutDao.deleteAllFoundIndividualsForRecordId(id)
    }
}
