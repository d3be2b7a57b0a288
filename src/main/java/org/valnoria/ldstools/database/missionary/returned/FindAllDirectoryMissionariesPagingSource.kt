/*
 * Maps each page of the directory missionary list onto DirectoryMissionary objects.
 * LimitOffsetPagingSource pages the supplied query with LIMIT and OFFSET, calls convertRows on
 * each cursor, and reloads when a passed table changes. convertRows keeps the cursor's order and
 * does no sorting or filtering of its own.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary

@OptIn(ExperimentalStdlibApi::class)
class FindAllDirectoryMissionariesPagingSource(
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DirectoryMissionary>(query, database, *tables) {
    /**
     * Reads six columns by index, so the query's SELECT order must match this; columns 0 to 4 are
     * typed non-null, so a NULL there throws.
     */
    override fun convertRows(cursor: Cursor): List<DirectoryMissionary> {
        return buildList(cursor.count) {
            while (cursor.moveToNext()) {
                val displayName: String = cursor.getString(0)
                val cmisId: String = cursor.getString(1)
                val missionUuid: String = cursor.getString(2)
                val title: String = cursor.getString(3)
                val email: String = cursor.getString(4)
                // If the converter returns null for column 5, checkNotNull throws
                // IllegalStateException.
                val endDate = checkNotNull(DateTimeConverters.fromStringToPartialDate(if (cursor.isNull(5)) null else cursor.getString(5))) {
                    "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL."
                }
                add(
                    DirectoryMissionary(
                        displayName,
                        cmisId,
                        missionUuid,
                        title,
                        email,
                        endDate,
                    )
                )
            }
        }
    }
}
