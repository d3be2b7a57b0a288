/*
 * Finds the rows of the HTVT_HOUSEHOLD_VIEW view for one auxiliary, narrowed by the options set in
 * an HtvtFilterUtil and ordered for display. The view's own SQL lives in the companion object as
 * create and drop statements. Reusable query fragments are built once as fields and cloned before
 * being combined, so that each call starts from an unchanged base. The single finder joins the
 * chosen filters under an auxiliary id match and binds that id as its only argument. It then
 * passes the SQL and the argument to the inherited findAllByRawQuery.
 */
package org.valnoria.ldstools.domain.htvthouseholdview

import org.dbtools.query.shared.CompareType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.shared.filter.Filter
import org.dbtools.query.shared.filter.OrFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.util.HtvtFilterUtil

import timber.log.Timber

class HtvtHouseholdViewManager(databaseManager: DatabaseManager) : HtvtHouseholdViewBaseManager(databaseManager) {

    private val EIGHTEEN = 18
    private val THIRTY = 30
    private val NINETY = 90
    /**
     * Compared with LIVES_WITH_SPOUSE, and read only once, when SINGLE_FILTER is built.
     */
    private var DOES_NOT_LIVE_WITH_SPOUSE = 0

    /**
     * Cutoffs in epoch milliseconds, taken from the clock when the manager is constructed. A birth
     * date at or before the first cutoff means an age of at least 18. They do not move while this
     * instance lives.
     */
    private val BIRTH_MILLISECONDS_EIGHTEEN = DateTime.now().minusYears(EIGHTEEN).millis
    private val BIRTH_MILLISECONDS_THIRTY = DateTime.now().minusYears(THIRTY).millis

    private val ORG_NAME_BY_INDIVIDUAL_ID = SQLQueryBuilder.build()
        .table("HTVT_HOUSEHOLD_VIEW")
        .field("ORG_NAME")
        .filter("INDIVIDUAL_ID", "?")

    //  Main Filters
    private val HOME_TEACHING_FILTER = SQLQueryBuilder.build()
        .filter(
            CompareFilter.create("HTVT_HOUSEHOLD_VIEW.ORG_TYPE_ID", OrganizationTypeEnum.ELDERS_QUORUM.orgTypeId)
                .or("HTVT_HOUSEHOLD_VIEW.ORG_TYPE_ID", OrganizationTypeEnum.HIGH_PRIESTS_GROUP.orgTypeId)
        )

    private val VISITING_TEACHING_FILTER = SQLQueryBuilder.build()
        .filter("HTVT_HOUSEHOLD_VIEW.ORG_TYPE_ID", OrganizationTypeEnum.RELIEF_SOCIETY.orgTypeId)

    private val HOUSEHOLD_VIEW_TABLE = SQLQueryBuilder.build()
        .table("HTVT_HOUSEHOLD_VIEW")

    private val FEMALE_FILTER = SQLQueryBuilder.build()
        .filter("GENDER", Gender.FEMALE.ordinal)

    private val MALE_FILTER = SQLQueryBuilder.build()
        .filter("GENDER", Gender.MALE.ordinal)

    private val EIGHTEEN_AND_OVER_FILTER = SQLQueryBuilder.build()
        .filter(
            "BIRTH_DATE",
            CompareType.LESSTHAN_EQUAL,
            BIRTH_MILLISECONDS_EIGHTEEN
        )

    private val THIRTY_AND_UNDER_FILTER = SQLQueryBuilder.build()
        .filter(
            "BIRTH_DATE",
            CompareType.GREATERTHAN_EQUAL,
            BIRTH_MILLISECONDS_THIRTY
        )

    /**
     * Keeps rows that moved in within the 90 days before construction. The trailing .filter takes
     * out the bare Filter, so it can be passed to and().
     */
    private val FILTER_NEW_AND_MOVED_IN = SQLQueryBuilder.build()
        .filter(
            "RECORDS_MOVED_IN_DATE",
            CompareType.GREATERTHAN_EQUAL,
            DateTime.now().toDateTime().minusDays(NINETY).millis
        ).filter

    /**
     * Matches individuals whose LIVES_WITH_SPOUSE equals 0.
     */
    private val SINGLE_FILTER = SQLQueryBuilder.build()
        .filter(
            "HTVT_HOUSEHOLD_VIEW.LIVES_WITH_SPOUSE",
            DOES_NOT_LIVE_WITH_SPOUSE
        )

    /**
     * The "?" is bound to the auxiliary id in the finder. The finder clones this filter on every
     * call because and() extends the filter it is called on.
     */
    private val FILTER_HOUSEHOLD_VIEW_AUX_ID = SQLQueryBuilder.build()
        .filter(
            "HTVT_HOUSEHOLD_VIEW.AUXILIARY_ID",
            "?"
        ).filter

    /**
     * The view LEFT JOINs HTVT_ASSIGNMENT and JOINs ORGANIZATION, so one household row can appear
     * more than once. Grouping by _id collapses these copies to one row each.
     */
    private val GROUP_BY_ID = SQLQueryBuilder.build()
        .groupBy("HTVT_HOUSEHOLD_VIEW._id")

    private val ORDER_BY_HOUSEHOLD = SQLQueryBuilder.build()
        .orderBy("HOUSEHOLD_NAME")

    private val ORDER_BY_PREFERRED_NAME = SQLQueryBuilder.build()
        .orderBy("PREFERRED_NAME")

    /**
     * Strict LESSTHAN complements THIRTY_AND_UNDER_FILTER's GREATERTHAN_EQUAL. A birth date
     * exactly on the thirty-year cutoff falls only in the eighteen-to-thirty groups.
     */
    private val OVER_THIRTY_FILTER = SQLQueryBuilder.build()
        .filter(
            "BIRTH_DATE",
            CompareType.LESSTHAN,
            BIRTH_MILLISECONDS_THIRTY
        )

    /**
     * Applied onto a clone of FEMALE_FILTER, so the shared gender filter keeps only its own
     * condition.
     */
    private val FILTER_SINGLE_SISTERS_EIGHTEEN_TO_THIRTY = FEMALE_FILTER.clone()
        .apply(EIGHTEEN_AND_OVER_FILTER)
        .apply(THIRTY_AND_UNDER_FILTER)
        .apply(SINGLE_FILTER)
        .filter

    private val FILTER_SINGLE_SISTERS_OVER_THIRTY = FEMALE_FILTER.clone()
        .apply(OVER_THIRTY_FILTER)
        .apply(SINGLE_FILTER)
        .filter

    private val FILTER_SINGLE_BROTHERS_EIGHTEEN_TO_THIRTY = MALE_FILTER.clone()
        .apply(EIGHTEEN_AND_OVER_FILTER)
        .apply(THIRTY_AND_UNDER_FILTER)
        .apply(SINGLE_FILTER)
        .filter

    private val FILTER_SINGLE_BROTHERS_OVER_THIRTY = MALE_FILTER.clone()
        .apply(OVER_THIRTY_FILTER)
        .apply(SINGLE_FILTER)
        .filter

    /**
     * ASSIGNMENT_ID comes from the view's LEFT JOIN, so it is null exactly when no assignment row
     * matched the individual and auxiliary.
     */
    private val FILTER_NO_ASSIGNMENT =
        CompareFilter.create("ASSIGNMENT_ID", CompareType.IS_NULL)
    private val FILTER_HAS_ASSIGNMENT =
        CompareFilter.create("ASSIGNMENT_ID", CompareType.NOT_NULL)

    /**
     * Finds the household view rows of an auxiliary, narrowed by the filters enabled in [filterUtil].
     * Single brothers filters are ignored for visiting teaching.
     *
     * @param auxiliaryId the auxiliary id to match
     * @param assignmentType the assignment type, visiting teaching or home teaching
     * @param filterUtil filtering utility for display purposes
     * @return the rows ordered by preferred name for visiting teaching, otherwise by household name
     */
    fun findAllByOrganizationAndFilters(
        auxiliaryId: Long,
        assignmentType: HtvtAssignmentType,
        filterUtil: HtvtFilterUtil
    ): List<HtvtHouseholdView> {

        val args = ArrayList<Any>()
        val filters = ArrayList<Filter>()
        // Single-member groups are kept apart from the other filters so that they are ORed with
        // each other and then ANDed as one term.
        val singleFilters = ArrayList<Filter>()

        var query = HOUSEHOLD_VIEW_TABLE.clone()
            .apply(GROUP_BY_ID)

        // When both assigned and not-assigned are enabled, neither narrows the rows, so both groups are kept.
        if (filterUtil.isNotAssigned && !filterUtil.isAssigned) filters.add(FILTER_NO_ASSIGNMENT)

        if (filterUtil.isAssigned && !filterUtil.isNotAssigned) filters.add(FILTER_HAS_ASSIGNMENT)

        if (filterUtil.isNewAndMovedIn) filters.add(FILTER_NEW_AND_MOVED_IN)

        if (filterUtil.isSingleSistersEighteenToThirty)
            singleFilters.add(FILTER_SINGLE_SISTERS_EIGHTEEN_TO_THIRTY)
        if (filterUtil.isSingleSistersThirtyAndOver)
            singleFilters.add(FILTER_SINGLE_SISTERS_OVER_THIRTY)
        // Brothers groups apply only to assignment types other than VT.
        if (assignmentType != HtvtAssignmentType.VT) {
            if (filterUtil.isSingleBrothersEighteenToThirty)
                singleFilters.add(FILTER_SINGLE_BROTHERS_EIGHTEEN_TO_THIRTY)
            if (filterUtil.isSingleBrothersThirtyAndOver)
                singleFilters.add(FILTER_SINGLE_BROTHERS_OVER_THIRTY)
        }

        // An OrFilter is only made when at least one group was chosen, so an empty OR is never
        // added.
        if (!singleFilters.isEmpty())
            filters.add(OrFilter.create(*singleFilters.toTypedArray()))

        // Example: with isNotAssigned, isNewAndMovedIn and single sisters eighteen to thirty set,
        // the WHERE clause becomes AUXILIARY_ID = ? AND ASSIGNMENT_ID IS NULL AND the moved-in
        // date test AND (the sisters group).
        query = if (filters.isEmpty())
            query.filter(FILTER_HOUSEHOLD_VIEW_AUX_ID.clone())
        else
            query.filter(
                FILTER_HOUSEHOLD_VIEW_AUX_ID.clone().and(*filters.toTypedArray())
            )

        // Fills the only "?" placeholder, the one from FILTER_HOUSEHOLD_VIEW_AUX_ID.
        args.add(auxiliaryId)

        query = when (assignmentType) {
            HtvtAssignmentType.VT -> query.apply(ORDER_BY_PREFERRED_NAME)
            else -> query.apply(ORDER_BY_HOUSEHOLD)
        }

        // Logs the SQL and its arguments at debug level. The query is built again for the actual
        // call.
        Timber.d(query.buildQuery())
        Timber.d(SQLQueryBuilder.toSelectionArgs(*args.toTypedArray()).contentToString())

        return findAllByRawQuery(
            query.buildQuery(),
            SQLQueryBuilder.toSelectionArgs(*args.toTypedArray())
        )
    }

    companion object {
        /**
         * Inner JOINs drop HTVT_HOUSEHOLD rows that have no matching individual, household or
         * organization. The assignment LEFT JOIN matches on both the individual and the auxiliary,
         * so unassigned rows stay with a null ASSIGNMENT_ID. IF NOT EXISTS makes the statement a
         * no-op when the view is already present.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS HTVT_HOUSEHOLD_VIEW AS SELECT " +
                "HTVT_HOUSEHOLD._id AS _id, " +
                "HTVT_HOUSEHOLD.AUXILIARY_ID AS AUXILIARY_ID, " +
                "INDIVIDUAL._id AS INDIVIDUAL_ID, " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, " +
                "INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, " +
                "HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME, " +
                "HOUSEHOLD._id AS HOUSEHOLD_ID, " +
                "INDIVIDUAL.GENDER AS GENDER, " +
                "INDIVIDUAL.LIVES_WITH_SPOUSE AS LIVES_WITH_SPOUSE, " +
                "INDIVIDUAL.BIRTH_DATE AS BIRTH_DATE, " +
                "INDIVIDUAL.RECORDS_MOVED_IN_DATE AS RECORDS_MOVED_IN_DATE, " +
                "ORGANIZATION.NAME AS ORG_NAME, " +
                "ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID, " +
                "HTVT_ASSIGNMENT._id AS ASSIGNMENT_ID, " +
                "HOUSEHOLD.ADDRESS1 AS ADDRESS, " +
                "HOUSEHOLD.LAT AS LAT, " +
                "HOUSEHOLD.LNG AS LNG " +
                "FROM HTVT_HOUSEHOLD " +
                "JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_HOUSEHOLD.LDS_INDIVIDUAL_ID " +
                "LEFT JOIN HTVT_ASSIGNMENT ON HTVT_HOUSEHOLD.LDS_INDIVIDUAL_ID = HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID AND HTVT_HOUSEHOLD.AUXILIARY_ID = HTVT_ASSIGNMENT.AUXILIARY_ID " +
                "JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID " +
                "JOIN ORGANIZATION ON ORGANIZATION.SUB_ORG_ID = HTVT_HOUSEHOLD.AUXILIARY_ID;"

        /**
         * Paired with CREATE_VIEW. IF EXISTS lets it run even when the view is absent.
         */
        val DROP_VIEW =
            "DROP VIEW IF EXISTS HTVT_HOUSEHOLD_VIEW;"
    }
}
