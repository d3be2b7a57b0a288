/*
 * Lists households whose members had records moved in, for one ward or stake within a recent
 * window of months. The companion object builds the SQL for MEMBERS_MOVED_IN_VIEW. It joins
 * individuals to their household and unit, adds a member count for each household, and left-joins
 * a count of individuals of type 2. Both overloads of findAllByUnitAndMonths build a selection,
 * arguments and a sort order against the view's column names and pass them to the base manager's
 * findAllBySelection. The view must already exist, built from CREATE_VIEW, before any query runs.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit

class MembersMovedInViewManager(databaseManager: DatabaseManager) :
    MembersMovedInViewBaseManager(databaseManager) {

    /**
     * Window used by the shorter overload, so it covers the past 12 months.
     */
    val DEFAULT_MONTHS_TO_VIEW = 12

    fun findAllByUnitAndMonths(
        unit: LdsUnit?,
        reportSection: MembersMovedInSection,
        sortByHouseholdName: Boolean
    ): List<MembersMovedInView> = findAllByUnitAndMonths(
        unit,
        DEFAULT_MONTHS_TO_VIEW,
        reportSection,
        sortByHouseholdName
    )

    fun findAllByUnitAndMonths(
        unit: LdsUnit?,
        months: Int,
        reportSection: MembersMovedInSection,
        sortByHouseholdName: Boolean
    ): List<MembersMovedInView> {
        // A null unit returns an empty list and never queries the database.
        if (unit != null) {
            // Cutoff is now minus months, so with months 12 only rows whose RECORDS_MOVED_IN_DATE
            // is at or after that moment, as epoch millis, match.
            val time = DateTime.now().toDateTime().minusMonths(months)
            val millis = time.millis

            // For a stake unit, the view's STAKE_UNIT_ID column holds LDS_UNIT.LDS_STAKE_ID, so
            // the stake id is bound. Any other unit binds its own id against UNIT_ID.
            val unitId = (if (unit.isStakeUnit) unit.ldsStakeId else unit.id).toString()
            // The two placeholders bind in order: the unit id first, then the cutoff millis,
            // matching the argument array passed below.
            val unitWhere =
                (if (unit.isStakeUnit) "STAKE_UNIT_ID" else "UNIT_ID") + " = ? AND $RECORDS_MOVED_IN_DATE >= ? "
            // Only the UNKNOWN_PRIOR_UNIT section adds the FROM_ADDRESS_UNKNOWN test. Every other
            // section gets just the unit and date filter.
            val selection =
                if (reportSection == MembersMovedInSection.UNKNOWN_PRIOR_UNIT)
                    "$unitWhere AND FROM_ADDRESS_UNKNOWN == 1"
                else
                    unitWhere

            val sortByHouseholdNameValue = "MEMBERS_MOVED_IN_VIEW.HOUSEHOLD_NAME ASC"
            val sortByRecordsMovedInDateValue = "MEMBERS_MOVED_IN_VIEW.$RECORDS_MOVED_IN_DATE DESC"
            // True gives alphabetical household names. False puts the newest move-in first, which
            // matches the view's own ORDER BY.
            val sortOrder = if (sortByHouseholdName) sortByHouseholdNameValue else sortByRecordsMovedInDateValue

            return findAllBySelection(
                selection,
                arrayOf(unitId, millis.toString()),
                orderBy = sortOrder
            )
        } else {
            return ArrayList()
        }
    }

    companion object {
        val PRIOR_UNIT_NUMBER = "PRIOR_UNIT_NUMBER"
        val CHILD_COUNT = "CHILD_COUNT"
        val HOUSEHOLD_COUNT = "HOUSEHOLD_COUNT"

        val HOUSEHOLD_ID = "HOUSEHOLD_ID"
        val RECORDS_MOVED_IN_DATE = "RECORDS_MOVED_IN_DATE"

        val HH_COUNT = "HH_COUNT"
        val HH_COUNT_HOUSEHOLD_COUNT = "$HH_COUNT.$HOUSEHOLD_COUNT"
        val HH_COUNT_HOUSEHOLD_ID = "$HH_COUNT.$HOUSEHOLD_ID"
        /**
         * Counts every individual in each household, moved in or not, so HOUSEHOLD_COUNT is the
         * household's full size.
         */
        val HH_COUNT_QUERY = "SELECT HOUSEHOLD_ID, COUNT(_id) AS $HOUSEHOLD_COUNT FROM INDIVIDUAL GROUP BY HOUSEHOLD_ID"

        val CHILDREN = "CHILDREN"
        val CHILDREN_CHILD_COUNT = "$CHILDREN.$CHILD_COUNT"
        val CHILDREN_HOUSEHOLD_ID = "$CHILDREN.$HOUSEHOLD_ID"
        val CHILDREN_RECORDS_MOVED_IN_DATE = "$CHILDREN.$RECORDS_MOVED_IN_DATE"
        val CHILDREN_PRIOR_UNIT_NUMBER = "$CHILDREN.$PRIOR_UNIT_NUMBER"
        /**
         * Groups on the same three keys as the view, so the left join attaches a count only to
         * rows with the same household, move-in date and prior unit.
         */
        val CHILDREN_QUERY =
            "SELECT HOUSEHOLD_ID, PRIOR_UNIT_NUMBER, RECORDS_MOVED_IN_DATE, COUNT(_id) AS $CHILD_COUNT FROM INDIVIDUAL WHERE RECORDS_MOVED_IN_DATE IS NOT NULL AND INDIVIDUAL_TYPE_ID = 2 GROUP BY HOUSEHOLD_ID, RECORDS_MOVED_IN_DATE, PRIOR_UNIT_NUMBER"

        val DROP_VIEW = "DROP VIEW IF EXISTS MEMBERS_MOVED_IN_VIEW;"
        /**
         * Builds one row for each household, move-in date and prior unit. MOVE_IN_COUNT counts the
         * individuals in that group, and CHILD_COUNT becomes 0 when the children subquery has no
         * matching row. INDIVIDUAL_TYPE_ID keeps the group's lowest value. Ungrouped columns such
         * as PREFERRED_NAME are not aggregated, so each comes from one row of the group.
         */
        val CREATE_VIEW =
            "CREATE VIEW IF NOT EXISTS MEMBERS_MOVED_IN_VIEW AS " +
                    "SELECT " +
                    "INDIVIDUAL._id AS _id, " +
                    "LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, " +
                    "HOUSEHOLD.UNIT_ID AS UNIT_ID, " +
                    "LDS_UNIT.UNIT_NAME AS UNIT_NAME, " +
                    "INDIVIDUAL.HOUSEHOLD_ID AS HOUSEHOLD_ID, " +
                    "HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME, " +
                    "MIN(INDIVIDUAL_TYPE_ID) AS INDIVIDUAL_TYPE_ID, " +
                    "INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, " +
                    "INDIVIDUAL.PRIOR_UNIT_NUMBER AS PRIOR_UNIT_NUMBER, " +
                    "INDIVIDUAL.RECORDS_MOVED_IN_DATE AS RECORDS_MOVED_IN_DATE, " +
                    "HOUSEHOLD.ADDRESS1 AS ADDRESS, " +
                    "HOUSEHOLD.LAT AS LAT, " +
                    "HOUSEHOLD.LNG AS LNG, " +
                    "IFNULL($CHILDREN_CHILD_COUNT, 0) AS CHILD_COUNT, " +
                    "COUNT(INDIVIDUAL._id) AS MOVE_IN_COUNT, " +
                    "$HH_COUNT_HOUSEHOLD_COUNT AS HOUSEHOLD_COUNT, " +
                    "INDIVIDUAL.FROM_ADDRESS_UNKNOWN AS FROM_ADDRESS_UNKNOWN " +
                    "FROM INDIVIDUAL " +
                    "JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID " +
                    "JOIN LDS_UNIT ON LDS_UNIT._id = HOUSEHOLD.UNIT_ID " +
                    "JOIN ($HH_COUNT_QUERY) AS $HH_COUNT ON $HH_COUNT_HOUSEHOLD_ID = INDIVIDUAL.HOUSEHOLD_ID " +
                    "LEFT JOIN ($CHILDREN_QUERY) AS $CHILDREN ON " +
                    "$CHILDREN_HOUSEHOLD_ID = INDIVIDUAL.HOUSEHOLD_ID AND " +
                    "$CHILDREN_RECORDS_MOVED_IN_DATE = INDIVIDUAL.RECORDS_MOVED_IN_DATE AND " +
                    "$CHILDREN_PRIOR_UNIT_NUMBER = INDIVIDUAL.PRIOR_UNIT_NUMBER " +
                    "WHERE INDIVIDUAL.RECORDS_MOVED_IN_DATE IS NOT NULL " +
                    "GROUP BY INDIVIDUAL.HOUSEHOLD_ID, INDIVIDUAL.RECORDS_MOVED_IN_DATE, INDIVIDUAL.PRIOR_UNIT_NUMBER " +
                    "ORDER BY INDIVIDUAL.RECORDS_MOVED_IN_DATE DESC"
    }
}
