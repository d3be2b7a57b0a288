/*
 * Maps one TEMPLE_CLOSURE row to Kotlin properties and back for the dbtools framework. Values go
 * out through getValues, getContentValues or the bind methods for the manager's SQL, and come back
 * through the two setContent overloads. Dates cross as longs via DBToolsJodaFormatter, and
 * nullable fields are bound or read as NULL.
 */
package org.valnoria.ldstools.domain.templeclosure

import android.database.Cursor
import android.provider.BaseColumns
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

@SuppressWarnings("WeakerAccess")
abstract class TempleClosureBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key; 0 or a negative value marks a record that isNewRecord treats as not yet
     * inserted.
     */
    var id: Long = 0

    var templeId: Long = 0

    var startDate: DateTime? = null

    var endDate: DateTime? = null

    var startMinute: Long? = null

    var endMinute: Long? = null

    /**
     * Bitmask of OrdinanceClosureType flag values; TempleClosure converts it to and from a set.
     */
    var ordinanceClosureType: Long = 0

    override fun getPrimaryKeyId() = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getIdColumnName() = BaseColumns._ID

    override fun isNewRecord() = primaryKeyId <= 0

    override fun getAllColumns(): Array<String> = TempleClosureConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = TempleClosureConst.ALL_COLUMNS_FULL.clone()

    /**
     * Gives id first, then each column value, with dates as longs that are null when unset.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        id,
        templeId,
        DBToolsJodaFormatter.dateTimeToLong(startDate),
        DBToolsJodaFormatter.dateTimeToLong(endDate),
        startMinute,
        endMinute,
        ordinanceClosureType
    )

    /**
     * Leaves out _id, so the key is not written from here; setContent(values) likewise reads no
     * id.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("TEMPLE_ID", templeId)
        values.put("START_DATE", DBToolsJodaFormatter.dateTimeToLong(startDate))
        values.put("END_DATE", DBToolsJodaFormatter.dateTimeToLong(endDate))
        values.put("START_MINUTE", startMinute)
        values.put("END_MINUTE", endMinute)
        values.put("ORDINANCE_CLOSURE_TYPE", ordinanceClosureType)
    }


    /**
     * Builds a new TempleClosure with the same field values; Joda DateTime is immutable, so
     * sharing those objects does not couple the two records.
     */
    fun copy(): TempleClosure = TempleClosure().apply {
        id = this@TempleClosureBaseRecord.id
        templeId = this@TempleClosureBaseRecord.templeId
        startDate = this@TempleClosureBaseRecord.startDate
        endDate = this@TempleClosureBaseRecord.endDate
        startMinute = this@TempleClosureBaseRecord.startMinute
        endMinute = this@TempleClosureBaseRecord.endMinute
        ordinanceClosureType = this@TempleClosureBaseRecord.ordinanceClosureType
    }

    /**
     * Binds positions 1 to 6 in the column order of the manager's insert SQL; unset nullable
     * fields get bindNull, so the column stores NULL.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, templeId)

        if (startDate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(startDate)!!)
        } else {
            statement.bindNull(2)
        }

        if (endDate != null) {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(endDate)!!)
        } else {
            statement.bindNull(3)
        }

        if (startMinute != null) {
            statement.bindLong(4, startMinute!!)
        } else {
            statement.bindNull(4)
        }

        if (endMinute != null) {
            statement.bindLong(5, endMinute!!)
        } else {
            statement.bindNull(5)
        }

        statement.bindLong(6, ordinanceClosureType)
    }

    /**
     * Binds the same values as the insert, plus id at position 7 for WHERE _id = ?; if id matches
     * no stored row, nothing is updated.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, templeId)

        if (startDate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(startDate)!!)
        } else {
            statement.bindNull(2)
        }

        if (endDate != null) {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(endDate)!!)
        } else {
            statement.bindNull(3)
        }

        if (startMinute != null) {
            statement.bindLong(4, startMinute!!)
        } else {
            statement.bindNull(4)
        }

        if (endMinute != null) {
            statement.bindLong(5, endMinute!!)
        } else {
            statement.bindNull(5)
        }

        statement.bindLong(6, ordinanceClosureType)
        statement.bindLong(7, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // If getAsLong returns null for TEMPLE_ID or ORDINANCE_CLOSURE_TYPE, the !! throws; the
        // other keys simply become null.
        templeId = values.getAsLong("TEMPLE_ID")!!
        startDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("START_DATE"))
        endDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("END_DATE"))
        startMinute = values.getAsLong("START_MINUTE")
        endMinute = values.getAsLong("END_MINUTE")
        ordinanceClosureType = values.getAsLong("ORDINANCE_CLOSURE_TYPE")!!
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws when the cursor lacks a column, so the query must select
        // every column read here, including _id.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
        templeId = cursor.getLong(cursor.getColumnIndexOrThrow("TEMPLE_ID"))
        // Each nullable column is checked with isNull before getLong, so a stored NULL stays null
        // instead of being read as a number.
        startDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("START_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("START_DATE")))
        } else {
            null
        }
        endDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("END_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("END_DATE")))
        } else {
            null
        }
        startMinute = if (!cursor.isNull(cursor.getColumnIndexOrThrow("START_MINUTE"))) {
            cursor.getLong(cursor.getColumnIndexOrThrow("START_MINUTE"))
        } else {
            null
        }
        endMinute = if (!cursor.isNull(cursor.getColumnIndexOrThrow("END_MINUTE"))) {
            cursor.getLong(cursor.getColumnIndexOrThrow("END_MINUTE"))
        } else {
            null
        }
        // Read without a null check; the table declares this column NOT NULL DEFAULT 0.
        ordinanceClosureType = cursor.getLong(cursor.getColumnIndexOrThrow("ORDINANCE_CLOSURE_TYPE"))
    }

}
