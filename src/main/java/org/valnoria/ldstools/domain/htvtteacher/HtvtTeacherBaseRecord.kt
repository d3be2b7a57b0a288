package org.valnoria.ldstools.domain.htvtteacher

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * In-memory row of HTVT_TEACHER. An id of 0 means the row has not been inserted yet.
 */
abstract class HtvtTeacherBaseRecord internal constructor() : AndroidBaseRecord() {
    var id: Long = 0
    var companionshipId: Long = 0
    var ldsIndividualId: Long = 0
    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot alter the shared constant array.
        return HtvtTeacherConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return HtvtTeacherConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
// -Start updatableColumns- (do not remove this comment!)
        values.put(HtvtTeacherConst.C_COMPANIONSHIP_ID, companionshipId)
        // _id is not put here, so it stays under the database's control.
        values.put(HtvtTeacherConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
// -End updatableColumns- (do not remove this comment!)
    }

    override fun isNewRecord(): Boolean {
        // Ids start at 1 under AUTOINCREMENT, so 0 or a negative id marks a row that has not been
        // saved.
        return getPrimaryKeyId() <= 0
    }

    override fun getValues(): Array<Any> {
        // Order must match ALL_COLUMNS: _id, COMPANIONSHIP_ID, LDS_INDIVIDUAL_ID.
        return arrayOf(id, companionshipId, ldsIndividualId)
    }

    /**
     * Copies the id as well, so saving the copy updates the same row instead of inserting a new
     * one.
     */
    fun copy(): HtvtTeacher {
        val newRecord = HtvtTeacher()
        newRecord.id = id
        // -Start updatableColumns- (do not remove this comment!)
        newRecord.companionshipId = companionshipId
        newRecord.ldsIndividualId = ldsIndividualId
        // -End updatableColumns- (do not remove this comment!)
        return newRecord
    }

    /**
     * Indices follow INSERT_STATEMENT: 1 is COMPANIONSHIP_ID, 2 is LDS_INDIVIDUAL_ID. _id is not
     * bound because the database assigns it.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
// -Start updatableColumns- (do not remove this comment!)
        statement.bindLong(1, companionshipId)
        statement.bindLong(2, ldsIndividualId)
// -End updatableColumns- (do not remove this comment!)
    }

    /**
     * Indices follow UPDATE_STATEMENT. Parameters 1 and 2 are the SET values and 3 is the WHERE
     * _id.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
// -Start updatableColumns- (do not remove this comment!)
        statement.bindLong(1, companionshipId)
        statement.bindLong(2, ldsIndividualId)
// -End updatableColumns- (do not remove this comment!)
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
// -Start updatableColumns- (do not remove this comment!)
        companionshipId = values.getAsLong(HtvtTeacherConst.C_COMPANIONSHIP_ID)
        ldsIndividualId = values.getAsLong(HtvtTeacherConst.C_LDS_INDIVIDUAL_ID)
// -End updatableColumns- (do not remove this comment!)
    }

    /**
     * Looks up columns by name, so the cursor must include all three columns in any order. A
     * missing column throws.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtTeacherConst.C_ID))
// -Start columns- (do not remove this comment!)
        companionshipId =
            cursor.getLong(cursor.getColumnIndexOrThrow(HtvtTeacherConst.C_COMPANIONSHIP_ID))
        ldsIndividualId =
            cursor.getLong(cursor.getColumnIndexOrThrow(HtvtTeacherConst.C_LDS_INDIVIDUAL_ID))
// -End columns- (do not remove this comment!)
    }

    override fun getIdColumnName(): String {
        return HtvtTeacherConst.C_ID
    }
}
