/*
 * Writes back a copy of the move-in record with new mailing-address fields, then clears that
 * record's found mailing addresses, both through one DAO.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

/**
 * Mailing-address counterpart: stores the new address and its
 * hash, then deletes the found mailing addresses for recordId.
 */
suspend fun updateMoveInRecordMailingAddress(
    database: RecordMemberInfoDatabase,
    record: MoveInRecord,
    address: DbAddress,
    hash: String,
    recordId: String
) {
    with(database.moveInDao()) {
        // Only the mailing address and its hash change in the copy; every other field, id
        // included, comes from the record passed in, which stays unchanged.
        updateRecord(
            record.copy(
                mailingAddress = address.asMoveAddress(),
                mailingAddressHash = hash
            )
        )
        // Runs only after updateRecord returns; recordId is used as given and is not checked
        // against record.id.
        deleteAllFoundMailingAddressesForRecordId(recordId)
    }
}
