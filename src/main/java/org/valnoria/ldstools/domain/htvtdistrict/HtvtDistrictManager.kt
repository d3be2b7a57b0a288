/*
 * Reads districts, and single values about one district, from the database using SQL built with
 * SQLQueryBuilder. The list lookup filters on the auxiliary id column. Each single-value lookup
 * runs either a prebuilt raw query or a column selection, with one "?" placeholder bound to the
 * given district id. Join builders in the companion object are shared by all instances and are
 * applied into the query strings when each manager is constructed.
 */
package org.valnoria.ldstools.domain.htvtdistrict

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.organization.OrganizationManager

class HtvtDistrictManager constructor(databaseManager: DatabaseManager) : HtvtDistrictBaseManager(databaseManager) {

    /**
     * Returns the districts whose AUXILIARY_ID equals orgId, sorted by district name; for orgId 42
     * the selection "AUXILIARY_ID = ?" runs with 42 bound to the placeholder.
     */
    fun findAllByOrganizationId(orgId: Long): List<HtvtDistrict> {
        return findAllBySelection(
            HtvtDistrictConst.C_AUXILIARY_ID + " = ?",
            SQLQueryBuilder.toSelectionArgs(orgId),
            orderBy = HtvtDistrictConst.C_DISTRICT_NAME
        )
    }

    /**
     * Built once per manager at construction; selects INDIVIDUAL._id after applying
     * IndividualManager's join, and filters on the table-qualified district id so the column name
     * stays unambiguous across the joined tables.
     */
    val DISTRICT_LEADER_ID_QUERY: String = SQLQueryBuilder.build()
        .field("INDIVIDUAL._id")
        .table("INDIVIDUAL")
        .apply(IndividualManager.JOIN_HTVT_DISTRICT_TABLE)
        .filter(HtvtDistrictConst.FULL_C_ID, "?")
        .buildQuery()

    fun findDistrictLeaderIdByDistrictId(districtId: Long): Long {
        // Passes -1L as the default value for this lookup.
        return findValueByRawQuery(
            java.lang.Long.TYPE,
            -1L,
            DISTRICT_LEADER_ID_QUERY,
            SQLQueryBuilder.toSelectionArgs(districtId)
        ) as Long
    }

    private val ORG_NAME_BY_DISTRICT_ID_QUERY: String = SQLQueryBuilder.build()
        .field("ORGANIZATION.NAME")
        .table(HtvtDistrictConst.TABLE)
        .apply(JOIN_ORGANIZATION_TABLE)
        .filter(HtvtDistrictConst.FULL_C_ID, "?")
        .buildQuery()

    fun getOrganizationNameByDistrictId(districtId: Long): String? {
        return findValueByRawQuery(
            String::class.java,
            "",
            ORG_NAME_BY_DISTRICT_ID_QUERY,
            SQLQueryBuilder.toSelectionArgs(districtId)
        ) as String?
    }

    fun getDistrictName(districtId: Long): String? {
        return findValueBySelection(
            String::class.java,
            HtvtDistrictConst.C_DISTRICT_NAME,
            "",
            HtvtDistrictConst.FULL_C_ID + " = ?",
            SQLQueryBuilder.toSelectionArgs(districtId)
        ) as String?
    }

    /**
     * Chains two joins, district to ORGANIZATION and then ORGANIZATION to LDS_UNIT, so one query
     * reaches the unit name.
     */
    private val UNIT_NAME_BY_DISTRICT_ID_QUERY: String = SQLQueryBuilder.build()
        .field("LDS_UNIT.UNIT_NAME")
        .table(HtvtDistrictConst.TABLE)
        .apply(JOIN_ORGANIZATION_TABLE)
        .apply(OrganizationManager.JOIN_UNIT_TABLE)
        .filter(HtvtDistrictConst.FULL_C_ID, "?")
        .buildQuery()

    fun getUnitNameByDistrictId(districtId: Long): String? {
        return findValueByRawQuery(
            String::class.java,
            "",
            UNIT_NAME_BY_DISTRICT_ID_QUERY,
            SQLQueryBuilder.toSelectionArgs(districtId)
        ) as String?
    }

    companion object {
        /**
         * Links the district's auxiliary id to ORGANIZATION.SUB_ORG_ID; the organization name
         * query and the unit name query both use it.
         */
        val JOIN_ORGANIZATION_TABLE: SQLQueryBuilder = SQLQueryBuilder.build()
            .join(
                "ORGANIZATION",
                HtvtDistrictConst.FULL_C_AUXILIARY_ID,
                "ORGANIZATION.SUB_ORG_ID"
            )
        val JOIN_INDIVIDUAL_TABLE: SQLQueryBuilder = SQLQueryBuilder.build()
            .join(
                "INDIVIDUAL",
                HtvtDistrictConst.FULL_C_DISTRICT_LEADER_ID,
                "INDIVIDUAL.LDS_INDIVIDUAL_ID"
            )
    }
}
