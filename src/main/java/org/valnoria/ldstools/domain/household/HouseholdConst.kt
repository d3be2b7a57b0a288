/*
 * Holds the HOUSEHOLD table schema. It defines the bare and table-qualified column names, the
 * drop, create, insert and update SQL, and one reader per column that pulls a typed value from the
 * current cursor row. The column order matters because the insert and update parameters are
 * positional. The insert leaves out _id so SQLite assigns it, while the update binds every other
 * column and then _id last for its WHERE clause. Readers look each column up by name, so they work
 * on any cursor that includes that column, at any position.
 */
package org.valnoria.ldstools.domain.household

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.ImageStatus

@Suppress("unused")
object HouseholdConst {
    /**
     * Same text as C_ID. It is used as the update's WHERE key and is handed to the manager as its
     * primary key.
     */
    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_HEAD_INDIVIDUAL_ID = "HEAD_INDIVIDUAL_ID"
    const val C_NAME = "NAME"
    const val C_COUPLE_NAME = "COUPLE_NAME"
    const val C_COUPLE_NAME_ORDERABLE = "COUPLE_NAME_ORDERABLE"
    const val C_PHONE = "PHONE"
    const val C_PHONE_LOOKUP = "PHONE_LOOKUP"
    const val C_EMAIL = "EMAIL"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS1 = "ADDRESS1"
    const val C_ADDRESS2 = "ADDRESS2"
    const val C_ADDRESS3 = "ADDRESS3"
    const val C_ADDRESS4 = "ADDRESS4"
    const val C_STATE = "STATE"
    const val C_POSTAL = "POSTAL"
    const val C_IMAGE_ID = "IMAGE_ID"
    const val C_IMAGE_SUBMITTED_DATE_ID = "IMAGE_SUBMITTED_DATE_ID"
    const val C_IMAGE_LAST_UPDATE = "IMAGE_LAST_UPDATE"
    /**
     * The constant's name and its column text differ: the column is IMAGE_STATUS_ID, and it holds
     * the integer that getImageStatus turns into an ImageStatus.
     */
    const val C_IMAGE_STATUS = "IMAGE_STATUS_ID"
    const val C_IMAGE_WIDTH = "IMAGE_WIDTH"
    const val C_IMAGE_HEIGHT = "IMAGE_HEIGHT"
    /**
     * There are 23 entries, starting with _id. This is the projection the manager is given, so any
     * column added to CREATE_TABLE also has to be added here, in INSERT_STATEMENT, in
     * UPDATE_STATEMENT and as a reader.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_UNIT_ID,
        C_HEAD_INDIVIDUAL_ID,
        C_NAME,
        C_COUPLE_NAME,
        C_COUPLE_NAME_ORDERABLE,
        C_PHONE,
        C_PHONE_LOOKUP,
        C_EMAIL,
        C_LAT,
        C_LNG,
        C_ADDRESS1,
        C_ADDRESS2,
        C_ADDRESS3,
        C_ADDRESS4,
        C_STATE,
        C_POSTAL,
        C_IMAGE_ID,
        C_IMAGE_SUBMITTED_DATE_ID,
        C_IMAGE_LAST_UPDATE,
        C_IMAGE_STATUS,
        C_IMAGE_WIDTH,
        C_IMAGE_HEIGHT
    )
    /**
     * DATABASE is the database name given to the manager. FULL_TABLE joins it to the table name
     * with a dot, giving "ldstoolz.HOUSEHOLD".
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "HOUSEHOLD"
    const val FULL_TABLE = "$DATABASE.$TABLE"
    /**
     * The FULL_C_ names are qualified by the table name only, so FULL_C_NAME is "HOUSEHOLD.NAME".
     * This tells apart columns with the same name when a query reads more than one table.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_HEAD_INDIVIDUAL_ID = "$TABLE.$C_HEAD_INDIVIDUAL_ID"
    const val FULL_C_NAME = "$TABLE.$C_NAME"
    const val FULL_C_COUPLE_NAME = "$TABLE.$C_COUPLE_NAME"
    const val FULL_C_COUPLE_NAME_ORDERABLE = "$TABLE.$C_COUPLE_NAME_ORDERABLE"
    const val FULL_C_PHONE = "$TABLE.$C_PHONE"
    const val FULL_C_PHONE_LOOKUP = "$TABLE.$C_PHONE_LOOKUP"
    const val FULL_C_EMAIL = "$TABLE.$C_EMAIL"
    const val FULL_C_LAT = "$TABLE.$C_LAT"
    const val FULL_C_LNG = "$TABLE.$C_LNG"
    const val FULL_C_ADDRESS1 = "$TABLE.$C_ADDRESS1"
    const val FULL_C_ADDRESS2 = "$TABLE.$C_ADDRESS2"
    const val FULL_C_ADDRESS3 = "$TABLE.$C_ADDRESS3"
    const val FULL_C_ADDRESS4 = "$TABLE.$C_ADDRESS4"
    const val FULL_C_STATE = "$TABLE.$C_STATE"
    const val FULL_C_POSTAL = "$TABLE.$C_POSTAL"
    const val FULL_C_IMAGE_ID = "$TABLE.$C_IMAGE_ID"
    const val FULL_C_IMAGE_SUBMITTED_DATE_ID = "$TABLE.$C_IMAGE_SUBMITTED_DATE_ID"
    const val FULL_C_IMAGE_LAST_UPDATE = "$TABLE.$C_IMAGE_LAST_UPDATE"
    const val FULL_C_IMAGE_STATUS = "$TABLE.$C_IMAGE_STATUS"
    const val FULL_C_IMAGE_WIDTH = "$TABLE.$C_IMAGE_WIDTH"
    const val FULL_C_IMAGE_HEIGHT = "$TABLE.$C_IMAGE_HEIGHT"
    /**
     * Same order as ALL_COLUMNS, with each entry table-qualified.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_UNIT_ID,
        FULL_C_HEAD_INDIVIDUAL_ID,
        FULL_C_NAME,
        FULL_C_COUPLE_NAME,
        FULL_C_COUPLE_NAME_ORDERABLE,
        FULL_C_PHONE,
        FULL_C_PHONE_LOOKUP,
        FULL_C_EMAIL,
        FULL_C_LAT,
        FULL_C_LNG,
        FULL_C_ADDRESS1,
        FULL_C_ADDRESS2,
        FULL_C_ADDRESS3,
        FULL_C_ADDRESS4,
        FULL_C_STATE,
        FULL_C_POSTAL,
        FULL_C_IMAGE_ID,
        FULL_C_IMAGE_SUBMITTED_DATE_ID,
        FULL_C_IMAGE_LAST_UPDATE,
        FULL_C_IMAGE_STATUS,
        FULL_C_IMAGE_WIDTH,
        FULL_C_IMAGE_HEIGHT
    )
    /**
     * IF EXISTS lets the drop run on a database where the table was never created.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";"
    /**
     * IF NOT EXISTS makes repeated creation a no-op. AUTOINCREMENT keeps SQLite from reusing ids
     * of deleted rows. LAT and LNG default to 0.0, which Household.hasLatLng reads as no position.
     * IMAGE_SUBMITTED_DATE_ID defaults to 0, which Household.hasImage reads as no image. The
     * foreign key ties UNIT_ID to UNIT._id, and SQLite checks it only when foreign key enforcement
     * is on for the connection.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" +
            C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_UNIT_ID + " INTEGER NOT NULL," +
            C_HEAD_INDIVIDUAL_ID + " INTEGER NOT NULL," +
            C_NAME + " TEXT NOT NULL," +
            C_COUPLE_NAME + " TEXT NOT NULL," +
            C_COUPLE_NAME_ORDERABLE + " TEXT NOT NULL," +
            C_PHONE + " TEXT," +
            C_PHONE_LOOKUP + " TEXT," +
            C_EMAIL + " TEXT," +
            C_LAT + " REAL DEFAULT 0.0 NOT NULL," +
            C_LNG + " REAL DEFAULT 0.0 NOT NULL," +
            C_ADDRESS1 + " TEXT," +
            C_ADDRESS2 + " TEXT," +
            C_ADDRESS3 + " TEXT," +
            C_ADDRESS4 + " TEXT," +
            C_STATE + " TEXT," +
            C_POSTAL + " TEXT," +
            C_IMAGE_ID + " TEXT," +
            C_IMAGE_SUBMITTED_DATE_ID + " INTEGER DEFAULT 0 NOT NULL," +
            C_IMAGE_LAST_UPDATE + " INTEGER," +
            C_IMAGE_STATUS + " INTEGER," +
            C_IMAGE_WIDTH + " INTEGER," +
            C_IMAGE_HEIGHT + " INTEGER," +
            "FOREIGN KEY (" + C_UNIT_ID + ") REFERENCES UNIT (_id)" +
            ");"
    /**
     * All columns except _id are listed, with one placeholder for each, 22 in all. Values must be
     * bound in exactly this column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
            C_UNIT_ID + "," +
            C_HEAD_INDIVIDUAL_ID + "," +
            C_NAME + "," +
            C_COUPLE_NAME + "," +
            C_COUPLE_NAME_ORDERABLE + "," +
            C_PHONE + "," +
            C_PHONE_LOOKUP + "," +
            C_EMAIL + "," +
            C_LAT + "," +
            C_LNG + "," +
            C_ADDRESS1 + "," +
            C_ADDRESS2 + "," +
            C_ADDRESS3 + "," +
            C_ADDRESS4 + "," +
            C_STATE + "," +
            C_POSTAL + "," +
            C_IMAGE_ID + "," +
            C_IMAGE_SUBMITTED_DATE_ID + "," +
            C_IMAGE_LAST_UPDATE + "," +
            C_IMAGE_STATUS + "," +
            C_IMAGE_WIDTH + "," +
            C_IMAGE_HEIGHT +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * There are 22 SET placeholders in the same order as the insert, plus a 23rd for _id in the
     * WHERE clause. The key is therefore bound last, after all the column values.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " +
            C_UNIT_ID + "=?, " +
            C_HEAD_INDIVIDUAL_ID + "=?, " +
            C_NAME + "=?, " +
            C_COUPLE_NAME + "=?, " +
            C_COUPLE_NAME_ORDERABLE + "=?, " +
            C_PHONE + "=?, " +
            C_PHONE_LOOKUP + "=?, " +
            C_EMAIL + "=?, " +
            C_LAT + "=?, " +
            C_LNG + "=?, " +
            C_ADDRESS1 + "=?, " +
            C_ADDRESS2 + "=?, " +
            C_ADDRESS3 + "=?, " +
            C_ADDRESS4 + "=?, " +
            C_STATE + "=?, " +
            C_POSTAL + "=?, " +
            C_IMAGE_ID + "=?, " +
            C_IMAGE_SUBMITTED_DATE_ID + "=?, " +
            C_IMAGE_LAST_UPDATE + "=?, " +
            C_IMAGE_STATUS + "=?, " +
            C_IMAGE_WIDTH + "=?, " +
            C_IMAGE_HEIGHT + "=?" +
            " WHERE " + PRIMARY_KEY_COLUMN + " = ?"
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column, so a
     * projection that omits _id fails here rather than returning a wrong value.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getHeadIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HEAD_INDIVIDUAL_ID))
    }

    /**
     * No null check is made because NAME is declared NOT NULL, as are COUPLE_NAME and
     * COUPLE_NAME_ORDERABLE below.
     */
    fun getName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    }

    fun getCoupleName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_COUPLE_NAME))
    }

    fun getCoupleNameOrderable(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_COUPLE_NAME_ORDERABLE))
    }

    /**
     * Nullable columns check isNull first, so SQL NULL comes back as Kotlin null and not as a
     * value from getString. The index is looked up twice, once for the check and once for the
     * read. The same pattern repeats for the other optional text and integer columns.
     */
    fun getPhone(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_PHONE
            )
        ) else null
    }

    fun getPhoneLookup(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE_LOOKUP))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_PHONE_LOOKUP
            )
        ) else null
    }

    fun getEmail(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_EMAIL
            )
        ) else null
    }

    /**
     * LAT and LNG are NOT NULL with a 0.0 default, so these readers return a plain Double and 0.0
     * stands for an unset coordinate.
     */
    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    fun getAddress1(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS1))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_ADDRESS1
            )
        ) else null
    }

    fun getAddress2(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS2))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_ADDRESS2
            )
        ) else null
    }

    fun getAddress3(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS3))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_ADDRESS3
            )
        ) else null
    }

    fun getAddress4(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS4))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_ADDRESS4
            )
        ) else null
    }

    fun getState(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STATE))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_STATE
            )
        ) else null
    }

    fun getPostal(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_POSTAL))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_POSTAL
            )
        ) else null
    }

    fun getImageId(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_ID))) cursor.getString(
            cursor.getColumnIndexOrThrow(
                C_IMAGE_ID
            )
        ) else null
    }

    /**
     * Returns a non-null Int because the column is NOT NULL with default 0, and 0 means no image
     * was submitted.
     */
    fun getImageSubmittedDateId(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_SUBMITTED_DATE_ID))
    }

    /**
     * The column stores the timestamp as an INTEGER. DBToolsJodaFormatter.longToDateTime turns it
     * back into a DateTime, and a NULL column yields null instead.
     */
    fun getImageLastUpdate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_LAST_UPDATE))) DBToolsJodaFormatter.longToDateTime(
            cursor.getLong(
                cursor.getColumnIndexOrThrow(
                    C_IMAGE_LAST_UPDATE
                )
            )
        ) else null
    }

    /**
     * The stored integer is treated as an ImageStatus ordinal, with NO_IMAGE passed as the
     * fallback, so the number kept in each row depends on the declaration order of ImageStatus.
     * The !! turns a null result into a NullPointerException instead of returning null.
     */
    fun getImageStatus(cursor: Cursor): ImageStatus {
        return EnumUtil.ordinalToEnum(
            ImageStatus::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_STATUS)),
            ImageStatus.NO_IMAGE
        )!!
    }

    /**
     * Width and height are nullable INTEGER columns, so a row without image dimensions reads as
     * null rather than 0.
     */
    fun getImageWidth(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_WIDTH))) cursor.getInt(
            cursor.getColumnIndexOrThrow(
                C_IMAGE_WIDTH
            )
        ) else null
    }

    fun getImageHeight(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_HEIGHT))) cursor.getInt(
            cursor.getColumnIndexOrThrow(
                C_IMAGE_HEIGHT
            )
        ) else null
    }
}
