/*
 * Holds one row of the contact summary view as typed fields and converts it to and from database
 * forms. setContent fills the fields from a Cursor or a DBToolsContentValues; bindInsertStatement,
 * bindUpdateStatement, getContentValues and getValues go the other way, and all of them use the
 * same eleven columns in one fixed order. Dates travel as longs through DBToolsJodaFormatter, and
 * status travels as its enum ordinal. As a view row it has no primary key: the key is fixed at 0
 * and setting it does nothing.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus

/**
 * Domain record for the MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW table.
 */

abstract class MissionaryProgressContactSummaryViewBaseRecord : AndroidBaseRecord() {

    /**
     * Stored in the "_id" column; this is not the primary key, which getPrimaryKeyId reports as 0.
     */
    var id: Long = 0L
    var personId: Int = 0
    var individualLdsId: Long? = null
    var fullName: String? = null
    /**
     * Nullable like the other DateTime fields; a null date is written as SQL NULL and read back as
     * null.
     */
    var baptismDate: DateTime? = null
    var baptismGoal: DateTime? = null
    /**
     * Non-null and defaults to UNKNOWN; it is persisted as its ordinal, so the third constant is
     * stored as 2, and reordering the enum changes how existing rows read back.
     */
    var status: MissionaryProgressContactStatus = MissionaryProgressContactStatus.UNKNOWN
    var unitNumber: Long = 0
    var fellowshipperCount: Long? = null
    var lastSacrament: DateTime? = null
    var lastVisit: DateTime? = null

    /**
     * Returns a new clone of the shared constant on each read, so a caller editing the array
     * leaves ALL_COLUMNS unchanged.
     */
    override val allColumns: Array<String>
        get() = MissionaryProgressContactSummaryViewConst.ALL_COLUMNS.clone()

    // Views have no id column
    override val idColumnName: String
        get() = ""

    /**
     * Same cloning as allColumns, applied to ALL_COLUMNS_FULL.
     */
    val allColumnsFull: Array<String>
        get() = MissionaryProgressContactSummaryViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * Binds all eleven fields to positions 1 through 11 in the order id, personId,
     * individualLdsId, fullName, baptismDate, baptismGoal, status, unitNumber, fellowshipperCount,
     * lastSacrament, lastVisit; the statement's placeholders must follow that order.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        // Statement parameters are 1-based, so counting starts at 1. Each bind advances the index
        // by exactly one, whether the value is null or not, which keeps later columns in place.
        var index = 1
        statement.bindLong(index++, id)
        statement.bindLong(index++, personId.toLong())

        if (individualLdsId != null) {
            statement.bindLong(index++, individualLdsId!!)
        } else {
            statement.bindNull(index++)
        }
        if (fullName != null) {
            statement.bindString(index++, fullName!!)
        } else {
            statement.bindNull(index++)
        }

        if (baptismDate != null) {
            // The date is converted to a long by DBToolsJodaFormatter before binding.
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(baptismDate)!!)
        } else {
            statement.bindNull(index++)
        }

        if (baptismGoal != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(baptismGoal)!!)
        } else {
            statement.bindNull(index++)
        }

        if (status != null) {
            // status is bound as its ordinal, matching how setContent decodes it.
            statement.bindLong(index++, status.ordinal.toLong())
        } else {
            statement.bindNull(index++)
        }
        statement.bindLong(index++, unitNumber)
        if (fellowshipperCount != null) {
            statement.bindLong(index++, fellowshipperCount!!)
        } else {
            statement.bindNull(index++)
        }

        if (lastSacrament != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(lastSacrament)!!)
        } else {
            statement.bindNull(index++)
        }

        if (lastVisit != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(lastVisit)!!)
        } else {
            statement.bindNull(index++)
        }
    }

    /**
     * Binds exactly as bindInsertStatement does, with the same positions and conversions, so any
     * change to the column order must be made in both.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        var index = 1
        statement.bindLong(index++, id)
        statement.bindLong(index++, personId.toLong())

        if (individualLdsId != null) {
            statement.bindLong(index++, individualLdsId!!)
        } else {
            statement.bindNull(index++)
        }
        if (fullName != null) {
            statement.bindString(index++, fullName!!)
        } else {
            statement.bindNull(index++)
        }

        if (baptismDate != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(baptismDate)!!)
        } else {
            statement.bindNull(index++)
        }

        if (baptismGoal != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(baptismGoal)!!)
        } else {
            statement.bindNull(index++)
        }

        if (status != null) {
            statement.bindLong(index++, status.ordinal.toLong())
        } else {
            statement.bindNull(index++)
        }
        statement.bindLong(index++, unitNumber)
        if (fellowshipperCount != null) {
            statement.bindLong(index++, fellowshipperCount!!)
        } else {
            statement.bindNull(index++)
        }

        if (lastSacrament != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(lastSacrament)!!)
        } else {
            statement.bindNull(index++)
        }

        if (lastVisit != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(lastVisit)!!)
        } else {
            statement.bindNull(index++)
        }
    }

    // Views have no primary key
    override fun getPrimaryKeyId(): Long {
        return 0L
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    /**
     * Puts each field under its column name. Nullable fields are put even when null, and a null
     * date goes to dateTimeToLong, which accepts it here, so absent values are stored rather than
     * skipped.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("PERSON_ID", personId.toLong())
        values.put("INDIVIDUAL_LDS_ID", individualLdsId)
        values.put("FULL_NAME", fullName)
        values.put("BAPTISM_DATE", DBToolsJodaFormatter.dateTimeToLong(baptismDate))
        values.put("BAPTISM_GOAL", DBToolsJodaFormatter.dateTimeToLong(baptismGoal))
        values.put("STATUS", status.ordinal.toLong())
        values.put("UNIT_NUMBER", unitNumber)
        values.put("FELLOWSHIPPER_COUNT", fellowshipperCount)
        values.put("LAST_SACRAMENT", DBToolsJodaFormatter.dateTimeToLong(lastSacrament))
        values.put("LAST_VISIT", DBToolsJodaFormatter.dateTimeToLong(lastVisit))
    }

    /**
     * Returns the fields in the same order and form as the bind methods, with dates as longs and
     * status as its ordinal.
     */
    override fun getValues(): Array<Any?> {
        var index = 0
        // Eleven slots, one per column; adding a column means raising this size.
        val values = arrayOfNulls<Any>(11)
        values[index++] = id
        values[index++] = personId.toLong()
        values[index++] = individualLdsId
        values[index++] = fullName
        values[index++] = DBToolsJodaFormatter.dateTimeToLong(baptismDate)
        values[index++] = DBToolsJodaFormatter.dateTimeToLong(baptismGoal)
        values[index++] = status.ordinal.toLong()
        values[index++] = unitNumber
        values[index++] = fellowshipperCount
        values[index++] = DBToolsJodaFormatter.dateTimeToLong(lastSacrament)
        values[index++] = DBToolsJodaFormatter.dateTimeToLong(lastVisit)
        return values
    }

    /**
     * Because getPrimaryKeyId returns 0 in this class, this is true for every instance that does
     * not override it.
     */
    override val isNewRecord: Boolean
        get() {
            return primaryKeyId <= 0
        }

    /**
     * Assigns each field to a new MissionaryProgressContactSummaryView, so the copy shares the
     * same DateTime instances. Joda DateTime values are immutable, so reassigning one record's
     * fields does not change the other.
     */
    fun copy(): MissionaryProgressContactSummaryView {
        val view = MissionaryProgressContactSummaryView()
        view.id = id
        view.personId = personId
        view.individualLdsId = individualLdsId
        view.fullName = fullName
        view.baptismDate = baptismDate
        view.baptismGoal = baptismGoal
        view.status = status
        view.unitNumber = unitNumber
        view.fellowshipperCount = fellowshipperCount
        view.lastSacrament = lastSacrament
        view.lastVisit = lastVisit
        return view
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // Reads back each column written by getContentValues, converting the longs in the date
        // columns to DateTime.
        id = values.getAsLong("_id")
        personId = values.getAsInteger("PERSON_ID")
        individualLdsId = values.getAsLong("INDIVIDUAL_LDS_ID")
        fullName = values.getAsString("FULL_NAME")
        baptismDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BAPTISM_DATE"))
        baptismGoal = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BAPTISM_GOAL"))
        // Maps the stored ordinal back to an enum constant, with UNKNOWN passed as the fallback
        // value.
        status = EnumUtil.ordinalToEnum(MissionaryProgressContactStatus::class.java, values.getAsInteger("STATUS"), MissionaryProgressContactStatus.UNKNOWN)
        unitNumber = values.getAsLong("UNIT_NUMBER")
        fellowshipperCount = values.getAsLong("FELLOWSHIPPER_COUNT")
        lastSacrament = DBToolsJodaFormatter.longToDateTime(values.getAsLong("LAST_SACRAMENT"))
        lastVisit = DBToolsJodaFormatter.longToDateTime(values.getAsLong("LAST_VISIT"))
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
     * cursor, so the query must select all eleven of these columns.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        personId = cursor.getInt(cursor.getColumnIndexOrThrow("PERSON_ID"))
        // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null instead
        // of a numeric default.
        individualLdsId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID"))) cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID")) else null
        fullName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("FULL_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("FULL_NAME")) else null
        baptismDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BAPTISM_DATE"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BAPTISM_DATE"))) else null
        baptismGoal = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BAPTISM_GOAL"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BAPTISM_GOAL"))) else null
        // STATUS is read without a null check and mapped as in the ContentValues overload, falling
        // back to UNKNOWN.
        status = EnumUtil.ordinalToEnum(MissionaryProgressContactStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("STATUS")), MissionaryProgressContactStatus.UNKNOWN)
        unitNumber = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_NUMBER"))
        fellowshipperCount = if (!cursor.isNull(cursor.getColumnIndexOrThrow("FELLOWSHIPPER_COUNT"))) cursor.getLong(cursor.getColumnIndexOrThrow("FELLOWSHIPPER_COUNT")) else null
        lastSacrament = if (!cursor.isNull(cursor.getColumnIndexOrThrow("LAST_SACRAMENT"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("LAST_SACRAMENT"))) else null
        lastVisit = if (!cursor.isNull(cursor.getColumnIndexOrThrow("LAST_VISIT"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("LAST_VISIT"))) else null
    }
}
