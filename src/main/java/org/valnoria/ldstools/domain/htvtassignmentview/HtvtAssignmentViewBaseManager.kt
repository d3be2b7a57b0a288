/*
 * Supplies the read-only database manager for the assignment view with the names and SQL it needs.
 * The view joins each assignment to its individual, household, companionship, district and
 * organization. Because every join is an inner join, a row appears only when all of them match.
 * newRecord hands out empty HtvtAssignmentView objects, and the record class fills them from these
 * columns.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtAssignmentViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HtvtAssignmentView>(databaseManager as AndroidDatabaseManager) {
    override fun getAllColumns(): Array<String> {
        return ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        return PRIMARY_KEY
    }

    override fun getDropSql(): String {
        return DROP_SQL
    }

    override fun getCreateSql(): String {
        return CREATE_SQL
    }

    override fun getInsertSql(): String {
        return INSERT_SQL
    }

    override fun getUpdateSql(): String {
        return UPDATE_SQL
    }

    override fun newRecord(): HtvtAssignmentView {
        return HtvtAssignmentView()
    }

    override fun getDatabaseName(): String {
        // The database and table names are fixed here, so every instance of this manager reads the
        // same view.
        return "ldstoolz"
    }

    override fun getTableName(): String {
        return "HTVT_ASSIGNMENT_VIEW"
    }

    companion object {
        /**
         * No column in the view carries this name, because a view has no key column.
         */
        private const val PRIMARY_KEY = "<NO_PRIMARY_KEY_ON_VIEWS>"
        private const val DROP_SQL = "DROP VIEW IF EXISTS HTVT_ASSIGNMENT_VIEW;"
        /**
         * An assignment is dropped from the view if its individual's LDS id, household,
         * companionship, district or organization row is missing. The organization join compares
         * AUXILIARY_ID with SUB_ORG_ID, so two organizations sharing a sub-org id would yield the
         * assignment twice. The aliases here must match the names the record reads in setContent.
         */
        private const val CREATE_SQL = "CREATE VIEW IF NOT EXISTS HTVT_ASSIGNMENT_VIEW AS SELECT HTVT_ASSIGNMENT._id AS _id, HTVT_ASSIGNMENT.ASSIGNMENT_TYPE AS ASSIGNMENT_TYPE, HOUSEHOLD.UNIT_ID AS UNIT_ID, HTVT_COMPANIONSHIP._id AS COMPANIONSHIP_ID, INDIVIDUAL._id AS INDIVIDUAL_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, HOUSEHOLD._id AS HOUSEHOLD_ID, INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME, HTVT_DISTRICT.DISTRICT_NAME AS DISTRICT_NAME, ORGANIZATION.NAME AS ORG_NAME, HTVT_DISTRICT.AUXILIARY_ID AS AUXILIARY_ID, ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID, ORGANIZATION.ORG_ORDER AS ORG_ORDER FROM HTVT_ASSIGNMENT JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID JOIN HTVT_COMPANIONSHIP ON HTVT_ASSIGNMENT.COMPANIONSHIP_ID = HTVT_COMPANIONSHIP._id JOIN HTVT_DISTRICT ON HTVT_COMPANIONSHIP.DISTRICT_ID = HTVT_DISTRICT._id JOIN ORGANIZATION ON HTVT_DISTRICT.AUXILIARY_ID = ORGANIZATION.SUB_ORG_ID"
        /**
         * The view defines no insert or update SQL, so both strings are empty.
         */
        private const val INSERT_SQL = ""
        private const val UPDATE_SQL = ""
        /**
         * The manager shares its column list with the record class through
         * HtvtAssignmentViewConst.
         */
        private val ALL_COLUMNS = HtvtAssignmentViewConst.ALL_COLUMNS
    }
}
