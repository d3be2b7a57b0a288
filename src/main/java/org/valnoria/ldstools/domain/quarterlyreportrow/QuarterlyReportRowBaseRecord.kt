/*
 * Holds one QUARTERLY_REPORT_ROW row in memory and moves it to and from the database in four
 * forms: content values, a plain value array, bound insert and update statements, and cursor
 * reads. Column names, SQL text and cursor readers all come from QuarterlyReportRowConst, so the
 * bind order here must match the placeholders in its INSERT_STATEMENT and UPDATE_STATEMENT. The id
 * is never written by inserts or content values; it is read from a cursor and bound only as the
 * last update parameter. Nullable Int fields are widened to Long on the way out and read back as
 * Int.
 */
package org.valnoria.ldstools.domain.quarterlyreportrow

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Base record class for the "QUARTERLY_REPORT_ROW" table.
 * Instances of this class contain the data for a single row of the "QUARTERLY_REPORT_ROW" table.
 *
 * QuarterlyReportRow extends this class
 */
abstract class QuarterlyReportRowBaseRecord : AndroidBaseRecord() {

    /**
     * Non-null and defaults to 0; CREATE_TABLE declares PARENT_ID NOT NULL and a foreign key to
     * QUARTERLY_REPORT_SECTION._id.
     */
    var parentId: Long = 0L
    var name: String? = null
    /**
     * This and the next two Int fields are nullable; a null becomes SQL NULL when written.
     */
    var actualValue: Int? = null
    var potentialValue: Int? = null
    var displayOrder: Int? = null

    /**
     * Stays 0 until set from a cursor or through primaryKeyId, which keeps the record counted as
     * new.
     */
    var id: Long = 0L

    override var primaryKeyId: Long
        get() = id
        set(id) {
            this.id = id
        }

    /**
     * A record with id 0 or any negative id counts as new.
     */
    override val isNewRecord: Boolean
        get() = primaryKeyId <= 0

    override fun getAllColumns(): Array<String> {
        return QuarterlyReportRowConst.ALL_COLUMNS.clone() // Use clone so that we cannot modify the original array
    }

    fun getAllColumnsFull(): Array<String> {
        return QuarterlyReportRowConst.ALL_COLUMNS_FULL.clone() // Use clone so that we cannot modify the original array
    }

    override fun getIdColumnName(): String {
        return QuarterlyReportRowConst.PRIMARY_KEY_COLUMN
    }

    /**
     * The id is left out so an insert made from these values gets its key from AUTOINCREMENT.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(QuarterlyReportRowConst.C_PARENT_ID, parentId)
        values.put(QuarterlyReportRowConst.C_NAME, name)
        values.put(QuarterlyReportRowConst.C_ACTUAL_VALUE, actualValue?.toLong())
        values.put(QuarterlyReportRowConst.C_POTENTIAL_VALUE, potentialValue?.toLong())
        values.put(QuarterlyReportRowConst.C_DISPLAY_ORDER, displayOrder?.toLong())
    }

    /**
     * The order matches ALL_COLUMNS, with id first, unlike the content values and the bound
     * statements, which leave it out.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf<Any?>(id, parentId, name, actualValue?.toLong(), potentialValue?.toLong(), displayOrder?.toLong())
    }

    /**
     * The copy keeps the same id, so it is new exactly when this record is.
     */
    fun copy(): QuarterlyReportRow {
        val copy = QuarterlyReportRow()

        copy.id = id
        copy.parentId = parentId
        copy.name = name
        copy.actualValue = actualValue
        copy.potentialValue = potentialValue
        copy.displayOrder = displayOrder

        return copy
    }

    /**
     * Positions 1 to 5 fill INSERT_STATEMENT's placeholders in the order PARENT_ID, NAME,
     * ACTUAL_VALUE, POTENTIAL_VALUE, DISPLAY_ORDER; i is advanced on the null branches too, so
     * later columns keep their positions.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        var i = 1
        statement.bindLong(i++, parentId)
        if (name != null) {
            statement.bindString(i++, name!!)
        } else {
            statement.bindNull(i++)
        }
        if (actualValue != null) {
            statement.bindLong(i++, actualValue!!.toLong())
        } else {
            statement.bindNull(i++)
        }
        if (potentialValue != null) {
            statement.bindLong(i++, potentialValue!!.toLong())
        } else {
            statement.bindNull(i++)
        }
        if (displayOrder != null) {
            statement.bindLong(i++, displayOrder!!.toLong())
        } else {
            statement.bindNull(i++)
        }
    }

    /**
     * Binds the same five columns as the insert, then the key for the WHERE clause.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        var i = 1
        statement.bindLong(i++, parentId)
        if (name != null) {
            statement.bindString(i++, name!!)
        } else {
            statement.bindNull(i++)
        }
        if (actualValue != null) {
            statement.bindLong(i++, actualValue!!.toLong())
        } else {
            statement.bindNull(i++)
        }
        if (potentialValue != null) {
            statement.bindLong(i++, potentialValue!!.toLong())
        } else {
            statement.bindNull(i++)
        }
        if (displayOrder != null) {
            statement.bindLong(i++, displayOrder!!.toLong())
        } else {
            statement.bindNull(i++)
        }

        // Position 6 is the `_id = ?` placeholder, so the update changes only the row whose key
        // matches this record's id.
        statement.bindLong(i++, primaryKeyId)
    }

    /**
     * Leaves id untouched, so loading values into an existing record keeps its key.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        parentId = values.getAsLong(QuarterlyReportRowConst.C_PARENT_ID)

        name = values.getAsString(QuarterlyReportRowConst.C_NAME)

        actualValue = values.getAsInteger(QuarterlyReportRowConst.C_ACTUAL_VALUE)

        potentialValue = values.getAsInteger(QuarterlyReportRowConst.C_POTENTIAL_VALUE)

        displayOrder = values.getAsInteger(QuarterlyReportRowConst.C_DISPLAY_ORDER)
    }

    /**
     * Each reader looks its column up by name and throws if the cursor lacks it, so the query must
     * select all six columns.
     */
    override fun setContent(cursor: Cursor) {
        id = QuarterlyReportRowConst.getId(cursor)

        parentId = QuarterlyReportRowConst.getParentId(cursor)

        name = QuarterlyReportRowConst.getName(cursor)

        actualValue = QuarterlyReportRowConst.getActualValue(cursor)

        potentialValue = QuarterlyReportRowConst.getPotentialValue(cursor)

        displayOrder = QuarterlyReportRowConst.getDisplayOrder(cursor)
    }
}
