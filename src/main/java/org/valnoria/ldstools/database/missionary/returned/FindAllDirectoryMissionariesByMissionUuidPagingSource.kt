/*
 * Turns each page read by Room's limit/offset paging into DirectoryMissionary objects. The base
 * class runs the query for the page and calls convertRows with the cursor. That method reads six
 * columns at fixed positions and appends one object per row in cursor order. The query therefore
 * needs sortName, displayName, preferredName, missionEraUuid, individualUuid and leftMissionOn as
 * its first six columns, in that order.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary

class FindAllDirectoryMissionariesByMissionUuidPagingSource(
    query: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DirectoryMissionary>(query, db, *tables) {
    override fun convertRows(cursor: Cursor): MutableList<DirectoryMissionary> {
        // No name lookup is done, so these indexes break if the query's column order changes.
        val _cursorIndexOfSortName: Int = 0
        val _cursorIndexOfDisplayName: Int = 1
        val _cursorIndexOfPreferredName: Int = 2
        val _cursorIndexOfMissionEraUuid: Int = 3
        val _cursorIndexOfIndividualUuid: Int = 4
        val _cursorIndexOfLeftMissionOn: Int = 5
        // Capacity equals the page's row count, since each row yields exactly one object.
        val _result: MutableList<DirectoryMissionary> = ArrayList<DirectoryMissionary>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: DirectoryMissionary
            val _tmpSortName: String
            _tmpSortName = cursor.getString(_cursorIndexOfSortName)
            val _tmpDisplayName: String
            _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName)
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
            // A row whose date converts to null makes the page fail with IllegalStateException, as
            // DirectoryMissionary cannot hold a null date.
            if (_tmpLeftMissionOn == null) {
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
                _item =
                    DirectoryMissionary(_tmpSortName,_tmpDisplayName,_tmpPreferredName,_tmpMissionEraUuid,_tmpIndividualUuid,_tmpLeftMissionOn)
            }
            _result.add(_item)
        }
        return _result
    }
}
