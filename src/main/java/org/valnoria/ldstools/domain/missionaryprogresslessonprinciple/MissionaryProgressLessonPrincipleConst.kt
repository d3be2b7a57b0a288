/*
 * Names the MISSIONARY_PROGRESS_LESSON_PRINCIPLE table of the ldstoolz database. It gives the
 * table's column names, both bare and table-qualified, and the SQL to create, drop, insert into
 * and update the table. It also has getters that each read one column from the Cursor's current
 * row. Both SQL statements bind the seven non-key columns in ALL_COLUMNS order without _id, and
 * the update binds _id last, in its WHERE clause.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressLessonCode
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressPrincipleCode

object MissionaryProgressLessonPrincipleConst {
    const val TABLE : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE"
    /**
     * The database-qualified name; the SQL strings below use the bare TABLE instead.
     */
    const val FULL_TABLE : String = "ldstoolz.MISSIONARY_PROGRESS_LESSON_PRINCIPLE"
    const val DATABASE : String = "ldstoolz"

    const val C_ID : String = "_id"
    const val C_CONTACT_ID : String = "CONTACT_ID"
    const val C_PERSON_ID : String = "PERSON_ID"
    const val C_LESSON_CODE : String = "LESSON_CODE"
    const val C_PRINCIPLE_CODE : String = "PRINCIPLE_CODE"
    const val C_EVENT_ID : String = "EVENT_ID"
    const val C_DATE_TAUGHT : String = "DATE_TAUGHT"
    const val C_MEMBER_PRESENT : String = "MEMBER_PRESENT"

    /**
     * Table-qualified names keep a column unambiguous in joins where another table has a column of
     * the same name, such as _id.
     */
    const val FULL_C_ID : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE._id"
    const val FULL_C_CONTACT_ID : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.CONTACT_ID"
    const val FULL_C_PERSON_ID : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.PERSON_ID"
    const val FULL_C_LESSON_CODE : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.LESSON_CODE"
    const val FULL_C_PRINCIPLE_CODE : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.PRINCIPLE_CODE"
    const val FULL_C_EVENT_ID : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.EVENT_ID"
    const val FULL_C_DATE_TAUGHT : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.DATE_TAUGHT"
    const val FULL_C_MEMBER_PRESENT : String = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE.MEMBER_PRESENT"

    const val PRIMARY_KEY_COLUMN : String = "_id"

    /**
     * Same order as the columns in CREATE_TABLE.
     */
    val ALL_COLUMNS : Array<String> = arrayOf(
            C_ID,
            C_CONTACT_ID,
            C_PERSON_ID,
            C_LESSON_CODE,
            C_PRINCIPLE_CODE,
            C_EVENT_ID,
            C_DATE_TAUGHT,
            C_MEMBER_PRESENT
    )

    /**
     * Same order as ALL_COLUMNS, one qualified name for each bare one.
     */
    val ALL_COLUMNS_FULL : Array<String> = arrayOf(
            FULL_C_ID,
            FULL_C_CONTACT_ID,
            FULL_C_PERSON_ID,
            FULL_C_LESSON_CODE,
            FULL_C_PRINCIPLE_CODE,
            FULL_C_EVENT_ID,
            FULL_C_DATE_TAUGHT,
            FULL_C_MEMBER_PRESENT
    )

    // DB
    const val CREATE_TABLE : String = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,PERSON_ID INTEGER NOT NULL,LESSON_CODE INTEGER,PRINCIPLE_CODE INTEGER,EVENT_ID INTEGER,DATE_TAUGHT INTEGER,MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id),FOREIGN KEY (PERSON_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (PERSON_ID));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLECONTACT_ID_IDX ON MISSIONARY_PROGRESS_LESSON_PRINCIPLE (CONTACT_ID);"

    /**
     * Drops only the table; the CONTACT_ID index created with it goes with the table.
     */
    const val DROP_TABLE : String = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLE;"

    // SQL
    const val INSERT_STATEMENT : String = "INSERT INTO MISSIONARY_PROGRESS_LESSON_PRINCIPLE (CONTACT_ID,PERSON_ID,LESSON_CODE,PRINCIPLE_CODE,EVENT_ID,DATE_TAUGHT,MEMBER_PRESENT) VALUES (?,?,?,?,?,?,?)"

    /**
     * Parameters 1 to 7 follow INSERT_STATEMENT's order; parameter 8 is the _id of the row to
     * change.
     */
    const val UPDATE_STATEMENT : String = "UPDATE MISSIONARY_PROGRESS_LESSON_PRINCIPLE SET CONTACT_ID=?, PERSON_ID=?, LESSON_CODE=?, PRINCIPLE_CODE=?, EVENT_ID=?, DATE_TAUGHT=?, MEMBER_PRESENT=? WHERE _id = ?"

    // Getters
    fun getId(cursor : Cursor) : Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    /**
     * Each getter finds its column by name with getColumnIndexOrThrow, so it throws
     * IllegalArgumentException if the cursor's projection lacks that column.
     */
    fun getContactId(cursor : Cursor) : Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))

    fun getPersonId(cursor : Cursor) : Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_PERSON_ID))

    /**
     * The column stores the enum ordinal, and EnumUtil.ordinalToEnum is given UNKNOWN as its
     * fallback value.
     */
    fun getLessonCode(cursor : Cursor) : MissionaryProgressLessonCode = EnumUtil.ordinalToEnum(MissionaryProgressLessonCode::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_LESSON_CODE)), MissionaryProgressLessonCode.UNKNOWN)

    fun getPrincipleCode(cursor : Cursor) : MissionaryProgressPrincipleCode = EnumUtil.ordinalToEnum(MissionaryProgressPrincipleCode::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PRINCIPLE_CODE)), MissionaryProgressPrincipleCode.UNKNOWN)

    /**
     * EVENT_ID has no NOT NULL constraint and getLong cannot return null, so the isNull test is
     * what lets a NULL read as null rather than a number.
     */
    fun getEventId(cursor : Cursor) : Long? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EVENT_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_EVENT_ID)) else null

    /**
     * DATE_TAUGHT is stored as an INTEGER and turned into a DateTime by
     * DBToolsJodaFormatter.longToDateTime; a NULL column gives null.
     */
    fun getDateTaught(cursor : Cursor) : DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE_TAUGHT))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE_TAUGHT))) else null

    /**
     * Any nonzero value counts as present; the column is NOT NULL with DEFAULT 0.
     */
    fun isMemberPresent(cursor : Cursor) : Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_MEMBER_PRESENT)) != 0
}
