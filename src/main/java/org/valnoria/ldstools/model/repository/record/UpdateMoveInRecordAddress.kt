package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

/**
 * Saves the new address on a copy of the record, flags it as changed with the given hash, then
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
                changeAddress = true,
                changeAddressHash = hash,
            )
        )
        // Runs only after the record is updated; found addresses are cleared by recordId, not
        // record.id, so callers must pass the matching id.
        deleteAllFoundAddressesForRecordId(recordId)
    }
}
