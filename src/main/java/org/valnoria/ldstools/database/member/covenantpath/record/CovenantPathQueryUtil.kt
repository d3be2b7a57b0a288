/*
 * Pairs a raw SQL string with its bind arguments, converting them into a SimpleSQLiteQuery for
 * Room.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.sqlite.db.SimpleSQLiteQuery

object CovenantPathQueryUtil {

    data class QueryData(
        val sql: String,
        val args: List<Any?>?,
    ) {
        fun toSupportSQLiteQuery() = SimpleSQLiteQuery(sql, args?.toTypedArray())
    }
}
