/*
 * Replaces the stored found address for a move-in record: rows for the record id are deleted, then
 * the given address is inserted.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress

internal suspend fun RecordMemberInfoDatabase.saveFoundMoveInAddress(moveInRecordId: String, foundMoveInAddress: MoveInFoundAddress) {
    // Clearing first keeps earlier found addresses for this record from lingering beside the new
    // one.
    moveInDao().deleteAllFoundAddressesForRecordId(moveInRecordId)
    moveInDao().insertFoundAddress(foundMoveInAddress)
}
