/*
 * Defines the ACTION_INTERVIEW_PERSON table in one place. It holds the database and table names,
 * bare and table-qualified column names, and column arrays. It also holds the SQL to drop, create,
 * insert and update, plus one cursor reader per column. The record and manager classes take their
 * names from here, and their positional code depends on the column order in ALL_COLUMNS and in the
 * INSERT and UPDATE strings.
 */
package org.valnoria.ldstools.domain.actioninterviewperson

import android.database.Cursor

object ActionInterviewPersonConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "ACTION_INTERVIEW_PERSON"
    const val FULL_TABLE = "ldstoolz.ACTION_INTERVIEW_PERSON"
    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = "_id"
    const val C_ACTION_INTERVIEW_SECTION_ID = "ACTION_INTERVIEW_SECTION_ID"
    const val C_SECTION_SUB_ID = "SECTION_SUB_ID"
    const val C_SECTION_SUBTITLE = "SECTION_SUBTITLE"
    const val C_SECTION_ORDER = "SECTION_ORDER"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_ACTION = "ACTION"
    const val C_STATUS = "STATUS"

    /**
     * Table-qualified names, usable in queries that join tables sharing column names such as _id.
     */
    const val FULL_C_ID = "ACTION_INTERVIEW_PERSON._id"
    const val FULL_C_ACTION_INTERVIEW_SECTION_ID = "ACTION_INTERVIEW_PERSON.ACTION_INTERVIEW_SECTION_ID"
    const val FULL_C_SECTION_SUB_ID = "ACTION_INTERVIEW_PERSON.SECTION_SUB_ID"
    const val FULL_C_SECTION_SUBTITLE = "ACTION_INTERVIEW_PERSON.SECTION_SUBTITLE"
    const val FULL_C_SECTION_ORDER = "ACTION_INTERVIEW_PERSON.SECTION_ORDER"
    const val FULL_C_INDIVIDUAL_ID = "ACTION_INTERVIEW_PERSON.INDIVIDUAL_ID"
    const val FULL_C_ACTION = "ACTION_INTERVIEW_PERSON.ACTION"
    const val FULL_C_STATUS = "ACTION_INTERVIEW_PERSON.STATUS"

    /**
     * The order here matches getValues in the record, so adding a column means changing both.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(
                C_ID,
                C_ACTION_INTERVIEW_SECTION_ID,
                C_SECTION_SUB_ID,
                C_SECTION_SUBTITLE,
                C_SECTION_ORDER,
                C_INDIVIDUAL_ID,
                C_ACTION,
                C_STATUS
    )

    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
                FULL_C_ID,
                FULL_C_ACTION_INTERVIEW_SECTION_ID,
                FULL_C_SECTION_SUB_ID,
                FULL_C_SECTION_SUBTITLE,
                FULL_C_SECTION_ORDER,
                FULL_C_INDIVIDUAL_ID,
                FULL_C_ACTION,
                FULL_C_STATUS
    )

    const val DROP_TABLE = "DROP TABLE IF EXISTS ACTION_INTERVIEW_PERSON;"
    /**
     * _id is AUTOINCREMENT. The four NOT NULL integer columns match the record's non-null fields,
     * and the three TEXT columns allow NULL like its nullable strings. The section and individual
     * ids reference other tables.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ACTION_INTERVIEW_PERSON (_id INTEGER PRIMARY KEY  AUTOINCREMENT,ACTION_INTERVIEW_SECTION_ID INTEGER NOT NULL,SECTION_SUB_ID INTEGER NOT NULL,SECTION_SUBTITLE TEXT,SECTION_ORDER INTEGER NOT NULL,INDIVIDUAL_ID INTEGER NOT NULL,ACTION TEXT,STATUS TEXT,FOREIGN KEY (ACTION_INTERVIEW_SECTION_ID) REFERENCES ACTION_INTERVIEW_SECTION (_id),FOREIGN KEY (INDIVIDUAL_ID) REFERENCES INDIVIDUAL (_id));"
    /**
     * _id is omitted so SQLite assigns it; bindInsertStatement fills the seven placeholders in
     * order.
     */
    const val INSERT_STATEMENT = "INSERT INTO ACTION_INTERVIEW_PERSON (ACTION_INTERVIEW_SECTION_ID,SECTION_SUB_ID,SECTION_SUBTITLE,SECTION_ORDER,INDIVIDUAL_ID,ACTION,STATUS) VALUES (?,?,?,?,?,?,?)"
    /**
     * The eighth placeholder is the key in the WHERE clause, bound last by bindUpdateStatement.
     */
    const val UPDATE_STATEMENT = "UPDATE ACTION_INTERVIEW_PERSON SET ACTION_INTERVIEW_SECTION_ID=?, SECTION_SUB_ID=?, SECTION_SUBTITLE=?, SECTION_ORDER=?, INDIVIDUAL_ID=?, ACTION=?, STATUS=? WHERE _id = ?"

    /**
     * getColumnIndexOrThrow raises IllegalArgumentException when the cursor lacks the column, so a
     * cursor must include every column these readers touch.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getActionInterviewSectionId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ACTION_INTERVIEW_SECTION_ID))
    fun getSectionSubId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_SECTION_SUB_ID))
    /**
     * Each nullable text reader tests isNull before getString and returns null for a NULL cell; it
     * looks up the column index twice.
     */
    fun getSectionSubtitle(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SECTION_SUBTITLE))) cursor.getString(cursor.getColumnIndexOrThrow(C_SECTION_SUBTITLE)) else null
    /**
     * Reads with getInt, unlike the other integer readers, to match the Int field.
     */
    fun getSectionOrder(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_ORDER))
    fun getIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    fun getAction(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ACTION))) cursor.getString(cursor.getColumnIndexOrThrow(C_ACTION)) else null
    fun getStatus(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STATUS))) cursor.getString(cursor.getColumnIndexOrThrow(C_STATUS)) else null

}
