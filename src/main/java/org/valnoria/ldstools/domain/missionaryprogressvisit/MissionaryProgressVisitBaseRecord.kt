/*
 * Holds one visit row in memory and converts it to and from the forms DBTools works with: content
 * values, value arrays, bound prepared statements and cursors. visitDate travels as a long through
 * DBToolsJodaFormatter and may be null, while memberPresent travels as 1 or 0. The bind methods
 * fill the placeholders of MissionaryProgressVisitBaseManager's insert and update SQL in that
 * order.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Base class for all record classes mapped to MissionaryProgressVisit.
 * This class is meant to be extended by MissionaryProgressVisit for
 * any functionality specific to the MissionaryProgressVisit.
 */

@Suppress("detekt.TooManyFunctions")
abstract class MissionaryProgressVisitBaseRecord : AndroidBaseRecord() {

    /**
     * Zero until the row is saved; isNewRecord treats any id of 0 or below as unsaved.
     */
    var id: Long = 0

    /**
     * Must name an existing contact, since the column is NOT NULL with a foreign key.
     */
    var contactId: Long = 0

    var visitDate: DateTime? = null

    var memberPresent: Boolean = false

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> = MissionaryProgressVisitConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = MissionaryProgressVisitConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String = "_id"

    /**
     * Leaves out _id, so these values suit inserts and updates where the key comes from the
     * database or the WHERE clause.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("CONTACT_ID", contactId)
        values.put("VISIT_DATE", DBToolsJodaFormatter.dateTimeToLong(visitDate))
        values.put("MEMBER_PRESENT", if (memberPresent) 1L else 0L)
    }

    /**
     * Unlike getContentValues, puts id first and follows ALL_COLUMNS order.
     */
    override fun getValues(): Array<Any?> =
        arrayOf(
            id,
            contactId,
            DBToolsJodaFormatter.dateTimeToLong(visitDate),
            if (memberPresent) 1L else 0L,
        )

    /**
     * Joda DateTime is immutable, so sharing the visitDate reference keeps the copy independent.
     */
    fun copy(): MissionaryProgressVisit {
        val record = MissionaryProgressVisit()

        record.id = id
        record.contactId = contactId
        record.visitDate = visitDate
        record.memberPresent = memberPresent

        return record
    }

    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId)

        // A null date binds SQL NULL; the !! relies on the formatter returning a value for a
        // non-null date.
        if (visitDate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(visitDate)!!)
        } else {
            statement.bindNull(2)
        }

        // Stored as 1 or 0 to match the INTEGER column.
        statement.bindLong(3, if (memberPresent) 1 else 0)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId)

        if (visitDate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(visitDate)!!)
        } else {
            statement.bindNull(2)
        }

        statement.bindLong(3, if (memberPresent) 1 else 0)

        // Binds the WHERE _id placeholder, so an id of 0 updates no row.
        statement.bindLong(4, id)
    }

    /**
     * Does not touch id, which must be set separately.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        contactId = values.getAsLong("CONTACT_ID")
        visitDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("VISIT_DATE"))
        memberPresent = values.getAsBoolean("MEMBER_PRESENT")
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow("CONTACT_ID"))

        // NULL is checked first so an unset date reads back as null rather than as a date built
        // from a number.
        visitDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("VISIT_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("VISIT_DATE")))
        } else { null }

        // Any nonzero value reads as true, e.g. 2 gives true and 0 gives false.
        memberPresent = cursor.getInt(cursor.getColumnIndexOrThrow("MEMBER_PRESENT")) != 0
    }
}
