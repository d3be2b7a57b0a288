/*
 * Replaces a move-out record's address and its hash, then discards search results that were found
 * for the previous address.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun updateMoveOutRecordAddress(
    recordMemberInfoDatabase: RecordMemberInfoDatabase,
    originalRecord: MoveOutRecord,
    address: DbAddress,
    addressHash: String,
    recordId: String,
    hashMatch: Boolean
) {
    // The copy keeps every other field of the original record and changes only the address and
    // address hash.
    val record = originalRecord.copy(
        address = address.asMoveAddress(),
        addressHash = addressHash
    )
    recordMemberInfoDatabase.moveOutDao().updateRecord(record)
    recordMemberInfoDatabase.moveOutDao().deleteAllFoundAddressesForRecordId(recordId)
    // Found units are discarded only when hashMatch is false, while found addresses are always
    // cleared above, whatever hashMatch is.
    if (!hashMatch)
        recordMemberInfoDatabase.moveOutDao().deleteAllFoundUnitsForRecordId(recordId)
}
