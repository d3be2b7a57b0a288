/*
 * Holds one MARRIAGE row as mutable fields and converts it to and from the forms the dbtools
 * record base class works with: content values, positional value arrays, bound insert and update
 * statements, and cursors. Dates are stored as longs through DBToolsJodaFormatter, and
 * spouseMember is stored as 1 or 0. Binding positions and array order must stay aligned with the
 * column order and SQL statements in MarriageConst.
 */
package org.valnoria.ldstools.domain.marriage

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter.dateTimeToLong
import org.dbtools.android.domain.date.DBToolsJodaFormatter.longToDateTime
import org.joda.time.DateTime

abstract class MarriageBaseRecord : AndroidBaseRecord() {
    /**
     * The default of 0 marks the record as new through isNewRecord.
     */
    var id: Long = 0
    var spouseMrn: String? = null
    var performedDate: DateTime? = null
    var location: String? = null
    var country: String? = null
    var spouseName: String? = null
    /**
     * Defaults to true, matching the column's DEFAULT 1 in CREATE_TABLE.
     */
    var spouseMember: Boolean = true
    var spouseBirthDate: DateTime? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Handing out a copy means a caller that edits the returned array cannot alter the shared
     * MarriageConst array.
     */
    override fun getAllColumns(): Array<String> {
        return MarriageConst.ALL_COLUMNS.clone() // always return a clone
    }

    val allColumnsFull: Array<String>
        get() = MarriageConst.ALL_COLUMNS_FULL.clone() // always return a clone

    /**
     * Writes every column except _id; the boolean is stored as 1L or 0L.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {

        values.put(MarriageConst.C_SPOUSE_MRN, spouseMrn)
        values.put(MarriageConst.C_PERFORMED_DATE, dateTimeToLong(performedDate))
        values.put(MarriageConst.C_LOCATION, location)
        values.put(MarriageConst.C_COUNTRY, country)
        values.put(MarriageConst.C_SPOUSE_NAME, spouseName)
        values.put(MarriageConst.C_SPOUSE_MEMBER, if (spouseMember) 1L else 0L)
        values.put(MarriageConst.C_SPOUSE_BIRTH_DATE, dateTimeToLong(spouseBirthDate))
    }

    /**
     * The order here follows ALL_COLUMNS exactly, with id first, so position i lines up with
     * column i.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id,
                spouseMrn,
                dateTimeToLong(performedDate),
                location,
                country,
                spouseName,
                if (spouseMember) 1L else 0L,
                dateTimeToLong(spouseBirthDate)
        )
    }

    /**
     * Copies field by field and returns the concrete Marriage type; the DateTime instances are
     * shared, and because Joda DateTime is immutable the copy's dates cannot be changed through
     * the original.
     */
    fun copy(): Marriage {
        val newObj = Marriage()

        newObj.id = id
        newObj.spouseMrn = spouseMrn
        newObj.performedDate = performedDate
        newObj.location = location
        newObj.country = country
        newObj.spouseName = spouseName
        newObj.spouseMember = spouseMember
        newObj.spouseBirthDate = spouseBirthDate

        return newObj
    }

    /**
     * Positions 1 to 7 follow the placeholder order of INSERT_STATEMENT, which lists every column
     * except _id; each nullable field binds SQL NULL when absent instead of passing null to the
     * binder.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        if (spouseMrn != null) {
            statement.bindString(1, spouseMrn!!)
        } else {
            statement.bindNull(1)
        }

        if (performedDate != null) {
            // The null check above guarantees a DateTime here, so the converted long is asserted
            // non-null.
            statement.bindLong(2, dateTimeToLong(performedDate)!!)
        } else {
            statement.bindNull(2)
        }

        if (location != null) {
            statement.bindString(3, location!!)
        } else {
            statement.bindNull(3)
        }

        if (country != null) {
            statement.bindString(4, country!!)
        } else {
            statement.bindNull(4)
        }

        if (spouseName != null) {
            statement.bindString(5, spouseName!!)
        } else {
            statement.bindNull(5)
        }

        // spouseMember can never be null, so it always binds as 1 or 0.
        statement.bindLong(6, if (spouseMember) 1L else 0L)

        if (spouseBirthDate != null) {
            statement.bindLong(7, dateTimeToLong(spouseBirthDate)!!)
        } else {
            statement.bindNull(7)
        }
    }

    /**
     * Uses the same positions 1 to 7 as the insert binding, matching the SET list of
     * UPDATE_STATEMENT.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        if (spouseMrn != null) {
            statement.bindString(1, spouseMrn!!)
        } else {
            statement.bindNull(1)
        }

        if (performedDate != null) {
            statement.bindLong(2, dateTimeToLong(performedDate)!!)
        } else {
            statement.bindNull(2)
        }

        if (location != null) {
            statement.bindString(3, location!!)
        } else {
            statement.bindNull(3)
        }

        if (country != null) {
            statement.bindString(4, country!!)
        } else {
            statement.bindNull(4)
        }

        if (spouseName != null) {
            statement.bindString(5, spouseName!!)
        } else {
            statement.bindNull(5)
        }

        statement.bindLong(6, if (spouseMember) 1L else 0L)

        if (spouseBirthDate != null) {
            statement.bindLong(7, dateTimeToLong(spouseBirthDate)!!)
        } else {
            statement.bindNull(7)
        }
        // Position 8 fills the WHERE _id = ? placeholder, so the update touches only this record's
        // row.
        statement.bindLong(8, id)
    }

    /**
     * Reads the same seven columns that getContentValues writes and leaves id unchanged.
     */
    override fun setContent(values: DBToolsContentValues<*>) {

        spouseMrn = values.getAsString(MarriageConst.C_SPOUSE_MRN)
        performedDate = longToDateTime(values.getAsLong(MarriageConst.C_PERFORMED_DATE))
        location = values.getAsString(MarriageConst.C_LOCATION)
        country = values.getAsString(MarriageConst.C_COUNTRY)
        spouseName = values.getAsString(MarriageConst.C_SPOUSE_NAME)
        spouseMember = values.getAsBoolean(MarriageConst.C_SPOUSE_MEMBER)
        spouseBirthDate = longToDateTime(values.getAsLong(MarriageConst.C_SPOUSE_BIRTH_DATE))
    }

    /**
     * Expects every column in ALL_COLUMNS to be in the cursor's projection, because
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing name; the cursor must
     * already be positioned on a row.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(MarriageConst.C_ID))
        spouseMrn = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_MRN))) cursor.getString(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_MRN)) else null
        performedDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_PERFORMED_DATE))) longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(MarriageConst.C_PERFORMED_DATE))) else null
        location = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_LOCATION))) cursor.getString(cursor.getColumnIndexOrThrow(MarriageConst.C_LOCATION)) else null
        country = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_COUNTRY))) cursor.getString(cursor.getColumnIndexOrThrow(MarriageConst.C_COUNTRY)) else null
        spouseName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_NAME)) else null
        // Any nonzero integer reads as true, so a stored 2 would still mean a member.
        spouseMember = cursor.getInt(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_MEMBER)) != 0
        spouseBirthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_BIRTH_DATE))) longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(MarriageConst.C_SPOUSE_BIRTH_DATE))) else null
    }

    /**
     * A key of 0 or below, including the default 0, marks a record that has not been inserted yet.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    override fun getIdColumnName(): String {
        return MarriageConst.C_ID
    }
}
