/*
 * Replaces the found address stored for a move-out record inside one Room transaction, so a failed
 * insert also rolls back the delete.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress

suspend fun MoveOutRecordRepository.saveFoundMoveOutAddress(
    database: RecordMemberInfoDatabase,
    moveOutId: String,
    address: MoveOutFoundAddress,
) = database.withTransaction {
    // Clearing first leaves this address as the record's only found address.
    database.moveOutDao().deleteAllFoundAddressesForRecordId(moveOutId)
    database.moveOutDao().insertFoundAddress(arrayOf(address))
}
