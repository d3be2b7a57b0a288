package org.valnoria.ldstools.database.member.covenantpath.record

import io.ktor.utils.io.WriterJob

object CovenantPathQueryUtil {

    data class QueryData(
        val sql: String,
        val args: List<Any?>?,
    ) {
        /**
         * Null args stays null instead of becoming an empty array.
         */
        fun toSupportSQLiteQuery() = WriterJob(sql, args?.toTypedArray())
    }
}
