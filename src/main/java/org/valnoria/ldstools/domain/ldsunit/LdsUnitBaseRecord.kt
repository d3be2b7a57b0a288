/*
 * Maps one row of the LDS_UNIT table to Kotlin properties and back, for the dbtools record base
 * class. Column names come from LdsUnitConst, and every writer here (content values, value array,
 * insert and update binders) uses the same eleven-column order: _id, area, stake, name, type, then
 * six flags. Booleans are written as 1 or 0 and read back as true for any nonzero integer.
 * setContent loads a record from query results, the write methods save it, and isNewRecord tells
 * insert from update by the key.
 */
package org.valnoria.ldstools.domain.ldsunit

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("PropertyName", "unused")
abstract class LdsUnitBaseRecord : AndroidBaseRecord() {
    override fun getPrimaryKeyId() = id
    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Zero is the unsaved state that isNewRecord checks for; a loaded row carries its _id here.
     */
    var id: Long = 0
    var ldsAreaId: Long = 0
    var ldsStakeId: Long = 0
    var unitName: String = ""
    var unitType: Int = 0
    var userWard: Boolean = false
    var userHasCallingInUnit: Boolean = false
    var userStakeAdminRights: Boolean = false
    var userWardAdminRights: Boolean = false
    var userPhotoAdminRights: Boolean = false
    var thumbnailsDownloaded: Boolean = false

    /**
     * Returns a clone, so a caller that edits the array cannot change the shared column list in
     * LdsUnitConst.
     */
    public override fun getAllColumns() = LdsUnitConst.ALL_COLUMNS.clone()
    val allColumnsFull: Array<String>
        get() = LdsUnitConst.ALL_COLUMNS_FULL.clone()

    /**
     * unitType is widened to Long and each flag is stored as 1L or 0L to fit the INTEGER columns
     * of CREATE_TABLE.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("LDS_AREA_ID", ldsAreaId)
        values.put("LDS_STAKE_ID", ldsStakeId)
        values.put("UNIT_NAME", unitName)
        values.put("UNIT_TYPE", unitType.toLong())
        values.put("USER_WARD", if (userWard) 1L else 0L)
        values.put("USER_HAS_CALLING_IN_UNIT", if (userHasCallingInUnit) 1L else 0L)
        values.put("USER_STAKE_ADMIN_RIGHTS", if (userStakeAdminRights) 1L else 0L)
        values.put("USER_WARD_ADMIN_RIGHTS", if (userWardAdminRights) 1L else 0L)
        values.put("USER_PHOTO_ADMIN_RIGHTS", if (userPhotoAdminRights) 1L else 0L)
        values.put("THUMBNAILS_DOWNLOADED", if (thumbnailsDownloaded) 1L else 0L)
    }

    /**
     * Entries follow ALL_COLUMNS order, so index 5 (userWard) lines up with USER_WARD; reordering
     * one list without the other pairs values with the wrong columns.
     */
    override fun getValues(): Array<Any?> = arrayOf(
            id,
            ldsAreaId,
            ldsStakeId,
            unitName,
            unitType.toLong(),
            if (userWard) 1L else 0L,
            if (userHasCallingInUnit) 1L else 0L,
            if (userStakeAdminRights) 1L else 0L,
            if (userWardAdminRights) 1L else 0L,
            if (userPhotoAdminRights) 1L else 0L,
            if (thumbnailsDownloaded) 1L else 0L
        )

    // Copies all field data into a new instance
    fun copy(): LdsUnit = LdsUnit().also { newRecord ->
        newRecord.id = id
        // Because id is copied too, the copy gives the same isNewRecord answer as the original.
        newRecord.ldsAreaId = ldsAreaId
        newRecord.ldsStakeId = ldsStakeId
        newRecord.unitName = unitName
        newRecord.unitType = unitType
        newRecord.userWard = userWard
        newRecord.userHasCallingInUnit = userHasCallingInUnit
        newRecord.userStakeAdminRights = userStakeAdminRights
        newRecord.userWardAdminRights = userWardAdminRights
        newRecord.userPhotoAdminRights = userPhotoAdminRights
        newRecord.thumbnailsDownloaded = thumbnailsDownloaded
    }

    /**
     * Positions 1 to 11 follow the placeholder order of INSERT_STATEMENT, including _id, so the
     * key written is whatever id holds.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsAreaId)
        statement.bindLong(3, ldsStakeId)
        statement.bindString(4, unitName)
        statement.bindLong(5, unitType.toLong())
        statement.bindLong(6, if (userWard) 1 else 0)
        statement.bindLong(7, if (userHasCallingInUnit) 1 else 0)
        statement.bindLong(8, if (userStakeAdminRights) 1 else 0)
        statement.bindLong(9, if (userWardAdminRights) 1 else 0)
        statement.bindLong(10, if (userPhotoAdminRights) 1 else 0)
        statement.bindLong(11, if (thumbnailsDownloaded) 1 else 0)
    }

    /**
     * Positions 1 to 11 fill the SET list of UPDATE_STATEMENT and position 12 fills WHERE _id;
     * both come from id, so the row is rewritten under its own key.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsAreaId)
        statement.bindLong(3, ldsStakeId)
        statement.bindString(4, unitName)
        statement.bindLong(5, unitType.toLong())
        statement.bindLong(6, if (userWard) 1 else 0)
        statement.bindLong(7, if (userHasCallingInUnit) 1 else 0)
        statement.bindLong(8, if (userStakeAdminRights) 1 else 0)
        statement.bindLong(9, if (userWardAdminRights) 1 else 0)
        statement.bindLong(10, if (userPhotoAdminRights) 1 else 0)
        statement.bindLong(11, if (thumbnailsDownloaded) 1 else 0)
        statement.bindLong(12, id)
    }

    /**
     * Every key must be present with a non-null value; otherwise the !! throws, and the fields
     * assigned before it stay changed.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")!!
        ldsAreaId = values.getAsLong("LDS_AREA_ID")!!
        ldsStakeId = values.getAsLong("LDS_STAKE_ID")!!
        unitName = values.getAsString("UNIT_NAME")!!
        unitType = values.getAsInteger("UNIT_TYPE")!!
        userWard = values.getAsBoolean("USER_WARD")!!
        userHasCallingInUnit = values.getAsBoolean("USER_HAS_CALLING_IN_UNIT")!!
        userStakeAdminRights = values.getAsBoolean("USER_STAKE_ADMIN_RIGHTS")!!
        userWardAdminRights = values.getAsBoolean("USER_WARD_ADMIN_RIGHTS")!!
        userPhotoAdminRights = values.getAsBoolean("USER_PHOTO_ADMIN_RIGHTS")!!
        thumbnailsDownloaded = values.getAsBoolean("THUMBNAILS_DOWNLOADED")!!
    }

    /**
     * The cursor must be on a row, and getColumnIndexOrThrow throws IllegalArgumentException if a
     * column is missing from the query. Any nonzero flag loads as true: a stored 2 reads as true
     * and is saved back as 1.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        ldsAreaId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_AREA_ID"))
        ldsStakeId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_STAKE_ID"))
        unitName = cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        unitType = cursor.getInt(cursor.getColumnIndexOrThrow("UNIT_TYPE"))
        userWard = cursor.getInt(cursor.getColumnIndexOrThrow("USER_WARD")) != 0
        userHasCallingInUnit = cursor.getInt(cursor.getColumnIndexOrThrow("USER_HAS_CALLING_IN_UNIT")) != 0
        userStakeAdminRights = cursor.getInt(cursor.getColumnIndexOrThrow("USER_STAKE_ADMIN_RIGHTS")) != 0
        userWardAdminRights = cursor.getInt(cursor.getColumnIndexOrThrow("USER_WARD_ADMIN_RIGHTS")) != 0
        userPhotoAdminRights = cursor.getInt(cursor.getColumnIndexOrThrow("USER_PHOTO_ADMIN_RIGHTS")) != 0
        thumbnailsDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow("THUMBNAILS_DOWNLOADED")) != 0
    }

    /**
     * With the default id of 0 the record counts as new; an id of 5 counts as saved.
     */
    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0
    public override fun getIdColumnName() = LdsUnitConst.PRIMARY_KEY_COLUMN
}
