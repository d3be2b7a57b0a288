/*
 * Answers questions about HTVT assignments by querying the HTVT_ASSIGNMENT_VIEW view through the
 * inherited find helpers. Selection strings are built once in the companion with "?" placeholders.
 * Each method fills them from its single argument via SQLQueryBuilder.toSelectionArgs. The view
 * must exist before any query runs; CREATE_VIEW and DROP_VIEW hold the SQL that makes and removes
 * it.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.C_ASSIGNMENT_TYPE
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.C_HOUSEHOLD_ID
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.C_PREFERRED_NAME
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.FULL_C_AUXILIARY_ID
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.FULL_C_ORG_ORDER
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewConst.FULL_C_UNIT_ID
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

/**
 * Household lookups use the household of the assigned individual. The view joins INDIVIDUAL on the
 * assignment's LDS individual id, then HOUSEHOLD on that individual's household.
 */
class HtvtAssignmentViewManager(databaseManager: DatabaseManager) : HtvtAssignmentViewBaseManager(databaseManager) {

    /**
     * Returns one row per auxiliary in the unit, sorted by organization order. Because of GROUP
     * BY, the other columns in each row come from one of that group's assignments.
     */
    fun getOrganizationsWithAssignments(unitId: Long): List<HtvtAssignmentView> {
        // The shared companion builders are cloned before combining, so each call assembles its
        // query on fresh copies.
        val queryString = TABLE.clone()
            .apply(UNIT_FILTER.clone())
            .apply(GROUP_BY_AUXILIARY.clone())
            .apply(ORDER_BY_ORG_ORDER.clone())
            .toString()
        return findAllByRawQuery(queryString, SQLQueryBuilder.toSelectionArgs(unitId))
    }

    /**
     * Returns one matching row or null; the id compared is INDIVIDUAL._id, not the LDS id.
     */
    fun findVisitingTeachersWithIndividualId(individualId: Long): HtvtAssignmentView? =
        findBySelection(FILTER_VISITING_TEACHERS, SQLQueryBuilder.toSelectionArgs(individualId))

    fun findHomeTeachersWithHouseholdId(householdId: Long): HtvtAssignmentView? =
        findBySelection(FILTER_HOME_TEACHERS, SQLQueryBuilder.toSelectionArgs(householdId))

    /**
     * Covers both assignment types, sorted so rows of the same type sit together.
     */
    fun findAllHomeAndVisitingTeachersAssignedToHousehold(householdId: Long): List<HtvtAssignmentView> =
        findAllBySelection(FILTER_ALL_HOME_AND_VISITING_TEACHERS, SQLQueryBuilder.toSelectionArgs(householdId), orderBy = C_ASSIGNMENT_TYPE)

    fun doesAnyoneInHouseholdHaveHomeOrVisitingTeachers(householdId: Long) =
        findCountBySelection(FILTER_ALL_HOME_AND_VISITING_TEACHERS, SQLQueryBuilder.toSelectionArgs(householdId)) > 0

    fun hasVisitingTeachers(individualId: Long): Boolean =
        findCountBySelection(FILTER_VISITING_TEACHERS, SQLQueryBuilder.toSelectionArgs(individualId)) > 0

    /**
     * A null householdId gives false without running a query.
     */
    fun hasHomeTeachers(householdId: Long?) =
        householdId != null && findCountBySelection(FILTER_HOME_TEACHERS, SQLQueryBuilder.toSelectionArgs(householdId)) > 0

    /**
     * The column name is a literal here and must stay in step with the view alias.
     */
    fun findAllAssignmentsByCompanionshipId(companionshipId: Long) =
        findAllBySelection("HTVT_ASSIGNMENT_VIEW.COMPANIONSHIP_ID = ?", SQLQueryBuilder.toSelectionArgs(companionshipId), orderBy = C_PREFERRED_NAME)

    /**
     * Compares the unqualified AUXILIARY_ID and takes the type from a matching row. When no row
     * matches, the result is UNKNOWN.
     */
    fun getAssignmentType(auxiliaryId: Long): HtvtAssignmentType =
        findBySelection("AUXILIARY_ID = ?", SQLQueryBuilder.toSelectionArgs(auxiliaryId))?.assignmentTypeEnum ?: HtvtAssignmentType.UNKNOWN

    /**
     * Every JOIN in CREATE_VIEW is an inner join, so an assignment missing its individual,
     * household, companionship, district or organization row is absent from the view and from
     * every query here.
     */
    companion object {

        /**
         * Create a VIEW joining HTVT assignments with individuals, households, companionships, districts and organizations
         */
        const val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS HTVT_ASSIGNMENT_VIEW AS " +
                "SELECT HTVT_ASSIGNMENT._id AS _id, " +
                "HTVT_ASSIGNMENT.ASSIGNMENT_TYPE AS ASSIGNMENT_TYPE, " +
                "HOUSEHOLD.UNIT_ID AS UNIT_ID, " +
                "HTVT_COMPANIONSHIP._id AS COMPANIONSHIP_ID, " +
                "INDIVIDUAL._id AS INDIVIDUAL_ID, " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, " +
                "HOUSEHOLD._id AS HOUSEHOLD_ID, " +
                "INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, " +
                "HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME, " +
                "HTVT_DISTRICT.DISTRICT_NAME AS DISTRICT_NAME, " +
                "ORGANIZATION.NAME AS ORG_NAME, " +
                "HTVT_DISTRICT.AUXILIARY_ID AS AUXILIARY_ID, " +
                "ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID, " +
                "ORGANIZATION.ORG_ORDER AS ORG_ORDER " +
                "FROM HTVT_ASSIGNMENT " +
                "JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID " +
                "JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID " +
                "JOIN HTVT_COMPANIONSHIP ON HTVT_ASSIGNMENT.COMPANIONSHIP_ID = HTVT_COMPANIONSHIP._id " +
                "JOIN HTVT_DISTRICT ON HTVT_COMPANIONSHIP.DISTRICT_ID = HTVT_DISTRICT._id " +
                "JOIN ORGANIZATION ON HTVT_DISTRICT.AUXILIARY_ID = ORGANIZATION.SUB_ORG_ID"

        const val DROP_VIEW = "DROP VIEW IF EXISTS HTVT_ASSIGNMENT_VIEW;"

        private val TABLE = SQLQueryBuilder.build().table(HtvtAssignmentViewConst.TABLE)
        private val UNIT_FILTER = SQLQueryBuilder.build().filter(FULL_C_UNIT_ID, "?")
        private val GROUP_BY_AUXILIARY = SQLQueryBuilder.build().groupBy(FULL_C_AUXILIARY_ID)
        private val ORDER_BY_ORG_ORDER = SQLQueryBuilder.build().orderBy(FULL_C_ORG_ORDER)

        /**
         * The ordinal of HtvtAssignmentType.VT is written into the SQL text. Stored
         * ASSIGNMENT_TYPE values must equal enum ordinals, and reordering the enum changes what
         * matches. Only the filter clause text is kept, as a selection string.
         */
        private val FILTER_VISITING_TEACHERS =
            SQLQueryBuilder.build()
                .filter(C_INDIVIDUAL_ID, "?")
                .filter(C_ASSIGNMENT_TYPE, HtvtAssignmentType.VT.ordinal)
                .filter.toString()

        /**
         * Same shape as the visiting-teacher filter, keyed on household and the HT ordinal.
         */
        private val FILTER_HOME_TEACHERS =
            SQLQueryBuilder.build()
                .filter(C_HOUSEHOLD_ID, "?")
                .filter(C_ASSIGNMENT_TYPE, HtvtAssignmentType.HT.ordinal)
                .filter.toString()

        /**
         * Has no type condition, so counts and lists include both HT and VT rows.
         */
        private val FILTER_ALL_HOME_AND_VISITING_TEACHERS =
            SQLQueryBuilder.build()
                .filter(C_HOUSEHOLD_ID, "?")
                .filter.toString()
    }
}
