/*
 * Replaces a move-out record's mailing address and mailing-address hash, then clears the found
 * mailing addresses for the given record ID.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun updateMoveOutRecordMailingAddress(
    recordMemberInfoDatabase: RecordMemberInfoDatabase,
    originalRecord: MoveOutRecord,
    address: DbAddress,
    addressHash: String,
    recordId: String
) {
    val record = originalRecord.copy(
        mailingAddress = address.asMoveAddress(),
        mailingAddressHash = addressHash,
    )
    recordMemberInfoDatabase.moveOutDao().updateRecord(record)
    // Unlike the street-address update, this function has no hash-match flag, so found mailing
    // addresses are cleared on every call, keyed by recordId.
    recordMemberInfoDatabase.moveOutDao().deleteAllFoundMailingAddressesForRecordId(recordId)
}
