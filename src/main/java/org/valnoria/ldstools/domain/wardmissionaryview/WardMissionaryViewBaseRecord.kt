/*
 * Holds one row of the ward missionary view. setContent fills the fields from a Cursor or from
 * content values, and getContentValues, values and the bind methods give them back in ALL_COLUMNS
 * order. The array positions and 1-based parameter indexes in this class all depend on that order,
 * so a column change must touch every method here. The CALLING, MISSIONARY_NAME and POSITION_TYPE
 * columns may be NULL; they are kept as Kotlin null rather than turned into defaults.
 */
package org.valnoria.ldstools.domain.wardmissionaryview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class WardMissionaryViewBaseRecord : AndroidBaseRecord() {

    /**
     * The view copies this from INDIVIDUAL._id, so it identifies the person, not the calling. It
     * stays 0 until content is set.
     */
    var id: Long = 0
    var ldsIndividualId: Long = 0
    var unitId: Long = 0
    var stakeUnitId: Long = 0
    var calling: String? = null
    var missionaryName: String? = null
    var positionTypeId: Long = 0
    /**
     * Sort rank that the view computes from positionTypeId: 0 for ward mission leader, 1 for
     * assistant, 2 for ward missionary and 3 for any other position.
     */
    var positionType: Int? = null

    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant.
     */
    override val allColumns: Array<String> get() = WardMissionaryViewConst.ALL_COLUMNS.clone()

    /**
     * View-qualified names such as WARD_MISSIONARY_VIEW.CALLING, for queries that join other
     * tables; this is also a clone.
     */
    fun getAllColumnsFull(): Array<String> {
        return WardMissionaryViewConst.ALL_COLUMNS_FULL.clone()
    }

    override val idColumnName: String get() = ""

    /**
     * Always true here, because primaryKeyId below is fixed at 0.
     */
    override val isNewRecord: Boolean get() = this.primaryKeyId <= 0

    // A view has no primary key, so the id is fixed and writes are ignored
    override var primaryKeyId: Long
        get() = 0
        set(value) {}

    /**
     * Writes each field under its short column name. positionType is widened to Long, and a null
     * stays null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(WardMissionaryViewConst.C_ID, this.id)
        values.put(WardMissionaryViewConst.C_LDS_INDIVIDUAL_ID, this.ldsIndividualId)
        values.put(WardMissionaryViewConst.C_UNIT_ID, this.unitId)
        values.put(WardMissionaryViewConst.C_STAKE_UNIT_ID, this.stakeUnitId)
        values.put(WardMissionaryViewConst.C_CALLING, this.calling)
        values.put(WardMissionaryViewConst.C_MISSIONARY_NAME, this.missionaryName)
        values.put(WardMissionaryViewConst.C_POSITION_TYPE_ID, this.positionTypeId)
        values.put(WardMissionaryViewConst.C_POSITION_TYPE, this.positionType?.toLong())
    }

    /**
     * Index 0 is _id and index 7 is POSITION_TYPE, matching ALL_COLUMNS; each slot must stay
     * aligned with that list.
     */
    override val values: Array<Any?> get() {
        val values = arrayOfNulls<Any>(8)
        values[0] = this.id
        values[1] = this.ldsIndividualId
        values[2] = this.unitId
        values[3] = this.stakeUnitId
        values[4] = this.calling
        values[5] = this.missionaryName
        values[6] = this.positionTypeId
        values[7] = this.positionType?.toLong()
        return values
    }

    /**
     * Field-by-field copy. The two String fields share references, which causes no trouble because
     * strings are immutable.
     */
    fun copy(): WardMissionaryView {
        val recordCopy = WardMissionaryView()
        recordCopy.id = this.id
        recordCopy.ldsIndividualId = this.ldsIndividualId
        recordCopy.unitId = this.unitId
        recordCopy.stakeUnitId = this.stakeUnitId
        recordCopy.calling = this.calling
        recordCopy.missionaryName = this.missionaryName
        recordCopy.positionTypeId = this.positionTypeId
        recordCopy.positionType = this.positionType
        return recordCopy
    }

    /**
     * Binds the fields to parameters 1 to 8 in ALL_COLUMNS order. Null strings and a null
     * positionType are bound as SQL NULL rather than skipped, so every parameter gets a value. For
     * example, positionType 2 binds 2L at index 8.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.ldsIndividualId)
        statement.bindLong(3, this.unitId)
        statement.bindLong(4, this.stakeUnitId)
        this.calling?.let {
            statement.bindString(5, it)
        } ?: statement.bindNull(5)
        this.missionaryName?.let {
            statement.bindString(6, it)
        } ?: statement.bindNull(6)
        statement.bindLong(7, this.positionTypeId)
        this.positionType?.let {statement.bindLong(8, it.toLong()) } ?: statement.bindNull(8)
    }

    /**
     * Binds exactly what bindInsertStatement binds, parameters 1 to 8, with no extra key parameter
     * after them.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.ldsIndividualId)
        statement.bindLong(3, this.unitId)
        statement.bindLong(4, this.stakeUnitId)
        this.calling?.let {
            statement.bindString(5, it)
        } ?: statement.bindNull(5)
        this.missionaryName?.let {
            statement.bindString(6, it)
        } ?: statement.bindNull(6)
        statement.bindLong(7, this.positionTypeId)
        this.positionType?.let {statement.bindLong(8, it.toLong()) } ?: statement.bindNull(8)
    }

    /**
     * The inverse of getContentValues: it reads each column by its short name, and POSITION_TYPE
     * comes back as an Integer.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        this.id                  = values.getAsLong(WardMissionaryViewConst.C_ID)
        this.ldsIndividualId     = values.getAsLong(WardMissionaryViewConst.C_LDS_INDIVIDUAL_ID)
        this.unitId              = values.getAsLong(WardMissionaryViewConst.C_UNIT_ID)
        this.stakeUnitId         = values.getAsLong(WardMissionaryViewConst.C_STAKE_UNIT_ID)
        this.calling             = values.getAsString(WardMissionaryViewConst.C_CALLING)
        this.missionaryName      = values.getAsString(WardMissionaryViewConst.C_MISSIONARY_NAME)
        this.positionTypeId      = values.getAsLong(WardMissionaryViewConst.C_POSITION_TYPE_ID)
        this.positionType        = values.getAsInteger(WardMissionaryViewConst.C_POSITION_TYPE)
    }

    /**
     * Looks up every column by name, so the columns may come in any order, but
     * getColumnIndexOrThrow throws if any of the eight is missing. The nullable columns are
     * checked with isNull first, so SQL NULL becomes Kotlin null.
     */
    override fun setContent(cursor: Cursor) {
        this.id                  = cursor.getLong(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_ID))
        this.ldsIndividualId     = cursor.getLong(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_LDS_INDIVIDUAL_ID))
        this.unitId              = cursor.getLong(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_UNIT_ID))
        this.stakeUnitId         = cursor.getLong(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_STAKE_UNIT_ID))
        this.calling             = if (!cursor.isNull(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_CALLING))) cursor.getString(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_CALLING)) else null
        this.missionaryName      = if (!cursor.isNull(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_MISSIONARY_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_MISSIONARY_NAME)) else null
        this.positionTypeId      = cursor.getLong(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_POSITION_TYPE_ID))
        this.positionType        = if (!cursor.isNull(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_POSITION_TYPE))) cursor.getInt(cursor.getColumnIndexOrThrow(WardMissionaryViewConst.C_POSITION_TYPE)) else null
    }
}
