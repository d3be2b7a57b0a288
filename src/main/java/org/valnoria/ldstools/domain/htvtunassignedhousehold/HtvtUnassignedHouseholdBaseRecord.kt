/*
 * Holds one row of HTVT_UNASSIGNED_HOUSEHOLD as three Long fields and converts it to and from
 * content values, bound statement parameters, a value array and cursor rows. The id serves as the
 * primary key and is left out of content values and insert binds, so the AUTOINCREMENT column
 * supplies it; only updates bind it, for their WHERE clause.
 */
package org.valnoria.ldstools.domain.htvtunassignedhousehold

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class HtvtUnassignedHouseholdBaseRecord : AndroidBaseRecord() {
    open var id = 0L
    open var auxiliaryId = 0L
    open var ldsIndividualId = 0L
    /**
     * Each read returns a clone, so a caller that edits the array leaves the shared constant
     * unchanged.
     */
    override val allColumns: Array<String> get() = HtvtUnassignedHouseholdConst.ALL_COLUMNS.clone()
    val allColumnsFull: Array<String> get() = HtvtUnassignedHouseholdConst.ALL_COLUMNS_FULL.clone()

    override var primaryKeyId: Long
        get() = id
        set(primaryKeyId) {
            id = primaryKeyId
        }

    open override val idColumnName
        get() = "_id"

    /**
     * An id of 0 or less counts as new: a fresh record with id 0 is new, and one read with id 5 is
     * not.
     */
    open override val isNewRecord: Boolean
        get() = primaryKeyId <= 0

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtUnassignedHouseholdConst.C_AUXILIARY_ID, auxiliaryId)
        values.put(HtvtUnassignedHouseholdConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
    }

    override val values: Array<Any?>
        get() = arrayOf(id, auxiliaryId, ldsIndividualId)

    open fun copy(): HtvtUnassignedHousehold = HtvtUnassignedHousehold().apply {
        id = this@HtvtUnassignedHouseholdBaseRecord.id
        auxiliaryId = this@HtvtUnassignedHouseholdBaseRecord.auxiliaryId
        ldsIndividualId = this@HtvtUnassignedHouseholdBaseRecord.ldsIndividualId
    }

    /**
     * Indexes 1 and 2 match the two placeholders of INSERT_STATEMENT, in column order.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)
    }

    /**
     * Index 3 fills the WHERE placeholder of UPDATE_STATEMENT, so the SET order must stay
     * auxiliaryId, then ldsIndividualId.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        auxiliaryId = values.getAsLong(HtvtUnassignedHouseholdConst.C_AUXILIARY_ID)
        ldsIndividualId = values.getAsLong(HtvtUnassignedHouseholdConst.C_LDS_INDIVIDUAL_ID)
    }

    /**
     * Columns are looked up by name, so their order in the cursor does not matter.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtUnassignedHouseholdConst.C_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtUnassignedHouseholdConst.C_AUXILIARY_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtUnassignedHouseholdConst.C_LDS_INDIVIDUAL_ID))
    }
}
