/*
 * Maps one row of the temple closure summary view onto five fields and converts them to and from
 * ContentValues, positional statement parameters and a Cursor row. Every path follows the column
 * order of ALL_COLUMNS: _id, TEMPLE_ID, START_DATE, END_DATE, PARTIAL_AVAILABILITY. Dates are
 * stored as longs and rebuilt as Joda DateTime values, and the flag is stored as 1 or 0. A view
 * has no primary key, so the key members return fixed values and ignore writes.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewConst.C_END_DATE
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewConst.C_ID
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewConst.C_PARTIAL_AVAILABILITY
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewConst.C_START_DATE
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewConst.C_TEMPLE_ID

abstract class TempleClosureSummaryViewBaseRecord : AndroidBaseRecord() {

    /**
     * Fixed at 0, so isNewRecord always reports true; the row's own _id is kept in id instead.
     */
    override val primaryKeyId: Long
        get() = 0L

    override val idColumnName: String
        get() = ""

    /**
     * Returns a clone, so a caller that changes the array does not alter the shared constant.
     */
    override val allColumns: Array<String>
        get() = TempleClosureSummaryViewConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = TempleClosureSummaryViewConst.ALL_COLUMNS_FULL.clone()

    var id: Long = 0

    var templeId: Long = 0

    var startDate: DateTime? = null

    var endDate: DateTime? = null

    /**
     * Stays true for a record built without reading a row.
     */
    var partialAvailability = true

    override val isNewRecord: Boolean
        get() = primaryKeyId <= 0

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        // Views have no primary key
    }

    /**
     * Writes all five fields: each date becomes a long through dateTimeToLong, and the flag
     * becomes 1L or 0L (for example, false is stored as 0L).
     */
    override fun getContentValues(contentValues: DBToolsContentValues<*>) {
        contentValues.put(C_ID, id)
        contentValues.put(C_TEMPLE_ID, templeId)
        contentValues.put(C_START_DATE, DBToolsJodaFormatter.dateTimeToLong(startDate))
        contentValues.put(C_END_DATE, DBToolsJodaFormatter.dateTimeToLong(endDate))
        contentValues.put(C_PARTIAL_AVAILABILITY, if (partialAvailability) 1L else 0L)
    }

    /**
     * Same order as ALL_COLUMNS, so values[2] is START_DATE as a long and values[4] is the flag as
     * 1L or 0L.
     */
    override val values: Array<Any?>
        get() = arrayOf(
            id,
            templeId,
            DBToolsJodaFormatter.dateTimeToLong(startDate),
            DBToolsJodaFormatter.dateTimeToLong(endDate),
            if (partialAvailability) 1L else 0L)

    /**
     * Shares the DateTime references, which Joda DateTime's immutability allows; the other fields
     * are primitives and are copied by value.
     */
    fun copy(): TempleClosureSummaryView {
        val record = TempleClosureSummaryView()

        record.id = id
        record.templeId = templeId
        record.startDate = startDate
        record.endDate = endDate
        record.partialAvailability = partialAvailability

        return record
    }

    /**
     * Parameters 1 to 5 follow ALL_COLUMNS order. A null date is bound as SQL NULL, and the !!
     * holds because the date was checked for null just before.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, templeId)
        if (startDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(startDate)!!) else statement.bindNull(3)
        if (endDate != null) statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(endDate)!!) else statement.bindNull(4)
        statement.bindLong(5, if (partialAvailability) 1L else 0L)
    }

    /**
     * Binds exactly as bindInsertStatement does, with no key parameter after the fifth.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, templeId)
        if (startDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(startDate)!!) else statement.bindNull(3)
        if (endDate != null) statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(endDate)!!) else statement.bindNull(4)
        statement.bindLong(5, if (partialAvailability) 1L else 0L)
    }

    /**
     * The !! calls throw NullPointerException when getAsLong or getAsBoolean yields null for _id,
     * TEMPLE_ID or PARTIAL_AVAILABILITY; a null date long is handed to longToDateTime unchanged.
     */
    override fun setContent(contentValues: DBToolsContentValues<*>) {
        id = contentValues.getAsLong(C_ID)!!
        templeId = contentValues.getAsLong(C_TEMPLE_ID)!!
        startDate = DBToolsJodaFormatter.longToDateTime(contentValues.getAsLong(C_START_DATE))
        endDate = DBToolsJodaFormatter.longToDateTime(contentValues.getAsLong(C_END_DATE))
        partialAvailability = contentValues.getAsBoolean(C_PARTIAL_AVAILABILITY)!!
    }

    /**
     * Reads the cursor's current row. A date becomes null on SQL NULL, and any nonzero
     * PARTIAL_AVAILABILITY, such as 2, counts as true.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        templeId = cursor.getLong(cursor.getColumnIndexOrThrow(C_TEMPLE_ID))
        startDate = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_START_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_START_DATE)))
        endDate = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_END_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_END_DATE)))
        partialAvailability = cursor.getInt(cursor.getColumnIndexOrThrow(C_PARTIAL_AVAILABILITY)) != 0
    }
}
