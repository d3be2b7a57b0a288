/*
 * Maps one HTVT_HOUSEHOLD row to fields and back. A row read from a Cursor includes the id, but
 * one read from content values does not. Writes bind auxiliaryId and then ldsIndividualId, and add
 * the id only for an update. The id also decides whether a record counts as new, so it stays 0
 * until the database assigns one.
 */
package org.valnoria.ldstools.domain.htvthousehold

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class HtvtHouseholdBaseRecord : AndroidBaseRecord() {
    /**
     * 0 marks an unsaved record; see isNewRecord.
     */
    open var id: Long = 0
    open var auxiliaryId: Long = 0
    open var ldsIndividualId: Long = 0

    override fun getIdColumnName(): String {
        return HtvtHouseholdConst.C_ID
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy so callers cannot alter the shared column array.
        return HtvtHouseholdConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = HtvtHouseholdConst.ALL_COLUMNS_FULL.clone()

    /**
     * The id is left out so the AUTOINCREMENT primary key is filled in by the database.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtHouseholdConst.C_AUXILIARY_ID, auxiliaryId)
        values.put(HtvtHouseholdConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        auxiliaryId = values.getAsLong(HtvtHouseholdConst.C_AUXILIARY_ID)
        ldsIndividualId = values.getAsLong(HtvtHouseholdConst.C_LDS_INDIVIDUAL_ID)
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdConst.C_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdConst.C_AUXILIARY_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdConst.C_LDS_INDIVIDUAL_ID))
    }

    /**
     * Keeps the id, so a copy of a saved record refers to the same row and does not count as new.
     */
    open fun copy(): HtvtHousehold {
        val newInstance = HtvtHousehold()
        newInstance.id = id
        newInstance.auxiliaryId = auxiliaryId
        newInstance.ldsIndividualId = ldsIndividualId
        return newInstance
    }

    override fun getValues(): Array<Any> {
        return arrayOf(
            id,
            auxiliaryId,
            ldsIndividualId
        )
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)

        // Index 3 is the WHERE _id = ? placeholder that follows the two SET values in
        // UPDATE_STATEMENT.
        statement.bindLong(3, id)
    }

    /**
     * For example, a record with id 0 or -1 is new and one with id 7 is not.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0L
    }
}
