package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

/**
 * Saves the new address and the given hash on a copy of the record, then
 * deletes the found addresses stored for recordId.
 */
suspend fun updateMoveInRecordAddress(
    database: RecordMemberInfoDatabase,
    record: MoveInRecord,
    address: DbAddress,
    hash: String,
    recordId: String
) {
    with(database.moveInDao()) {
        updateRecord(
            record.copy(
                address = address.asMoveAddress(),
                addressHash = hash,
            )
        )
        // Runs only after the record is updated; found addresses are cleared by recordId, not
        // record.id, so callers must pass the matching id.
        deleteAllFoundAddressesForRecordId(recordId)
    }
}
