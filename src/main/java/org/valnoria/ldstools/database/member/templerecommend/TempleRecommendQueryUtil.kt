/*
 * Pairs raw SQL with its bind arguments and wraps them as a SimpleSQLiteQuery; a null argument
 * list binds nothing.
 */
package org.valnoria.ldstools.database.member.templerecommend

import androidx.sqlite.db.SimpleSQLiteQuery

object TempleRecommendQueryUtil {

    private const val EXPIRING_MONTHS = 1L

    data class QueryData(
        val sql: String,
        val args: List<Any?>?,
    ) {

        fun toSupportSQLiteQuery() =
            SimpleSQLiteQuery(sql, args?.toTypedArray())
    }

}
