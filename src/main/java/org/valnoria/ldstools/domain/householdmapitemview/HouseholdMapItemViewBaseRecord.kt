/*
 * Maps one row of the household map view between the record's fields and the forms dbtools works
 * with: content values, cursors and bound statements. The same eight columns appear in one fixed
 * order in getValues, getContentValues, both setContent methods and both bind methods. ADDRESS1 is
 * the only column allowed to be null. Because a view has no key, the primary key reads as 0 and
 * setting a key does nothing.
 */
package org.valnoria.ldstools.domain.householdmapitemview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("PropertyName")
abstract class HouseholdMapItemViewBaseRecord : AndroidBaseRecord() {

    open var id: Long = 0L

    open var unitId: Long = 0L

    open var headIndividualId: Long = 0L

    open var name: String = ""

    open var coupleName: String = ""

    open var lat: Double = 0.0

    open var lng: Double = 0.0

    open var address1: String? = null

    /**
     * clone returns a fresh array, so a caller that changes it cannot alter the shared constant.
     */
    override fun getAllColumns(): Array<String> = HouseholdMapItemViewConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = HouseholdMapItemViewConst.ALL_COLUMNS_FULL.clone()

    // views have no primary key
    override fun getPrimaryKeyId(): Long = 0

    /**
     * Evaluates to true while getPrimaryKeyId returns 0, which is the case for this class and for
     * HouseholdMapItemView.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("UNIT_ID", unitId)
        values.put("HEAD_INDIVIDUAL_ID", headIndividualId)
        values.put("NAME", name)
        values.put("COUPLE_NAME", coupleName)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("ADDRESS1", address1)
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }

    override fun getIdColumnName(): String = ""

    override fun getValues(): Array<Any?> = arrayOf(id, unitId, headIndividualId, name, coupleName, lat, lng, address1)

    /**
     * Only the eight column fields are copied. The private position fields that
     * HouseholdMapItemView declares start out null in the copy.
     */
    open fun copy(): org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemView {
        val householdmapitemview = org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemView()
        householdmapitemview.id = id
        householdmapitemview.unitId = unitId
        householdmapitemview.headIndividualId = headIndividualId
        householdmapitemview.name = name
        householdmapitemview.coupleName = coupleName
        householdmapitemview.lat = lat
        householdmapitemview.lng = lng
        householdmapitemview.address1 = address1
        return householdmapitemview
    }

    /**
     * Parameter indexes 1 to 8 follow the column order of ALL_COLUMNS' field list. ADDRESS1 is
     * bound as SQL NULL explicitly, because bindString takes a non-null String.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, unitId)
        statement.bindLong(3, headIndividualId)
        statement.bindString(4, name)
        statement.bindString(5, coupleName)
        statement.bindDouble(6, lat)
        statement.bindDouble(7, lng)
        if (address1 != null) {
            statement.bindString(8, address1!!)
        } else {
            statement.bindNull(8)
        }

    }

    /**
     * Binds the same eight values in the same order as bindInsertStatement.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, unitId)
        statement.bindLong(3, headIndividualId)
        statement.bindString(4, name)
        statement.bindString(5, coupleName)
        statement.bindDouble(6, lat)
        statement.bindDouble(7, lng)
        if (address1 != null) {
            statement.bindString(8, address1!!)
        } else {
            statement.bindNull(8)
        }

    }

    /**
     * Every key except ADDRESS1 must be present with a non-null value, because the fields it fills
     * are non-null Kotlin types.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        unitId = values.getAsLong("UNIT_ID")
        headIndividualId = values.getAsLong("HEAD_INDIVIDUAL_ID")
        name = values.getAsString("NAME")
        coupleName = values.getAsString("COUPLE_NAME")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        address1 = values.getAsString("ADDRESS1")
    }

    /**
     * getColumnIndexOrThrow fails if the cursor lacks any of the eight columns. NAME and
     * COUPLE_NAME must not be SQL NULL.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        headIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("HEAD_INDIVIDUAL_ID"))
        name = cursor.getString(cursor.getColumnIndexOrThrow("NAME"))
        coupleName = cursor.getString(cursor.getColumnIndexOrThrow("COUPLE_NAME"))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        // A SQL NULL in ADDRESS1 becomes null here instead of being read through getString.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS1")))
            address1 = cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS1"))
        else
            address1 = null
    }
}
