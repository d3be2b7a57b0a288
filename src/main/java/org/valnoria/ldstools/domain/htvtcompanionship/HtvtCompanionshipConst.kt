package org.valnoria.ldstools.domain.htvtcompanionship

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Constants for org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionship
 */
object HtvtCompanionshipConst {
    const val DATABASE = "ldstoolz"

    const val TABLE = "HTVT_COMPANIONSHIP"

    /**
     * Full table name including database name:
     * ldstoolz.HTVT_COMPANIONSHIP
     */
    const val FULL_TABLE = "ldstoolz.HTVT_COMPANIONSHIP"

    /**
     * Primary key column name:
     * _id
     */
    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * Field name in DB:_id
     */
    const val C_ID = "_id"

    /**
     * Full column name:
     * HTVT_COMPANIONSHIP._id
     */
    const val FULL_C_ID = "HTVT_COMPANIONSHIP._id"

    /**
     * Field name in DB:DISTRICT_ID
     */
    const val C_DISTRICT_ID = "DISTRICT_ID"

    /**
     * Full column name:
     * HTVT_COMPANIONSHIP.DISTRICT_ID
     */
    const val FULL_C_DISTRICT_ID = "HTVT_COMPANIONSHIP.DISTRICT_ID"

    /**
     * Field name in DB:START_DATE
     */
    const val C_START_DATE = "START_DATE"

    /**
     * Full column name:
     * HTVT_COMPANIONSHIP.START_DATE
     */
    const val FULL_C_START_DATE = "HTVT_COMPANIONSHIP.START_DATE"

    /**
     * The order must match getValues and the statement bindings; reordering would put values in
     * the wrong columns.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(C_ID, C_DISTRICT_ID, C_START_DATE)

    val ALL_COLUMNS_FULL: Array<String> =
        arrayOf(FULL_C_ID, FULL_C_DISTRICT_ID, FULL_C_START_DATE)

    /**
     * DROP TABLE statement for table HTVT_COMPANIONSHIP
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS HTVT_COMPANIONSHIP;"

    /**
     * CREATE TABLE statement for table HTVT_COMPANIONSHIP
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS HTVT_COMPANIONSHIP (_id INTEGER PRIMARY KEY  AUTOINCREMENT,DISTRICT_ID INTEGER NOT NULL,START_DATE INTEGER,FOREIGN KEY (DISTRICT_ID) REFERENCES HTVT_DISTRICT (_id));"

    /**
     * INSERT statement for table HTVT_COMPANIONSHIP
     */
    const val INSERT_STATEMENT =
        "INSERT INTO HTVT_COMPANIONSHIP (DISTRICT_ID,START_DATE) VALUES (?,?)"

    /**
     * UPDATE statement for table HTVT_COMPANIONSHIP
     */
    const val UPDATE_STATEMENT =
        "UPDATE HTVT_COMPANIONSHIP SET DISTRICT_ID=?, START_DATE=? WHERE _id = ?"

    // *********** Column value getters ***********
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    }

    fun getDistrictId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("DISTRICT_ID"))
    }

    fun getStartDate(cursor: Cursor): DateTime? {
        // NULL START_DATE gives null rather than a date built from 0.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("START_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("START_DATE")))
        } else null
    }
}
