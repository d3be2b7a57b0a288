/*
 * Replaces a record's stored found addresses by deleting every row for the record id, then
 * inserting the given list; an empty list just clears them.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress

private suspend fun geoCodeAddress(
    database: RecordMemberInfoDatabase,
    id: String,
    foundAddresses: List<MoveInFoundAddress>
) {
    database.moveInDao().deleteAllFoundAddressesForRecordId(id)
    database.moveInDao().insertAllFoundAddresses(foundAddresses)
}
