/*
 * Builds the NEW_MEMBER_ITEM_VIEW SQL view and runs a per-unit report over it, adding to the
 * inherited base manager. CREATE_VIEW aliases each joined source column to the names in
 * NewMemberItemViewConst, so the cursor readers there match this view's rows. findAllByUnitId
 * picks the filter column from the unit's stake flag and writes it into REPORT_QUERY in place of
 * the placeholder. It then binds the unit id as the single query argument and hands the SQL to the
 * inherited findAllByRawQuery.
 */
package org.valnoria.ldstools.domain.newmemberitemview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_ADDRESS
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_AGE
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_CONFIRMED_DATE
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_GENDER
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_ID
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_INDIVIDUAL_NAME
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_LAT
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_LDS_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_LNG
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_STAKE_UNIT_ID
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_STATUS
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_UNIT_ID
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.C_UNIT_NAME
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewConst.TABLE

class NewMemberItemViewManager(databaseManager: DatabaseManager) : NewMemberItemViewBaseManager(databaseManager) {

    /**
     * This token is swapped for a real column name by string replacement, because SQL placeholders
     * can bind only values, never column names.
     */
    private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"

    /**
     * Rows are sorted by individual name; the ? receives the unit id.
     */
    private val REPORT_QUERY = "SELECT * " +
            "FROM " + TABLE + " " +
            "WHERE " + UNIT_COLUMN_NAME_VAR + " = ? " +
            " ORDER BY " + C_INDIVIDUAL_NAME

    companion object {
        /**
         * The joins are inner joins, so a NEW_MEMBER row appears only if it has a matching
         * INDIVIDUAL, HOUSEHOLD and LDS_UNIT row. UNIT_NAME comes from the household's unit, not
         * from NEW_MEMBER.UNIT_ID.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS " + TABLE + " AS SELECT " +
                "INDIVIDUAL._id AS " + C_ID + ", " +
                "INDIVIDUAL.LDS_INDIVIDUAL_ID AS " + C_LDS_INDIVIDUAL_ID + ", " +
                "NEW_MEMBER.STAKE_UNIT_ID AS " + C_STAKE_UNIT_ID + ", " +
                "NEW_MEMBER.UNIT_ID AS " + C_UNIT_ID + ", " +
                "LDS_UNIT.UNIT_NAME AS " + C_UNIT_NAME + ", " +
                "INDIVIDUAL.PREFERRED_NAME AS " + C_INDIVIDUAL_NAME + ", " +
                "NEW_MEMBER.AGE AS " + C_AGE + ", " +
                "INDIVIDUAL.GENDER AS " + C_GENDER + ", " +
                "NEW_MEMBER.CONFIRMATION_DATE AS " + C_CONFIRMED_DATE + ", " +
                "NEW_MEMBER.STATUS AS " + C_STATUS + ", " +
                "HOUSEHOLD.ADDRESS1 AS " + C_ADDRESS + ", " +
                "HOUSEHOLD.LAT AS " + C_LAT + ", " +
                "HOUSEHOLD.LNG AS " + C_LNG + " " +
                "FROM NEW_MEMBER " +
                "JOIN INDIVIDUAL ON NEW_MEMBER._id = INDIVIDUAL.LDS_INDIVIDUAL_ID " +
                "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id"

        /**
         * IF EXISTS keeps this statement from failing when the view has not been created.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS " + TABLE + ";"
    }

    fun findAllByUnitId(unit: LdsUnit?) : List<NewMemberItemView> {
        if (unit != null) {
            // use a different column when this is a StakeUnit
            val unitColumnName = if (unit.isStakeUnit) C_STAKE_UNIT_ID else C_UNIT_ID

            // The column name is spliced in as text and unit.id is passed as the bound argument.
            return findAllByRawQuery(REPORT_QUERY.replace(UNIT_COLUMN_NAME_VAR, unitColumnName), SQLQueryBuilder.toSelectionArgs(unit.id))
        }
        // A null unit skips the query and returns an empty list.
        return ArrayList()
    }
}
