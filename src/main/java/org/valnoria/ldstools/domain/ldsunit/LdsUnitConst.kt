/*
 * Holds the LDS_UNIT schema as SQL text and column names, plus helpers that read single columns
 * from a cursor row. The CREATE, INSERT and UPDATE strings and both column arrays list the eleven
 * columns in one order, and the binders and value arrays of LdsUnitBaseRecord depend on that order
 * by position. Plain names serve single-table queries. The LDS_UNIT-prefixed forms tell columns
 * apart when a query joins tables that share names such as _id.
 */
package org.valnoria.ldstools.domain.ldsunit

import android.database.Cursor

@Suppress("unused")
object LdsUnitConst {
    const val TABLE = "LDS_UNIT"
    const val DATABASE = "ldstoolz"
    /**
     * DATABASE and TABLE joined by a dot, naming the table with its schema qualifier.
     */
    const val FULL_TABLE = "ldstoolz.LDS_UNIT"
    /**
     * All columns are NOT NULL and every flag defaults to 0. An insert that omits a flag stores
     * false, while omitting UNIT_NAME or another column without a default fails.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS LDS_UNIT (_id INTEGER NOT NULL PRIMARY KEY,LDS_AREA_ID INTEGER NOT NULL,LDS_STAKE_ID INTEGER NOT NULL,UNIT_NAME TEXT NOT NULL,UNIT_TYPE INTEGER NOT NULL,USER_WARD INTEGER DEFAULT 0 NOT NULL,USER_HAS_CALLING_IN_UNIT INTEGER DEFAULT 0 NOT NULL,USER_STAKE_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,USER_WARD_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,USER_PHOTO_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,THUMBNAILS_DOWNLOADED INTEGER DEFAULT 0 NOT NULL);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS LDS_UNIT;"

    const val INSERT_STATEMENT = "INSERT INTO LDS_UNIT (_id,LDS_AREA_ID,LDS_STAKE_ID,UNIT_NAME,UNIT_TYPE,USER_WARD,USER_HAS_CALLING_IN_UNIT,USER_STAKE_ADMIN_RIGHTS,USER_WARD_ADMIN_RIGHTS,USER_PHOTO_ADMIN_RIGHTS,THUMBNAILS_DOWNLOADED) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * The twelfth placeholder is the WHERE key; because the SET list also assigns _id, the value
     * bound first is written over the row's key.
     */
    const val UPDATE_STATEMENT = "UPDATE LDS_UNIT SET _id=?, LDS_AREA_ID=?, LDS_STAKE_ID=?, UNIT_NAME=?, UNIT_TYPE=?, USER_WARD=?, USER_HAS_CALLING_IN_UNIT=?, USER_STAKE_ADMIN_RIGHTS=?, USER_WARD_ADMIN_RIGHTS=?, USER_PHOTO_ADMIN_RIGHTS=?, THUMBNAILS_DOWNLOADED=? WHERE _id = ?"

    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    const val C_LDS_AREA_ID = "LDS_AREA_ID"
    const val C_LDS_STAKE_ID = "LDS_STAKE_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_UNIT_TYPE = "UNIT_TYPE"
    const val C_USER_WARD = "USER_WARD"
    const val C_USER_HAS_CALLING_IN_UNIT = "USER_HAS_CALLING_IN_UNIT"
    const val C_USER_STAKE_ADMIN_RIGHTS = "USER_STAKE_ADMIN_RIGHTS"
    const val C_USER_WARD_ADMIN_RIGHTS = "USER_WARD_ADMIN_RIGHTS"
    const val C_USER_PHOTO_ADMIN_RIGHTS = "USER_PHOTO_ADMIN_RIGHTS"
    const val C_THUMBNAILS_DOWNLOADED = "THUMBNAILS_DOWNLOADED"

    const val FULL_C_ID = "LDS_UNIT._id"
    const val FULL_C_LDS_AREA_ID = "LDS_UNIT.LDS_AREA_ID"
    const val FULL_C_LDS_STAKE_ID = "LDS_UNIT.LDS_STAKE_ID"
    const val FULL_C_UNIT_NAME = "LDS_UNIT.UNIT_NAME"
    const val FULL_C_UNIT_TYPE = "LDS_UNIT.UNIT_TYPE"
    const val FULL_C_USER_WARD = "LDS_UNIT.USER_WARD"
    const val FULL_C_USER_HAS_CALLING_IN_UNIT = "LDS_UNIT.USER_HAS_CALLING_IN_UNIT"
    const val FULL_C_USER_STAKE_ADMIN_RIGHTS = "LDS_UNIT.USER_STAKE_ADMIN_RIGHTS"
    const val FULL_C_USER_WARD_ADMIN_RIGHTS = "LDS_UNIT.USER_WARD_ADMIN_RIGHTS"
    const val FULL_C_USER_PHOTO_ADMIN_RIGHTS = "LDS_UNIT.USER_PHOTO_ADMIN_RIGHTS"
    const val FULL_C_THUMBNAILS_DOWNLOADED = "LDS_UNIT.THUMBNAILS_DOWNLOADED"

    /**
     * The val fixes the array reference, but its elements stay writable; LdsUnitBaseRecord hands
     * out clones instead of these arrays.
     */
    val ALL_COLUMNS = arrayOf("_id","LDS_AREA_ID","LDS_STAKE_ID","UNIT_NAME","UNIT_TYPE","USER_WARD","USER_HAS_CALLING_IN_UNIT","USER_STAKE_ADMIN_RIGHTS","USER_WARD_ADMIN_RIGHTS","USER_PHOTO_ADMIN_RIGHTS","THUMBNAILS_DOWNLOADED")
    val ALL_COLUMNS_FULL = arrayOf("LDS_UNIT._id","LDS_UNIT.LDS_AREA_ID","LDS_UNIT.LDS_STAKE_ID","LDS_UNIT.UNIT_NAME","LDS_UNIT.UNIT_TYPE","LDS_UNIT.USER_WARD","LDS_UNIT.USER_HAS_CALLING_IN_UNIT","LDS_UNIT.USER_STAKE_ADMIN_RIGHTS","LDS_UNIT.USER_WARD_ADMIN_RIGHTS","LDS_UNIT.USER_PHOTO_ADMIN_RIGHTS","LDS_UNIT.THUMBNAILS_DOWNLOADED")

    /**
     * Each helper reads one column of the cursor's current row by name and throws
     * IllegalArgumentException if the column is absent. Flags convert with != 0 as in
     * setContent(Cursor), so 1 and 2 both give true.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    fun getLdsAreaId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_AREA_ID"))
    fun getLdsStakeId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_STAKE_ID"))
    fun getUnitName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
    fun getUnitType(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow("UNIT_TYPE"))
    fun isUserWard(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("USER_WARD")) != 0
    fun isUserHasCallingInUnit(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("USER_HAS_CALLING_IN_UNIT")) != 0
    fun isUserStakeAdminRights(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("USER_STAKE_ADMIN_RIGHTS")) != 0
    fun isUserWardAdminRights(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("USER_WARD_ADMIN_RIGHTS")) != 0
    fun isUserPhotoAdminRights(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("USER_PHOTO_ADMIN_RIGHTS")) != 0
    fun isThumbnailsDownloaded(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow("THUMBNAILS_DOWNLOADED")) != 0
}
