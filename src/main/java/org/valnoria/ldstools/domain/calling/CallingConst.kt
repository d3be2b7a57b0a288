package org.valnoria.ldstools.domain.calling

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Resources and utilities for database access.
 * This class should not be extended.
 */
object CallingConst {
    /**
     * Database name.
     */
    const val DATABASE = "ldstoolz"

    /**
     * Table name.
     */
    const val TABLE = "CALLING"

    /**
     * Combined table name (Database.Table).
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    /**
     * Primary key column for this table.
     */
    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * Column name for ID.
     * Primary Key: YES, Null-able: NO
     */
    const val C_ID = "_id"
    /**
     * Column name for LDS_INDIVIDUAL_ID.
     * Primary Key: NO, Null-able: NO
     */
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    /**
     * Column name for UNIT_ID.
     * Primary Key: NO, Null-able: NO
     */
    const val C_UNIT_ID = "UNIT_ID"
    /**
     * Column name for POSITION_TYPE_ID.
     * Primary Key: NO, Null-able: NO
     */
    const val C_POSITION_TYPE_ID = "POSITION_TYPE_ID"
    /**
     * Column name for ORGANIZATION_ID.
     * Primary Key: NO, Null-able: NO
     */
    const val C_ORGANIZATION_ID = "ORGANIZATION_ID"
    /**
     * Column name for CALLING_ORDER.
     * Primary Key: NO, Null-able: NO
     */
    const val C_CALLING_ORDER = "CALLING_ORDER"
    /**
     * Column name for NAME.
     * Primary Key: NO, Null-able: NO
     */
    const val C_NAME = "NAME"
    /**
     * Column name for ACTIVE_DATE.
     * Primary Key: NO, Null-able: YES
     */
    const val C_ACTIVE_DATE = "ACTIVE_DATE"
    /**
     * Column name for SET_APART.
     * Primary Key: NO, Null-able: NO
     */
    const val C_SET_APART = "SET_APART"

    /**
     * Fully qualified column name for ID.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    /**
     * Fully qualified column name for LDS_INDIVIDUAL_ID.
     */
    const val FULL_C_LDS_INDIVIDUAL_ID = "$TABLE.$C_LDS_INDIVIDUAL_ID"
    /**
     * Fully qualified column name for UNIT_ID.
     */
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    /**
     * Fully qualified column name for POSITION_TYPE_ID.
     */
    const val FULL_C_POSITION_TYPE_ID = "$TABLE.$C_POSITION_TYPE_ID"
    /**
     * Fully qualified column name for ORGANIZATION_ID.
     */
    const val FULL_C_ORGANIZATION_ID = "$TABLE.$C_ORGANIZATION_ID"
    /**
     * Fully qualified column name for CALLING_ORDER.
     */
    const val FULL_C_CALLING_ORDER = "$TABLE.$C_CALLING_ORDER"
    /**
     * Fully qualified column name for NAME.
     */
    const val FULL_C_NAME = "$TABLE.$C_NAME"
    /**
     * Fully qualified column name for ACTIVE_DATE.
     */
    const val FULL_C_ACTIVE_DATE = "$TABLE.$C_ACTIVE_DATE"
    /**
     * Fully qualified column name for SET_APART.
     */
    const val FULL_C_SET_APART = "$TABLE.$C_SET_APART"

    /**
     * Creates the table and an index on LDS_INDIVIDUAL_ID in one string, separated by a semicolon.
     * UNIT_ID and ORGANIZATION_ID reference other tables, so those must exist for the keys to
     * hold. SET_APART defaults to 0, and ACTIVE_DATE is the only column that allows null.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CALLING (_id INTEGER PRIMARY KEY  AUTOINCREMENT,LDS_INDIVIDUAL_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,POSITION_TYPE_ID INTEGER NOT NULL,ORGANIZATION_ID INTEGER NOT NULL,CALLING_ORDER INTEGER NOT NULL,NAME TEXT NOT NULL,ACTIVE_DATE INTEGER,SET_APART INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id),FOREIGN KEY (ORGANIZATION_ID) REFERENCES ORGANIZATION (_id));CREATE INDEX IF NOT EXISTS CALLINGLDS_INDIVIDUAL_ID_IDX ON CALLING (LDS_INDIVIDUAL_ID);"

    const val DROP_TABLE = "DROP TABLE IF EXISTS CALLING;"

    const val INSERT_STATEMENT = "INSERT INTO CALLING (LDS_INDIVIDUAL_ID,UNIT_ID,POSITION_TYPE_ID,ORGANIZATION_ID,CALLING_ORDER,NAME,ACTIVE_DATE,SET_APART) VALUES (?,?,?,?,?,?,?,?)"

    /**
     * The id comes last as the WHERE parameter, which fixes its bind position at 9.
     */
    const val UPDATE_STATEMENT = "UPDATE CALLING SET LDS_INDIVIDUAL_ID=?, UNIT_ID=?, POSITION_TYPE_ID=?, ORGANIZATION_ID=?, CALLING_ORDER=?, NAME=?, ACTIVE_DATE=?, SET_APART=? WHERE _id = ?"


    /**
     * Columns in this table.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID, C_LDS_INDIVIDUAL_ID, C_UNIT_ID, C_POSITION_TYPE_ID, C_ORGANIZATION_ID,
        C_CALLING_ORDER, C_NAME, C_ACTIVE_DATE, C_SET_APART
    )

    /**
     * Fully qualified columns for this table.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_UNIT_ID,
        FULL_C_POSITION_TYPE_ID,
        FULL_C_ORGANIZATION_ID,
        FULL_C_CALLING_ORDER,
        FULL_C_NAME,
        FULL_C_ACTIVE_DATE,
        FULL_C_SET_APART
    )

    /**
     * Get the column value for ID.
     * Type: INTEGER
     * Primary Key: YES, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
        // cursor's projection.
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    }

    /**
     * Get the column value for LDS_INDIVIDUAL_ID.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
    }

    /**
     * Get the column value for UNIT_ID.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
    }

    /**
     * Get the column value for POSITION_TYPE_ID.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getPositionTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("POSITION_TYPE_ID"))
    }

    /**
     * Get the column value for ORGANIZATION_ID.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getOrganizationId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("ORGANIZATION_ID"))
    }

    /**
     * Get the column value for CALLING_ORDER.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getCallingOrder(cursor: Cursor): Int {
        // CALLING_ORDER is read as Int, so stored values must fit in 32 bits.
        return cursor.getInt(cursor.getColumnIndexOrThrow("CALLING_ORDER"))
    }

    /**
     * Get the column value for NAME.
     * Type: TEXT
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getName(cursor: Cursor): String {
        // The column is NOT NULL, so a non-null String is expected here.
        return cursor.getString(cursor.getColumnIndexOrThrow("NAME"))
    }

    /**
     * Get the column value for ACTIVE_DATE.
     * Type: INTEGER
     * Primary Key: NO, Null-able: YES
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun getActiveDate(cursor: Cursor): DateTime? {
        val columnIndex = cursor.getColumnIndexOrThrow("ACTIVE_DATE")
        // The null check must come before getLong, which would otherwise return 0 for a null
        // column.
        return if (cursor.isNull(columnIndex)) {
            null
        } else {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(columnIndex))
        }
    }

    /**
     * Get the column value for SET_APART.
     * Type: INTEGER
     * Primary Key: NO, Null-able: NO
     *
     * @param cursor android.database.Cursor
     * @return the column value
     * @throws IllegalArgumentException if the column does not exist in the Cursor
     */
    fun isSetApart(cursor: Cursor): Boolean {
        // Any non-zero value counts as set apart, not only 1.
        return cursor.getInt(cursor.getColumnIndexOrThrow("SET_APART")) != 0
    }
}
