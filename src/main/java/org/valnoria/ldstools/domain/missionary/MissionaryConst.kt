/*
 * Describes the MISSIONARY table of the ldstoolz database as string constants and reads one row's
 * columns from an Android Cursor. The C_ names are bare column names, the FULL_C_ names prefix
 * each with the table name, and ALL_COLUMNS and ALL_COLUMNS_FULL list both forms in one shared
 * order. INSERT_STATEMENT and UPDATE_STATEMENT bind values in that same order without _id, and
 * UPDATE takes _id as its last parameter. Each getter looks its column up by name, so it works on
 * any cursor that selected that column, whatever its position.
 */
package org.valnoria.ldstools.domain.missionary

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.MissionaryType

object MissionaryConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY"
    /**
     * Resolves to ldstoolz.MISSIONARY.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"
    const val C_ID = "_id"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_PROS_AREA_ID = "PROS_AREA_ID"
    const val C_GENDER = "MISSIONARY_GENDER"
    const val C_MISSIONARY_TYPE = "MISSIONARY_TYPE"
    const val C_DIRECTORY_NAME = "DIRECTORY_NAME"
    const val C_EMAIL_ADDRESS = "EMAIL_ADDRESS"
    const val C_MISSION_NAME = "MISSION_NAME"
    const val C_MISSION_PHONE = "MISSION_PHONE"
    const val C_MISSION_ADDRESS = "MISSION_ADDRESS"
    const val C_MISSION_UNIT_NUMBER = "MISSION_UNIT_NUMBER"
    const val C_IMAGE_LAST_UPDATE = "IMAGE_LAST_UPDATE"
    const val C_IMAGE_WIDTH = "IMAGE_WIDTH"
    const val C_IMAGE_HEIGHT = "IMAGE_HEIGHT"

    /**
     * Table-qualified names such as MISSIONARY._id, for queries that join another table; the
     * serving-missionary query in MissionaryManager joins INDIVIDUAL on FULL_C_INDIVIDUAL_ID.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_INDIVIDUAL_ID = "$TABLE.$C_INDIVIDUAL_ID"
    const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_PROS_AREA_ID = "$TABLE.$C_PROS_AREA_ID"
    const val FULL_C_GENDER = "$TABLE.$C_GENDER"
    const val FULL_C_MISSIONARY_TYPE = "$TABLE.$C_MISSIONARY_TYPE"
    const val FULL_C_DIRECTORY_NAME = "$TABLE.$C_DIRECTORY_NAME"
    const val FULL_C_EMAIL_ADDRESS = "$TABLE.$C_EMAIL_ADDRESS"
    const val FULL_C_MISSION_NAME = "$TABLE.$C_MISSION_NAME"
    const val FULL_C_MISSION_PHONE = "$TABLE.$C_MISSION_PHONE"
    const val FULL_C_MISSION_ADDRESS = "$TABLE.$C_MISSION_ADDRESS"
    const val FULL_C_MISSION_UNIT_NUMBER = "$TABLE.$C_MISSION_UNIT_NUMBER"
    const val FULL_C_IMAGE_LAST_UPDATE = "$TABLE.$C_IMAGE_LAST_UPDATE"
    const val FULL_C_IMAGE_WIDTH = "$TABLE.$C_IMAGE_WIDTH"
    const val FULL_C_IMAGE_HEIGHT = "$TABLE.$C_IMAGE_HEIGHT"

    const val PRIMARY_KEY_COLUMN = C_ID
    /**
     * Follows the column order of CREATE_TABLE, and ALL_COLUMNS_FULL must stay index-for-index
     * parallel to it, so a new column goes into both arrays at the same position.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_INDIVIDUAL_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_PROS_AREA_ID, C_GENDER, C_MISSIONARY_TYPE, C_DIRECTORY_NAME, C_EMAIL_ADDRESS, C_MISSION_NAME, C_MISSION_PHONE, C_MISSION_ADDRESS, C_MISSION_UNIT_NUMBER, C_IMAGE_LAST_UPDATE, C_IMAGE_WIDTH, C_IMAGE_HEIGHT)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_INDIVIDUAL_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_PROS_AREA_ID, FULL_C_GENDER, FULL_C_MISSIONARY_TYPE, FULL_C_DIRECTORY_NAME, FULL_C_EMAIL_ADDRESS, FULL_C_MISSION_NAME, FULL_C_MISSION_PHONE, FULL_C_MISSION_ADDRESS, FULL_C_MISSION_UNIT_NUMBER, FULL_C_IMAGE_LAST_UPDATE, FULL_C_IMAGE_WIDTH, FULL_C_IMAGE_HEIGHT)

    /**
     * Fifteen placeholders, one per column except _id, which the AUTOINCREMENT primary key
     * assigns; the binding order is ALL_COLUMNS from its second entry on.
     */
    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY (INDIVIDUAL_ID,STAKE_UNIT_ID,UNIT_ID,PROS_AREA_ID,MISSIONARY_GENDER,MISSIONARY_TYPE,DIRECTORY_NAME,EMAIL_ADDRESS,MISSION_NAME,MISSION_PHONE,MISSION_ADDRESS,MISSION_UNIT_NUMBER,IMAGE_LAST_UPDATE,IMAGE_WIDTH,IMAGE_HEIGHT) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Same fifteen columns in the same order as INSERT_STATEMENT, plus a sixteenth placeholder for
     * the _id of the row to change.
     */
    const val UPDATE_STATEMENT = "UPDATE MISSIONARY SET INDIVIDUAL_ID=?, STAKE_UNIT_ID=?, UNIT_ID=?, PROS_AREA_ID=?, MISSIONARY_GENDER=?, MISSIONARY_TYPE=?, DIRECTORY_NAME=?, EMAIL_ADDRESS=?, MISSION_NAME=?, MISSION_PHONE=?, MISSION_ADDRESS=?, MISSION_UNIT_NUMBER=?, IMAGE_LAST_UPDATE=?, IMAGE_WIDTH=?, IMAGE_HEIGHT=? WHERE _id = ?"

    /**
     * Two statements in one string: the table, where INDIVIDUAL_ID, STAKE_UNIT_ID, UNIT_ID and
     * MISSION_UNIT_NUMBER are NOT NULL and both unit columns reference UNIT._id, and an index on
     * INDIVIDUAL_ID, the column MissionaryManager filters and groups by.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY (_id INTEGER PRIMARY KEY  AUTOINCREMENT,INDIVIDUAL_ID INTEGER NOT NULL,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,PROS_AREA_ID INTEGER,MISSIONARY_GENDER INTEGER,MISSIONARY_TYPE INTEGER,DIRECTORY_NAME TEXT,EMAIL_ADDRESS TEXT,MISSION_NAME TEXT,MISSION_PHONE TEXT,MISSION_ADDRESS TEXT,MISSION_UNIT_NUMBER INTEGER DEFAULT 0 NOT NULL,IMAGE_LAST_UPDATE INTEGER,IMAGE_WIDTH INTEGER,IMAGE_HEIGHT INTEGER,FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));" +
            "CREATE INDEX IF NOT EXISTS MISSIONARYINDIVIDUAL_ID_IDX ON MISSIONARY (INDIVIDUAL_ID);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY;"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column; the
     * same holds for every getter below.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))

    fun getStakeUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

    fun getUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

    /**
     * Checks isNull first so a NULL column comes back as null rather than as a number; the column
     * index is looked up twice, once for the check and once for the read.
     */
    fun getProsAreaId(cursor: Cursor): Long? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PROS_AREA_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_PROS_AREA_ID)) else null

    /**
     * Reads the stored integer as an ordinal and passes it to EnumUtil.ordinalToEnum with
     * Gender.UNKNOWN as the fallback argument; reordering Gender's constants would change which
     * value every stored row maps to.
     */
    fun getGender(cursor: Cursor): Gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)

    /**
     * Same ordinal mapping as getGender, with MissionaryType.SERVING as the fallback argument;
     * MissionaryManager also filters on these ordinals, so the enum's order is part of the stored
     * format.
     */
    fun getMissionaryType(cursor: Cursor): MissionaryType = EnumUtil.ordinalToEnum(MissionaryType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_MISSIONARY_TYPE)), MissionaryType.SERVING)

    /**
     * The TEXT getters from here through getMissionAddress return null for a NULL column, which
     * stays distinct from an empty string.
     */
    fun getDirectoryName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DIRECTORY_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_DIRECTORY_NAME)) else null

    fun getEmailAddress(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL_ADDRESS)) else null

    fun getMissionName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_NAME)) else null

    fun getMissionPhone(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_PHONE)) else null

    fun getMissionAddress(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_ADDRESS)) else null

    /**
     * No null check here because the schema declares this column NOT NULL with default 0.
     */
    fun getMissionUnitNumber(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_MISSION_UNIT_NUMBER))

    /**
     * Stored as an INTEGER, which MissionaryManager.saveImageData writes from DateTime.millis, and
     * turned back into a DateTime through DBToolsJodaFormatter.longToDateTime; NULL yields null.
     */
    fun getImageLastUpdate(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_LAST_UPDATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_IMAGE_LAST_UPDATE))) else null

    /**
     * Width and height are nullable columns, so these getters return Int? while
     * MissionaryManager.getImageWidthHeight reads the same columns into a plain IntArray.
     */
    fun getImageWidth(cursor: Cursor): Int? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_WIDTH))) cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_WIDTH)) else null

    fun getImageHeight(cursor: Cursor): Int? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_HEIGHT))) cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_HEIGHT)) else null
}
