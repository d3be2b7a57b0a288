/*
 * Collects the names and SQL text for the UNIT_CLASS_TYPE table in database ldstoolz: plain and
 * table-qualified column names, schema statements, and parameterized insert and update statements.
 * The record's bind methods follow the placeholder order of those statements. The helper functions
 * read single columns from a cursor by name.
 */
package org.valnoria.ldstools.domain.unitclasstype

import android.database.Cursor

public object UnitClassTypeConst {

	public const val DATABASE: String = "ldstoolz"
	public const val TABLE: String = "UNIT_CLASS_TYPE"
	public const val FULL_TABLE: String = "ldstoolz.UNIT_CLASS_TYPE"

	public const val C_ID: String = "_id"
	public const val C_UNIT_CLASS_ID: String = "UNIT_CLASS_ID"
	public const val C_CLASS_TYPE_ID: String = "CLASS_TYPE_ID"

	public const val FULL_C_ID: String = "UNIT_CLASS_TYPE._id"
	public const val FULL_C_UNIT_CLASS_ID: String = "UNIT_CLASS_TYPE.UNIT_CLASS_ID"
	public const val FULL_C_CLASS_TYPE_ID: String = "UNIT_CLASS_TYPE.CLASS_TYPE_ID"

	public const val PRIMARY_KEY_COLUMN: String = "_id"

	public const val DROP_TABLE: String = "DROP TABLE IF EXISTS UNIT_CLASS_TYPE;"
	/**
	 * Two statements in one string: the table, whose UNIT_CLASS_ID references UNIT_CLASS._id, and
	 * an index on CLASS_TYPE_ID.
	 */
	public const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS UNIT_CLASS_TYPE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,UNIT_CLASS_ID INTEGER NOT NULL,CLASS_TYPE_ID INTEGER NOT NULL,FOREIGN KEY (UNIT_CLASS_ID) REFERENCES UNIT_CLASS (_id));CREATE INDEX IF NOT EXISTS UNIT_CLASS_TYPECLASS_TYPE_ID_IDX ON UNIT_CLASS_TYPE (CLASS_TYPE_ID);"
	public const val INSERT_STATEMENT: String = "INSERT INTO UNIT_CLASS_TYPE (UNIT_CLASS_ID,CLASS_TYPE_ID) VALUES (?,?)"
	public const val UPDATE_STATEMENT: String = "UPDATE UNIT_CLASS_TYPE SET UNIT_CLASS_ID=?, CLASS_TYPE_ID=? WHERE _id = ?"

	/**
	 * Column order matches getValues: id, unit class id, class type id.
	 */
	public val ALL_COLUMNS: Array<String> =
        arrayOf(
            C_ID,
            C_UNIT_CLASS_ID,
            C_CLASS_TYPE_ID
        )


	/**
	 * Same order as ALL_COLUMNS, with each name prefixed by the table name.
	 */
	public val ALL_COLUMNS_FULL: Array<String> =
        arrayOf(
            FULL_C_ID,
            FULL_C_UNIT_CLASS_ID,
            FULL_C_CLASS_TYPE_ID
        )


    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
     */
    public fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    public fun getUnitClassId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_CLASS_ID))
    }

    public fun getClassTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_ID))
    }

}
