/*
 * Holds the schema and SQL text for the phone table and helpers that read one column from a
 * cursor. The insert and update statements set the parameter order that the record's bind methods
 * must follow. PHONE_TYPE is stored as the enum ordinal and read back with UNKNOWN as the
 * fallback.
 */
package org.valnoria.ldstools.domain.missionaryprogressphone

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ContactPhoneTypeEnum

@Suppress("RedundantVisibilityModifier")
object MissionaryProgressPhoneConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_PHONE"
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_PHONE"
    const val PRIMARY_KEY_COLUMN = "_id"
    /**
     * Holds two statements split by semicolons: the table, with an autoincrement _id and a foreign
     * key to MISSIONARY_PROGRESS_CONTACT, and an index on CONTACT_ID.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_PHONE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,PHONE_TYPE INTEGER,PHONE_NUMBER TEXT,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_PHONECONTACT_ID_IDX ON MISSIONARY_PROGRESS_PHONE (CONTACT_ID);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_PHONE;"
    /**
     * Leaves out _id so the database assigns it; parameters 1 to 3 are CONTACT_ID, PHONE_TYPE,
     * PHONE_NUMBER.
     */
    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY_PROGRESS_PHONE (CONTACT_ID,PHONE_TYPE,PHONE_NUMBER) VALUES (?,?,?)"
    /**
     * Takes four parameters, with _id as parameter 4 in the WHERE clause.
     */
    const val UPDATE_STATEMENT = "UPDATE MISSIONARY_PROGRESS_PHONE SET CONTACT_ID=?, PHONE_TYPE=?, PHONE_NUMBER=? WHERE _id = ?"

    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_PHONE_TYPE = "PHONE_TYPE"
    const val C_PHONE_NUMBER = "PHONE_NUMBER"

    const val FULL_C_ID = "MISSIONARY_PROGRESS_PHONE._id"
    const val FULL_C_CONTACT_ID = "MISSIONARY_PROGRESS_PHONE.CONTACT_ID"
    const val FULL_C_PHONE_TYPE = "MISSIONARY_PROGRESS_PHONE.PHONE_TYPE"
    const val FULL_C_PHONE_NUMBER = "MISSIONARY_PROGRESS_PHONE.PHONE_NUMBER"

    /**
     * Uses the same order as the record's getValues: id, contact id, type ordinal, number.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_CONTACT_ID, C_PHONE_TYPE, C_PHONE_NUMBER)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_CONTACT_ID, FULL_C_PHONE_TYPE, FULL_C_PHONE_NUMBER)

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * Because rows store ordinals, reordering the enum constants changes what existing rows mean.
     */
    fun getPhoneType(cursor: Cursor): ContactPhoneTypeEnum {
        return EnumUtil.ordinalToEnum(ContactPhoneTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PHONE_TYPE)), ContactPhoneTypeEnum.UNKNOWN)
    }

    /**
     * Checks for SQL NULL first and returns null instead of calling getString.
     */
    fun getPhoneNumber(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE_NUMBER))) cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE_NUMBER)) else null
    }

}
