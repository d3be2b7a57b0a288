/*
 * Queries MEMBERS_WITH_CALLINGS_VIEW, a read-only join of individuals, households, callings,
 * organizations and units, through the inherited selection and count helpers. Each public method
 * pairs one of the SQL fragment constants with positional arguments from
 * SQLQueryBuilder.toSelectionArgs. The number of ? placeholders in a fragment must therefore match
 * the number of arguments passed. CREATE_VIEW and DROP_VIEW hold the view's definition for schema
 * setup.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

import android.database.Cursor
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewConst.C_INDIVIDUAL_NAME
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewConst.C_POSITION_TYPE_ID

class MembersWithCallingsViewManager(databaseManager: DatabaseManager) : MembersWithCallingsViewBaseManager(databaseManager) {
    private val INDIVIDUAL_CALLING_SELECTION = "_id = ? "
    /**
     * A row matches when either the calling's unit or the member's household unit is the given
     * unit, so unitId is bound to both placeholders.
     */
    private val UNIT_FILTER = "(UNIT_ID = ? OR HOUSEHOLD_UNIT_ID = ?) "
    /**
     * Appends to UNIT_FILTER rather than replacing it, so it still takes the same two unitId
     * arguments.
     */
    private val NOT_SET_APART_FILTER = UNIT_FILTER + " AND SET_APART = 0 "
    private val ORGANIZATION_ORDER_BY = "ORGANIZATION_ORDER, ORGANIZATION_NAME, OTHER_CALLINGS, POSITION_TYPE_ID"
    /**
     * The CASE puts rows with no ACTIVE_DATE after the dated ones, because NULL maps to 1 and a
     * date maps to 0. Dated rows then run oldest first, and ties fall back to name.
     */
    private val DURATION_ORDER_BY = " CASE WHEN ACTIVE_DATE IS NULL THEN 1 ELSE 0 END, ACTIVE_DATE, INDIVIDUAL_NAME"
    private val NOT_SET_APART_ORDER_BY = "ORGANIZATION_ORDER, $DURATION_ORDER_BY"

    /**
     * In the view, _id is INDIVIDUAL._id, so a person with three callings yields three rows here,
     * ordered by position type.
     */
    fun findCursorByIndividualId(individualId: Long): Cursor {
        return findCursorBySelection(
            INDIVIDUAL_CALLING_SELECTION,
            SQLQueryBuilder.toSelectionArgs(individualId),
            orderBy = C_POSITION_TYPE_ID
        )
    }

    fun findAllByIndividualId(individualId: Long): List<MembersWithCallingsView> {
        return findAllBySelection(
            INDIVIDUAL_CALLING_SELECTION,
            SQLQueryBuilder.toSelectionArgs(individualId),
            orderBy = C_POSITION_TYPE_ID
        )
    }

    /**
     * DURATION, NAME and NOT_SET_APART each choose their own filter and ordering. Every other
     * section value falls to the else branch and sorts by organization.
     */
    fun findAllByUnitAndOrder(unitId: Long, reportOrder: MembersWithCallingsSection): List<MembersWithCallingsView> {
        return when (reportOrder) {
            MembersWithCallingsSection.DURATION ->
                findAllBySelection(
                    UNIT_FILTER,
                    SQLQueryBuilder.toSelectionArgs(unitId, unitId),
                    orderBy = DURATION_ORDER_BY
                )
            MembersWithCallingsSection.NAME ->
                findAllBySelection(
                    UNIT_FILTER,
                    SQLQueryBuilder.toSelectionArgs(unitId, unitId),
                    orderBy = C_INDIVIDUAL_NAME
                )
            MembersWithCallingsSection.NOT_SET_APART ->
                findAllBySelection(
                    NOT_SET_APART_FILTER,
                    SQLQueryBuilder.toSelectionArgs(unitId, unitId),
                    orderBy = NOT_SET_APART_ORDER_BY
                )
            else ->
                findAllBySelection(
                    UNIT_FILTER,
                    SQLQueryBuilder.toSelectionArgs(unitId, unitId),
                    orderBy = ORGANIZATION_ORDER_BY
                )
        }
    }

    /**
     * This counts view rows, and the view uses inner joins. A household counts only if a member's
     * calling also has matching organization and unit rows.
     */
    fun doesHouseholdHaveCallings(householdId: Long): Boolean {
        return findCountBySelection("HOUSEHOLD_ID=?", SQLQueryBuilder.toSelectionArgs(householdId)) > 0L
    }

    fun doesIndividualHaveCallings(individualId: Long): Boolean {
        return findCountBySelection("_id=?", SQLQueryBuilder.toSelectionArgs(individualId)) > 0L
    }

    companion object {
        /**
         * The inner joins leave out individuals who have no calling. Because of IF NOT EXISTS, an
         * edited definition takes effect only after DROP_VIEW has removed the old view.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS MEMBERS_WITH_CALLINGS_VIEW AS SELECT INDIVIDUAL._id, INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, INDIVIDUAL.HOUSEHOLD_ID AS HOUSEHOLD_ID, LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, CALLING.UNIT_ID AS UNIT_ID, LDS_UNIT.UNIT_NAME AS UNIT_NAME, HOUSEHOLD.UNIT_ID AS HOUSEHOLD_UNIT_ID, INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, ORGANIZATION.NAME AS ORGANIZATION_NAME, CALLING.NAME AS CALLING_NAME, ORGANIZATION.PARENT_ORG_TYPE_ID AS PARENT_ORG_TYPE_ID, ORGANIZATION.PARENT_ORG_TYPE_INSTANCE AS PARENT_ORG_TYPE_INSTANCE, ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID, ORGANIZATION.OTHER_CALLINGS AS OTHER_CALLINGS, CALLING.POSITION_TYPE_ID AS POSITION_TYPE_ID, CALLING.ORGANIZATION_ID AS ORGANIZATION_ID, ORG_ORDER AS ORGANIZATION_ORDER, CALLING.SET_APART AS SET_APART, CALLING.ACTIVE_DATE AS ACTIVE_DATE FROM INDIVIDUAL JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id JOIN CALLING ON INDIVIDUAL.LDS_INDIVIDUAL_ID = CALLING.LDS_INDIVIDUAL_ID JOIN ORGANIZATION ON ORGANIZATION._id = CALLING.ORGANIZATION_ID JOIN LDS_UNIT ON CALLING.UNIT_ID = LDS_UNIT._id"

        val DROP_VIEW = "DROP VIEW IF EXISTS MEMBERS_WITH_CALLINGS_VIEW;"
    }
}
