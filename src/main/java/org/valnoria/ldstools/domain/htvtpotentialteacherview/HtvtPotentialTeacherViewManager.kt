/*
 * Queries the potential-teacher view and holds the SQL that creates and drops it. The view
 * inner-joins HTVT_POTENTIAL_TEACHER to INDIVIDUAL on LDS_INDIVIDUAL_ID, and INDIVIDUAL to
 * HOUSEHOLD on HOUSEHOLD_ID. Its columns are aliased to the names in
 * HtvtPotentialTeacherViewConst, so the Const cursor readers work on its rows.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class HtvtPotentialTeacherViewManager(databaseManager: DatabaseManager) :
    HtvtPotentialTeacherViewBaseManager(databaseManager) {
    /**
     * organizationId is bound as a ? argument and matched against AUXILIARY_ID, and the results
     * are sorted by PREFERRED_NAME.
     */
    fun findAllByOrganization(organizationId: Long): List<HtvtPotentialTeacherView> {
        return findAllBySelection(
            HtvtPotentialTeacherViewConst.C_AUXILIARY_ID + " = ?",
            SQLQueryBuilder.toSelectionArgs(organizationId),
            orderBy = HtvtPotentialTeacherViewConst.C_PREFERRED_NAME
        )
    }

    companion object {
        /**
         * Because the joins are inner joins, a potential teacher appears only when both a matching
         * individual and that individual's household exist. HOUSEHOLD.ADDRESS1 is exposed as
         * ADDRESS.
         */
        val CREATE_VIEW =
            "CREATE VIEW IF NOT EXISTS HTVT_POTENTIAL_TEACHER_VIEW AS SELECT HTVT_POTENTIAL_TEACHER._id AS _id, HTVT_POTENTIAL_TEACHER.AUXILIARY_ID AS AUXILIARY_ID, INDIVIDUAL._id AS INDIVIDUAL_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, INDIVIDUAL.PRIESTHOOD_OFFICE AS PRIESTHOOD_OFFICE, INDIVIDUAL.BIRTH_DATE AS BIRTH_DATE, INDIVIDUAL.MARRIAGE_ID AS MARRIAGE_ID, HOUSEHOLD.ADDRESS1 AS ADDRESS, HOUSEHOLD.LAT AS LAT, HOUSEHOLD.LNG AS LNG FROM HTVT_POTENTIAL_TEACHER JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_POTENTIAL_TEACHER.LDS_INDIVIDUAL_ID JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID;"
        /**
         * IF EXISTS lets this run even when the view was never created.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS " + HtvtPotentialTeacherViewConst.TABLE + ";"
    }
}
