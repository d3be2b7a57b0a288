/*
 * Converts each page that Room's limit/offset paging loads into a list of DirectoryMissionary
 * objects. The base class runs the given query for the page and hands the cursor to convertRows.
 * That method reads six columns by fixed position and builds one object per row. The query must
 * therefore put sortName, displayName, preferredName, missionEraUuid, individualUuid and
 * leftMissionOn first, in that order. Row order comes from the query.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary

class FindAllDirectoryMissionariesAscPagingSource(
    query: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DirectoryMissionary>(query, db, *tables) {
    override fun convertRows(cursor: Cursor): MutableList<DirectoryMissionary> {
        // Indexes are fixed positions rather than name lookups, so reordering the SELECT list
        // would put values into the wrong fields.
        val _cursorIndexOfSortName: Int = 0
        val _cursorIndexOfDisplayName: Int = 1
        val _cursorIndexOfPreferredName: Int = 2
        val _cursorIndexOfMissionEraUuid: Int = 3
        val _cursorIndexOfIndividualUuid: Int = 4
        val _cursorIndexOfLeftMissionOn: Int = 5
        val _result: MutableList<DirectoryMissionary> = ArrayList<DirectoryMissionary>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: DirectoryMissionary
            val _tmpSortName: String
            // These text columns are read without a NULL check into non-null Strings, so a NULL in
            // any of them throws.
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
            // When the converter yields null, the whole page fails with IllegalStateException
            // instead of skipping the row, since DirectoryMissionary needs a date.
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
