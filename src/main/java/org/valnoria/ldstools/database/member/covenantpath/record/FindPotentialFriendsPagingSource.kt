/*
 * Serves pages of CovenantPathPotentialFriend results for a paging list. The base
 * LimitOffsetPagingSource runs the given query one page at a time and watches the named tables, so
 * the source is invalidated when they change. convertRows turns each page's cursor rows into
 * objects.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

class FindPotentialFriendsPagingSource(
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<CovenantPathPotentialFriend>(query, database, *tables) {
    protected override fun convertRows(cursor: Cursor): List<CovenantPathPotentialFriend> {
        // The list is presized to the number of rows in this page.
        val _result: MutableList<CovenantPathPotentialFriend> = ArrayList<CovenantPathPotentialFriend>(cursor.getCount())
        // Columns are read by their fixed position in the query's select list
        while (cursor.moveToNext()) {
            val _item: CovenantPathPotentialFriend
            // Columns 0, 1, 4, 5 and 6 must hold non-NULL text, because a null from getString
            // cannot be kept in these non-null String values.
            val _tmpText0: String = cursor.getString(0)
            val _tmpText1: String = cursor.getString(1)
            val _tmpNumber2: Long = cursor.getLong(2)
            val _tmpNumber3: Long = cursor.getLong(3)
            val _tmpText4: String = cursor.getString(4)
            val _tmpText5: String = cursor.getString(5)
            val _tmpText6: String = cursor.getString(6)
            val _tmpFlag7: Boolean
            val _tmp: Int
            _tmp = cursor.getInt(7)
            _tmpFlag7 = _tmp != 0
            _item = CovenantPathPotentialFriend(_tmpText0,_tmpText1,_tmpNumber2,_tmpNumber3,_tmpText4,_tmpText5,_tmpText6,_tmpFlag7)
            _result.add(_item)
        }
        return _result
    }
}
