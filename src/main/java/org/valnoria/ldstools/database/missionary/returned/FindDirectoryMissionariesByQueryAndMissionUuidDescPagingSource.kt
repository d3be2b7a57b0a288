/*
 * Maps each page of a directory missionary search onto DirectorySearchMissionary objects.
 * LimitOffsetPagingSource runs the supplied query one page at a time with LIMIT and OFFSET, passes
 * each cursor to convertRows, and reloads when one of the passed tables changes. Descending order
 * and any filtering come from that query, and convertRows keeps the cursor's order.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary

@OptIn(ExperimentalStdlibApi::class)
class FindDirectoryMissionariesByQueryAndMissionUuidDescPagingSource(
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DirectorySearchMissionary>(query, database, *tables) {
    /**
     * Columns are read by index, so the query must select these nine columns in exactly this
     * order.
     */
    override fun convertRows(cursor: Cursor): List<DirectorySearchMissionary> {
        return buildList(cursor.count) {
            while (cursor.moveToNext()) {
                // Columns 0 to 5 are typed non-null, so a NULL in any of them throws.
                val displayName: String = cursor.getString(0)
                val cmisId: String = cursor.getString(1)
                val missionUuid: String = cursor.getString(2)
                val title: String = cursor.getString(3)
                val email: String = cursor.getString(4)
                val missionName: String = cursor.getString(5)
                // A null converter result for column 6 makes checkNotNull throw
                // IllegalStateException.
                val endDate = checkNotNull(DateTimeConverters.fromStringToPartialDate(if (cursor.isNull(6)) null else cursor.getString(6))) {
                    "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL."
                }
                // Columns 7 and 8 stay null when they are NULL.
                val photoUrl: String? = if (cursor.isNull(7)) null else cursor.getString(7)
                val callingLabel: String? = if (cursor.isNull(8)) null else cursor.getString(8)
                // columns 7 and 8 are passed in reverse order
                add(
                    DirectorySearchMissionary(
                        displayName,
                        cmisId,
                        missionUuid,
                        title,
                        email,
                        missionName,
                        endDate,
                        callingLabel,
                        photoUrl,
                    )
                )
            }
        }
    }
}
