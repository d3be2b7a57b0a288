/*
 * Holds one row of the potential-teacher view and converts it between Kotlin fields and the
 * dbtools storage forms: content values, a positional value array, bound statement parameters and
 * an Android cursor. The positional forms share one eleven-column order, from id through address,
 * so bind index n matches getValues slot n - 1. Priesthood office is stored as its enum ordinal
 * and birth date as a long from DBToolsJodaFormatter, with null birth date and address bound as
 * SQL NULL. Because a view has no primary key, the key methods return fixed values and every
 * record counts as new.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.PriesthoodOffice

/**
 * Potential Teacher View
 */
abstract class HtvtPotentialTeacherViewBaseRecord : AndroidBaseRecord() {

    /**
     * Read and written like any other column, but not used as the primary key: getPrimaryKeyId
     * ignores it.
     */
    var id: Long = 0

    override fun getIdColumnName(): String {
        return ""
    }

    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        // views have no primary key
    }

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot modify the shared constant array.
        return HtvtPotentialTeacherViewConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = HtvtPotentialTeacherViewConst.ALL_COLUMNS_FULL.clone()

    // AUXILIARY_ID
    var auxiliaryId: Long = 0

    // INDIVIDUAL_ID
    var individualId: Long = 0

    // INDIVIDUAL_LDS_ID
    var individualLdsId: Long = 0

    // PREFERRED_NAME
    var preferredName: String = ""

    // PRIESTHOOD_OFFICE
    var priesthoodOffice = PriesthoodOffice.UNKNOWN

    // BIRTH_DATE
    var birthDate: DateTime? = null

    // MARRIAGE_ID
    var marriageId: Long = 0

    // LAT
    var lat: Double = 0.toDouble()

    // LNG
    var lng: Double = 0.toDouble()

    // ADDRESS
    var address: String? = null

    /**
     * getPrimaryKeyId is fixed at 0, and 0 <= 0, so every instance reports itself as new.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtPotentialTeacherViewConst.C_ID, id)
        values.put(HtvtPotentialTeacherViewConst.C_AUXILIARY_ID, auxiliaryId)
        values.put(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_ID, individualId)
        values.put(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(HtvtPotentialTeacherViewConst.C_PREFERRED_NAME, preferredName)
        // Stored as the ordinal, so reordering the PriesthoodOffice constants would change what
        // already stored numbers mean.
        values.put(HtvtPotentialTeacherViewConst.C_PRIESTHOOD_OFFICE, priesthoodOffice.ordinal.toLong())
        values.put("BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put(HtvtPotentialTeacherViewConst.C_MARRIAGE_ID, marriageId)
        values.put(HtvtPotentialTeacherViewConst.C_LAT, lat)
        values.put(HtvtPotentialTeacherViewConst.C_LNG, lng)
        values.put("ADDRESS", address)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // Reads back the same keys that getContentValues writes, converting birth date from its
        // stored long.
        id = values.getAsLong(HtvtPotentialTeacherViewConst.C_ID)
        auxiliaryId = values.getAsLong(HtvtPotentialTeacherViewConst.C_AUXILIARY_ID)
        individualId = values.getAsLong(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_ID)
        individualLdsId = values.getAsLong(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_LDS_ID)
        preferredName = values.getAsString(HtvtPotentialTeacherViewConst.C_PREFERRED_NAME)
        // The stored integer is mapped back to a constant, with UNKNOWN passed as the fallback.
        priesthoodOffice = EnumUtil.ordinalToEnum<PriesthoodOffice>(PriesthoodOffice::class.java, values.getAsInteger(HtvtPotentialTeacherViewConst.C_PRIESTHOOD_OFFICE), PriesthoodOffice.UNKNOWN)
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BIRTH_DATE"))
        marriageId = values.getAsLong(HtvtPotentialTeacherViewConst.C_MARRIAGE_ID)
        lat = values.getAsDouble(HtvtPotentialTeacherViewConst.C_LAT)
        lng = values.getAsDouble(HtvtPotentialTeacherViewConst.C_LNG)
        address = values.getAsString("ADDRESS")
    }

    override fun getValues(): Array<Any?> {
        // Eleven slots in column order; slot i feeds bind parameter i + 1, for example slot 6
        // (birth date) and parameter 7.
        val values = arrayOfNulls<Any>(11)
        values[0] = id
        values[1] = auxiliaryId
        values[2] = individualId
        values[3] = individualLdsId
        values[4] = preferredName
        values[5] = priesthoodOffice.ordinal.toLong()
        values[6] = DBToolsJodaFormatter.dateTimeToLong(birthDate)
        values[7] = marriageId
        values[8] = lat
        values[9] = lng
        values[10] = address
        return values
    }

    /**
     * Field-by-field copy; birthDate points to the same DateTime object, and Joda DateTime is
     * immutable.
     */
    fun copy(): HtvtPotentialTeacherView {
        val newRecord = HtvtPotentialTeacherView()

        newRecord.id = id
        newRecord.auxiliaryId = auxiliaryId
        newRecord.individualId = individualId
        newRecord.individualLdsId = individualLdsId
        newRecord.preferredName = preferredName
        newRecord.priesthoodOffice = priesthoodOffice
        newRecord.birthDate = birthDate
        newRecord.marriageId = marriageId
        newRecord.lat = lat
        newRecord.lng = lng
        newRecord.address = address

        return newRecord
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, auxiliaryId)
        statement.bindLong(3, individualId)
        statement.bindLong(4, individualLdsId)
        statement.bindString(5, preferredName)
        statement.bindLong(6, priesthoodOffice.ordinal.toLong())
        // A non-null date binds as a long at parameter 7 and a null one binds SQL NULL; the !!
        // relies on dateTimeToLong returning a value for a non-null date, otherwise a
        // NullPointerException is thrown.
        birthDate?.let { statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(7)
        statement.bindLong(8, marriageId)
        statement.bindDouble(9, lat)
        statement.bindDouble(10, lng)
        // The same null handling for address at parameter 11, since bindString takes a non-null
        // String.
        address?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
    }

    /**
     * Binds the same eleven parameters in the same order as bindInsertStatement, so both
     * statements have to list their columns in that order.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, auxiliaryId)
        statement.bindLong(3, individualId)
        statement.bindLong(4, individualLdsId)
        statement.bindString(5, preferredName)
        statement.bindLong(6, priesthoodOffice.ordinal.toLong())
        birthDate?.let { statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(7)
        statement.bindLong(8, marriageId)
        statement.bindDouble(9, lat)
        statement.bindDouble(10, lng)
        address?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
    }

    /**
     * Each column is found by name with getColumnIndexOrThrow, so a cursor lacking any of these
     * columns throws IllegalArgumentException instead of reading the wrong field.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_AUXILIARY_ID))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_INDIVIDUAL_LDS_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_PREFERRED_NAME))
        priesthoodOffice = EnumUtil.ordinalToEnum<PriesthoodOffice>(PriesthoodOffice::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_PRIESTHOOD_OFFICE)), PriesthoodOffice.UNKNOWN)
        // Checked with isNull first so a NULL birth date stays null instead of being read as a
        // number and turned into a date.
        birthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_DATE"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_DATE"))) else null
        marriageId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_MARRIAGE_ID))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_LAT))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherViewConst.C_LNG))
        // The same isNull check keeps a NULL address as null, which the ActionableItem subclass
        // reports as an empty string.
        address = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS")) else null
    }
}
