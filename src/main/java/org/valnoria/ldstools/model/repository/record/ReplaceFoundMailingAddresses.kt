/*
 * Replaces a record's found mailing addresses by first deleting all stored for that ID, then
 * inserting the supplied list.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress

internal suspend fun replaceFoundMailingAddresses(database: RecordMemberInfoDatabase, id: String, foundAddresses: List<MoveOutFoundMailingAddress>) {
    database.moveOutDao().deleteAllFoundMailingAddressesForRecordId(id)
    // Because the delete runs first, an empty list clears them all.
    database.moveOutDao().insertAllFoundMailingAddresses(foundAddresses)
}
