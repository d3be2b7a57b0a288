/*
 * Replaces a record's found units: deletes all units stored under the ID, then inserts the given
 * ones.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit

internal suspend fun replaceFoundUnits(database: RecordMemberInfoDatabase, id: String, units: List<MoveOutFoundUnit>) {
    database.moveOutDao().deleteAllFoundUnitsForRecordId(id)
    // An empty list leaves the record without units.
    database.moveOutDao().insertAllFoundUnits(units)
}
