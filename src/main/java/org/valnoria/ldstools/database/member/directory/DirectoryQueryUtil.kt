/*
 * Builds the SQL text and positional bind arguments for the member directory. Each individual is
 * joined to its household and unit, and phone numbers and emails are pulled in as subquery
 * columns. A free-text search, an optional unit scope, a heads-of-household filter and the chosen
 * sort each add clauses to an SQLQueryBuilder. Each clause written with a ? placeholder appends
 * its value to args in the same step. The result, QueryData, pairs the two and turns them into a
 * Room raw query.
 */
package org.valnoria.ldstools.database.member.directory

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.core.query.CompareType
import org.valnoria.ldstools.database.core.query.SQLQueryBuilder
import org.valnoria.ldstools.database.core.query.filter.LikeFilter
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

object DirectoryQueryUtil {
    fun getDirectoryQuery(
        queryString: String,
        unit: ChurchUnit?,
        filters: List<DirectoryFilter>,
        sort: DirectorySort,
        currentMonth: Int,
    ): QueryData {
        // Values bind to ? placeholders by position. They must be appended in the order their
        // placeholders appear in the built SQL: search terms, then the unit number, then the month
        // used by the birthday sorts.
        val args = mutableListOf<Any>()

        val query = SQLQueryBuilder()

        query.field("i", "uuid", "uuid")
        query.field("i", "householdUuid", "householdUuid")
        query.field("i", "individualId", "individualId")
        query.field("i", "displayName", "displayName")
        query.field("i", "sortName", "sortName")
        query.field("h", "familyName", "familyName")
        query.field("u", "unitNumber", "unitNumber")
        query.field("u", "name", "unitName")
        query.field("i", "preferredName", "preferredName")
        // GROUP_CONCAT folds all of the individual's phone rows into one string, so each person
        // still yields a single row; the emails column works the same way.
        query.field("(SELECT GROUP_CONCAT(e164) e164 FROM phone WHERE individualUuid = i.uuid)", "phones")
        query.field("(SELECT GROUP_CONCAT(email) email FROM email WHERE individualUuid = i.uuid)", "emails")
        query.field("h", "address", "address")
        query.field("i", "viewPhoto", "viewPhoto")
        query.field("i", "birthMonth", "birthMonth")
        query.field("i", "birthDay", "birthDay")

        query.table("Individual", "i")
        query.join("Household h", "i.householdUuid", "h.uuid")
        query.join("Unit u", "h.unitNumber", "u.unitNumber")

        if (queryString.isNotBlank()) {
            query.filter(
                LikeFilter.create("i.preferredName", "?").or(
                    "i.displayName", "?"
                ).or("i.sortName", "?").or("phones", "?").or("emails", "?")
                    .or("h.address", "?")
            )
            // One copy of the search text goes to each of the six placeholders: preferredName,
            // displayName, sortName, phones, emails and address.
            for (i in 0..5) {
                args.add(queryString)
            }
        }

        unit?.also {
            // A stake unit matches every unit whose parent is that stake; any other unit matches
            // only itself.
            if (it.isStakeUnit) {
                query.filter("u.parentUnitNumber", "?")
            } else {
                query.filter("u.unitNumber", "?")
            }
            args.add(it.unitNumber)
        }

        filters.forEach { filter ->
            when (filter) {
                DirectoryFilter.HEADS_OF_HOUSEHOLDS -> {
                    query.filter("i.head", CompareType.NOT_EQUAL, false)
                }
                else -> Unit
            }
        }

        when (sort) {
            DirectorySort.NAME_ASC -> {
                query.orderBy("i.sortName ASC")
            }

            DirectorySort.NAME_DESC -> {
                query.orderBy("i.sortName DESC")
            }

            DirectorySort.HOUSEHOLD_ASC -> {
                query.orderBy("h.sortName ASC", "i.householdUuid", "i.householdOrder")
            }

            DirectorySort.HOUSEHOLD_DESC -> {
                query.orderBy("h.sortName DESC", "i.householdUuid", "i.householdOrder")
            }

            // Rows with no birth month sort last, and months from currentMonth onward come before
            // earlier months. For currentMonth 5 the order is May through December, then January
            // through April, each by day and then name.
            DirectorySort.BIRTHDAY_ASC -> {
                query.orderBy(
                    "i.birthMonth IS NULL",
                    "i.birthMonth < ?",
                    "i.birthMonth ASC",
                    "i.birthDay ASC",
                    "i.sortName"
                )
                args.add(currentMonth)
            }

            DirectorySort.BIRTHDAY_DESC -> {
                // This mirrors the ascending case: for currentMonth 5, April down to January comes
                // first, then December down to May, with missing months still last.
                query.orderBy(
                    "i.birthMonth IS NULL",
                    "i.birthMonth >= ?",
                    "i.birthMonth DESC",
                    "i.birthDay DESC",
                    "i.sortName"
                )
                args.add(currentMonth)
            }
        }

        val sql = query.buildQuery()

        return QueryData(
            sql = sql,
            args = args,
        )
    }

    data class QueryData(
        val sql: String,
        val args: List<Any>?,
    ) {
        /**
         * A null args list binds no arguments.
         */
        fun toSupportSQLiteQuery(): SupportSQLiteQuery {
            return SimpleSQLiteQuery(sql, args?.toTypedArray())
        }
    }
}
