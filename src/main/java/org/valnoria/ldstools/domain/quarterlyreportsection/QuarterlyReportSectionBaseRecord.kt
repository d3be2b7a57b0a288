/*
 * Holds one section row in memory and converts it between database forms: content values,
 * positional statement bindings, an ordered value array and cursor reads. Insert paths leave out
 * id so the autoincrement column assigns it, while update binds id last for its WHERE clause.
 * Column names and bind positions must stay in step with the SQL strings and column lists in
 * QuarterlyReportSectionConst.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class QuarterlyReportSectionBaseRecord : AndroidBaseRecord() {

    var id: Long = 0
    var parentId: Long = 0
    var name: String? = null

    override var primaryKeyId: Long
        get() = id
        set(primaryKeyId) { id = primaryKeyId }

    override fun getIdColumnName(): String = QuarterlyReportSectionConst.PRIMARY_KEY_COLUMN
    /**
     * Cloned so callers cannot change the shared constant array.
     */
    override fun getAllColumns(): Array<String> = QuarterlyReportSectionConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = QuarterlyReportSectionConst.ALL_COLUMNS_FULL.clone()

    /**
     * Omits _id so an insert from content values lets SQLite assign the key.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(QuarterlyReportSectionConst.C_PARENT_ID, parentId)
        values.put(QuarterlyReportSectionConst.C_NAME, name)
    }

    /**
     * Order must match ALL_COLUMNS: id, parentId, name.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            parentId,
            name
        )
    }

    fun copy(): QuarterlyReportSection {
        val newRecord = QuarterlyReportSection()

        newRecord.id = id
        newRecord.parentId = parentId
        newRecord.name = name

        return newRecord
    }

    /**
     * Indexes 1 and 2 follow the placeholder order (PARENT_ID,NAME) of INSERT_STATEMENT.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, parentId)
        if (name != null) {
            statement.bindString(2, name!!)
        } else {
            statement.bindNull(2)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, parentId)
        if (name != null) {
            statement.bindString(2, name!!)
        } else {
            statement.bindNull(2)
        }
        // Index 3 fills the WHERE _id placeholder of UPDATE_STATEMENT.
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        parentId = values.getAsLong(QuarterlyReportSectionConst.C_PARENT_ID)
        name = values.getAsString(QuarterlyReportSectionConst.C_NAME)
    }

    override fun setContent(cursor: Cursor) {
        id = QuarterlyReportSectionConst.getId(cursor)
        parentId = QuarterlyReportSectionConst.getParentId(cursor)
        name = QuarterlyReportSectionConst.getName(cursor)
    }

    /**
     * The default id of 0 marks an unsaved record, since autoincrement keys start at 1.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }
}
