/*
 * Looks up a temple's ordinance schedule rows for a chosen day or for the days after it, and also
 * gives each temple's languages, its last scheduled date and a per-day row count. Each public
 * method fills in the placeholders of one prebuilt SQL string, logs the query and arguments, and
 * runs it through the inherited raw-query helpers. The selection arguments must be added in the
 * same order as the placeholders that the filters put into the query. The endowment methods use a
 * second query that adds a language placeholder only when a language is given.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule

import java.util.Arrays

import org.dbtools.query.shared.CompareType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType

import timber.log.Timber

/**
 * Holds prebuilt query strings, each paired with the method that binds its arguments; the strings
 * are built once for each manager instance.
 */
class TempleOrdinanceScheduleManager(databaseManager: DatabaseManager) : TempleOrdinanceScheduleBaseManager(databaseManager) {

    /**
     * Added as a SQL LIMIT only by findEndowmentEventsAfterSelectedDate, so that lookup returns at
     * most four rows.
     */
    private val NUMBER_OF_EVENTS = 4

    /**
     * Its first two placeholders are always temple id and then ordinance type (the enum ordinal).
     * The rows come back in time order, and LANGUAGE breaks ties between sessions at the same
     * time.
     */
    private val BASE_TEMPLE_SCHEDULE_QUERY = SQLQueryBuilder.build()
            .table("TEMPLE_ORDINANCE_SCHEDULE")
            .filter("TEMPLE_ID", "?")
            .filter("ORDINANCE_TYPE", "?")
            .orderBy("YEAR", "MONTH", "DAY", "START_MINUTE", "END_MINUTE", "LANGUAGE")

    private val TEMPLE_LANGUAGE_FILTER = SQLQueryBuilder.build().filter("LANGUAGE_ID", "?").filter

    private val TEMPLE_SCHEDULE_SELECTED_DATE_FILTER = SQLQueryBuilder.build().filter("YEAR", "?")
            .filter("MONTH", "?")
            .filter("DAY", "?")
            .filter

    /**
     * A strict comparison keeps only sessions that start after the selected minute of day. At
     * minute 630, a session starting at 630 is excluded.
     */
    private val TEMPLE_SCHEDULE_AFTER_START_MINUTE_FILTER =
        SQLQueryBuilder.build().filter("START_MINUTE", CompareType.GREATERTHAN, "?").filter

    /**
     * A non-strict comparison keeps sessions that have not ended yet. At minute 630, a session
     * ending at 630 is still returned.
     */
    private val TEMPLE_SCHEDULE_BEFORE_END_MINUTE_FILTER =
        SQLQueryBuilder.build().filter("END_MINUTE", CompareType.GREATERTHAN_EQUAL, "?").filter

    private val REMAINING_ENDOWMENT_FOR_SELECTED_DATE_QUERY =
            BASE_TEMPLE_SCHEDULE_QUERY.clone()
                    .filter(TEMPLE_SCHEDULE_SELECTED_DATE_FILTER)
                    .filter(TEMPLE_SCHEDULE_AFTER_START_MINUTE_FILTER)
                    .buildQuery()

    /**
     * The language filter comes before the date filters, so the language code must be the third
     * argument, ahead of year, month, day and minute.
     */
    private val REMAINING_ENDOWMENT_FOR_SELECTED_DATE_WITH_LANGUAGE_QUERY =
            BASE_TEMPLE_SCHEDULE_QUERY.clone()
                    .filter(TEMPLE_LANGUAGE_FILTER)
                    .filter(TEMPLE_SCHEDULE_SELECTED_DATE_FILTER)
                    .filter(TEMPLE_SCHEDULE_AFTER_START_MINUTE_FILTER)
                    .buildQuery()

    private val REMAINING_BAPTISM_FOR_SELECTED_DATE_QUERY =
            BASE_TEMPLE_SCHEDULE_QUERY.clone()
                    .filter(TEMPLE_SCHEDULE_SELECTED_DATE_FILTER)
                    .filter(TEMPLE_SCHEDULE_BEFORE_END_MINUTE_FILTER)
                    .buildQuery()

    private val TEMPLE_SCHEDULE_AFTER_SELECTED_MONTH_THROUGH_REMAINDER_OF_YEAR_FILTER =
        SQLQueryBuilder.build().filter("YEAR", "?")
                .filter("MONTH", CompareType.GREATERTHAN, "?")
                .filter

    private val TEMPLE_SCHEDULE_AFTER_SELECTED_DATE_THROUGH_REMAINDER_OF_MONTH_FILTER =
        SQLQueryBuilder.build().filter("YEAR", "?")
                .filter("MONTH", "?")
                .filter("DAY", CompareType.GREATERTHAN, "?")
                .filter

    /**
     * Matches a later year, or the same year and month with a later day, or the same year with a
     * later month. The arguments are year; then year, month, day; then year, month, in that order.
     */
    private val ORDINANCES_AFTER_SELECTED_DATE_QUERY =
            BASE_TEMPLE_SCHEDULE_QUERY.clone()
                    .filter(CompareFilter.create("YEAR", CompareType.GREATERTHAN, "?")
                            .or(TEMPLE_SCHEDULE_AFTER_SELECTED_DATE_THROUGH_REMAINDER_OF_MONTH_FILTER)
                            .or(TEMPLE_SCHEDULE_AFTER_SELECTED_MONTH_THROUGH_REMAINDER_OF_YEAR_FILTER)
                    )
                    .buildQuery()

    private val ORDINANCES_AFTER_SELECTED_DATE_WITH_LANGUAGE_QUERY =
            BASE_TEMPLE_SCHEDULE_QUERY.clone()
                    .filter(TEMPLE_LANGUAGE_FILTER)
                    .filter(CompareFilter.create("YEAR", CompareType.GREATERTHAN, "?")
                            .or(TEMPLE_SCHEDULE_AFTER_SELECTED_DATE_THROUGH_REMAINDER_OF_MONTH_FILTER)
                            .or(TEMPLE_SCHEDULE_AFTER_SELECTED_MONTH_THROUGH_REMAINDER_OF_YEAR_FILTER)
                    )
                    .buildQuery()

    /**
     * Grouping on LANGUAGE_ID returns each non-null language used by the temple once.
     */
    private val TEMPLE_LANGUAGES_QUERY = SQLQueryBuilder.build()
            .table("TEMPLE_ORDINANCE_SCHEDULE")
            .filter("TEMPLE_ID", "?")
            .filter("LANGUAGE_ID", CompareType.NOT_NULL)
            .field("LANGUAGE_ID")
            .groupBy("LANGUAGE_ID")
            .buildQuery()

    /**
     * Sorts newest date first, so the first row holds the temple's last scheduled day. The caller
     * adds LIMIT 1.
     */
    private val LAST_AVAILABLE_ORDINANCE_DATE_QUERY = SQLQueryBuilder.build()
            .table("TEMPLE_ORDINANCE_SCHEDULE")
            .filter("TEMPLE_ID", "?")
            .orderBy("YEAR", false)
            .orderBy("MONTH", false)
            .orderBy("DAY", false)
            .buildQuery()

    /**
     * Has no ORDINANCE_TYPE filter, so it counts rows of every ordinance type on that day.
     */
    private val TEMPLE_SCHEDULE_COUNT_FOR_SELECTED_DAY_QUERY = SQLQueryBuilder.build()
            .table("TEMPLE_ORDINANCE_SCHEDULE")
            .filter("TEMPLE_ID", "?")
            .filter("YEAR", "?")
            .filter("MONTH", "?")
            .filter("DAY", "?")
            .buildQuery()

    /**
     * Returns endowment sessions on the selected day that start after its time of day. If language
     * is null, no language argument is added and the query without the language filter is used,
     * which keeps placeholders and arguments the same in number.
     */
    fun findEndowmentEventsForSelectedDate(
        templeId: Long,
        selectedDate: DateTime,
        language: LDSLanguage?
    ): List<TempleOrdinanceSchedule> {
        val args = mutableListOf<Any>()
        args.add(templeId)
        args.add(TempleOrdinanceScheduleType.ENDOWMENT.ordinal)
        if (language != null) {
            args.add(language.languageCodeInt)
        }
        args.add(selectedDate.year)
        args.add(selectedDate.monthOfYear)
        args.add(selectedDate.dayOfMonth)
        args.add(selectedDate.minuteOfDay)

        val selectionArgs = SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())
        val query = if (language == null) REMAINING_ENDOWMENT_FOR_SELECTED_DATE_QUERY else REMAINING_ENDOWMENT_FOR_SELECTED_DATE_WITH_LANGUAGE_QUERY
        Timber.d(query)
        Timber.d(Arrays.toString(selectionArgs))
        return findAllByRawQuery(
            query,
            selectionArgs
        )
    }

    /**
     * Returns baptism sessions on the selected day that have not yet ended at its time of day.
     * There is no language variant.
     */
    fun findBaptismEventsForSelectedDate(
        templeId: Long,
        selectedDate: DateTime
    ): List<TempleOrdinanceSchedule> {
        val selectionArgs = SQLQueryBuilder.toSelectionArgs(
                templeId,
                TempleOrdinanceScheduleType.BAPTISM.ordinal,
                selectedDate.year,
                selectedDate.monthOfYear,
                selectedDate.dayOfMonth,
                selectedDate.minuteOfDay
        )
        Timber.d(REMAINING_BAPTISM_FOR_SELECTED_DATE_QUERY)
        Timber.d(Arrays.toString(selectionArgs))
        return findAllByRawQuery(REMAINING_BAPTISM_FOR_SELECTED_DATE_QUERY, selectionArgs)
    }

    /**
     * Returns up to NUMBER_OF_EVENTS endowment sessions on days strictly after the selected day.
     * The time of day is ignored.
     */
    fun findEndowmentEventsAfterSelectedDate(
        templeId: Long,
        selectedDate: DateTime,
        language: LDSLanguage?
    ): List<TempleOrdinanceSchedule> {
        val args = mutableListOf<Any>()
        args.add(templeId)
        args.add(TempleOrdinanceScheduleType.ENDOWMENT.ordinal)
        if (language != null) {
            args.add(language.languageCodeInt)
        }
        // Year, month and day are repeated to fill each branch of the OR filter in the order it
        // was built.
        args.add(selectedDate.year)
        args.add(selectedDate.year)
        args.add(selectedDate.monthOfYear)
        args.add(selectedDate.dayOfMonth)
        args.add(selectedDate.year)
        args.add(selectedDate.monthOfYear)

        val selectionArgs =
            SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())

        // The LIMIT is added to the finished SQL string because the stored query has none.
        val query = (if (language != null) {
            ORDINANCES_AFTER_SELECTED_DATE_WITH_LANGUAGE_QUERY
        } else {
            ORDINANCES_AFTER_SELECTED_DATE_QUERY
        }) + " LIMIT $NUMBER_OF_EVENTS"

        Timber.d(query)
        Timber.d(Arrays.toString(selectionArgs))
        return findAllByRawQuery(
            query,
            selectionArgs
        )
    }

    /**
     * Counts schedule rows for the temple on the selected calendar day, whatever their type or
     * time.
     */
    fun findCount(templeId: Long, selectedDate: DateTime): Long {
        return findCountByRawQuery(
                TEMPLE_SCHEDULE_COUNT_FOR_SELECTED_DAY_QUERY,
                SQLQueryBuilder.toSelectionArgs(templeId, selectedDate.year, selectedDate.monthOfYear, selectedDate.dayOfMonth)
        )
    }

    /**
     * Converts each stored integer language code to an LDSLanguage through
     * LDSLanguage.findByLanguageCode.
     */
    fun findAllLanguagesByTempleId(templeId: Long): List<LDSLanguage> {
        val languages = findAllValuesByRawQuery(Int::class.java, TEMPLE_LANGUAGES_QUERY, SQLQueryBuilder.toSelectionArgs(templeId))

        return languages.map<Int, LDSLanguage> { LDSLanguage.findByLanguageCode(it) }
    }

    /**
     * Gives the newest scheduled date as midnight, or the current moment if the temple has no
     * rows.
     */
    fun getLastAvailableOrdinanceDate(templeId: Long): DateTime {
        val query = "$LAST_AVAILABLE_ORDINANCE_DATE_QUERY LIMIT 1"
        val selectionArgs = SQLQueryBuilder.toSelectionArgs(templeId)
        Timber.d(query)
        Timber.d(selectionArgs.contentToString())
        return convertOrdinanceToDateTime(findByRawQuery(query, selectionArgs))
    }

    private fun convertOrdinanceToDateTime(ordinance: TempleOrdinanceSchedule?): DateTime {
        return if (ordinance != null) {
            // Builds the DateTime at 00:00 in Joda's default time zone. Only the year, month and
            // day of the row are used.
            DateTime(ordinance.year, ordinance.month, ordinance.day, 0, 0)
        } else {
            // With no rows, this returns the current time, not a midnight value.
            DateTime.now()
        }
    }

}
