/*
 * Replaces a move-in record's found mailing address, using the same delete-then-insert order as
 * the other found-result savers here.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress

internal suspend fun RecordMemberInfoDatabase.saveFoundMoveInMailingAddress(moveInRecordId: String, moveInFoundMailingAddress: MoveInFoundMailingAddress) {
    // Deleting by record id before inserting means only the newly given mailing address remains
    // from this call.
    moveInDao().deleteAllFoundMailingAddressesForRecordId(moveInRecordId)
    moveInDao().insertFoundMailingAddress(moveInFoundMailingAddress)
}
