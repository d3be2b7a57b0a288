/*
 * Holds one HTVT_COMPANIONSHIP row in memory and converts it to and from the database layer's
 * forms: content values, positional statement bindings, a value array and cursor rows. startDate
 * is a Joda DateTime stored as an INTEGER through DBToolsJodaFormatter, and a null startDate maps
 * to SQL NULL. Content values and insert bindings leave the id out, so the table assigns it.
 * isNewRecord treats any id of zero or less as unsaved.
 */
package org.valnoria.ldstools.domain.htvtcompanionship

import android.database.Cursor
import java.util.Objects
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class HtvtCompanionshipBaseRecord : AndroidBaseRecord() {
    /**
     * Primary Key
     * Db column name: _id
     */
    var id: Long = 0

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(key: Long) {
        this.id = key
    }

    /**
     * Field name in DB:DISTRICT_ID
     */
    var districtId: Long = 0

    /**
     * Field name in DB:START_DATE
     */
    var startDate: DateTime? = null

    /**
     * Returns a copy so that a caller who writes into the array cannot alter the shared constant.
     */
    override fun getAllColumns(): Array<String> = HtvtCompanionshipConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = HtvtCompanionshipConst.ALL_COLUMNS_FULL.clone()
    override fun getIdColumnName(): String = HtvtCompanionshipConst.C_ID

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtCompanionshipConst.C_DISTRICT_ID, this.districtId)
        values.put(HtvtCompanionshipConst.C_START_DATE, DBToolsJodaFormatter.dateTimeToLong(this.startDate))
    }

    override fun getValues(): Array<Any?>? = arrayOf(
        *arrayOf(
            this.id,
            this.districtId,
            DBToolsJodaFormatter.dateTimeToLong(this.startDate)
        )
    )

    /**
     * Sharing the startDate reference is fine because Joda DateTime is immutable.
     */
    open fun copy(): HtvtCompanionship {
        val record = HtvtCompanionship()
        record.id = this.id
        record.districtId = this.districtId
        record.startDate = this.startDate
        return record
    }

    /**
     * Positions follow INSERT_STATEMENT: 1 is DISTRICT_ID, 2 is START_DATE.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.districtId)
        if (this.startDate != null) {
            Objects.requireNonNull(DBToolsJodaFormatter.dateTimeToLong(this.startDate))?.let {
                statement.bindLong(
                    2,
                    it
                )
            }
        } else {
            statement.bindNull(2)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.districtId)
        if (this.startDate != null) {
            Objects.requireNonNull(DBToolsJodaFormatter.dateTimeToLong(this.startDate))?.let {
                statement.bindLong(
                    2,
                    it
                )
            }
        } else {
            statement.bindNull(2)
        }
        // Position 3 fills the WHERE _id = ? placeholder, so only the row with this id is updated.
        statement.bindLong(3, this.id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        this.districtId = values.getAsLong(HtvtCompanionshipConst.C_DISTRICT_ID)
        this.startDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(HtvtCompanionshipConst.C_START_DATE))
    }

    override fun setContent(cursor: Cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtCompanionshipConst.C_ID))
        this.districtId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtCompanionshipConst.C_DISTRICT_ID))
        // Checks for NULL first because getLong cannot return null, so a NULL START_DATE stays
        // null and is not turned into a date.
        this.startDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(HtvtCompanionshipConst.C_START_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(HtvtCompanionshipConst.C_START_DATE)))
        } else null
    }

    /**
     * For example, a new record with id 0 gives true; a record with id 12, loaded from the table
     * or assigned by AUTOINCREMENT, gives false.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0L
    }
}
