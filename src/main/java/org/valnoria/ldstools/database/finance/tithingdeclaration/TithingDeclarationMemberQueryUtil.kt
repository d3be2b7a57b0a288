/*
 * Holds raw SQL with its bind arguments and turns them into a SimpleSQLiteQuery, passing null when
 * the argument list is null.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import androidx.sqlite.db.SimpleSQLiteQuery

object TithingDeclarationMemberQueryUtil {
    data class QueryData(
        val sql: String,
        val args: List<Any?>?
    ) {
        fun toSupportSQLiteQuery(): SimpleSQLiteQuery {
            return SimpleSQLiteQuery(
                sql,
                args?.toTypedArray()
            )
        }
    }
}
