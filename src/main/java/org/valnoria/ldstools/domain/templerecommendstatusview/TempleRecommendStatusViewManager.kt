/*
 * Builds the WHERE clause, arguments and sort order for each temple recommend report section and
 * runs them through the inherited findAllBySelection against the view defined in the companion
 * object. The view joins each individual to their recommend, household and unit, so every row
 * carries both its unit id and its stake id and can be filtered either way. Each section joins the
 * stake-or-unit filter to its own status filter with AND. Placeholders are filled in the order
 * they appear: unit id first, then status ids, then any date cutoff.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview

import org.joda.time.DateTime
import org.valnoria.ldstools.api.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

class TempleRecommendStatusViewManager(databaseManager: DatabaseManager) : TempleRecommendStatusViewBaseManager(databaseManager) {
    /**
     * Months ahead of the current month where the EXPIRING cutoff falls; on any day in March the
     * cutoff is midnight on the first of May, so expirations through the end of April match.
     */
    val EXPIRING_MONTHS_END: Int = 2

    private val UNIT_SELECTION = "UNIT_ID = ? "
    private val STAKE_SELECTION = "STAKE_UNIT_ID = ? "
    private val STATUS_SELECTION = "STATUS_TYPE_ID = ? "
    /**
     * Matches the given status or a missing expiration date, so a recommend with no date is listed
     * as expired whatever its status; the parentheses keep the OR from escaping the preceding unit
     * filter.
     */
    private val EXPIRED_STATUS_SELECTION = "($STATUS_SELECTION OR EXPIRATION_DATE IS NULL) "

    /**
     * Needs two arguments in order: the status id, then the cutoff in epoch milliseconds.
     */
    private val EXPIRING_SELECTION = "$STATUS_SELECTION AND EXPIRATION_DATE < ? "
    private val EXPIRING_ORDER_BY = "EXPIRATION_DATE, INDIVIDUAL_NAME"

    private val EXPIRED_ORDER_BY = "EXPIRATION_DATE DESC"

    /**
     * Uses the status placeholder twice so either of two statuses matches; it needs two status
     * arguments.
     */
    private val OTHER_SELECTION = "($STATUS_SELECTION OR $STATUS_SELECTION) "
    private val OTHER_ORDER_BY = "STATUS_TYPE_ID, INDIVIDUAL_NAME"

    /**
     * Status ids are passed as enum ordinals, so the declaration order of TempleRecommendStatus
     * must match the STATUS_TYPE_ID values stored in the data.
     */
    fun findAllBySection(unit: LdsUnit?, reportSection: TempleRecommendStatusSection): List<TempleRecommendStatusView> {
        unit?.let {
            // A stake unit matches every row whose unit belongs to that stake, through the view's
            // STAKE_UNIT_ID column; any other unit matches only its own rows.
            val stakeOrUnitSelection = if (unit.isStakeUnit) STAKE_SELECTION else UNIT_SELECTION
            val unitId = unit.id.toString()

            when (reportSection) {
                TempleRecommendStatusSection.ACTIVE -> {
                    val activeStatusId = TempleRecommendStatus.ACTIVE.ordinal.toString()
                    return findAllBySelection(
                        "$stakeOrUnitSelection AND $STATUS_SELECTION",
                        arrayOf(unitId, activeStatusId),
                        orderBy = "INDIVIDUAL_NAME"
                    )
                }
                TempleRecommendStatusSection.EXPIRING -> {
                    // first day of the month EXPIRING_MONTHS_END months from now
                    val monthsInTheFutureMillis = DateTime.now().withDayOfMonth(1).withMillisOfDay(0).plusMonths(EXPIRING_MONTHS_END)
                    // EXPIRING reuses the ACTIVE status, so only active recommends before the
                    // cutoff are listed.
                    val activeStatusId = TempleRecommendStatus.ACTIVE.ordinal.toString()
                    return findAllBySelection(
                        "$stakeOrUnitSelection AND $EXPIRING_SELECTION",
                        arrayOf(unitId, activeStatusId, monthsInTheFutureMillis.millis.toString()),
                        orderBy = EXPIRING_ORDER_BY
                    )
                }
                TempleRecommendStatusSection.EXPIRED -> {
                    val expiredStatusId = TempleRecommendStatus.EXPIRED.ordinal.toString()
                    return findAllBySelection(
                        "$stakeOrUnitSelection AND $EXPIRED_STATUS_SELECTION",
                        arrayOf(unitId, expiredStatusId),
                        orderBy = EXPIRED_ORDER_BY
                    )
                }
                TempleRecommendStatusSection.OTHER -> {
                    val lostId = TempleRecommendStatus.LOST_OR_STOLEN.ordinal.toString()
                    val canceledId = TempleRecommendStatus.CANCELED.ordinal.toString()
                    return findAllBySelection(
                        "$stakeOrUnitSelection AND $OTHER_SELECTION",
                        arrayOf(unitId, lostId, canceledId),
                        orderBy = OTHER_ORDER_BY
                    )
                }
                else -> {
                    // Any other section lists every recommend in the unit or stake regardless of
                    // status.
                    return findAllBySelection(stakeOrUnitSelection, arrayOf(unitId), orderBy = "INDIVIDUAL_NAME")
                }
            }
        }

        // Reached only when unit is null; no query runs.
        return ArrayList()
    }

    companion object {
        /**
         * Inner joins leave out individuals lacking a recommend, household or unit row;
         * STAKE_UNIT_ID is taken from LDS_UNIT.LDS_STAKE_ID.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS TEMPLE_RECOMMEND_STATUS_VIEW AS " +
                "SELECT INDIVIDUAL._id, " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, " +
                "LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, " +
                "HOUSEHOLD.UNIT_ID AS UNIT_ID, " +
                "LDS_UNIT.UNIT_NAME AS UNIT_NAME, " +
                "INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, " +
                "TEMPLE_RECOMMEND.STATUS_TYPE_ID AS STATUS_TYPE_ID, " +
                "TEMPLE_RECOMMEND.EXPIRATION_DATE AS EXPIRATION_DATE " +
                "FROM INDIVIDUAL " +
                "JOIN TEMPLE_RECOMMEND ON INDIVIDUAL.LDS_INDIVIDUAL_ID = TEMPLE_RECOMMEND.LDS_INDIVIDUAL_ID " +
                "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id"

        val DROP_VIEW = "DROP VIEW IF EXISTS TEMPLE_RECOMMEND_STATUS_VIEW;"
    }
}
