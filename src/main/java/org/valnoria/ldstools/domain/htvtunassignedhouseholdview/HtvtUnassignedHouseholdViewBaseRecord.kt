/*
 * Holds one row of the unassigned-household view as mutable fields. It converts them to and from
 * each form the AndroidBaseRecord contract uses: content values, positional statement bindings, a
 * values array and cursor rows. All these paths list the same twelve fields, and the bind methods
 * use the order of getValues. The view has no key, so the key accessors are stubs and the record
 * always reports itself as new.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("PropertyName")
abstract class HtvtUnassignedHouseholdViewBaseRecord : AndroidBaseRecord() {
    /**
     * Returns a clone, so callers can modify the array without changing the shared constant.
     */
    override val allColumns: Array<String>
        get() = HtvtUnassignedHouseholdViewConst.ALL_COLUMNS.clone()

    /**
     * Left empty because the record is never addressed through an id column.
     */
    override val idColumnName = ""

    val allColumnsFull: Array<String>
        get() = HtvtUnassignedHouseholdViewConst.ALL_COLUMNS_FULL.clone()

    var id: Long = 0

    var auxiliaryId: Long = 0

    var individualId: Long = 0

    var individualLdsId: Long = 0

    var householdId: Long = 0

    var preferredName: String = ""

    var householdName: String = ""

    var orgName: String = ""

    var orgTypeId: Long = 0

    var lat: Double = 0.0

    var lng: Double = 0.0

    /**
     * The only nullable field; the statement binds and the cursor read both check it for null.
     */
    var address: String? = null

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("AUXILIARY_ID", auxiliaryId)
        values.put("INDIVIDUAL_ID", individualId)
        values.put("INDIVIDUAL_LDS_ID", individualLdsId)
        values.put("HOUSEHOLD_ID", householdId)
        values.put("PREFERRED_NAME", preferredName)
        values.put("HOUSEHOLD_NAME", householdName)
        values.put("ORG_NAME", orgName)
        values.put("ORG_TYPE_ID", orgTypeId)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("ADDRESS", address)
    }

    /**
     * This order defines the bind positions used below: id is position 1 and address is position
     * 12.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf<Any?>(id, auxiliaryId, individualId, individualLdsId, householdId, preferredName, householdName, orgName, orgTypeId, lat, lng, address)
    }

    /**
     * Copies the fields one by one into the concrete subclass. A column added to the record must
     * also be added here, or copies will keep that column's default value.
     */
    fun copy(): HtvtUnassignedHouseholdView {
        val copy = HtvtUnassignedHouseholdView()
        copy.id = id
        copy.auxiliaryId = auxiliaryId
        copy.individualId = individualId
        copy.individualLdsId = individualLdsId
        copy.householdId = householdId
        copy.preferredName = preferredName
        copy.householdName = householdName
        copy.orgName = orgName
        copy.orgTypeId = orgTypeId
        copy.lat = lat
        copy.lng = lng
        copy.address = address
        return copy
    }

    /**
     * The view has no primary key, so this getter returns 0 and the setter ignores its argument.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    /**
     * Positions are 1-based and match getValues. When address is absent it is bound as SQL NULL,
     * because bindString is only called with a non-null value.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, auxiliaryId)
        statement.bindLong(3, individualId)
        statement.bindLong(4, individualLdsId)
        statement.bindLong(5, householdId)
        statement.bindString(6, preferredName)
        statement.bindString(7, householdName)
        statement.bindString(8, orgName)
        statement.bindLong(9, orgTypeId)
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) statement.bindString(12, address!!) else statement.bindNull(12)
    }

    /**
     * Binds the same twelve positions in the same order as the insert binding.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, auxiliaryId)
        statement.bindLong(3, individualId)
        statement.bindLong(4, individualLdsId)
        statement.bindLong(5, householdId)
        statement.bindString(6, preferredName)
        statement.bindString(7, householdName)
        statement.bindString(8, orgName)
        statement.bindLong(9, orgTypeId)
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) statement.bindString(12, address!!) else statement.bindNull(12)
    }

    /**
     * Reads back exactly the keys that getContentValues writes, in the same order.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        auxiliaryId = values.getAsLong("AUXILIARY_ID")
        individualId = values.getAsLong("INDIVIDUAL_ID")
        individualLdsId = values.getAsLong("INDIVIDUAL_LDS_ID")
        householdId = values.getAsLong("HOUSEHOLD_ID")
        preferredName = values.getAsString("PREFERRED_NAME")
        householdName = values.getAsString("HOUSEHOLD_NAME")
        orgName = values.getAsString("ORG_NAME")
        orgTypeId = values.getAsLong("ORG_TYPE_ID")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        address = values.getAsString("ADDRESS")
    }

    /**
     * Each column is found by name with getColumnIndexOrThrow, so the cursor's column order does
     * not matter, but a missing column throws IllegalArgumentException. ADDRESS is checked with
     * isNull first, so a NULL value becomes null instead of being read as a string.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow("AUXILIARY_ID"))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID"))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow("PREFERRED_NAME"))
        householdName = cursor.getString(cursor.getColumnIndexOrThrow("HOUSEHOLD_NAME"))
        orgName = cursor.getString(cursor.getColumnIndexOrThrow("ORG_NAME"))
        orgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow("ORG_TYPE_ID"))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        address = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS")) else null
    }

    /**
     * With getPrimaryKeyId fixed at 0, the test evaluates 0 <= 0 and always returns true.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }
}
