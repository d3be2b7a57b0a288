/*
 * Adds read-only lookups that start from a companionship id, go through its district and return
 * one value about the district's supervisor, organization or unit. Each SQL string is built once
 * per manager instance with SQLQueryBuilder. All of them use the same join from DISTRICT_ID to
 * HTVT_DISTRICT._id, and some add joins exposed by HtvtDistrictManager and OrganizationManager.
 * Each query filters on the fully qualified companionship _id, which is bound as its only
 * argument. getAssignmentType reads the organization type id and turns it into VT or HT.
 */
package org.valnoria.ldstools.domain.htvtcompanionship

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

/**
 * Manager for database table HTVT_COMPANIONSHIP
 */
class HtvtCompanionshipManager(databaseManager: DatabaseManager) :
    HtvtCompanionshipBaseManager(databaseManager) {

    /**
     * Joins each companionship row to its district by matching DISTRICT_ID against
     * HTVT_DISTRICT._id; the queries below apply it before any other join.
     */
    private val JOIN_HTVT_DISTRICT_TABLE = SQLQueryBuilder.build()
        .join("HTVT_DISTRICT", "HTVT_DISTRICT._id", "DISTRICT_ID")

    /**
     * The filter uses the qualified HTVT_COMPANIONSHIP._id because HTVT_DISTRICT also has an _id
     * column, so a bare _id would be ambiguous once the tables are joined.
     */
    private val DISTRICT_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING = SQLQueryBuilder.build()
        .field("DISTRICT_NAME")
        .table(HtvtCompanionshipConst.TABLE)
        .apply(JOIN_HTVT_DISTRICT_TABLE)
        .filter(HtvtCompanionshipConst.FULL_C_ID, "?")
        .buildQuery()

    private val DISTRICT_SUPERVISOR_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING = SQLQueryBuilder.build()
        .field("INDIVIDUAL.PREFERRED_NAME")
        .table(HtvtCompanionshipConst.TABLE)
        .apply(JOIN_HTVT_DISTRICT_TABLE)
        .apply(HtvtDistrictManager.JOIN_INDIVIDUAL_TABLE)
        .filter(HtvtCompanionshipConst.FULL_C_ID, "?")
        .buildQuery()

    private val ORG_TYPE_ID_BY_COMPANIONSHIP_ID_QUERY_STRING = SQLQueryBuilder.build()
        .field("ORGANIZATION.ORG_TYPE_ID")
        .table(HtvtCompanionshipConst.TABLE)
        .apply(JOIN_HTVT_DISTRICT_TABLE)
        .apply(HtvtDistrictManager.JOIN_ORGANIZATION_TABLE)
        .filter(HtvtCompanionshipConst.FULL_C_ID, "?")
        .buildQuery()

    private val ORG_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING = SQLQueryBuilder.build()
        .field("ORGANIZATION.NAME")
        .table(HtvtCompanionshipConst.TABLE)
        .apply(JOIN_HTVT_DISTRICT_TABLE)
        .apply(HtvtDistrictManager.JOIN_ORGANIZATION_TABLE)
        .filter(HtvtCompanionshipConst.FULL_C_ID, "?")
        .buildQuery()

    /**
     * Goes three tables deep, from companionship to district to organization to LDS_UNIT, to read
     * the unit name.
     */
    private val UNIT_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING = SQLQueryBuilder.build()
        .field("LDS_UNIT.UNIT_NAME")
        .table(HtvtCompanionshipConst.TABLE)
        .apply(JOIN_HTVT_DISTRICT_TABLE)
        .apply(HtvtDistrictManager.JOIN_ORGANIZATION_TABLE)
        .apply(OrganizationManager.JOIN_UNIT_TABLE)
        .filter(HtvtCompanionshipConst.FULL_C_ID, "?")
        .buildQuery()

    /**
     * Passes an empty string as the default value, and toSelectionArgs turns the id into the
     * single argument bound to the filter placeholder.
     */
    fun getDistrictNameWithCompanionshipId(companionshipId: Long): String {
        return findValueByRawQuery(
            String::class.java,
            "",
            DISTRICT_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING,
            SQLQueryBuilder.toSelectionArgs(companionshipId)
        )
    }

    fun getDistrictSupervisorNameByCompanionshipId(companionshipId: Long): String {
        return findValueByRawQuery(
            String::class.java,
            "",
            DISTRICT_SUPERVISOR_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING,
            SQLQueryBuilder.toSelectionArgs(companionshipId)
        )
    }

    fun getOrganizationNameWithCompanionshipId(companionshipId: Long): String {
        return findValueByRawQuery(
            String::class.java,
            "",
            ORG_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING,
            SQLQueryBuilder.toSelectionArgs(companionshipId)
        )
    }

    fun getUnitNameWithCompanionshipId(companionshipId: Long): String {
        return findValueByRawQuery(
            String::class.java,
            "",
            UNIT_NAME_BY_COMPANIONSHIP_ID_QUERY_STRING,
            SQLQueryBuilder.toSelectionArgs(companionshipId)
        )
    }

    /**
     * Passes -1 as the default value for the organization type id before looking it up in
     * OrganizationTypeEnum.
     */
    fun getAssignmentType(companionshipId: Long): HtvtAssignmentType {
        val organizationType: OrganizationTypeEnum? = OrganizationTypeEnum.findOrganizationTypeById(
            findValueByRawQuery(
                Int::class.java,
                -1,
                ORG_TYPE_ID_BY_COMPANIONSHIP_ID_QUERY_STRING,
                SQLQueryBuilder.toSelectionArgs(companionshipId)
            )
        )

        // For example, if the lookup gives RELIEF_SOCIETY the result is VT. Any other organization
        // type, or a null lookup result, gives HT.
        val assignmentType: HtvtAssignmentType =
            if (OrganizationTypeEnum.RELIEF_SOCIETY == organizationType)
                HtvtAssignmentType.VT
            else
                HtvtAssignmentType.HT

        return assignmentType
    }
}
