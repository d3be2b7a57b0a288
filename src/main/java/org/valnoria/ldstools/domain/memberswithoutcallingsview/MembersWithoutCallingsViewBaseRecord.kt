/*
 * Holds one row of the members-without-callings view and converts it to and from ContentValues,
 * positional value arrays, bound SQL statements and Cursors. Every conversion walks the same eight
 * columns in ALL_COLUMNS order, so the getValues positions and binding indexes 1 to 8 line up with
 * that array. Birth dates are stored as longs through DBToolsJodaFormatter, and gender is stored
 * as its enum ordinal. The view has no primary key, so the key accessors are fixed stubs.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_BIRTH_DATE
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_GENDER
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_ID
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_INDIVIDUAL_NAME
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_STAKE_UNIT_ID
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_UNIT_ID
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewConst.C_UNIT_NAME
import org.valnoria.ldstools.domain.types.Gender

abstract class MembersWithoutCallingsViewBaseRecord : AndroidBaseRecord() {

    /**
     * Holds INDIVIDUAL._id as selected by the view, not a key that this record manages.
     */
    var id: Long = 0L

    var individualLdsId: Long = 0L

    var stakeUnitId: Long = 0L

    var unitId: Long = 0L

    var unitName: String? = null

    var individualName: String? = null

    var birthDate: DateTime? = null

    /**
     * Defaults to UNKNOWN, which is also the default passed when a stored ordinal is mapped back.
     */
    var gender: Gender = Gender.UNKNOWN

    /**
     * Returns a clone so callers cannot change the shared ALL_COLUMNS array.
     */
    override fun getAllColumns(): Array<String> = ALL_COLUMNS.clone()

    /**
     * Always 0 because the view has no key; setPrimaryKeyId below ignores its argument to match.
     */
    override fun getPrimaryKeyId() = 0L

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    fun getAllColumnsFull(): Array<String> = MembersWithoutCallingsViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * Writes each field under its plain column name, which is the same set of names that
     * setContent(values) reads back.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_ID, id)
        values.put(C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(C_STAKE_UNIT_ID, stakeUnitId)
        values.put(C_UNIT_ID, unitId)
        values.put(C_UNIT_NAME, unitName)
        values.put(C_INDIVIDUAL_NAME, individualName)
        values.put(C_BIRTH_DATE, DBToolsJodaFormatter.dateTimeToLong(birthDate))
        // Stored as the ordinal position in Gender, so reordering Gender's constants would change
        // what existing stored values mean.
        values.put(C_GENDER, gender.ordinal.toLong())
    }

    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                individualLdsId,
                stakeUnitId,
                unitId,
                unitName,
                individualName,
                DBToolsJodaFormatter.dateTimeToLong(birthDate),
                gender.ordinal.toLong()
        )
    }

    override fun getIdColumnName(): String {
    return ""
}

    /**
     * Since getPrimaryKeyId always returns 0, this always evaluates to true.
     */
    override fun isNewRecord() = primaryKeyId <= 0L

    /**
     * Copies each field into a new instance of the concrete type; birthDate shares the same Joda
     * DateTime instance, which is immutable.
     */
    fun copy(): MembersWithoutCallingsView {
        val copy = MembersWithoutCallingsView()
        copy.id = id
        copy.individualLdsId = individualLdsId
        copy.stakeUnitId = stakeUnitId
        copy.unitId = unitId
        copy.unitName = unitName
        copy.individualName = individualName
        copy.birthDate = birthDate
        copy.gender = gender
        return copy
    }

    /**
     * Binds the eight fields to placeholders 1 to 8 in ALL_COLUMNS order, binding SQL NULL when
     * the nullable text or date fields are absent.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        // The elvis branch runs only when the field is null, because also returns its non-null
        // receiver.
        unitName?.also { statement.bindString(5, it) } ?: statement.bindNull(5)
        individualName?.also { statement.bindString(6, it) } ?: statement.bindNull(6)
        birthDate?.also { statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(7)
        statement.bindLong(8, gender.ordinal.toLong())
    }

    /**
     * Binds the same columns in the same placeholder order as bindInsertStatement.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        unitName?.also { statement.bindString(5, it) } ?: statement.bindNull(5)
        individualName?.also { statement.bindString(6, it) } ?: statement.bindNull(6)
        birthDate?.also { statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(7)
        statement.bindLong(8, gender.ordinal.toLong())
    }



    /**
     * Reverses getContentValues: it reads each column by its plain name and turns the birth-date
     * long back into a DateTime.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(C_ID)
        individualLdsId = values.getAsLong(C_INDIVIDUAL_LDS_ID)
        stakeUnitId = values.getAsLong(C_STAKE_UNIT_ID)
        unitId = values.getAsLong(C_UNIT_ID)
        unitName = values.getAsString(C_UNIT_NAME)
        individualName = values.getAsString(C_INDIVIDUAL_NAME)
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(C_BIRTH_DATE))
        // Maps the stored ordinal back to Gender with UNKNOWN as the default; the !! throws if the
        // helper still returns null.
        gender = EnumUtil.ordinalToEnum(Gender::class.java, values.getAsInteger(C_GENDER), Gender.UNKNOWN)!!
    }

    /**
     * Finds each column by name, so the column order in the query does not matter;
     * getColumnIndexOrThrow throws if a column is missing.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
        // Text and date columns are checked with isNull first, so SQL NULL becomes Kotlin null
        // instead of a read value.
        unitName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null
        individualName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null
        birthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
        gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)!!
    }


}
