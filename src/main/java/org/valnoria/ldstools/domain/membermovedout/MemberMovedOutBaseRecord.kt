/*
 * Holds one MEMBER_MOVED_OUT row in memory and converts it to and from the database. Values leave
 * through getContentValues, getValues or the two bind methods, and come back through the two
 * setContent overloads, all in the column order fixed by MemberMovedOutConst. Dates are kept as
 * Joda DateTime and stored as longs via DBToolsJodaFormatter. Whether a save inserts or updates
 * depends on isNewRecord, so id must stay at 0 until the row exists.
 */
package org.valnoria.ldstools.domain.membermovedout

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class MemberMovedOutBaseRecord : AndroidBaseRecord() {
    /**
     * Row key from the _id column. It is 0 until the record is saved or read from a cursor, and
     * isNewRecord treats 0 as not yet inserted.
     */
    var id: Long = 0
    var stakeUnitId: Long = 0
    var unitId: Long = 0
    var individualName: String? = null
    /**
     * Nullable dates: a null is bound as SQL NULL and read back from a cursor as null.
     */
    var birthDate: DateTime? = null
    var moveOutDate: DateTime? = null
    var priorUnit: String? = null
    var nextUnitName: String? = null
    /**
     * Its column is declared NOT NULL, so unlike the name fields it has no null form and defaults
     * to 0.
     */
    var nextUnitId: Long = 0

    override fun getPrimaryKeyId() = id

    override fun setPrimaryKeyId(value: Long) {
        id = value
    }

    /**
     * Returns a copy so callers can change the array without altering the shared constant in
     * MemberMovedOutConst.
     */
    override fun getAllColumns(): Array<String> = MemberMovedOutConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = MemberMovedOutConst.ALL_COLUMNS_FULL.clone()

    /**
     * Fills keyed values for every column except _id. Leaving _id out means the key of a new row
     * comes from the table's AUTOINCREMENT column rather than from this record.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("INDIVIDUAL_NAME", individualName)
        values.put("BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put("MOVE_OUT_DATE", DBToolsJodaFormatter.dateTimeToLong(moveOutDate))
        values.put("PRIOR_UNIT", priorUnit)
        values.put("NEXT_UNIT_NAME", nextUnitName)
        values.put("NEXT_UNIT_ID", nextUnitId)
    }

    /**
     * Returns all nine values, id first, in the same order as ALL_COLUMNS, with dates already
     * converted to longs; code pairing the two arrays relies on that order.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                stakeUnitId,
                unitId,
                individualName,
                DBToolsJodaFormatter.dateTimeToLong(birthDate),
                DBToolsJodaFormatter.dateTimeToLong(moveOutDate),
                priorUnit,
                nextUnitName,
                nextUnitId
        )
        
    }
    
    /**
     * Builds a new MemberMovedOut with every field copied, including id. Joda DateTime is
     * immutable, so both records can share the same date objects without a change to one showing
     * in the other.
     */
    fun copy(): MemberMovedOut {
        return MemberMovedOut().apply {
            id = this@MemberMovedOutBaseRecord.id
            stakeUnitId = this@MemberMovedOutBaseRecord.stakeUnitId
            unitId = this@MemberMovedOutBaseRecord.unitId
            individualName = this@MemberMovedOutBaseRecord.individualName
            birthDate = this@MemberMovedOutBaseRecord.birthDate
            moveOutDate = this@MemberMovedOutBaseRecord.moveOutDate
            priorUnit = this@MemberMovedOutBaseRecord.priorUnit
            nextUnitName = this@MemberMovedOutBaseRecord.nextUnitName
            nextUnitId = this@MemberMovedOutBaseRecord.nextUnitId
        }
    }

    /**
     * Indexes 1 to 8 match the placeholders of INSERT_STATEMENT in order, so adding or moving a
     * column means changing both together. Each nullable field is bound as NULL explicitly. The !!
     * after dateTimeToLong relies on a non-null date giving a non-null long.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        if (individualName != null) {
            statement.bindString(3, individualName!!)
        } else {
            statement.bindNull(3)
        }
        if (birthDate != null) {
            statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(4)
        }
        if (moveOutDate != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(moveOutDate)!!)
        } else {
            statement.bindNull(5)
        }
        if (priorUnit != null) {
            statement.bindString(6, priorUnit!!)
        } else {
            statement.bindNull(6)
        }
        if (nextUnitName != null) {
            statement.bindString(7, nextUnitName!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, nextUnitId)
    }

    /**
     * Binds the same eight values as the insert, then id at index 9 for the WHERE _id = ? clause.
     * For example, a record with id 42 updates only the row whose _id is 42.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        if (individualName != null) {
            statement.bindString(3, individualName!!)
        } else {
            statement.bindNull(3)
        }
        if (birthDate != null) {
            statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(4)
        }
        if (moveOutDate != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(moveOutDate)!!)
        } else {
            statement.bindNull(5)
        }
        if (priorUnit != null) {
            statement.bindString(6, priorUnit!!)
        } else {
            statement.bindNull(6)
        }
        if (nextUnitName != null) {
            statement.bindString(7, nextUnitName!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, nextUnitId)
        statement.bindLong(9, id)
    }

    /**
     * Reads the eight data columns from keyed values but leaves id unchanged, because no _id entry
     * is read.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        stakeUnitId = values.getAsLong(MemberMovedOutConst.C_STAKE_UNIT_ID)
        unitId = values.getAsLong(MemberMovedOutConst.C_UNIT_ID)
        individualName = values.getAsString("INDIVIDUAL_NAME")
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BIRTH_DATE"))
        moveOutDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("MOVE_OUT_DATE"))
        priorUnit = values.getAsString("PRIOR_UNIT")
        nextUnitName = values.getAsString("NEXT_UNIT_NAME")
        nextUnitId = values.getAsLong(MemberMovedOutConst.C_NEXT_UNIT_ID)
    }

    /**
     * Reads every column, including _id, from the cursor's current row. getColumnIndexOrThrow
     * throws IllegalArgumentException when a column is missing, so the query must select all nine.
     * Nullable date columns are checked with isNull first, because getLong returns a primitive and
     * cannot express NULL.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        individualName = if (cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))
        }
        birthDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_DATE"))) {
            null
        } else {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_DATE")))
        }
        moveOutDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("MOVE_OUT_DATE"))) {
            null
        } else {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("MOVE_OUT_DATE")))
        }
        priorUnit = if (cursor.isNull(cursor.getColumnIndexOrThrow("PRIOR_UNIT"))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow("PRIOR_UNIT"))
        }
        nextUnitName = if (cursor.isNull(cursor.getColumnIndexOrThrow("NEXT_UNIT_NAME"))) {
            null
        } else {
            cursor.getString(cursor.getColumnIndexOrThrow("NEXT_UNIT_NAME"))
        }
        nextUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("NEXT_UNIT_ID"))
    }

    /**
     * A key of 0 or below marks a record that is not yet stored. A freshly constructed record
     * therefore reports true until setPrimaryKeyId or a cursor read sets a positive id.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getIdColumnName(): String = "_id"
}
