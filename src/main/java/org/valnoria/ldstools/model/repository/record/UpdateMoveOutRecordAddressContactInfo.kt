/*
 * Saves an edited move-out record, then clears each kind of found result whose matching hash flag
 * is false.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun updateMoveOutRecordAddressContactInfo(
    recordMemberInfoDatabase: RecordMemberInfoDatabase,
    updatedRecord: MoveOutRecord,
    addressHashMatches: Boolean,
    id: String,
    addressMailHashMatches: Boolean,
    addressLookupHashMatches: Boolean
) {
    recordMemberInfoDatabase.moveOutDao().updateRecord(updatedRecord)
    // A changed address hash clears both found units and found addresses; when all three flags are
    // true, only the record update runs.
    if (!addressHashMatches) {
        recordMemberInfoDatabase.moveOutDao().deleteAllFoundUnitsForRecordId(id)
        recordMemberInfoDatabase.moveOutDao().deleteAllFoundAddressesForRecordId(id)
    }
    if (!addressMailHashMatches) {
        recordMemberInfoDatabase.moveOutDao().deleteAllFoundMailingAddressesForRecordId(id)
    }
    // The lookup hash controls found individuals on its own, separately from the address and
    // mailing hashes.
    if (!addressLookupHashMatches) {
        recordMemberInfoDatabase.moveOutDao().deleteAllFoundIndividualsForRecordId(id)
    }
}
