/*
 * Finds the fellowshipper view rows for one contact and holds the SQL that drops and creates that
 * view. findMemberFellowshippers builds a CONTACT_ID filter and hands it to the inherited
 * findAllBySelection, so the view must already exist, and CREATE_VIEW provides it. The view's
 * column aliases reuse the names from the constants object, so the Cursor getters there match this
 * definition.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_CONTACT_ID
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_ID
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_PREFERRED_NAME
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewConst.C_UNIT_NAME

class MissionaryProgressMemberFellowshipperViewManager(databaseManager: DatabaseManager) : MissionaryProgressMemberFellowshipperViewBaseManager(databaseManager) {

    fun findMemberFellowshippers(contactId: Long): List<MissionaryProgressMemberFellowshipperView> {
        // The contact id is bound through a ? placeholder built by toSelectionArgs, not pasted
        // into the SQL text, so contactId 42 becomes the single selection argument.
        return findAllBySelection("$C_CONTACT_ID = ?", SQLQueryBuilder.toSelectionArgs(contactId))
    }

    companion object {

        /**
         * IF EXISTS lets this run when the view is absent, so the drop and create pair can be
         * repeated.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW;"
        /**
         * All three joins are inner joins. A fellowshipper row appears only when its
         * INDIVIDUAL_LDS_ID matches an INDIVIDUAL row whose household and unit rows also exist;
         * otherwise the row is left out of the view.
         */
        val CREATE_VIEW =
                "CREATE VIEW IF NOT EXISTS MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW AS " +
                "SELECT MISSIONARY_PROGRESS_FELLOWSHIPPER._id AS $C_ID," +
                " MISSIONARY_PROGRESS_FELLOWSHIPPER.CONTACT_ID AS $C_CONTACT_ID," +
                " INDIVIDUAL._id AS $C_INDIVIDUAL_ID," +
                " INDIVIDUAL.LDS_INDIVIDUAL_ID AS $C_INDIVIDUAL_LDS_ID," +
                " INDIVIDUAL.PREFERRED_NAME AS $C_PREFERRED_NAME," +
                " LDS_UNIT.UNIT_NAME AS $C_UNIT_NAME" +
                " FROM MISSIONARY_PROGRESS_FELLOWSHIPPER" +
                " JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = MISSIONARY_PROGRESS_FELLOWSHIPPER.INDIVIDUAL_LDS_ID" +
                " JOIN HOUSEHOLD ON HOUSEHOLD._id = HOUSEHOLD_ID" +
                " JOIN LDS_UNIT ON LDS_UNIT._id = HOUSEHOLD.UNIT_ID" +
                ";"
    }
}
