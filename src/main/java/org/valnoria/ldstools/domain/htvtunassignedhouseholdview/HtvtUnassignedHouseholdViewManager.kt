/*
 * Reads the unassigned-household view for one auxiliary, sorted to suit the assignment type. It
 * also looks up the organization name of one individual, limited to the organization types tied to
 * home or visiting teaching. The query templates are built once per manager instance. findOrgName
 * copies the name template before adding a type filter, so each call starts from the same base
 * query. The companion holds the SQL that drops and recreates the view, whose column aliases are
 * the names that HtvtUnassignedHouseholdViewConst reads.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview

import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.shared.filter.Filter
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_ADDRESS
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_AUXILIARY_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_HOUSEHOLD_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_HOUSEHOLD_NAME
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_LAT
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_LNG
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_ORG_NAME
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.C_PREFERRED_NAME
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.FULL_C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewConst.TABLE
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtUnassignedHouseholdViewManager(databaseManager: DatabaseManager) : HtvtUnassignedHouseholdViewBaseManager(databaseManager) {

    /**
     * Template that selects ORG_NAME for one INDIVIDUAL_ID, with the "?" bound at call time;
     * findOrgName only ever uses a clone of it.
     */
    private val ORG_NAME_BY_INDIVIDUAL_ID = SQLQueryBuilder.build()
        .table(TABLE)
        .field(C_ORG_NAME)
        .filter(C_INDIVIDUAL_ID, "?")

    /**
     * This builder is used only as a carrier for its filter: ORG_TYPE_ID equals the elders quorum
     * id OR the high priests group id. The qualified column name keeps the filter unambiguous.
     */
    private val HOME_TEACHING_FILTER = SQLQueryBuilder.build()
        .filter(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.ELDERS_QUORUM.orgTypeId)
            .or(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.HIGH_PRIESTS_GROUP.orgTypeId) as Filter)

    /**
     * Visiting teaching keeps just one organization type, so this is a single equality on the
     * Relief Society id.
     */
    private val VISITING_TEACHING_FILTER = SQLQueryBuilder.build()
        .filter(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.RELIEF_SOCIETY.orgTypeId)

    fun findAllByOrganization(auxiliaryId: Long, assignmentType: HtvtAssignmentType): List<HtvtUnassignedHouseholdView> {
        // VT lists by the individual's preferred name; every other assignment type lists by
        // household (couple) name.
        val sortColumn = when (assignmentType) {
            HtvtAssignmentType.VT -> C_PREFERRED_NAME
            else -> C_HOUSEHOLD_NAME
        }

        // auxiliaryId is bound as a selection argument to the single "?", not spliced into the SQL
        // text.
        return findAllBySelection("$C_AUXILIARY_ID = ?", SQLQueryBuilder.toSelectionArgs(auxiliaryId), sortColumn = sortColumn)
    }

    /**
     * Get the name of the organization (ELDERS_QUORUM or HIGH_PRIESTS_GROUP for home teaching, RELIEF_SOCIETY for visiting teaching)
     * that the provided individualId belongs to.
     */
    fun findOrgName(assignmentType: HtvtAssignmentType, individualId: Long): String {
        // Working on a copy keeps the filter that apply adds next off the shared template, so
        // earlier calls do not change later ones.
        val query = ORG_NAME_BY_INDIVIDUAL_ID.clone()
        // Example: VT with individualId 42 builds a query for ORG_NAME where INDIVIDUAL_ID = ? and
        // ORG_TYPE_ID equals the Relief Society id, with 42 bound at the next step.
        val sql = when (assignmentType) {
            HtvtAssignmentType.VT -> query.apply(VISITING_TEACHING_FILTER)
            else -> query.apply(HOME_TEACHING_FILTER)
        }.buildQuery()

        // The individualId fills the one placeholder, which comes from the template's
        // INDIVIDUAL_ID filter.
        return findValueByRawQuery(String::class.java, "", sql, SQLQueryBuilder.toSelectionArgs(individualId))
    }

    companion object {
        /**
         * CREATE VIEW IF NOT EXISTS leaves an existing view untouched, so a changed definition
         * takes effect only after DROP_VIEW runs first.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS $TABLE;"
        /**
         * The joins are inner joins: an unassigned row shows only if its LDS individual id matches
         * an INDIVIDUAL row and that individual's household exists. The organization is matched
         * only on SUB_ORG_ID = AUXILIARY_ID, so each organization row with that sub-org id adds
         * another view row. The aliases must equal the Const column names, or its getters will
         * throw.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS $TABLE AS " +
                "SELECT HTVT_UNASSIGNED_HOUSEHOLD._id AS $C_ID, " +
                "HTVT_UNASSIGNED_HOUSEHOLD.AUXILIARY_ID AS $C_AUXILIARY_ID, " +
                "INDIVIDUAL._id AS $C_INDIVIDUAL_ID, " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID AS $C_INDIVIDUAL_LDS_ID, " +
                "INDIVIDUAL.PREFERRED_NAME AS $C_PREFERRED_NAME, " +
                "HOUSEHOLD.COUPLE_NAME AS $C_HOUSEHOLD_NAME, " +
                "HOUSEHOLD._id AS $C_HOUSEHOLD_ID, " +
                "ORGANIZATION.NAME AS $C_ORG_NAME, " +
                "ORGANIZATION.ORG_TYPE_ID AS $C_ORG_TYPE_ID, " +
                "HOUSEHOLD.ADDRESS1 AS $C_ADDRESS, " +
                "HOUSEHOLD.LAT AS $C_LAT, " +
                "HOUSEHOLD.LNG AS $C_LNG " +
                "FROM HTVT_UNASSIGNED_HOUSEHOLD " +
                "JOIN INDIVIDUAL ON " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_UNASSIGNED_HOUSEHOLD.LDS_INDIVIDUAL_ID " +
                "JOIN HOUSEHOLD ON " +
                "HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID " +
                "JOIN ORGANIZATION ON " +
                "ORGANIZATION.SUB_ORG_ID = HTVT_UNASSIGNED_HOUSEHOLD.AUXILIARY_ID;"
    }

}
