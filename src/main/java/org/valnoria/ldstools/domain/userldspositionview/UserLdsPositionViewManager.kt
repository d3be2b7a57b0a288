/*
 * Adds two queries over the position view. One flattens every row into colon-joined calling text.
 * The other picks a single reporting position for a unit by checking calling tiers in priority
 * order against rows from a separate sync database. The companion object holds the view's create
 * and drop SQL, which the base manager exposes for schema setup.
 */
package org.valnoria.ldstools.domain.userldspositionview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.usercalling.UserCallingManager

@Suppress("unused")
class UserLdsPositionViewManager(
        databaseManager: DatabaseManager
) : UserLdsPositionViewBaseManager(databaseManager) {

    // Entries look like "p<position>/<unit org type>u<unit>/<stakeOrgTypeId>u<stake unit>/", joined by ':'
    fun findUserCallingsText(stakeOrgTypeId: Int): String {
        val userCallingsText = StringBuilder()

        val allResults = findAll()
        for (userCalling in allResults) {
            // The separator goes only before the second and later entries, so the text has no
            // leading or trailing colon.
            if (userCallingsText.isNotEmpty()) {
                userCallingsText.append(':')
            }
            // Example: position 4, unit orgTypeId 7, unit 12, stakeOrgTypeId 5 and stake unit 30
            // give p4/7u12/5u30/. A null id prints as null. Unit type is written as orgTypeId
            // here, not as the stored ordinal.
            userCallingsText.append('p')
                .append(userCalling.positionTypeId)
                .append('/')
                .append(userCalling.unitType.orgTypeId)
                .append('u')
                .append(userCalling.unitId)
                .append('/')
                .append(stakeOrgTypeId)
                .append('u')
                .append(userCalling.stakeUnitId)
                .append('/')
        }

        // Empty when the view has no rows.
        return userCallingsText.toString()
    }

    /**
     * Returns the first row, in POSITION_TYPE_ID order, whose position is in the highest tier present;
     * all rows are checked against tier 1, then 2, then 3, so a row in a higher tier wins over any
     * row in a lower tier. Empty string when none match.
     */
    fun findUnitReportingPosition(unitId: Long, stakeUnitId: Long): String {
        // Rows match either the unit or the stake unit and come back sorted by position type.
        val allUserCallings = findAllInSyncDatabaseByUnit(unitId, stakeUnitId)

        // Each tier rescans the whole list, and the return inside let exits the method on the
        // first match.
        allUserCallings.firstOrNull { it.positionTypeId in UserCallingManager.TIER_1_CALLING }?.let { return it.positionInReportFormat }
        allUserCallings.firstOrNull { it.positionTypeId in UserCallingManager.TIER_2_CALLING }?.let { return it.positionInReportFormat }
        allUserCallings.firstOrNull { it.positionTypeId in UserCallingManager.TIER_3_CALLING }?.let { return it.positionInReportFormat }

        return ""
    }

    /**
     * Both ids are compared against UNIT_ID through two placeholders, with the query run against
     * the sync-ldstoolz database.
     */
    private fun findAllInSyncDatabaseByUnit(unitId: Long, stakeUnitId: Long): List<UserLdsPositionView> =
            findAllBySelection(
                    "${UserLdsPositionViewConst.C_UNIT_ID} = ? OR ${UserLdsPositionViewConst.C_UNIT_ID} = ? ",
                    SQLQueryBuilder.toSelectionArgs(unitId, stakeUnitId),
                    false,
                    null,
                    null,
                    null,
                    UserLdsPositionViewConst.FULL_C_POSITION_TYPE_ID,
                    null,
                    null,
                    "sync-ldstoolz"
            )

    companion object {
        val DROP_VIEW = "DROP VIEW IF EXISTS ${UserLdsPositionViewConst.TABLE};"

        // Joins each user calling to its unit row on UNIT_ID, taking unit type and stake id from
        // LDS_UNIT. The inner join drops callings that have no matching unit row.
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS USER_LDS_POSITION_VIEW AS SELECT USER_CALLING.POSITION_TYPE_ID " +
                "AS POSITION_TYPE_ID, LDS_UNIT.UNIT_TYPE AS UNIT_TYPE, USER_CALLING.UNIT_ID AS UNIT_ID, LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID FROM USER_CALLING JOIN LDS_UNIT ON UNIT_ID = LDS_UNIT._id"
    }
}
