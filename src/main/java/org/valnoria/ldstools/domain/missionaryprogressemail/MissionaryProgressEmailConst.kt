/*
 * Names and SQL for the missionary progress email table. It holds plain and table-qualified column
 * names, the DDL, the positional insert and update statements, and single-column cursor readers.
 * The record and manager classes read everything from here, so a change to a column needs matching
 * changes in the record's bind and getValues order.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ContactEmailTypeEnum

object MissionaryProgressEmailConst {

    // primary key
    const val PRIMARY_KEY_COLUMN = "_id"

    // table constants
    const val TABLE = "MISSIONARY_PROGRESS_EMAIL"
    const val DATABASE = "ldstoolz"
    /**
     * The table name prefixed with the database name.
     */
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_EMAIL"

    // column constants
    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_EMAIL_TYPE = "EMAIL_TYPE"
    const val C_EMAIL_ADDRESS = "EMAIL_ADDRESS"
    /**
     * Qualified names keep columns unambiguous in joins; for example, _id also exists in
     * MISSIONARY_PROGRESS_CONTACT.
     */
    const val FULL_C_ID = "MISSIONARY_PROGRESS_EMAIL._id"
    const val FULL_C_CONTACT_ID = "MISSIONARY_PROGRESS_EMAIL.CONTACT_ID"
    const val FULL_C_EMAIL_TYPE = "MISSIONARY_PROGRESS_EMAIL.EMAIL_TYPE"
    const val FULL_C_EMAIL_ADDRESS = "MISSIONARY_PROGRESS_EMAIL.EMAIL_ADDRESS"

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_CONTACT_ID,
        C_EMAIL_TYPE,
        C_EMAIL_ADDRESS
    )

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_CONTACT_ID,
            FULL_C_EMAIL_TYPE,
            FULL_C_EMAIL_ADDRESS
    )

    const val DROP_TABLE = ("DROP TABLE IF EXISTS "
            + TABLE + ";")

    /**
     * This constant holds two statements: the table with a foreign key to
     * MISSIONARY_PROGRESS_CONTACT._id, then an index on CONTACT_ID. The index name is TABLE joined
     * directly to the suffix, giving MISSIONARY_PROGRESS_EMAILCONTACT_ID_IDX.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS "
            + TABLE + " ("
            + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
            + C_CONTACT_ID + " INTEGER NOT NULL,"
            + C_EMAIL_TYPE + " INTEGER,"
            + C_EMAIL_ADDRESS + " TEXT,"
            + "FOREIGN KEY (" + C_CONTACT_ID + ") REFERENCES " + "MISSIONARY_PROGRESS_CONTACT" + " (" + "_id" + "));"
            + "CREATE INDEX IF NOT EXISTS " + TABLE + "CONTACT_ID_IDX ON " + TABLE + " (" + C_CONTACT_ID + ");")

    /**
     * _id is omitted so AUTOINCREMENT assigns it, and the record binds parameters 1 to 3.
     */
    const val INSERT_STATEMENT = ("INSERT INTO "
            + TABLE + " ("
            + C_CONTACT_ID + ","
            + C_EMAIL_TYPE + ","
            + C_EMAIL_ADDRESS + ") VALUES (?,?,?)")

    /**
     * The fourth parameter is the id of the row to update.
     */
    const val UPDATE_STATEMENT = ("UPDATE "
            + TABLE
            + " SET "
            + C_CONTACT_ID + "=?, "
            + C_EMAIL_TYPE + "=?, "
            + C_EMAIL_ADDRESS + "=? WHERE "
            + C_ID + " = ?")

    //region getters for column values
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getContactId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))

    fun getEmailType(cursor: Cursor): ContactEmailTypeEnum = EnumUtil.ordinalToEnum(ContactEmailTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_EMAIL_TYPE)), ContactEmailTypeEnum.UNKNOWN)

    /**
     * A NULL column returns null instead of whatever getString would give.
     */
    fun getEmailAddress(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL_ADDRESS))
    //endregion

}
