/*
 * Holds one ORGANIZATION_STRUCTURE row in memory and converts it to and from the forms the dbtools
 * layer works with: content values, a positional value array, bound insert and update statements,
 * and cursor rows. Column order matters throughout: getValues follows ALL_COLUMNS, while the bind
 * methods follow the placeholder order of INSERT_STATEMENT and UPDATE_STATEMENT. The id is never
 * written as a column value, only used as the WHERE key of an update, so the table's autoincrement
 * assigns it on insert.
 */
package org.valnoria.ldstools.domain.organizationstructure

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class OrganizationStructureBaseRecord : AndroidBaseRecord() {

    /**
     * Stays 0 until set through setPrimaryKeyId or read from a cursor, and while it is 0
     * isNewRecord reports true.
     */
    var id : Long = 0

    var parentId : Int = 0

    var parentName : String? = null

    var classId : Int = 0

    var className : String? = null

    // ---------------
    // BaseRecord
    // ---------------

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy so callers cannot alter the shared array in OrganizationStructureConst.
        return OrganizationStructureConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return OrganizationStructureConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        // The id is not put, so these values suit an insert where the database picks the key.
        values.put(OrganizationStructureConst.C_PARENT_ID, parentId.toLong())
        values.put(OrganizationStructureConst.C_PARENT_NAME, parentName)
        values.put(OrganizationStructureConst.C_CLASS_ID, classId.toLong())
        values.put(OrganizationStructureConst.C_CLASS_NAME, className)
    }

    override fun getValues(): Array<Any?> {
        // Order matches ALL_COLUMNS; the Int fields are widened to Long, as in the bind methods.
        return arrayOf(
                id,
                parentId.toLong(),
                parentName,
                classId.toLong(),
                className
        )
    }

    /**
     * Will copy all the values of this record into a new OrganizationStructure record
     * This will include the primaryKeyId
     */
    open fun copy(): OrganizationStructure {
        val copy = OrganizationStructure()

        copy.id = this.id
        copy.parentId = this.parentId
        copy.parentName = this.parentName
        copy.classId = this.classId
        copy.className = this.className

        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, parentId.toLong())
        // A null name goes through bindNull so the TEXT column stores SQL NULL at placeholder 2.
        if (parentName !== null) {
            val parentName = parentName ?: throw NullPointerException()
            statement.bindString(2, parentName)
        } else {
            statement.bindNull(2)
        }
        statement.bindLong(3, classId.toLong())
        if (className !== null) {
            val className = className ?: throw NullPointerException()
            statement.bindString(4, className)
        } else {
            statement.bindNull(4)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, parentId.toLong())
        if (parentName !== null) {
            val parentName = parentName ?: throw NullPointerException()
            statement.bindString(2, parentName)
        } else {
            statement.bindNull(2)
        }
        statement.bindLong(3, classId.toLong())
        if (className !== null) {
            val className = className ?: throw NullPointerException()
            statement.bindString(4, className)
        } else {
            statement.bindNull(4)
        }
        // Placeholder 5 is the WHERE _id parameter, so the update changes only the row whose key
        // this record holds.
        statement.bindLong(5, getPrimaryKeyId())
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // The id is not read here, so a record filled from content values keeps whatever key it
        // already had.
        parentId = values.getAsInteger(OrganizationStructureConst.C_PARENT_ID)
        parentName = values.getAsString(OrganizationStructureConst.C_PARENT_NAME)
        classId = values.getAsInteger(OrganizationStructureConst.C_CLASS_ID)
        className = values.getAsString(OrganizationStructureConst.C_CLASS_NAME)
    }

    override fun setContent(cursor: Cursor) {
        // Columns are found by name with getColumnIndexOrThrow, so the cursor's projection may
        // list them in any order but must contain all five; a missing one throws.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_ID))
        parentId = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_PARENT_ID))
        // The isNull check maps SQL NULL to Kotlin null for the nullable name columns.
        parentName = if (!cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_PARENT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_PARENT_NAME)) else null
        classId = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_CLASS_ID))
        className = if (!cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_CLASS_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(OrganizationStructureConst.C_CLASS_NAME)) else null
    }

    override fun getIdColumnName(): String {
        return OrganizationStructureConst.C_ID
    }

    /**
     * Return true if this record has not yet been inserted in the database
     *
     *
     * In general, if the primary key id is less than or equal to 0 it is a new record
     */
    public override fun isNewRecord(): Boolean {
        // Example: a freshly constructed record has id 0 and counts as new; once its key is set to
        // 7 it does not.
        return primaryKeyId <= 0
    }
}
