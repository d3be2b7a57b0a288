/*
 * Holds one attendance row in memory and converts it to and from the database forms the dbtools
 * base record works with. The id is both the primary key and the new-record flag. The other three
 * fields are written in the same order by every export path, matching ALL_COLUMNS and the
 * placeholder order of the insert and update SQL in MissionaryProgressSacramentAttendanceConst.
 * Dates travel as longs through DBToolsJodaFormatter, and the flag travels as 1 or 0.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

@Suppress("unused")
abstract class MissionaryProgressSacramentAttendanceBaseRecord : AndroidBaseRecord() {

    open var id: Long = 0

    open var contactId: Long = 0

    open var sacramentDate: DateTime? = null

    open var attended: Boolean = false

    /**
     * Any id of 0 or below counts as unsaved, so a record with the default id 0 stays new until
     * setPrimaryKeyId or a cursor load gives it a positive key.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getIdColumnName(): String {
        return MissionaryProgressSacramentAttendanceConst.C_ID
    }

    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant that the
     * manager returns directly.
     */
    override fun getAllColumns(): Array<String> {
        return MissionaryProgressSacramentAttendanceConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return MissionaryProgressSacramentAttendanceConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Leaves id out, so these values cover only the data columns; attended becomes 1L or 0L, and
     * the date is passed to dateTimeToLong even when it is null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MissionaryProgressSacramentAttendanceConst.C_CONTACT_ID, contactId)
        values.put(MissionaryProgressSacramentAttendanceConst.C_SACRAMENT_DATE, DBToolsJodaFormatter.dateTimeToLong(sacramentDate))
        values.put(MissionaryProgressSacramentAttendanceConst.C_ATTENDED, if (attended) 1L else 0L)
    }

    /**
     * Order here is id, contact, date, attended, the same as ALL_COLUMNS, so each position lines
     * up with that column list.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            contactId,
            DBToolsJodaFormatter.dateTimeToLong(sacramentDate),
            if (attended) 1L else 0L
        )
    }

    /**
     * The DateTime reference is shared, not duplicated; Joda DateTime is immutable, so the two
     * records cannot affect each other through it.
     */
    open fun copy(): MissionaryProgressSacramentAttendance {
        val record = MissionaryProgressSacramentAttendance()
        record.id = id
        record.contactId = contactId
        record.sacramentDate = sacramentDate
        record.attended = attended
        return record
    }

    /**
     * Binds placeholders 1 to 3 of INSERT_STATEMENT; id is not bound because the table assigns it
     * through AUTOINCREMENT.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
	    var index = 1

        statement.bindLong(index++, contactId)

        // A missing date is bound as SQL NULL, which the nullable SACRAMENT_DATE column accepts.
        if (sacramentDate != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(sacramentDate)!!)
        } else {
            statement.bindNull(index++)
        }

        statement.bindLong(index, if (attended) 1L else 0L)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        var index = 1

        statement.bindLong(index++, contactId)

        if (sacramentDate != null) {
            statement.bindLong(index++, DBToolsJodaFormatter.dateTimeToLong(sacramentDate)!!)
        } else {
            statement.bindNull(index++)
        }

        statement.bindLong(index++, if (attended) 1L else 0L)
        // Index 4 is the WHERE _id = ? placeholder, so the row updated is the one whose key equals
        // id.
        statement.bindLong(index, id)
    }

    /**
     * Does not touch id, so a record filled this way keeps whatever key it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        contactId = values.getAsLong(MissionaryProgressSacramentAttendanceConst.C_CONTACT_ID)
        sacramentDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(MissionaryProgressSacramentAttendanceConst.C_SACRAMENT_DATE))
        attended = values.getAsBoolean(MissionaryProgressSacramentAttendanceConst.C_ATTENDED)
    }

    /**
     * Unlike the content-values version, this also loads id, so a record read from a row with a
     * positive key is no longer new.
     */
    override fun setContent(cursor: Cursor) {
        id = MissionaryProgressSacramentAttendanceConst.getId(cursor)
        contactId = MissionaryProgressSacramentAttendanceConst.getContactId(cursor)
        sacramentDate = MissionaryProgressSacramentAttendanceConst.getSacramentDate(cursor)
        attended = MissionaryProgressSacramentAttendanceConst.isAttended(cursor)
    }

}
