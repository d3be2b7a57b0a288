/*
 * Replaces a record's found mailing addresses: rows for the record id are deleted first, then the
 * given list is inserted, so a repeated call keeps only the newest results.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress

private suspend fun geoCodeMailingAddress(
    database: RecordMemberInfoDatabase,
    id: String,
    foundAddresses: List<MoveInFoundMailingAddress>
) {
    database.moveInDao().deleteAllFoundMailingAddressesForRecordId(id)
    database.moveInDao().insertAllFoundMailingAddresses(foundAddresses)
}
