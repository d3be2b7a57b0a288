/*
 * Holds one NEW_MEMBER row in memory and converts it to and from each form the database layer
 * uses: content values, positional statement bindings, cursors and a plain value array. Every
 * conversion lists the six columns in the same order as NewMemberConst.ALL_COLUMNS and the insert
 * and update SQL, so a column change must be made in all of them together. CONFIRMATION_DATE is
 * held as a Joda DateTime but stored as a long through DBToolsJodaFormatter. It and STATUS are the
 * only nullable fields.
 */
package org.valnoria.ldstools.domain.newmember

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class NewMemberBaseRecord : AndroidBaseRecord() {

    /**
     * This is the primary key; the default of 0 makes isNewRecord return true until a positive id
     * is set.
     */
    var id: Long = 0

    var stakeUnitId: Long = 0

    var unitId: Long = 0

    var age: Int = 0

    var confirmationDate: DateTime? = null

    var status: String? = null

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot change the shared array in NewMemberConst.
        return NewMemberConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = NewMemberConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        // AGE is widened to a long, and the date is converted to its stored long form, the same as
        // in getValues and the bind methods.
        values.put("AGE", age.toLong())
        values.put("CONFIRMATION_DATE", DBToolsJodaFormatter.dateTimeToLong(confirmationDate))
        values.put("STATUS", status)
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getIdColumnName(): String {
        return "_id"
    }

    override fun getValues(): Array<Any?> {
        // Values follow ALL_COLUMNS order, with the same long conversions as getContentValues.
        return arrayOf(id, stakeUnitId, unitId, age.toLong(), DBToolsJodaFormatter.dateTimeToLong(confirmationDate), status)
    }

    fun copy(): NewMember {
        val record = NewMember()

        record.id = this.id
        record.stakeUnitId = this.stakeUnitId
        record.unitId = this.unitId
        record.age = this.age
        // The DateTime reference is shared rather than copied; Joda DateTime is immutable, so the
        // two records still cannot affect each other.
        record.confirmationDate = this.confirmationDate
        record.status = this.status

        return record
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, age.toLong())
        // Nullable columns are bound as SQL NULL when unset; the !! is only reached after the null
        // check.
        if (confirmationDate != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(confirmationDate)!!)
        } else {
            statement.bindNull(5)
        }
        if (status != null) {
            statement.bindString(6, status!!)
        } else {
            statement.bindNull(6)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, age.toLong())
        if (confirmationDate != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(confirmationDate)!!)
        } else {
            statement.bindNull(5)
        }
        if (status != null) {
            statement.bindString(6, status!!)
        } else {
            statement.bindNull(6)
        }
        // Position 7 fills WHERE _id, so the row updated is the one whose key equals the current
        // id; for example, with id 12, the row with _id 12 is updated.
        statement.bindLong(7, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // Non-null columns use !!, so a null result for _id, STAKE_UNIT_ID, UNIT_ID or AGE throws
        // NullPointerException.
        this.id = values.getAsLong("_id")!!
        this.stakeUnitId = values.getAsLong("STAKE_UNIT_ID")!!
        this.unitId = values.getAsLong("UNIT_ID")!!
        this.age = values.getAsInteger("AGE")!!
        this.confirmationDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("CONFIRMATION_DATE"))
        this.status = values.getAsString("STATUS")
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column, so
        // the query must select all six.
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        this.stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        this.unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        this.age = cursor.getInt(cursor.getColumnIndexOrThrow("AGE"))
        // isNull is checked first, so a stored NULL maps back to null rather than to a DateTime
        // built from the 0 a cursor gives for NULL.
        this.confirmationDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("CONFIRMATION_DATE"))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("CONFIRMATION_DATE")))
        this.status = if (cursor.isNull(cursor.getColumnIndexOrThrow("STATUS"))) null else cursor.getString(cursor.getColumnIndexOrThrow("STATUS"))
    }

    override fun isNewRecord(): Boolean {
        // An id of 0 or below, including the default, counts as new; for example, id 12 counts as
        // existing.
        return primaryKeyId <= 0
    }

}
