/*
 * Describes the ORGANIZATION table in one place: bare and table-qualified column names, the DDL to
 * drop and create it, parameterized insert and update statements, and helpers that read one column
 * from the current Cursor row. All the SQL strings are built from the same column constants, so
 * renaming a constant changes the schema, the statements and the readers together. The Cursor
 * helpers look columns up by bare name, so they throw on any query result that lacks a column with
 * that name.
 */
package org.valnoria.ldstools.domain.organization

import android.database.Cursor

object OrganizationConst {
    /**
     * Database name; FULL_TABLE prefixes it to give a database-qualified table name, here
     * ldstoolz.ORGANIZATION.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "ORGANIZATION"
    /**
     * Column used in the WHERE clause of UPDATE_STATEMENT; it holds the same name as C_ID.
     */
    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = "_id"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_NAME = "NAME"
    const val C_PARENT_SUB_ORG_ID = "PARENT_SUB_ORG_ID"
    const val C_PARENT_ORG_TYPE_ID = "PARENT_ORG_TYPE_ID"
    const val C_PARENT_ORG_TYPE_INSTANCE = "PARENT_ORG_TYPE_INSTANCE"
    const val C_PARENT_ORGANIZATION_ID = "PARENT_ORGANIZATION_ID"
    const val C_SUB_ORG_ID = "SUB_ORG_ID"
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID"
    const val C_ORG_TYPE_INSTANCE = "ORG_TYPE_INSTANCE"
    const val C_ORG_ORDER = "ORG_ORDER"
    const val C_OTHER_CALLINGS = "OTHER_CALLINGS"

    const val FULL_TABLE = "$DATABASE.$TABLE"
    /**
     * Table-qualified names such as ORGANIZATION._id keep column references unambiguous when a
     * query joins this table with another that also has columns like _id or UNIT_ID.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID
    const val FULL_C_NAME = TABLE + "." + C_NAME
    const val FULL_C_PARENT_SUB_ORG_ID = TABLE + "." + C_PARENT_SUB_ORG_ID
    const val FULL_C_PARENT_ORG_TYPE_ID = TABLE + "." + C_PARENT_ORG_TYPE_ID
    const val FULL_C_PARENT_ORG_TYPE_INSTANCE = TABLE + "." + C_PARENT_ORG_TYPE_INSTANCE
    const val FULL_C_PARENT_ORGANIZATION_ID = TABLE + "." + C_PARENT_ORGANIZATION_ID
    const val FULL_C_SUB_ORG_ID = TABLE + "." + C_SUB_ORG_ID
    const val FULL_C_ORG_TYPE_ID = TABLE + "." + C_ORG_TYPE_ID
    const val FULL_C_ORG_TYPE_INSTANCE = TABLE + "." + C_ORG_TYPE_INSTANCE
    const val FULL_C_ORG_ORDER = TABLE + "." + C_ORG_ORDER
    const val FULL_C_OTHER_CALLINGS = TABLE + "." + C_OTHER_CALLINGS

    /**
     * Twelve bare column names in table order, _id included; ALL_COLUMNS_FULL lists the same
     * columns in the same order with the table prefix, so an index into one array matches the
     * other.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_UNIT_ID,
        C_NAME,
        C_PARENT_SUB_ORG_ID,
        C_PARENT_ORG_TYPE_ID,
        C_PARENT_ORG_TYPE_INSTANCE,
        C_PARENT_ORGANIZATION_ID,
        C_SUB_ORG_ID,
        C_ORG_TYPE_ID,
        C_ORG_TYPE_INSTANCE,
        C_ORG_ORDER,
        C_OTHER_CALLINGS
    )
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_UNIT_ID,
        FULL_C_NAME,
        FULL_C_PARENT_SUB_ORG_ID,
        FULL_C_PARENT_ORG_TYPE_ID,
        FULL_C_PARENT_ORG_TYPE_INSTANCE,
        FULL_C_PARENT_ORGANIZATION_ID,
        FULL_C_SUB_ORG_ID,
        FULL_C_ORG_TYPE_ID,
        FULL_C_ORG_TYPE_INSTANCE,
        FULL_C_ORG_ORDER,
        FULL_C_OTHER_CALLINGS
    )

    const val DROP_TABLE = "DROP TABLE IF EXISTS ORGANIZATION;"

    /**
     * _id is assigned by SQLite through AUTOINCREMENT, so inserts leave it out. Every other column
     * is NOT NULL, and the parent, type, order and flag columns default to 0; a
     * PARENT_ORGANIZATION_ID of 0 is what OrganizationManager treats as a root. UNIT_ID refers to
     * UNIT rows, and both sub-org ids refer to UNIT_CLASS.CLASS_ID.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" +
            C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_UNIT_ID + " INTEGER NOT NULL," +
            C_NAME + " TEXT NOT NULL," +
            C_PARENT_SUB_ORG_ID + " INTEGER NOT NULL," +
            C_PARENT_ORG_TYPE_ID + " INTEGER DEFAULT 0 NOT NULL," +
            C_PARENT_ORG_TYPE_INSTANCE + " INTEGER DEFAULT 0 NOT NULL," +
            C_PARENT_ORGANIZATION_ID + " INTEGER DEFAULT 0 NOT NULL," +
            C_SUB_ORG_ID + " INTEGER NOT NULL," +
            C_ORG_TYPE_ID + " INTEGER DEFAULT 0 NOT NULL," +
            C_ORG_TYPE_INSTANCE + " INTEGER DEFAULT 0 NOT NULL," +
            C_ORG_ORDER + " INTEGER DEFAULT 0 NOT NULL," +
            C_OTHER_CALLINGS + " INTEGER DEFAULT 0 NOT NULL," +
            "FOREIGN KEY (" + C_UNIT_ID + ") REFERENCES UNIT (_id)," +
            "FOREIGN KEY (" + C_PARENT_SUB_ORG_ID + ") REFERENCES UNIT_CLASS (CLASS_ID)," +
            "FOREIGN KEY (" + C_SUB_ORG_ID + ") REFERENCES UNIT_CLASS (CLASS_ID)" +
            ");"

    /**
     * Binds eleven values, every column except _id, in the listed order, so callers must pass
     * UNIT_ID first and OTHER_CALLINGS last.
     */
    const val INSERT_STATEMENT = "INSERT INTO ORGANIZATION (" +
            C_UNIT_ID + "," +
            C_NAME + "," +
            C_PARENT_SUB_ORG_ID + "," +
            C_PARENT_ORG_TYPE_ID + "," +
            C_PARENT_ORG_TYPE_INSTANCE + "," +
            C_PARENT_ORGANIZATION_ID + "," +
            C_SUB_ORG_ID + "," +
            C_ORG_TYPE_ID + "," +
            C_ORG_TYPE_INSTANCE + "," +
            C_ORG_ORDER + "," +
            C_OTHER_CALLINGS +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Takes twelve arguments: the same eleven column values in INSERT_STATEMENT's order, then the
     * _id of the row to change.
     */
    const val UPDATE_STATEMENT = "UPDATE ORGANIZATION SET " +
            C_UNIT_ID + "=?, " +
            C_NAME + "=?, " +
            C_PARENT_SUB_ORG_ID + "=?, " +
            C_PARENT_ORG_TYPE_ID + "=?, " +
            C_PARENT_ORG_TYPE_INSTANCE + "=?, " +
            C_PARENT_ORGANIZATION_ID + "=?, " +
            C_SUB_ORG_ID + "=?, " +
            C_ORG_TYPE_ID + "=?, " +
            C_ORG_TYPE_INSTANCE + "=?, " +
            C_ORG_ORDER + "=?, " +
            C_OTHER_CALLINGS + "=? " +
            "WHERE " + PRIMARY_KEY_COLUMN + " = ?"


    /**
     * Each reader resolves the column index by name on every call and throws
     * IllegalArgumentException if the cursor has no such column. The cursor must already be
     * positioned on a row.
     */
    fun getId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_ID)
        return cursor.getLong(columnIndex)
    }

    fun getUnitId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_UNIT_ID)
        return cursor.getLong(columnIndex)
    }

    /**
     * NAME is declared NOT NULL, so a row stored through CREATE_TABLE always has text here.
     */
    fun getName(cursor: Cursor): String {
        val columnIndex = cursor.getColumnIndexOrThrow(C_NAME)
        return cursor.getString(columnIndex)
    }

    fun getParentSubOrgId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_PARENT_SUB_ORG_ID)
        return cursor.getLong(columnIndex)
    }

    fun getParentOrgTypeId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_PARENT_ORG_TYPE_ID)
        return cursor.getLong(columnIndex)
    }

    /**
     * Instance and order columns are read as Int, while id columns are read as Long.
     */
    fun getParentOrgTypeInstance(cursor: Cursor): Int {
        val columnIndex = cursor.getColumnIndexOrThrow(C_PARENT_ORG_TYPE_INSTANCE)
        return cursor.getInt(columnIndex)
    }

    fun getParentOrganizationId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_PARENT_ORGANIZATION_ID)
        return cursor.getLong(columnIndex)
    }

    fun getSubOrgId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_SUB_ORG_ID)
        return cursor.getLong(columnIndex)
    }

    fun getOrgTypeId(cursor: Cursor): Long {
        val columnIndex = cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID)
        return cursor.getLong(columnIndex)
    }

    fun getOrgTypeInstance(cursor: Cursor): Int {
        val columnIndex = cursor.getColumnIndexOrThrow(C_ORG_TYPE_INSTANCE)
        return cursor.getInt(columnIndex)
    }

    fun getOrgOrder(cursor: Cursor): Int {
        val columnIndex = cursor.getColumnIndexOrThrow(C_ORG_ORDER)
        return cursor.getInt(columnIndex)
    }

    /**
     * The flag is stored as an INTEGER. 0 reads as false, and any other value, such as 1 or 2,
     * reads as true.
     */
    fun isOtherCallings(cursor: Cursor): Boolean {
        val columnIndex = cursor.getColumnIndexOrThrow(C_OTHER_CALLINGS)
        return cursor.getInt(columnIndex) != 0
    }
}
