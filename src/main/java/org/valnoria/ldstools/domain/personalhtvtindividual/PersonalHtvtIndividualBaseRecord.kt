/*
 * Maps one row of five values to object fields and back, in the column order set by the constant
 * object. Reads come in through setContent, from either a cursor or content values. Writes go out
 * through getContentValues, getValues or the two bind methods. Every path must list the columns in
 * the same order as ALL_COLUMNS, or values end up in the wrong fields.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class PersonalHtvtIndividualBaseRecord : AndroidBaseRecord() {

    var individualId: Long = 0
    var individualLdsId: Long = 0
    var preferredName: String = ""
    var householdId: Long = 0
    var householdOrder: Long = 0

    override fun getIdColumnName(): String = ""
    override fun getPrimaryKeyId(): Long = 0
    override fun setPrimaryKeyId(id: Long) {}

    /**
     * Returns a clone, so a caller that changes the array does not alter the shared ALL_COLUMNS
     * constant.
     */
    override fun getAllColumns(): Array<String> = PersonalHtvtIndividualConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String> get() = PersonalHtvtIndividualConst.ALL_COLUMNS_FULL.clone()

    /**
     * Each value is keyed by its short column name, the same name the manager's query passes for
     * each selected field.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(PersonalHtvtIndividualConst.C_INDIVIDUAL_ID, individualId)
        values.put(PersonalHtvtIndividualConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(PersonalHtvtIndividualConst.C_PREFERRED_NAME, preferredName)
        values.put(PersonalHtvtIndividualConst.C_HOUSEHOLD_ID, householdId)
        values.put(PersonalHtvtIndividualConst.C_HOUSEHOLD_ORDER, householdOrder)
    }

    /**
     * This order must stay in step with ALL_COLUMNS: individualId, individualLdsId, preferredName,
     * householdId, householdOrder.
     */
    override fun getValues(): Array<Any> = arrayOf<Any>(
        individualId,
        individualLdsId,
        preferredName,
        householdId,
        householdOrder
    )

    override fun isNewRecord(): Boolean = primaryKeyId <= 0

    /**
     * All five fields are Long or String, so copying them one by one gives a copy that later
     * changes to this record do not affect.
     */
    fun copy(): PersonalHtvtIndividual {
        // deep copy
        val personalHtvtIndividual = PersonalHtvtIndividual()
        personalHtvtIndividual.individualId = individualId
        personalHtvtIndividual.individualLdsId = individualLdsId
        personalHtvtIndividual.preferredName = preferredName
        personalHtvtIndividual.householdId = householdId
        personalHtvtIndividual.householdOrder = householdOrder
        return personalHtvtIndividual
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Statement parameters start at 1, so the pre-increment binds individualId at 1 and
        // householdOrder at 5, in ALL_COLUMNS order.
        var index = 0
        statement.bindLong(++index, individualId)
        statement.bindLong(++index, individualLdsId)
        statement.bindString(++index, preferredName)
        statement.bindLong(++index, householdId)
        statement.bindLong(++index, householdOrder)
    }

    /**
     * Binds the same five values in the same order as the insert, with no extra key parameter at
     * the end.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        var index = 0
        statement.bindLong(++index, individualId)
        statement.bindLong(++index, individualLdsId)
        statement.bindString(++index, preferredName)
        statement.bindLong(++index, householdId)
        statement.bindLong(++index, householdOrder)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        individualId = values.getAsLong(PersonalHtvtIndividualConst.C_INDIVIDUAL_ID)
        individualLdsId = values.getAsLong(PersonalHtvtIndividualConst.C_INDIVIDUAL_LDS_ID)
        preferredName = values.getAsString(PersonalHtvtIndividualConst.C_PREFERRED_NAME)
        householdId = values.getAsLong(PersonalHtvtIndividualConst.C_HOUSEHOLD_ID)
        householdOrder = values.getAsLong(PersonalHtvtIndividualConst.C_HOUSEHOLD_ORDER)
    }

    override fun setContent(cursor: Cursor) {
        // Each column is looked up by name, so the column order in the cursor does not matter.
        // However, getColumnIndexOrThrow throws IllegalArgumentException if the query leaves out
        // any of the five names.
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow(PersonalHtvtIndividualConst.C_INDIVIDUAL_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(PersonalHtvtIndividualConst.C_INDIVIDUAL_LDS_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(PersonalHtvtIndividualConst.C_PREFERRED_NAME))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow(PersonalHtvtIndividualConst.C_HOUSEHOLD_ID))
        householdOrder = cursor.getLong(cursor.getColumnIndexOrThrow(PersonalHtvtIndividualConst.C_HOUSEHOLD_ORDER))
    }

}
