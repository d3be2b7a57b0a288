package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SimpleSQLiteQuery

object ActionsMessagesQueryUtil {
    data class QueryData(
        val sql: String,
        val args: List<Any?>?
    ) {
        /**
         * Converts the null argument list to a null array rather than an empty one, keeping the
         * two cases distinct.
         */
        fun toSupportSQLiteQuery() = SimpleSQLiteQuery(sql, args?.toTypedArray())
    }
}
