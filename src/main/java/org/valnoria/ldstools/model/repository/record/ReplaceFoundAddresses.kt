/*
 * Swaps a record's found addresses for a new list by deleting every existing one for the ID and
 * then inserting the given ones.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress

internal suspend fun replaceFoundAddresses(database: RecordMemberInfoDatabase, id: String, foundAddresses: List<MoveOutFoundAddress>) {
    database.moveOutDao().deleteAllFoundAddressesForRecordId(id)
    // An empty list leaves the record with no found addresses.
    database.moveOutDao().insertAllFoundAddresses(foundAddresses)
}
