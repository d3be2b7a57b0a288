/*
 * Supplies the SQL that defines and removes the view, which the base manager exposes as createSql
 * and dropSql.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview

import org.valnoria.ldstools.domain.DatabaseManager

class MembersWithoutCallingsViewManager(databaseManager: DatabaseManager) : MembersWithoutCallingsViewBaseManager(databaseManager) {

    companion object {
        /**
         * The inner joins keep only individuals whose household and unit rows exist, and the NOT
         * IN subquery drops anyone whose LDS_INDIVIDUAL_ID appears in CALLING; the aliases match
         * the column names in MembersWithoutCallingsViewConst.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS MEMBERS_WITHOUT_CALLINGS_VIEW AS " +
                "SELECT INDIVIDUAL._id, INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, " +
                "LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, HOUSEHOLD.UNIT_ID AS UNIT_ID, LDS_UNIT.UNIT_NAME AS UNIT_NAME, " +
                "INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, BIRTH_DATE AS BIRTH_DATE, INDIVIDUAL.GENDER AS GENDER " +
                "FROM INDIVIDUAL " +
                "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id AND INDIVIDUAL.LDS_INDIVIDUAL_ID NOT IN ( SELECT LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID FROM CALLING)"

        val DROP_VIEW = "DROP VIEW IF EXISTS MEMBERS_WITHOUT_CALLINGS_VIEW;"
    }


}
