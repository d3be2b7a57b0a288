/*
 * Holds one row of the companionship view in twelve mutable fields and converts it in both
 * directions. setContent fills the fields from a Cursor, through the Const getters, or from
 * content values. getContentValues, getValues and the two bind methods write the fields back out.
 * Every writer follows the column order of HtvtCompanionshipViewConst.ALL_COLUMNS, so adding or
 * removing a column means changing the field list, each writer and each reader together.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class HtvtCompanionshipViewBaseRecord : AndroidBaseRecord() {
    override fun getAllColumns(): Array<String> {
        // Returns a clone, so a caller that edits the array cannot change the shared constant
        // array used by the manager and every record.
        return HtvtCompanionshipViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Table-qualified column names, cloned for the same reason as getAllColumns.
     */
    fun getAllColumnsFull(): Array<String> {
        return HtvtCompanionshipViewConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getIdColumnName(): String {
        return ""
    }

    /**
     * The view has no primary key, so zero is reported; isNewRecord below compares against this
     * value.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Accepts the value and discards it, so id is left unchanged.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {

    }

    /**
     * Copies every field under its bare column name, in ALL_COLUMNS order.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtCompanionshipViewConst.C_ID, id)
        values.put(HtvtCompanionshipViewConst.C_TEACHER_ID, teacherId)
        values.put(HtvtCompanionshipViewConst.C_DISTRICT_ID, districtId)
        values.put(HtvtCompanionshipViewConst.C_INDIVIDUAL_ID, individualId)
        values.put(HtvtCompanionshipViewConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(HtvtCompanionshipViewConst.C_INDIVIDUALS_HOUSEHOLD_ID, individualsHouseholdId)
        values.put(HtvtCompanionshipViewConst.C_PREFERRED_NAME, preferredName)
        values.put(HtvtCompanionshipViewConst.C_PHONE, phone)
        values.put(HtvtCompanionshipViewConst.C_EMAIL, email)
        values.put(HtvtCompanionshipViewConst.C_LAT, lat)
        values.put(HtvtCompanionshipViewConst.C_LNG, lng)
        values.put(HtvtCompanionshipViewConst.C_ADDRESS, address)
    }

    override fun getValues(): Array<Any?> {
        // Follows ALL_COLUMNS order position for position: for example, index 6 is preferredName,
        // index 9 is lat and index 11 is address.
        return arrayOf(id, teacherId, districtId, individualId, individualLdsId, individualsHouseholdId, preferredName, phone, email, lat, lng, address)
    }

    /**
     * Builds a new HtvtCompanionshipView and assigns every field from this record. Strings are
     * shared by reference, which causes no aliasing because Kotlin strings are immutable.
     */
    open fun copy(): HtvtCompanionshipView {
        val item = HtvtCompanionshipView()
        item.id = id
        item.teacherId = teacherId
        item.districtId = districtId
        item.individualId = individualId
        item.individualLdsId = individualLdsId
        item.individualsHouseholdId = individualsHouseholdId
        item.preferredName = preferredName
        item.phone = phone
        item.email = email
        item.lat = lat
        item.lng = lng
        item.address = address
        return item
    }

    /**
     * Binds the fields to 1-based placeholders in ALL_COLUMNS order, so placeholder 1 is id and 12
     * is address. The statement's SQL must list its columns in that same order.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, teacherId)
        statement.bindLong(3, districtId)
        statement.bindLong(4, individualId)
        statement.bindLong(5, individualLdsId)
        statement.bindLong(6, individualsHouseholdId)
        statement.bindString(7, preferredName)
        // phone is an open var, so Kotlin cannot smart-cast it after the null check and !! is
        // required; a null value is bound as SQL NULL instead.
        if (phone != null) statement.bindString(8, phone!!) else statement.bindNull(8)
        if (email != null) statement.bindString(9, email!!) else statement.bindNull(9)
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) statement.bindString(12, address!!) else statement.bindNull(12)
    }

    /**
     * Uses the same twelve positions as bindInsertStatement, so any column change must be made in
     * both methods.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, teacherId)
        statement.bindLong(3, districtId)
        statement.bindLong(4, individualId)
        statement.bindLong(5, individualLdsId)
        statement.bindLong(6, individualsHouseholdId)
        statement.bindString(7, preferredName)
        if (phone != null) statement.bindString(8, phone!!) else statement.bindNull(8)
        if (email != null) statement.bindString(9, email!!) else statement.bindNull(9)
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) statement.bindString(12, address!!) else statement.bindNull(12)
    }

    /**
     * Reads each field back by its bare column name, the reverse of getContentValues.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(HtvtCompanionshipViewConst.C_ID)
        teacherId = values.getAsLong(HtvtCompanionshipViewConst.C_TEACHER_ID)
        districtId = values.getAsLong(HtvtCompanionshipViewConst.C_DISTRICT_ID)
        individualId = values.getAsLong(HtvtCompanionshipViewConst.C_INDIVIDUAL_ID)
        individualLdsId = values.getAsLong(HtvtCompanionshipViewConst.C_INDIVIDUAL_LDS_ID)
        individualsHouseholdId = values.getAsLong(HtvtCompanionshipViewConst.C_INDIVIDUALS_HOUSEHOLD_ID)
        preferredName = values.getAsString(HtvtCompanionshipViewConst.C_PREFERRED_NAME)
        phone = values.getAsString(HtvtCompanionshipViewConst.C_PHONE)
        email = values.getAsString(HtvtCompanionshipViewConst.C_EMAIL)
        lat = values.getAsDouble(HtvtCompanionshipViewConst.C_LAT)
        lng = values.getAsDouble(HtvtCompanionshipViewConst.C_LNG)
        address = values.getAsString(HtvtCompanionshipViewConst.C_ADDRESS)
    }

    /**
     * Each getter looks up its column by name, so the cursor may list its columns in any order. It
     * must contain all twelve, though, because getColumnIndexOrThrow throws when one is missing.
     */
    override fun setContent(cursor: Cursor) {
        id = HtvtCompanionshipViewConst.getId(cursor)
        teacherId = HtvtCompanionshipViewConst.getTeacherId(cursor)
        districtId = HtvtCompanionshipViewConst.getDistrictId(cursor)
        individualId = HtvtCompanionshipViewConst.getIndividualId(cursor)
        individualLdsId = HtvtCompanionshipViewConst.getIndividualLdsId(cursor)
        individualsHouseholdId = HtvtCompanionshipViewConst.getIndividualsHouseholdId(cursor)
        preferredName = HtvtCompanionshipViewConst.getPreferredName(cursor)
        phone = HtvtCompanionshipViewConst.getPhone(cursor)
        email = HtvtCompanionshipViewConst.getEmail(cursor)
        lat = HtvtCompanionshipViewConst.getLat(cursor)
        lng = HtvtCompanionshipViewConst.getLng(cursor)
        address = HtvtCompanionshipViewConst.getAddress(cursor)
    }

    /**
     * getPrimaryKeyId always returns 0 here, and 0 <= 0 is true, so every instance reports itself
     * as new.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Defaults are 0 or 0.0 for the numeric fields. preferredName is a non-null String, and only
     * phone, email and address may hold null.
     */
    open var id: Long = 0
    open var teacherId: Long = 0
    open var districtId: Long = 0
    open var individualId: Long = 0
    open var individualLdsId: Long = 0
    open var individualsHouseholdId: Long = 0
    open var preferredName: String = ""
    open var phone: String? = null
    open var email: String? = null
    open var lat: Double = 0.0
    open var lng: Double = 0.0
    open var address: String? = null
}
