/*
 * Collects the names and SQL text for the ORGANIZATION_STRUCTURE table and provides readers for
 * each column from a Cursor. The manager takes its configuration from here, and the record uses
 * the column names and statements. Because of that, the placeholder order in INSERT_STATEMENT and
 * UPDATE_STATEMENT must stay in step with the bind methods of OrganizationStructureBaseRecord.
 */
package org.valnoria.ldstools.domain.organizationstructure

import android.database.Cursor

/**
 * Constant information for the ORGANIZATION_STRUCTURE table
 */
object OrganizationStructureConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "ORGANIZATION_STRUCTURE"
    /**
     * The table name qualified with DATABASE and a dot.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE
    const val PRIMARY_KEY_COLUMN = "_id"
    const val DROP_TABLE : String = "DROP TABLE IF EXISTS ORGANIZATION_STRUCTURE;"
    const val C_ID : String = "_id"
    const val C_PARENT_ID : String = "PARENT_ID"
    const val C_PARENT_NAME : String = "PARENT_NAME"
    const val C_CLASS_ID : String = "CLASS_ID"
    const val C_CLASS_NAME : String = "CLASS_NAME"
    /**
     * The FULL_C_ names prefix each column with the table, for example
     * ORGANIZATION_STRUCTURE.PARENT_ID, which keeps column names unambiguous when a query involves
     * several tables.
     */
    const val FULL_C_ID : String = TABLE + "." + C_ID
    const val FULL_C_PARENT_ID : String = TABLE + "." + C_PARENT_ID
    const val FULL_C_PARENT_NAME : String = TABLE + "." + C_PARENT_NAME
    const val FULL_C_CLASS_ID : String = TABLE + "." + C_CLASS_ID
    const val FULL_C_CLASS_NAME : String = TABLE + "." + C_CLASS_NAME
    /**
     * Only the two id columns are NOT NULL; the two name columns accept NULL, which is why the
     * record binds them with bindNull when they are null.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ORGANIZATION_STRUCTURE (" +
            C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_PARENT_ID + " INTEGER NOT NULL," +
            C_PARENT_NAME + " TEXT," +
            C_CLASS_ID + " INTEGER NOT NULL," +
            C_CLASS_NAME + " TEXT);"
    const val INSERT_STATEMENT : String = "INSERT INTO ORGANIZATION_STRUCTURE (PARENT_ID,PARENT_NAME,CLASS_ID,CLASS_NAME) VALUES (?,?,?,?)"
    const val UPDATE_STATEMENT : String = "UPDATE ORGANIZATION_STRUCTURE SET PARENT_ID=?, PARENT_NAME=?, CLASS_ID=?, CLASS_NAME=? WHERE _id = ?"
    /**
     * Order matches getValues in the record.
     */
    val ALL_COLUMNS : Array<String> = arrayOf(
        C_ID,
        C_PARENT_ID,
        C_PARENT_NAME,
        C_CLASS_ID,
        C_CLASS_NAME,
    )
    val ALL_COLUMNS_FULL : Array<String> = arrayOf(
        FULL_C_ID,
        FULL_C_PARENT_ID,
        FULL_C_PARENT_NAME,
        FULL_C_CLASS_ID,
        FULL_C_CLASS_NAME,
    )

    /**
     * Return the value for the column ordinal 0
     */
    fun getId(cursor: Cursor): Long {
        // Despite the ordinal in the doc comment, the column is looked up by name, so this works
        // with any projection that includes _id and throws if it is absent.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * Return the value for the column ordinal 1
     */
    fun getParentId(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_PARENT_ID))
    }

    /**
     * Return the value for the column ordinal 2
     */
    fun getParentName(cursor: Cursor): String? {
        // Returns null when the column holds SQL NULL rather than reading it as a string.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PARENT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_PARENT_NAME)) else null
    }

    /**
     * Return the value for the column ordinal 3
     */
    fun getClassId(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_CLASS_ID))
    }

    /**
     * Return the value for the column ordinal 4
     */
    fun getClassName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_CLASS_NAME)) else null
    }
}
