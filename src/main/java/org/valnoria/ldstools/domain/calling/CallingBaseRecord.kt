/*
 * Holds one CALLING row as Kotlin fields and converts it to and from the database in three ways:
 * content values, bound prepared statements and cursor reads. Statement parameter positions follow
 * the column order in CallingConst.INSERT_STATEMENT and UPDATE_STATEMENT, so those strings and the
 * bind methods must change together. activeDate is stored as a long through DBToolsJodaFormatter,
 * with SQL NULL for no date, and setApart is stored as 1 or 0.
 */
package org.valnoria.ldstools.domain.calling

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Model object for records in the CALLING table.
 * This class extends org.dbtools.android.domain.AndroidBaseRecord
 */
abstract class CallingBaseRecord : AndroidBaseRecord() {

    /**
     * Row key assigned by the AUTOINCREMENT column; a value of 0 or less marks a record not yet
     * inserted (see isNewRecord).
     */
    open var id: Long = 0

    open var ldsIndividualId: Long = 0

    open var unitId: Long = 0

    open var positionTypeId: Long = 0

    open var organizationId: Long = 0

    open var callingOrder: Int = 0

    open var name: String = ""

    /**
     * Nullable to match the nullable ACTIVE_DATE column.
     */
    open var activeDate: DateTime? = null

    open var setApart: Boolean = false

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy, so a caller that changes the array cannot change the shared column list.
        return CallingConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return CallingConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Leaves out the id, so these values never overwrite the key; the boolean is written as 1L or
     * 0L to match the INTEGER column.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(CallingConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(CallingConst.C_UNIT_ID, unitId)
        values.put(CallingConst.C_POSITION_TYPE_ID, positionTypeId)
        values.put(CallingConst.C_ORGANIZATION_ID, organizationId)
        values.put(CallingConst.C_CALLING_ORDER, callingOrder.toLong())
        values.put(CallingConst.C_NAME, name)
        values.put(CallingConst.C_ACTIVE_DATE, DBToolsJodaFormatter.dateTimeToLong(activeDate))
        values.put(CallingConst.C_SET_APART, if (setApart) 1L else 0L)
    }

    /**
     * Unlike getContentValues, this includes the id first, giving one value per entry of
     * ALL_COLUMNS in the same order.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf<Any?>(
            id,
            ldsIndividualId,
            unitId,
            positionTypeId,
            organizationId,
            callingOrder.toLong(),
            name,
            DBToolsJodaFormatter.dateTimeToLong(activeDate),
            (if (setApart) 1 else 0).toLong()
        )
    }

    /**
     * Field-by-field copy; activeDate refers to the same Joda DateTime instance, which is
     * immutable.
     */
    open fun copy(): Calling {
        val newObject = Calling()
        newObject.id = id
        newObject.ldsIndividualId = ldsIndividualId
        newObject.unitId = unitId
        newObject.positionTypeId = positionTypeId
        newObject.organizationId = organizationId
        newObject.callingOrder = callingOrder
        newObject.name = name
        newObject.activeDate = activeDate
        newObject.setApart = setApart
        return newObject
    }

    /**
     * Indexes 1 to 8 match the eight placeholders of INSERT_STATEMENT; the id is not bound because
     * the database generates it.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, positionTypeId)
        statement.bindLong(4, organizationId)
        statement.bindLong(5, callingOrder.toLong())
        statement.bindString(6, name)
        // A missing date binds SQL NULL instead of a converted long.
        if (activeDate == null) {
            statement.bindNull(7)
        } else {
            val longValue = DBToolsJodaFormatter.dateTimeToLong(activeDate)
            statement.bindLong(7, longValue!!)
        }
        statement.bindLong(8, if (setApart) 1L else 0L)
    }

    /**
     * Binds the same 1 to 8 as the insert, then the id at 9 for the WHERE _id = ? clause.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, positionTypeId)
        statement.bindLong(4, organizationId)
        statement.bindLong(5, callingOrder.toLong())
        statement.bindString(6, name)
        if (activeDate == null) {
            statement.bindNull(7)
        } else {
            val longValue = DBToolsJodaFormatter.dateTimeToLong(activeDate)
            statement.bindLong(7, longValue!!)
        }
        statement.bindLong(8, if (setApart) 1L else 0L)
        statement.bindLong(9, id)
    }

    /**
     * Reads every column except the id, mirroring getContentValues.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        ldsIndividualId = values.getAsLong(CallingConst.C_LDS_INDIVIDUAL_ID)
        unitId = values.getAsLong(CallingConst.C_UNIT_ID)
        positionTypeId = values.getAsLong(CallingConst.C_POSITION_TYPE_ID)
        organizationId = values.getAsLong(CallingConst.C_ORGANIZATION_ID)
        callingOrder = values.getAsInteger(CallingConst.C_CALLING_ORDER)
        name = values.getAsString(CallingConst.C_NAME)
        activeDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(CallingConst.C_ACTIVE_DATE))
        setApart = values.getAsBoolean(CallingConst.C_SET_APART)
    }

    /**
     * The cursor must contain all nine columns, including _id; the CallingConst readers throw
     * IllegalArgumentException for a missing column.
     */
    override fun setContent(cursor: Cursor) {
        this.id = CallingConst.getId(cursor)
        this.ldsIndividualId = CallingConst.getLdsIndividualId(cursor)
        this.unitId = CallingConst.getUnitId(cursor)
        this.positionTypeId = CallingConst.getPositionTypeId(cursor)
        this.organizationId = CallingConst.getOrganizationId(cursor)
        this.callingOrder = CallingConst.getCallingOrder(cursor)
        this.name = CallingConst.getName(cursor)
        this.activeDate = CallingConst.getActiveDate(cursor)
        this.setApart = CallingConst.isSetApart(cursor)
    }

    /**
     * For example, a new Calling() with id 0 counts as new; after setPrimaryKeyId(5) it does not.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getIdColumnName(): String {
        return CallingConst.PRIMARY_KEY_COLUMN
    }
}
