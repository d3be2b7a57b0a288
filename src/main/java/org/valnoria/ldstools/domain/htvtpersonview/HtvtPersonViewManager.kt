/*
 * Reads the HTVT_PERSON_VIEW view, which pairs each HTVT_PERSON row with the individual's
 * preferred name and household name. Each finder selects rows for one LDS_INDIVIDUAL_ID and one
 * HtvtPersonType, using a prebuilt filter string from the companion object. The filters leave the
 * individual id as a "?" placeholder, bound from the finder's argument. The person type is written
 * into the filter as a literal enum ordinal. CREATE_VIEW has to run before any finder can return
 * rows, and DROP_VIEW removes the view again.
 */
package org.valnoria.ldstools.domain.htvtpersonview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.HtvtPersonType

class HtvtPersonViewManager(databaseManager: DatabaseManager) : HtvtPersonViewBaseManager(databaseManager) {

    /**
     * Returns an empty list when no row matches both this individual id and the HOME_TEACHER
     * ordinal; the four finders below differ only in their filter.
     */
    fun findHomeTeachers(ldsIndividualId: Long): List<HtvtPersonView> {
        return findAllBySelection(FILTER_HOME_TEACHERS, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findVisitingTeachers(ldsIndividualId: Long): List<HtvtPersonView> {
        return findAllBySelection(FILTER_VISITING_TEACHERS, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findHomeTeachingAssignments(ldsIndividualId: Long): List<HtvtPersonView> {
        return findAllBySelection(FILTER_HOME_TEACHING_ASSIGNMENTS, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findVisitingTeachingAssignments(ldsIndividualId: Long): List<HtvtPersonView> {
        return findAllBySelection(FILTER_VISITING_TEACHING_ASSIGNMENTS, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findCompanions(ldsIndividualId: Long): List<HtvtPersonView> {
        return findAllBySelection(FILTER_COMPANIONS, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    companion object {

        /**
         * Both joins are inner joins, so an HTVT_PERSON row drops out of the view if its
         * LDS_PERSON_ID has no INDIVIDUAL, or that individual has no HOUSEHOLD. The name columns
         * describe the person in LDS_PERSON_ID, not the one in LDS_INDIVIDUAL_ID.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS HTVT_PERSON_VIEW AS " +
                "SELECT " +
                "HTVT_PERSON._id AS _id, " +
                "HTVT_PERSON.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, " +
                "HTVT_PERSON.PERSON_TYPE AS PERSON_TYPE, " +
                "HTVT_PERSON.LDS_PERSON_ID AS LDS_PERSON_ID, " +
                "INDIVIDUAL._id AS INDIVIDUAL_PERSON_ID, " +
                "HOUSEHOLD._id AS HOUSEHOLD_ID, " +
                "INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, " +
                "HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME " +
                "FROM HTVT_PERSON " +
                "JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_PERSON.LDS_PERSON_ID " +
                "JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID"

        val DROP_VIEW = "DROP VIEW IF EXISTS HTVT_PERSON_VIEW;"


        /**
         * Builds roughly "LDS_INDIVIDUAL_ID = ? AND PERSON_TYPE = n", where n is the enum's
         * ordinal; for example, ordinal 0 gives PERSON_TYPE = 0. Stored PERSON_TYPE values match
         * only while the HtvtPersonType constants stay in the same order, so reordering the enum
         * silently changes what every filter finds.
         */
        private val FILTER_HOME_TEACHERS = SQLQueryBuilder.build()
                .filter(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, "?")
                .filter(HtvtPersonViewConst.C_PERSON_TYPE, HtvtPersonType.HOME_TEACHER.ordinal)
                .filter.toString()

        private val FILTER_VISITING_TEACHERS = SQLQueryBuilder.build()
                .filter(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, "?")
                .filter(HtvtPersonViewConst.C_PERSON_TYPE, HtvtPersonType.VISITING_TEACHER.ordinal)
                .filter.toString()

        private val FILTER_HOME_TEACHING_ASSIGNMENTS = SQLQueryBuilder.build()
                .filter(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, "?")
                .filter(HtvtPersonViewConst.C_PERSON_TYPE, HtvtPersonType.HOME_TEACHING_ASSIGNMENT.ordinal)
                .filter.toString()

        private val FILTER_VISITING_TEACHING_ASSIGNMENTS = SQLQueryBuilder.build()
                .filter(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, "?")
                .filter(HtvtPersonViewConst.C_PERSON_TYPE, HtvtPersonType.VISITING_TEACHING_ASSIGNMENT.ordinal)
                .filter.toString()

        private val FILTER_COMPANIONS = SQLQueryBuilder.build()
                .filter(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, "?")
                .filter(HtvtPersonViewConst.C_PERSON_TYPE, HtvtPersonType.COMPANION.ordinal)
                .filter.toString()
    }
}
