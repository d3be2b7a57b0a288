package org.valnoria.ldstools.database.notification.message

import io.ktor.utils.io.WriterJob

object ActionsMessagesQueryUtil {
    data class QueryData(
        val sql: String,
        val args: List<Any?>?
    ) {
        /**
         * Converts the null argument list to a null array rather than an empty one, keeping the
         * two cases distinct.
         */
        fun toSupportSQLiteQuery() = WriterJob(sql, args?.toTypedArray())
    }
}
