/*
 * Maps one ADDITIONAL_UNIT row to properties and back. It reads from a cursor or content values
 * and writes to content values, a positional value array, or bound insert and update statements.
 * lastTouched is stored as a long through DBToolsJodaFormatter, and starred is stored as 1 or 0.
 * id is the primary key; while it is 0 or below, the record counts as not yet inserted. Column
 * order in the bind methods and getValues must stay aligned with the manager's SQL.
 */
package org.valnoria.ldstools.domain.additionalunit

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * AdditionalUnitBaseRecord stores additional units
 *
 * Units are identified by their unit number
 */
abstract class AdditionalUnitBaseRecord : AndroidBaseRecord() {

    /**
     * Starts at 0, so isNewRecord is true until setPrimaryKeyId stores the generated key.
     */
    open var id: Long = 0
    open var unitNumber: Long = 0
    open var name: String = ""
    /**
     * Nullable because STAKE_UNIT_NUMBER and STAKE_NAME allow NULL; the bind methods write NULL
     * when these are null.
     */
    open var stakeUnitNumber: Long? = null
    open var stakeName: String? = null

    /**
     * Time the unit was last touched.
     */
    open var lastTouched: DateTime = DateTime.now()

    /**
     * Whether the unit is starred
     */
    open var starred: Boolean = false

    /**
     * -1 mirrors the DISPLAY_ORDER column default.
     */
    open var displayOrder: Long = -1

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    /**
     * Returns a clone so a caller editing the array cannot change the shared constant.
     */
    override fun getAllColumns(): Array<String> {
        return AdditionalUnitConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return AdditionalUnitConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * _id is not written, so these values describe the row's content only. Null stake fields are
     * passed through as null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(AdditionalUnitConst.C_UNIT_NUMBER, this.unitNumber)
        values.put(AdditionalUnitConst.C_NAME, this.name)
        values.put("STAKE_UNIT_NUMBER", this.stakeUnitNumber)
        values.put("STAKE_NAME", this.stakeName)
        // The !! throws if the formatter returns null for this time.
        values.put(AdditionalUnitConst.C_LAST_TOUCHED, DBToolsJodaFormatter.dateTimeToLong(this.lastTouched)!!)
        values.put(AdditionalUnitConst.C_STARRED, if (starred) 1L else 0L)
        values.put(AdditionalUnitConst.C_DISPLAY_ORDER, this.displayOrder)
    }

    /**
     * Slot 0 is _id; slots 1 to 7 follow the insert column order. For example, starred = true puts
     * 1L in slot 6.
     */
    override fun getValues(): Array<Any?> {
        val values = arrayOfNulls<Any>(8)
        values[0] = id
        values[1] = unitNumber
        values[2] = name
        values[3] = stakeUnitNumber
        values[4] = stakeName
        values[5] = DBToolsJodaFormatter.dateTimeToLong(lastTouched)!!
        values[6] = if (starred) 1L else 0L
        values[7] = displayOrder
        return values
    }

    /**
     * Field values are copied across; the lastTouched DateTime reference is shared, which Joda's
     * immutable DateTime allows.
     */
    open fun copy(): AdditionalUnit {
        val clone = AdditionalUnit()
        clone.id = id
        clone.unitNumber = unitNumber
        clone.name = name
        clone.stakeUnitNumber = stakeUnitNumber
        clone.stakeName = stakeName
        clone.lastTouched = lastTouched
        clone.starred = starred
        clone.displayOrder = displayOrder
        return clone
    }

    /**
     * Indices 1 to 7 must match the column order in the manager's INSERT SQL.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.unitNumber)
        statement.bindString(2, this.name)
        // let returns non-null Unit, so bindNull runs only when the field itself is null.
        stakeUnitNumber?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        stakeName?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(this.lastTouched)!!)
        statement.bindLong(6, if (starred) 1 else 0)
        statement.bindLong(7, displayOrder)
    }

    /**
     * Same bindings as insert, plus id at index 8 for the WHERE _id = ? clause.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.unitNumber)
        statement.bindString(2, this.name)
        stakeUnitNumber?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        stakeName?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(this.lastTouched)!!)
        statement.bindLong(6, if (starred) 1 else 0)
        statement.bindLong(7, displayOrder)
        statement.bindLong(8, this.id)
    }

    /**
     * id is not read here, so the record keeps its current primary key. A missing STARRED or
     * DISPLAY_ORDER value makes the !! throw.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        this.unitNumber = values.getAsLong(AdditionalUnitConst.C_UNIT_NUMBER)
        this.name = values.getAsString(AdditionalUnitConst.C_NAME)
        this.stakeUnitNumber = values.getAsLong("STAKE_UNIT_NUMBER")
        this.stakeName = values.getAsString("STAKE_NAME")
        this.lastTouched = DBToolsJodaFormatter.longToDateTime(values.getAsLong(AdditionalUnitConst.C_LAST_TOUCHED))!!
        this.starred = values.getAsBoolean(AdditionalUnitConst.C_STARRED)!!
        this.displayOrder = values.getAsLong(AdditionalUnitConst.C_DISPLAY_ORDER)!!
    }

    /**
     * Every column, including _id, is looked up by name, so a cursor missing any of them throws
     * IllegalArgumentException from getColumnIndexOrThrow.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        unitNumber = cursor.getLong(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_UNIT_NUMBER))
        name = cursor.getString(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_NAME))
        stakeUnitNumber =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("STAKE_UNIT_NUMBER"))) {
                cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_NUMBER"))
            } else {
                null
            }
        stakeName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("STAKE_NAME"))) {
            cursor.getString(cursor.getColumnIndexOrThrow("STAKE_NAME"))
        } else {
            null
        }
        // lastTouched is non-null, so a NULL column is rejected with NullPointerException instead
        // of being given a default.
        lastTouched = if (!cursor.isNull(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_LAST_TOUCHED))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_LAST_TOUCHED)))!!
        } else {
            throw NullPointerException()
        }
        // Any nonzero stored value reads as starred.
        starred = cursor.getInt(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_STARRED)) != 0
        displayOrder = cursor.getLong(cursor.getColumnIndexOrThrow(AdditionalUnitConst.C_DISPLAY_ORDER))
    }

    /**
     * Ids of 0 or below mean the row has not been inserted; AUTOINCREMENT keys start above 0.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    override fun getIdColumnName(): String {
        return "_id"
    }
}
