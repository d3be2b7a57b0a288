/*
 * Turns each page fetched by Room's limit/offset paging into DirectorySearchMissionary objects
 * holding names, uuids, the departure date and contact fields. The base class executes the page
 * query and hands the cursor to convertRows. That method walks the cursor once and reads nine
 * columns by position into one object per row. The query has to list sortName, displayName,
 * preferredName, householdLandline, missionEraUuid, individualUuid, leftMissionOn,
 * personalCellPhone and personalEmail first, in that order.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary

class FindAllDirectoryMissionariesByQueryDescPagingSource(
    query: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DirectorySearchMissionary>(query, db, *tables) {
    override fun convertRows(cursor: Cursor): MutableList<DirectorySearchMissionary> {
        // Indexes are hard-coded to the SELECT order, so moving a column in the query shifts
        // values into the wrong fields.
        val _cursorIndexOfSortName: Int = 0
        val _cursorIndexOfDisplayName: Int = 1
        val _cursorIndexOfPreferredName: Int = 2
        val _cursorIndexOfHouseholdLandline: Int = 3
        val _cursorIndexOfMissionEraUuid: Int = 4
        val _cursorIndexOfIndividualUuid: Int = 5
        val _cursorIndexOfLeftMissionOn: Int = 6
        val _cursorIndexOfPersonalCellPhone: Int = 7
        val _cursorIndexOfPersonalEmail: Int = 8
        // The list is presized to the page's row count, since each row adds exactly one item.
        val _result: MutableList<DirectorySearchMissionary> = ArrayList<DirectorySearchMissionary>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: DirectorySearchMissionary
            val _tmpSortName: String
            // The name, landline and uuid columns go into non-null Strings without a NULL check,
            // so a NULL there throws.
            _tmpSortName = cursor.getString(_cursorIndexOfSortName)
            val _tmpDisplayName: String
            _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName)
            val _tmpHouseholdLandline: String
            _tmpHouseholdLandline = cursor.getString(_cursorIndexOfHouseholdLandline)
            val _tmpMissionEraUuid: String
            _tmpMissionEraUuid = cursor.getString(_cursorIndexOfMissionEraUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpLeftMissionOn: PartialDate?
            val _tmp: String?
            if (cursor.isNull(_cursorIndexOfLeftMissionOn)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(_cursorIndexOfLeftMissionOn)
            }
            _tmpLeftMissionOn = DateTimeConverters.fromStringToPartialDate(_tmp)
            // When the converter returns null, the page load fails with IllegalStateException
            // instead of dropping the row, and the contact columns are never read.
            if (_tmpLeftMissionOn == null) {
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
                // Cell phone and email are optional, so a NULL in either column becomes null.
                val _tmpPersonalCellPhone: String?
                if (cursor.isNull(_cursorIndexOfPersonalCellPhone)) {
                    _tmpPersonalCellPhone = null
                } else {
                    _tmpPersonalCellPhone = cursor.getString(_cursorIndexOfPersonalCellPhone)
                }
                val _tmpPersonalEmail: String?
                if (cursor.isNull(_cursorIndexOfPersonalEmail)) {
                    _tmpPersonalEmail = null
                } else {
                    _tmpPersonalEmail = cursor.getString(_cursorIndexOfPersonalEmail)
                }
                // Email comes before cell phone in this call, although the cell phone column is
                // read first at position 7, so the argument order must match the constructor.
                _item =
                    DirectorySearchMissionary(_tmpSortName,_tmpDisplayName,_tmpPreferredName,_tmpHouseholdLandline,_tmpMissionEraUuid,_tmpIndividualUuid,_tmpLeftMissionOn,_tmpPersonalEmail,_tmpPersonalCellPhone)
            }
            _result.add(_item)
        }
        return _result
    }
}
