/*
 * Holds one row of UNIT_CLASS_ROLL_LIST_VIEW and moves it between Kotlin fields, cursors, content
 * values and bound statements. Every mapping uses the same six columns in the same order as
 * UnitClassRollListViewConst.ALL_COLUMNS, so adding a column means updating each method together.
 * A view has no primary key, so the key getter always returns 0 and the setter does nothing, which
 * keeps isNewRecord true.
 */
package org.valnoria.ldstools.domain.unitclassrolllistview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class UnitClassRollListViewBaseRecord : AndroidBaseRecord() {

    /**
     * Fields hold 0 and an empty string until setContent fills them from a cursor or from content
     * values.
     */
    open var id: Long = 0
    open var classId: Long = 0
    open var ldsIndividualId: Long = 0
    open var individualId: Long = 0
    open var preferredName = ""
    open var unitId: Long = 0

    override fun getAllColumns(): Array<String> {
        // Returns a clone, so a caller can change the array without altering the shared constant.
        return UnitClassRollListViewConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return UnitClassRollListViewConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getIdColumnName(): String {
        return ""
    }

    public override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitClassRollListViewConst.C_ID, id)
        values.put(UnitClassRollListViewConst.C_CLASS_ID, classId)
        values.put(UnitClassRollListViewConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(UnitClassRollListViewConst.C_INDIVIDUAL_ID, individualId)
        values.put(UnitClassRollListViewConst.C_PREFERRED_NAME, preferredName)
        values.put(UnitClassRollListViewConst.C_UNIT_ID, unitId)
    }

    /**
     * Values come back in ALL_COLUMNS order, and preferredName is the only String among them.
     */
    public override fun getValues(): Array<Any> {
        return arrayOf(
                id,
                classId,
                ldsIndividualId,
                individualId,
                preferredName,
                unitId
        )
    }

    public override fun getPrimaryKeyId(): Long {
        return 0 // return 0 so isNewRecord is always true
    }

    public override fun setPrimaryKeyId(id: Long) { /* noop */ }

    /**
     * Copies field by field into a new UnitClassRollListView; all fields are Long or String, so
     * changing the copy's fields leaves this record unchanged.
     */
    open fun copy(): UnitClassRollListView {
        val newRecord = UnitClassRollListView()

        newRecord.id = id
        newRecord.classId = classId
        newRecord.ldsIndividualId = ldsIndividualId
        newRecord.individualId = individualId
        newRecord.preferredName = preferredName
        newRecord.unitId = unitId
        return newRecord
    }

    /**
     * Statement indexes run from 1 to 6 and must follow ALL_COLUMNS order; the update binding
     * below uses the identical order.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, classId)
        statement.bindLong(3, ldsIndividualId)
        statement.bindLong(4, individualId)
        statement.bindString(5, preferredName)
        statement.bindLong(6, unitId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, classId)
        statement.bindLong(3, ldsIndividualId)
        statement.bindLong(4, individualId)
        statement.bindString(5, preferredName)
        statement.bindLong(6, unitId)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(UnitClassRollListViewConst.C_ID)
        classId = values.getAsLong(UnitClassRollListViewConst.C_CLASS_ID)
        ldsIndividualId = values.getAsLong(UnitClassRollListViewConst.C_LDS_INDIVIDUAL_ID)
        individualId = values.getAsLong(UnitClassRollListViewConst.C_INDIVIDUAL_ID)
        preferredName = values.getAsString(UnitClassRollListViewConst.C_PREFERRED_NAME)
        unitId = values.getAsLong(UnitClassRollListViewConst.C_UNIT_ID)
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so
        // the query must select all six view columns, for example through ALL_COLUMNS.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_ID))
        classId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_CLASS_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_LDS_INDIVIDUAL_ID))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_INDIVIDUAL_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_PREFERRED_NAME))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassRollListViewConst.C_UNIT_ID))
    }

    override fun isNewRecord(): Boolean {
        // Always true here, because getPrimaryKeyId returns 0 and 0 <= 0.
        return primaryKeyId <= 0
    }
}
