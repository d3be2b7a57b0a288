/*
 * Builds parameterised SQL for reading Message rows as text plus a positional argument list.
 * findActionsQuery and searchActionsMessagesQuery each start from a fixed SELECT and WHERE. They
 * then append one condition per supplied filter and push the matching values in the same order, so
 * the nth ? binds the nth argument. Both share appendDueDate for due-date conditions and
 * placeholders for IN lists. QueryData carries the result and turns it into a SimpleSQLiteQuery
 * for execution.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.message.ActionCategory

object ActionsMessagesQueryUtil {
    /**
     * Pairs SQL text with its bind values; args must follow the order of the ? marks in sql, and a
     * null list is passed on as no bind values.
     */
    data class QueryData(
        val sql: String,
        val args: List<Any?>?
    ) {
        fun toSupportSQLiteQuery() = SimpleSQLiteQuery(sql, args?.toTypedArray())
    }

    /**
     * Root actions of the given types that have not expired by now, newest thread first. Dates are
     * stored as ISO text (due dates as partial dates), so ranges compare as text.
     */
    fun findActionsQuery(
        types: List<String>,
        now: PartialDate,
        isUnReadOnly: Boolean,
        hasDueDate: Boolean?,
        dueDateRange: ClosedRange<LocalDate>?,
        categories: List<ActionCategory>,
    ): QueryData {
        val sql = StringBuilder("SELECT id, type, subject, body, sentDate, dueDate, unread, completable FROM Message")
        val args = mutableListOf<Any?>()
        // One ? per type keeps text and args aligned, e.g. three types give IN (?,?,?) and three
        // added args; only root rows not flagged deleted qualify.
        sql.append(" WHERE root = 1 AND deleted = 0 AND type IN (").append(placeholders(types.size)).append(")")
        args.addAll(types)
        sql.append(" AND expirationDate >= ?")
        args += now.format()
        if (isUnReadOnly) sql.append(" AND unread = 1")
        appendDueDate(sql, args, hasDueDate, dueDateRange)
        if (categories.isNotEmpty()) {
            sql.append(" AND category IN (").append(placeholders(categories.size)).append(")")
            // Categories bind through their value property, so the stored category value is
            // compared, not the ActionCategory object.
            args.addAll(categories.map { it.value })
        }
        sql.append(" ORDER BY cachedLatestSentDate DESC")
        return QueryData(sql.toString(), args)
    }

    /**
     * Messages and actions that have not expired by now and whose subject, body or sender contains
     * every search term; empty filter lists and null ranges do not restrict the result.
     */
    fun searchActionsMessagesQuery(
        searchTerms: List<String>,
        from: List<String>,
        categories: List<ActionCategory>,
        dueDateFilter: Boolean?,
        dueDateRange: ClosedRange<LocalDate>?,
        receivedDateRange: ClosedRange<LocalDate>?,
        receivedDateMax: LocalDate?,
        isUnReadOnly: Boolean,
        now: PartialDate,
    ): QueryData {
        val sql = StringBuilder("SELECT id, type, subject, body, sentDate, senderName AS sender, dueDate, unread, completable FROM Message")
        val args = mutableListOf<Any?>()
        sql.append(" WHERE deleted = 0 AND expirationDate >= ?")
        args += now.format()
        // Each term adds its own AND group and three identical args wrapped in %, so two terms add
        // six args and a row must contain both terms somewhere; SQLite LIKE ignores ASCII letter
        // case.
        searchTerms.forEach { term ->
            sql.append(" AND (subject LIKE ? OR body LIKE ? OR senderName LIKE ?)")
            repeat(3) { args += "%$term%" }
        }
        if (from.isNotEmpty()) {
            sql.append(" AND senderName IN (").append(placeholders(from.size)).append(")")
            args.addAll(from)
        }
        if (categories.isNotEmpty()) {
            sql.append(" AND category IN (").append(placeholders(categories.size)).append(")")
            args.addAll(categories.map { it.value })
        }
        appendDueDate(sql, args, dueDateFilter, dueDateRange)
        if (receivedDateRange != null) {
            // substr keeps the first ten characters of sentDate, its yyyy-MM-dd date part, which
            // compares as text against LocalDate.toString() with both ends inclusive.
            sql.append(" AND substr(sentDate, 1, 10) BETWEEN ? AND ?")
            args += receivedDateRange.start.toString()
            args += receivedDateRange.endInclusive.toString()
        }
        if (receivedDateMax != null) {
            sql.append(" AND substr(sentDate, 1, 10) >= ?")
            args += receivedDateMax.toString()
        }
        if (isUnReadOnly) sql.append(" AND unread = 1")
        sql.append(" ORDER BY sentDate DESC")
        return QueryData(sql.toString(), args)
    }

    /**
     * true requires a due date, false requires none and null adds nothing; a range adds an
     * inclusive BETWEEN with two args. Both can apply at once, and false together with a range
     * matches no row, since a NULL dueDate never satisfies BETWEEN.
     */
    private fun appendDueDate(sql: StringBuilder, args: MutableList<Any?>, hasDueDate: Boolean?, dueDateRange: ClosedRange<LocalDate>?) {
        when (hasDueDate) {
            true -> sql.append(" AND dueDate IS NOT NULL")
            false -> sql.append(" AND dueDate IS NULL")
            null -> Unit
        }
        if (dueDateRange != null) {
            sql.append(" AND dueDate BETWEEN ? AND ?")
            args += dueDateRange.start.toString()
            args += dueDateRange.endInclusive.toString()
        }
    }

    /**
     * Joins count question marks with commas, e.g. 3 gives ?,?,?.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")
}
