/*
 * Defines the SQL that creates and drops the ward missionary view, plus a query that reads one
 * unit's rows in display order. The view joins each individual to their callings, to each
 * calling's organization, and to their household's unit. It keeps only callings whose organization
 * type is ward missionaries. findAllFromUnit sorts on the POSITION_TYPE rank that the view
 * computes.
 */
package org.valnoria.ldstools.domain.wardmissionaryview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.cdol.constants.PositionTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager

class WardMissionaryViewManager(databaseManager: DatabaseManager) : WardMissionaryViewBaseManager(databaseManager) {

    /**
     * unitId goes in as a bound parameter rather than being concatenated into the SQL. Rows are
     * sorted by rank and then by name, so a leader (rank 0) named Z sorts before a ward missionary
     * (rank 2) named A.
     */
    fun findAllFromUnit(unitId: Long): List<WardMissionaryView> {
        val query = SQLQueryBuilder.build()
            .table(WardMissionaryViewConst.TABLE)
            .filter(WardMissionaryViewConst.C_UNIT_ID, "?")
            .orderBy(WardMissionaryViewConst.C_POSITION_TYPE)
            .orderBy(WardMissionaryViewConst.C_MISSIONARY_NAME)
            .buildQuery()

        return findAllByRawQuery(query, SQLQueryBuilder.toSelectionArgs(unitId))
    }

    companion object {
        val DROP_VIEW = "DROP VIEW IF EXISTS " + WardMissionaryViewConst.TABLE + ";"

        /**
         * UNIT_ID comes from the calling, but STAKE_UNIT_ID comes from the household's unit, so
         * the two may describe different units. A person with several matching callings appears
         * once per calling, and all those rows share the same _id. The ELSE 3 branch ranks any
         * other position in the organization last.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS " + WardMissionaryViewConst.TABLE + " AS" +
            " SELECT INDIVIDUAL._id AS _id" +
            ", INDIVIDUAL.PREFERRED_NAME AS MISSIONARY_NAME" +
            ", INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID" +
            ", LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID" +
            ", CALLING.UNIT_ID AS UNIT_ID" +
            ", CALLING.NAME AS CALLING" +
            ", CALLING.POSITION_TYPE_ID AS POSITION_TYPE_ID" +
            ",  CASE CALLING.POSITION_TYPE_ID " +
                " WHEN " + PositionTypeEnum.WARD_MISSION_LEADER.positionTypeId + " THEN " + 0 +
                " WHEN " + PositionTypeEnum.ASSISTANT_WARD_MISSION_LEADER.positionTypeId + " THEN " + 1 + " " +
                " WHEN " + PositionTypeEnum.WARD_MISSIONARY.positionTypeId + " THEN " + 2 + " " +
                " ELSE " + 3 + " " +
                " END AS POSITION_TYPE" +
            " FROM INDIVIDUAL" +
            " JOIN CALLING ON INDIVIDUAL.LDS_INDIVIDUAL_ID = CALLING.LDS_INDIVIDUAL_ID" +
            " JOIN ORGANIZATION ON CALLING.ORGANIZATION_ID = ORGANIZATION._id" +
            " JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id" +
            " JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id" +
            " WHERE ORGANIZATION.ORG_TYPE_ID = " + OrganizationTypeEnum.WARD_MISSIONARIES.orgTypeId;
    }
}
