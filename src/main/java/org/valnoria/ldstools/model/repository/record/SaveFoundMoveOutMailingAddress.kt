/*
 * Replaces the found mailing address for a move-out record in one Room transaction, so the delete
 * and insert succeed or roll back together.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress

suspend fun MoveOutRecordRepository.saveFoundMoveOutMailingAddress(
    database: RecordMemberInfoDatabase,
    moveOutId: String,
    mailingAddress: MoveOutFoundMailingAddress,
) = database.withTransaction {
    database.moveOutDao().deleteAllFoundMailingAddressesForRecordId(moveOutId)
    // The DAO insert takes an array, so the single address is wrapped.
    database.moveOutDao().insertFoundMailingAddress(arrayOf(mailingAddress))
}
