/*
 * Holds one row of the members-without-callings query in nine mutable fields and converts it to
 * and from the dbtools forms. setContent reads a row from a Cursor or from DBToolsContentValues,
 * while getValues, getContentValues and the two bind methods write it out. All of these use one
 * column order: id, individualLdsId, stakeUnitId, unitId, unitName, individualName, birthDate,
 * ageGroup, gender. That order matches ALL_COLUMNS, so adding or moving a column means changing
 * every conversion here. birthDate is stored as a long through DBToolsJodaFormatter and gender as
 * its enum ordinal, and the record has no primary key of its own.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

abstract class MembersWithoutCallingsViewQueryBaseRecord : AndroidBaseRecord() {
    /**
     * Row id read from the _id column. It is separate from the record's primary key, which
     * getPrimaryKeyId reports as 0.
     */
    open var id = 0L
    open var individualLdsId = 0L
    open var stakeUnitId = 0L
    open var unitId = 0L
    open var unitName: String? = null
    open var individualName: String? = null
    open var birthDate: DateTime? = null
    /**
     * Nullable in every conversion: it is written as a Long or as null, and read back as an Int or
     * null.
     */
    open var ageGroup: Int? = null
    /**
     * Defaults to UNKNOWN, which is also the fallback passed to EnumUtil.ordinalToEnum when a
     * stored ordinal is read back.
     */
    open var gender = Gender.UNKNOWN

    /**
     * Returns a clone so a caller can't change the shared constant array.
     */
    override fun getAllColumns(): Array<String> = MembersWithoutCallingsViewQueryConst.ALL_COLUMNS.clone()

    /**
     * Table-qualified names such as MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.UNIT_NAME, also cloned.
     */
    fun getAllColumnsFull() = MembersWithoutCallingsViewQueryConst.ALL_COLUMNS_FULL.clone()

    /**
     * Always 0. As a result, isNewRecord below reports true unless a subclass overrides this.
     */
    override fun getPrimaryKeyId(): Long = 0L

    // queries have no primary key
    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }

    override fun getIdColumnName() = ""

    /**
     * 0 <= 0, so this is true for every instance that keeps the default getPrimaryKeyId.
     */
    override fun isNewRecord() = getPrimaryKeyId() <= 0L

    /**
     * Positional values in ALL_COLUMNS order. Ints and the gender ordinal are widened to Long, and
     * birthDate becomes a long or null.
     */
    override fun getValues(): Array<Any?> = arrayOf(id, individualLdsId, stakeUnitId, unitId, unitName, individualName, DBToolsJodaFormatter.dateTimeToLong(birthDate), ageGroup?.toLong(), gender.ordinal.toLong())

    /**
     * Binds the fields to placeholders 1 to 9 in ALL_COLUMNS order. A nullable field that is null
     * binds SQL NULL in its slot.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        // The !! follows the null check because an open var can't be smart-cast.
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        // The !! relies on a non-null date converting to a non-null long.
        if (birthDate != null) {
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(7)
        }
        if (ageGroup != null) {
            statement.bindLong(8, ageGroup!!.toLong())
        } else {
            statement.bindNull(8)
        }
        statement.bindLong(9, gender.ordinal.toLong())
    }

    /**
     * Same positions and null handling as bindInsertStatement, so a change to one must be mirrored
     * in the other.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        if (birthDate != null) {
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(7)
        }
        if (ageGroup != null) {
            statement.bindLong(8, ageGroup!!.toLong())
        } else {
            statement.bindNull(8)
        }
        statement.bindLong(9, gender.ordinal.toLong())
    }

    /**
     * The four id columns must be present and non-null here, since they are assigned to non-null
     * Long fields.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(MembersWithoutCallingsViewQueryConst.C_ID)
        individualLdsId = values.getAsLong(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_LDS_ID)
        stakeUnitId = values.getAsLong(MembersWithoutCallingsViewQueryConst.C_STAKE_UNIT_ID)
        unitId = values.getAsLong(MembersWithoutCallingsViewQueryConst.C_UNIT_ID)
        unitName = values.getAsString(MembersWithoutCallingsViewQueryConst.C_UNIT_NAME)
        individualName = values.getAsString(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_NAME)
        // Reverses the dateTimeToLong conversion used by getContentValues and getValues.
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(MembersWithoutCallingsViewQueryConst.C_BIRTH_DATE))
        ageGroup = values.getAsInteger(MembersWithoutCallingsViewQueryConst.C_AGE_GROUP)
        // Maps the stored ordinal back to a Gender, with UNKNOWN passed as the fallback.
        gender = EnumUtil.ordinalToEnum(Gender::class.java, values.getAsInteger(MembersWithoutCallingsViewQueryConst.C_GENDER), Gender.UNKNOWN)
    }

    /**
     * Each column is found by name through getColumnIndexOrThrow, so a cursor missing any of the
     * nine columns throws IllegalArgumentException. Nullable columns are checked with isNull
     * first, so SQL NULL becomes Kotlin null instead of a value from getLong or getInt.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_LDS_ID))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_STAKE_UNIT_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_UNIT_ID))
        unitName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_UNIT_NAME)) else null
        individualName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_NAME)) else null
        birthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_BIRTH_DATE))) else null
        ageGroup = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_AGE_GROUP))) cursor.getInt(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_AGE_GROUP)) else null
        // Unlike the nullable columns, gender is read without an isNull check.
        gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(MembersWithoutCallingsViewQueryConst.C_GENDER)), Gender.UNKNOWN)
    }

    /**
     * Writes all nine fields under their plain column names, with null for nullable fields that
     * are unset.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MembersWithoutCallingsViewQueryConst.C_ID, id)
        values.put(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(MembersWithoutCallingsViewQueryConst.C_STAKE_UNIT_ID, stakeUnitId)
        values.put(MembersWithoutCallingsViewQueryConst.C_UNIT_ID, unitId)
        values.put(MembersWithoutCallingsViewQueryConst.C_UNIT_NAME, unitName)
        values.put(MembersWithoutCallingsViewQueryConst.C_INDIVIDUAL_NAME, individualName)
        values.put(MembersWithoutCallingsViewQueryConst.C_BIRTH_DATE, DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put(MembersWithoutCallingsViewQueryConst.C_AGE_GROUP, ageGroup?.toLong())
        values.put(MembersWithoutCallingsViewQueryConst.C_GENDER, gender.ordinal.toLong())
    }

    /**
     * Shallow field-by-field copy. The DateTime instance is shared, which is harmless because Joda
     * DateTime is immutable.
     */
    open fun copy(): MembersWithoutCallingsViewQuery {
        val newObj = MembersWithoutCallingsViewQuery()
        newObj.id = id
        newObj.individualLdsId = individualLdsId
        newObj.stakeUnitId = stakeUnitId
        newObj.unitId = unitId
        newObj.unitName = unitName
        newObj.individualName = individualName
        newObj.birthDate = birthDate
        newObj.ageGroup = ageGroup
        newObj.gender = gender
        return newObj
    }
}
