/*
 * Holds one row of the assignment view as plain fields and moves it between the database layer and
 * memory. Rows come in through setContent, from either a cursor or content values. They go out
 * through getContentValues, getValues and the two bind methods, which all use the same column
 * order. The primary key is fixed at 0, so every record reports itself as new, and setting a key
 * has no effect.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class HtvtAssignmentViewBaseRecord : AndroidBaseRecord() {
    /**
     * Filled from the view's _id column, which is the assignment's own id, and stays 0 until
     * setContent runs.
     */
    open var id = 0L
    /**
     * Stored as a Long, but HtvtAssignmentView uses it as an index into the enum's values. A
     * number outside that enum's range therefore throws when the name is read.
     */
    open var assignmentType = 0L
    open var unitId = 0L
    open var companionshipId = 0L
    open var individualId = 0L
    /**
     * Holds the LDS id the view joins on, which is separate from individualId, the individual's
     * local row id.
     */
    open var individualLdsId = 0L
    open var householdId = 0L
    /**
     * Text fields start out empty rather than null.
     */
    open var preferredName = ""
    open var householdName = ""
    open var districtName = ""
    open var orgName = ""
    open var auxiliaryId = 0L
    open var orgTypeId = 0L
    open var orgOrder = 0L

    /**
     * Views carry no key column, so the id column name is empty and setPrimaryKeyId ignores its
     * argument.
     */
    override fun getIdColumnName(): String {
        return ""
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    override fun getAllColumns(): Array<String>? {
        // return a copy of the ALL_COLUMNS list
        // if the user changes this list it should not impact subsequent uses of this method
        return HtvtAssignmentViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Like getAllColumns, this returns a fresh copy of the shared constant, so changing the
     * returned array does not alter later calls.
     */
    fun getAllColumnsFull(): Array<String> {
        return HtvtAssignmentViewConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * The keys are the view's column aliases, the same names that setContent(values) reads back.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("ASSIGNMENT_TYPE", assignmentType)
        values.put("UNIT_ID", unitId)
        values.put("COMPANIONSHIP_ID", companionshipId)
        values.put("INDIVIDUAL_ID", individualId)
        values.put("INDIVIDUAL_LDS_ID", individualLdsId)
        values.put("HOUSEHOLD_ID", householdId)
        values.put("PREFERRED_NAME", preferredName)
        values.put("HOUSEHOLD_NAME", householdName)
        values.put("DISTRICT_NAME", districtName)
        values.put("ORG_NAME", orgName)
        values.put("AUXILIARY_ID", auxiliaryId)
        values.put("ORG_TYPE_ID", orgTypeId)
        values.put("ORG_ORDER", orgOrder)
    }

    /**
     * Positions 0 to 13 follow the select-list order of the manager's CREATE_SQL and match bind
     * indices 1 to 14.
     */
    override fun getValues(): Array<Any?>? {
        val result: Array<Any?> = arrayOfNulls<Any>(14)
        result[0] = id
        result[1] = assignmentType
        result[2] = unitId
        result[3] = companionshipId
        result[4] = individualId
        result[5] = individualLdsId
        result[6] = householdId
        result[7] = preferredName
        result[8] = householdName
        result[9] = districtName
        result[10] = orgName
        result[11] = auxiliaryId
        result[12] = orgTypeId
        result[13] = orgOrder
        return result
    }

    /**
     * Creates a copy of this object, including its id
     *
     * @return a copy of this object
     */
    open fun copy(): HtvtAssignmentView {
        // Every field is copied, the id included, into a new plain HtvtAssignmentView, even when
        // this is called on a subclass that does not override it.
        val copy = HtvtAssignmentView()
        copy.id = id
        copy.assignmentType = assignmentType
        copy.unitId = unitId
        copy.companionshipId = companionshipId
        copy.individualId = individualId
        copy.individualLdsId = individualLdsId
        copy.householdId = householdId
        copy.preferredName = preferredName
        copy.householdName = householdName
        copy.districtName = districtName
        copy.orgName = orgName
        copy.auxiliaryId = auxiliaryId
        copy.orgTypeId = orgTypeId
        copy.orgOrder = orgOrder
        return copy
    }

    /**
     * Bind positions are 1-based, so position n holds getValues()[n-1]. Any change to the column
     * order must be made here, in getValues and in bindUpdateStatement.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, assignmentType)
        statement.bindLong(3, unitId)
        statement.bindLong(4, companionshipId)
        statement.bindLong(5, individualId)
        statement.bindLong(6, individualLdsId)
        statement.bindLong(7, householdId)
        statement.bindString(8, preferredName)
        statement.bindString(9, householdName)
        statement.bindString(10, districtName)
        statement.bindString(11, orgName)
        statement.bindLong(12, auxiliaryId)
        statement.bindLong(13, orgTypeId)
        statement.bindLong(14, orgOrder)
    }

    /**
     * This binds the same 14 values in the same order as bindInsertStatement, with no extra
     * argument for a key, since the view has none.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, assignmentType)
        statement.bindLong(3, unitId)
        statement.bindLong(4, companionshipId)
        statement.bindLong(5, individualId)
        statement.bindLong(6, individualLdsId)
        statement.bindLong(7, householdId)
        statement.bindString(8, preferredName)
        statement.bindString(9, householdName)
        statement.bindString(10, districtName)
        statement.bindString(11, orgName)
        statement.bindLong(12, auxiliaryId)
        statement.bindLong(13, orgTypeId)
        statement.bindLong(14, orgOrder)
    }

    /**
     * Reads back exactly the keys that getContentValues writes, so the values taken from one
     * record can fill another.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        assignmentType = values.getAsLong("ASSIGNMENT_TYPE")
        unitId = values.getAsLong("UNIT_ID")
        companionshipId = values.getAsLong("COMPANIONSHIP_ID")
        individualId = values.getAsLong("INDIVIDUAL_ID")
        individualLdsId = values.getAsLong("INDIVIDUAL_LDS_ID")
        householdId = values.getAsLong("HOUSEHOLD_ID")
        preferredName = values.getAsString("PREFERRED_NAME")
        householdName = values.getAsString("HOUSEHOLD_NAME")
        districtName = values.getAsString("DISTRICT_NAME")
        orgName = values.getAsString("ORG_NAME")
        auxiliaryId = values.getAsLong("AUXILIARY_ID")
        orgTypeId = values.getAsLong("ORG_TYPE_ID")
        orgOrder = values.getAsLong("ORG_ORDER")
    }

    /**
     * Each column index is looked up by name on every call, so only the alias names matter, not
     * where the columns sit in the cursor.
     */
    override fun setContent(cursor: Cursor) {
        // NOTE: Columns not present in the Cursor will immediately throw an IllegalArgumentException.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        assignmentType = cursor.getLong(cursor.getColumnIndexOrThrow("ASSIGNMENT_TYPE"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        companionshipId = cursor.getLong(cursor.getColumnIndexOrThrow("COMPANIONSHIP_ID"))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID"))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow("PREFERRED_NAME"))
        householdName = cursor.getString(cursor.getColumnIndexOrThrow("HOUSEHOLD_NAME"))
        districtName = cursor.getString(cursor.getColumnIndexOrThrow("DISTRICT_NAME"))
        orgName = cursor.getString(cursor.getColumnIndexOrThrow("ORG_NAME"))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow("AUXILIARY_ID"))
        orgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow("ORG_TYPE_ID"))
        orgOrder = cursor.getLong(cursor.getColumnIndexOrThrow("ORG_ORDER"))
    }

    /**
     * Always true, because getPrimaryKeyId returns 0 and 0 <= 0.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0L
    }

    /**
     * Ignores the id field and always returns 0, which makes isNewRecord true for every row.
     */
    override fun getPrimaryKeyId(): Long {
        return 0L
    }
}
