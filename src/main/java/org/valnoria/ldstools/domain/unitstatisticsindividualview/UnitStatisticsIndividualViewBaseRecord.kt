/*
 * Holds one row of the view as mutable fields and moves it between the database and memory.
 * setContent fills the fields from a cursor or from content values. getContentValues, getValues
 * and the bind methods write the fields out in the same ten-column order as ALL_COLUMNS. The row
 * has no key of its own, so primary key handling is fixed at zero. copy returns a detached
 * duplicate as the concrete view type.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividualview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class UnitStatisticsIndividualViewBaseRecord : AndroidBaseRecord() {

    /**
     * Defaults let a record from newRecord exist before setContent fills it, and only address may
     * stay null.
     */
    var id: Long = 0
    var ldsStakeId: Long = 0
    var unitId: Long = 0
    var individualId: Long = 0
    var ldsIndividualId: Long = 0
    var preferredName: String = ""
    var statisticType: Int = 0
    var lat: Double = 0.toDouble()
    var lng: Double = 0.toDouble()
    var address: String? = null

    /**
     * Clones the shared array so that a caller who edits the result cannot change the column list
     * that every other record and the manager read.
     */
    override val allColumns: Array<String>
        get() = UnitStatisticsIndividualViewConst.ALL_COLUMNS.clone()
    val allColumnsFull: Array<String>
        get() = UnitStatisticsIndividualViewConst.ALL_COLUMNS_FULL.clone()

    override val idColumnName: String
        get() = ""

    /**
     * The getter always yields 0 and the setter discards its value, so no key can be stored on
     * this record.
     */
    override var primaryKeyId: Long
        get() = 0
        set(id) {}

    /**
     * Since primaryKeyId is always 0, this check always returns true.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitStatisticsIndividualViewConst.C_ID, id)
        values.put(UnitStatisticsIndividualViewConst.C_LDS_STAKE_ID, ldsStakeId)
        values.put(UnitStatisticsIndividualViewConst.C_UNIT_ID, unitId)
        values.put(UnitStatisticsIndividualViewConst.C_INDIVIDUAL_ID, individualId)
        values.put(UnitStatisticsIndividualViewConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(UnitStatisticsIndividualViewConst.C_PREFERRED_NAME, preferredName)
        // The value is widened to Long for the content values put, and setContent reads it back as
        // an Int.
        values.put(UnitStatisticsIndividualViewConst.C_STATISTIC_TYPE, statisticType.toLong())
        values.put(UnitStatisticsIndividualViewConst.C_LAT, lat)
        values.put(UnitStatisticsIndividualViewConst.C_LNG, lng)
        values.put(UnitStatisticsIndividualViewConst.C_ADDRESS, address)
    }

    /**
     * The order must match ALL_COLUMNS: zero-based position 6 is statisticType as a Long, and the
     * last entry is address, which may be null.
     */
    override fun getValues(): Array<Any?>? {
        return arrayOf(id, ldsStakeId, unitId, individualId, ldsIndividualId, preferredName, statisticType.toLong(), lat, lng, address)
    }

    /**
     * Copies field by field into a new UnitStatisticsIndividualView, and the strings are shared,
     * which is harmless because Kotlin strings are immutable.
     */
    fun copy(): UnitStatisticsIndividualView {
        val copyTo = UnitStatisticsIndividualView()
        copyTo.id = id
        copyTo.ldsStakeId = ldsStakeId
        copyTo.unitId = unitId
        copyTo.individualId = individualId
        copyTo.ldsIndividualId = ldsIndividualId
        copyTo.preferredName = preferredName
        copyTo.statisticType = statisticType
        copyTo.lat = lat
        copyTo.lng = lng
        copyTo.address = address
        return copyTo
    }

    /**
     * Statement indexes are one-based and follow the ALL_COLUMNS order, so index 10 is address.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsStakeId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, individualId)
        statement.bindLong(5, ldsIndividualId)
        statement.bindString(6, preferredName)
        statement.bindLong(7, statisticType.toLong())
        statement.bindDouble(8, lat)
        statement.bindDouble(9, lng)
        // A null address binds SQL NULL instead of passing null to bindString.
        address?.let { statement.bindString(10, it) }
        ?: statement.bindNull(10)
    }

    /**
     * Binds the same values at the same indexes as the insert path, with no trailing key
     * parameter.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsStakeId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, individualId)
        statement.bindLong(5, ldsIndividualId)
        statement.bindString(6, preferredName)
        statement.bindLong(7, statisticType.toLong())
        statement.bindDouble(8, lat)
        statement.bindDouble(9, lng)
        address?.let { statement.bindString(10, it) }
        ?: statement.bindNull(10)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(UnitStatisticsIndividualViewConst.C_ID)
        ldsStakeId = values.getAsLong(UnitStatisticsIndividualViewConst.C_LDS_STAKE_ID)
        unitId = values.getAsLong(UnitStatisticsIndividualViewConst.C_UNIT_ID)
        individualId = values.getAsLong(UnitStatisticsIndividualViewConst.C_INDIVIDUAL_ID)
        ldsIndividualId = values.getAsLong(UnitStatisticsIndividualViewConst.C_LDS_INDIVIDUAL_ID)
        preferredName = values.getAsString(UnitStatisticsIndividualViewConst.C_PREFERRED_NAME)
        statisticType = values.getAsInteger(UnitStatisticsIndividualViewConst.C_STATISTIC_TYPE)
        lat = values.getAsDouble(UnitStatisticsIndividualViewConst.C_LAT)
        lng = values.getAsDouble(UnitStatisticsIndividualViewConst.C_LNG)
        address = values.getAsString(UnitStatisticsIndividualViewConst.C_ADDRESS)
    }

    /**
     * Each column is looked up by name, so the column order in the cursor does not matter, but
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_ID))
        ldsStakeId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_LDS_STAKE_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_UNIT_ID))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_INDIVIDUAL_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_LDS_INDIVIDUAL_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_PREFERRED_NAME))
        statisticType = cursor.getInt(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_STATISTIC_TYPE))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_LAT))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_LNG))
        // Address is the only column checked with isNull, and the others are read directly.
        address = if (!cursor.isNull(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualViewConst.C_ADDRESS)) else null
    }

}
