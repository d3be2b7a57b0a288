/*
 * Maps a row of HTVT_POTENTIAL_TEACHER to fields and back: from a cursor, to and from content
 * values, and into the positional insert and update statements. The id column is never written by
 * insert or getContentValues, so the database assigns it, and an id of zero or below marks a
 * record as new. The bind positions must follow the placeholder order in
 * HtvtPotentialTeacherConst.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacher

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class HtvtPotentialTeacherBaseRecord : AndroidBaseRecord() {
    var id: Long = 0

    override var primaryKeyId: Long
        get() = id
        set(id_) {
            id = id_
        }

    /**
     * Returns a clone each time, so a caller that edits the array cannot change the shared
     * constant.
     */
    override val allColumns: Array<String>
        get() = HtvtPotentialTeacherConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = HtvtPotentialTeacherConst.ALL_COLUMNS_FULL.clone()

    var auxiliaryId: Long = 0

    var ldsIndividualId: Long = 0

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws if the cursor's projection lacks a column, so the query
        // must select all three columns.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_AUXILIARY_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPotentialTeacherConst.C_LDS_INDIVIDUAL_ID))
    }

    /**
     * Leaves out the id so the row's autoincrement key is not overwritten.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtPotentialTeacherConst.C_AUXILIARY_ID, auxiliaryId)
        values.put(HtvtPotentialTeacherConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        auxiliaryId = values.getAsLong(HtvtPotentialTeacherConst.C_AUXILIARY_ID)
        ldsIndividualId = values.getAsLong(HtvtPotentialTeacherConst.C_LDS_INDIVIDUAL_ID)
    }

    /**
     * Order must match ALL_COLUMNS: id, AUXILIARY_ID, LDS_INDIVIDUAL_ID.
     */
    override val values: Array<Any?>
        get() {
            return arrayOf<Any?>(
                    id,
                    auxiliaryId,
                    ldsIndividualId)
        }

    /**
     * Keeps the id, so saving the copy addresses the same database row as the original.
     */
    fun copy(): HtvtPotentialTeacher {
        val newRecord = HtvtPotentialTeacher()
        newRecord.id = id
        newRecord.auxiliaryId = auxiliaryId
        newRecord.ldsIndividualId = ldsIndividualId
        return newRecord
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Positions 1 and 2 are the two "?" placeholders in INSERT_STATEMENT, in column order.
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, auxiliaryId)
        statement.bindLong(2, ldsIndividualId)
        // Position 3 is the "_id = ?" in the WHERE clause; an id of 0 matches no row.
        statement.bindLong(3, id)
    }

    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override val idColumnName: String
        get() = HtvtPotentialTeacherConst.PRIMARY_KEY_COLUMN
}
