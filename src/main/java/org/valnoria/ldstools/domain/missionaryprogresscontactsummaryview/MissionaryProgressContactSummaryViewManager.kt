/*
 * Builds and runs a filtered, name-ordered query over a SQLite view that summarizes each
 * missionary progress contact with its fellowshipper count, latest attended sacrament date and
 * latest visit date. findAllByUnitId reads the toggles on filterUtil and turns them into filters.
 * Selected status categories are OR'ed into one group, and that group plus the fellowshipper,
 * visit and sacrament conditions are AND'ed onto a mandatory unit filter. Positional arguments are
 * collected alongside, in the same order as the "?" placeholders the filters emit. The companion
 * holds the SQL that creates and drops the view these queries read.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview

import java.util.Arrays

import org.dbtools.query.shared.CompareType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.shared.filter.Filter
import org.dbtools.query.shared.filter.OrFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil.Fellowshipper
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil.Week

import timber.log.Timber

class MissionaryProgressContactSummaryViewManager(
    databaseManager: DatabaseManager,
    val filterUtil: MissionaryProgressFilterUtil,
) : MissionaryProgressContactSummaryViewBaseManager(databaseManager) {

    /**
     * Each call starts from a clone of this builder rather than the shared instance, because
     * filters are added to it per call.
     */
    private val MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW_TABLE: SQLQueryBuilder = SQLQueryBuilder.build().table("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW")
    /**
     * The "?" here is always the first placeholder in the built filter, so unitId must be the
     * first selection argument.
     */
    private val FILTER_UNIT_ID = SQLQueryBuilder.build().filter("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.UNIT_NUMBER", "?").filter
    private val ORDER_BY_FULL_NAME: SQLQueryBuilder = SQLQueryBuilder.build().orderBy("FULL_NAME")

    /**
     * Matches contacts that have a BAPTISM_GOAL and whose status is none of RECENT_CONVERT, MEMBER
     * or MEMBER_LESS_ACTIVE. All status filters compare against enum ordinals, so they match only
     * while STATUS holds ordinals in the same enum order.
     */
    private val FILTER_INVESTIGATORS_WITH_BAPTISM_DATE: Filter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.BAPTISM_GOAL", CompareType.NOT_NULL)
            .and(CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", CompareType.NOT_EQUAL, MissionaryProgressContactStatus.RECENT_CONVERT.ordinal))
            .and(CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", CompareType.NOT_EQUAL, MissionaryProgressContactStatus.MEMBER.ordinal))
            .and(CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", CompareType.NOT_EQUAL, MissionaryProgressContactStatus.MEMBER_LESS_ACTIVE.ordinal))
    private val FILTER_PROGRESSING_INVESTIGATORS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", MissionaryProgressContactStatus.PROGRESSING_INVESTIGATOR.ordinal)
    private val FILTER_NEW_INVESTIGATORS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", MissionaryProgressContactStatus.NEW_INVESTIGATOR.ordinal)
    private val FILTER_OTHER_INVESTIGATORS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", MissionaryProgressContactStatus.OTHER_INVESTIGATOR.ordinal)
    private val FILTER_POTENTIAL_INVESTIGATORS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", MissionaryProgressContactStatus.POTENTIAL_INVESTIGATOR.ordinal)
    private val FILTER_RECENT_CONVERTS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.STATUS", MissionaryProgressContactStatus.RECENT_CONVERT.ordinal)
    /**
     * Matches on a positive INDIVIDUAL_LDS_ID alone, with no status check, so any contact with
     * such an id passes this filter whatever its STATUS.
     */
    private val FILTER_MEMBERS_BEING_TAUGHT: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.INDIVIDUAL_LDS_ID", CompareType.GREATERTHAN, 0)
    /**
     * FELLOWSHIPPER_COUNT is the view's subquery count, so zero means no fellowshipper rows
     * reference this contact.
     */
    private val FILTER_NO_FELLOWSHIPPERS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.FELLOWSHIPPER_COUNT", CompareType.EQUAL, 0)
    private val FILTER_HAS_FELLOWSHIPPERS: CompareFilter =
        CompareFilter.create("MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW.FELLOWSHIPPER_COUNT", CompareType.GREATERTHAN, 0)
    /**
     * The comparison is strict and the column is unqualified, resolving against the view. A
     * contact with no visits has a NULL LAST_VISIT, which never satisfies the comparison in SQL,
     * so it is excluded.
     */
    private val FILTER_VISITED: CompareFilter =
        CompareFilter.create("LAST_VISIT", CompareType.GREATERTHAN, "?")
    private val FILTER_ATTENDED_SACRAMENT: CompareFilter =
        CompareFilter.create("LAST_SACRAMENT", CompareType.GREATERTHAN, "?")

    fun findAllByUnitId(unitId: Long): List<MissionaryProgressContactSummaryView> {
        val args = ArrayList<Any>()
        val filters = ArrayList<Filter>()
        val orFilters = ArrayList<Filter>()
        var queryBuilder: SQLQueryBuilder = MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW_TABLE.clone()

        // Added before any conditional argument so it lines up with the unit placeholder.
        args.add(unitId)

        // With several categories selected, a contact passes if it matches any one of them. With
        // none selected, no status restriction is applied at all.
        if (filterUtil.isInvestigatorsWithBaptismDate)
            orFilters.add(FILTER_INVESTIGATORS_WITH_BAPTISM_DATE)
        if (filterUtil.isProgressingInvestigators)
            orFilters.add(FILTER_PROGRESSING_INVESTIGATORS)
        if (filterUtil.isNewInvestigators)
            orFilters.add(FILTER_NEW_INVESTIGATORS)
        if (filterUtil.isOtherInvestigators)
            orFilters.add(FILTER_OTHER_INVESTIGATORS)
        if (filterUtil.isPotentialInvestigators)
            orFilters.add(FILTER_POTENTIAL_INVESTIGATORS)
        if (filterUtil.isRecentConverts)
            orFilters.add(FILTER_RECENT_CONVERTS)
        if (filterUtil.isMembersBeingTaught)
            orFilters.add(FILTER_MEMBERS_BEING_TAUGHT)

        // Only NONE and AT_LEAST_ONE add a condition; any other value leaves fellowshippers
        // unfiltered.
        if (filterUtil.fellowshippers == Fellowshipper.NONE)
            filters.add(FILTER_NO_FELLOWSHIPPERS)
        if (filterUtil.fellowshippers == Fellowshipper.AT_LEAST_ONE)
            filters.add(FILTER_HAS_FELLOWSHIPPERS)

        // The cutoff is local midnight today minus N weeks, in epoch millis. For example, at 15:00
        // on a Wednesday, LAST_TWO_WEEKS gives 00:00 on the Wednesday two weeks earlier. A null or
        // unmatched value adds neither a filter nor an argument, which keeps the arguments aligned
        // with the placeholders.
        filterUtil.visited?.also { visited ->
            when (visited) {
                Week.LAST_WEEK -> {
                    filters.add(FILTER_VISITED)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(1)
                    args.add(date.millis)
                }
                Week.LAST_TWO_WEEKS -> {
                    filters.add(FILTER_VISITED)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(2)
                    args.add(date.millis)
                }
                Week.LAST_THREE_WEEKS -> {
                    filters.add(FILTER_VISITED)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(3)
                    args.add(date.millis)
                }
                Week.LAST_FOUR_WEEKS -> {
                    filters.add(FILTER_VISITED)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(4)
                    args.add(date.millis)
                }
                Week.LAST_FIVE_WEEKS -> {
                    filters.add(FILTER_VISITED)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(5)
                    args.add(date.millis)
                }
                else -> {}
            }
        }

        // The argument is appended after any visit argument, matching the order in which the two
        // filters were added.
        filterUtil.attendedSacrament?.also { attendedSacrament ->
            when (attendedSacrament) {
                Week.LAST_WEEK -> {
                    filters.add(FILTER_ATTENDED_SACRAMENT)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(1)
                    args.add(date.millis)
                }
                Week.LAST_TWO_WEEKS -> {
                    filters.add(FILTER_ATTENDED_SACRAMENT)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(2)
                    args.add(date.millis)
                }
                Week.LAST_THREE_WEEKS -> {
                    filters.add(FILTER_ATTENDED_SACRAMENT)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(3)
                    args.add(date.millis)
                }
                Week.LAST_FOUR_WEEKS -> {
                    filters.add(FILTER_ATTENDED_SACRAMENT)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(4)
                    args.add(date.millis)
                }
                Week.LAST_FIVE_WEEKS -> {
                    filters.add(FILTER_ATTENDED_SACRAMENT)
                    val date = DateTime.now().withTimeAtStartOfDay().minusWeeks(5)
                    args.add(date.millis)
                }
                else -> {}
            }
        }

        // The OR group carries no placeholders, so appending it last does not disturb argument
        // order.
        if (!orFilters.isEmpty())
            filters.add(OrFilter.create(*orFilters.toTypedArray()))

        // Example: unit 5, Fellowshipper.NONE, visited LAST_WEEK, and progressing plus new
        // investigators yields UNIT_NUMBER = ? AND FELLOWSHIPPER_COUNT = 0 AND LAST_VISIT > ? AND
        // (STATUS = progressing OR STATUS = new), with args [5, cutoff millis].
        queryBuilder = if (filters.isEmpty())
            queryBuilder.filter(FILTER_UNIT_ID.clone())
        else
            queryBuilder.filter(FILTER_UNIT_ID.clone().and(*filters.toTypedArray()))

        val query = queryBuilder.apply(ORDER_BY_FULL_NAME).buildQuery()
        val selectionArgs = SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())

        // Logs the SQL and its arguments at debug level through Timber.
        Timber.d(query)
        Timber.d(Arrays.toString(selectionArgs))

        return findAllByRawQuery(query, selectionArgs)

    }


    companion object {

        /**
         * CREATE_VIEW uses IF NOT EXISTS, so a changed view definition only takes effect after
         * this drop has run.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW;"

        /**
         * Counts the fellowshipper rows whose CONTACT_ID is the outer contact's _id; the result is
         * embedded as a subquery in CREATE_VIEW.
         */
        private val fellowshipperCountQuery: String = SQLQueryBuilder()
            .table("MISSIONARY_PROGRESS_FELLOWSHIPPER")
            .field("COUNT(1)")
            .filter("MISSIONARY_PROGRESS_FELLOWSHIPPER.CONTACT_ID", "MISSIONARY_PROGRESS_CONTACT._id")
            .buildQuery()

        /**
         * Yields the most recent SACRAMENT_DATE with ATTENDED = 1, taking the first row after the
         * descending order. " LIMIT 1" is appended to the built text. With no attended rows, the
         * subquery yields NULL.
         */
        private val sacramentQuery: String = SQLQueryBuilder()
            .table("MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE")
            .field("MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.SACRAMENT_DATE")
            .filter("MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.CONTACT_ID", "MISSIONARY_PROGRESS_CONTACT._id")
            .filter("MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.ATTENDED", 1)
            .orderBy("MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE.SACRAMENT_DATE", false)
            .buildQuery() + " LIMIT 1"

        /**
         * Same shape as sacramentQuery, but over every visit row for the contact with no
         * attendance condition.
         */
        private val visitQuery: String = SQLQueryBuilder()
            .table("MISSIONARY_PROGRESS_VISIT")
            .field("MISSIONARY_PROGRESS_VISIT.VISIT_DATE")
            .filter("MISSIONARY_PROGRESS_VISIT.CONTACT_ID", "MISSIONARY_PROGRESS_CONTACT._id")
            .orderBy("MISSIONARY_PROGRESS_VISIT.VISIT_DATE", false)
            .buildQuery() + " LIMIT 1"

        /**
         * The filters above refer to these output column names, so renaming a column here means
         * changing the matching filter too.
         */
        val CREATE_VIEW =
            "CREATE VIEW IF NOT EXISTS MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW AS SELECT " +
                    "MISSIONARY_PROGRESS_CONTACT._id AS _id, " +
                    "MISSIONARY_PROGRESS_CONTACT.PERSON_ID AS PERSON_ID, " +
                    "MISSIONARY_PROGRESS_CONTACT.INDIVIDUAL_LDS_ID AS INDIVIDUAL_LDS_ID, " +
                    "MISSIONARY_PROGRESS_CONTACT.FULL_NAME AS FULL_NAME, " +
                    "MISSIONARY_PROGRESS_CONTACT.BAPTISM_DATE AS BAPTISM_DATE, " +
                    "MISSIONARY_PROGRESS_CONTACT.BAPTISM_GOAL AS BAPTISM_GOAL, " +
                    "MISSIONARY_PROGRESS_CONTACT.STATUS AS STATUS, " +
                    "MISSIONARY_PROGRESS_CONTACT.UNIT_NUMBER AS UNIT_NUMBER, " +
                    "($fellowshipperCountQuery) AS FELLOWSHIPPER_COUNT, " +
                    "($sacramentQuery) AS LAST_SACRAMENT, " +
                    "($visitQuery) AS LAST_VISIT " +
                    "FROM MISSIONARY_PROGRESS_CONTACT"
    }

}
