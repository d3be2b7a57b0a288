/*
 * Holds one UNIT_CLASS_ROLL row and converts it to and from content values, a positional value
 * array, bound insert and update statements, and cursor rows for the dbtools base record. The
 * instructor Boolean is stored as an integer. Every write path turns true into 1 and false into 0,
 * and the cursor reader maps any nonzero value back to true. Bind indexes follow the placeholder
 * order in UnitClassRollConst's INSERT_STATEMENT and UPDATE_STATEMENT, and the id is bound only as
 * the update's WHERE key.
 */
package org.valnoria.ldstools.domain.unitclassroll

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("MemberVisibilityCanBeRestricted")
abstract class UnitClassRollBaseRecord : AndroidBaseRecord() {
    /**
     * Stays 0 until the row is stored or read; isNewRecord treats 0 or less as not yet saved.
     */
    var id: Long = 0
    var individualLdsId: Long = 0
    var classId: Long = 0
    var instructor: Boolean = false

    override fun getIdColumnName(): String = UnitClassRollConst.PRIMARY_KEY_COLUMN

    override fun getAllColumns() = UnitClassRollConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull() = UnitClassRollConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitClassRollConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(UnitClassRollConst.C_CLASS_ID, classId)
        values.put(UnitClassRollConst.C_INSTRUCTOR, if (instructor) 1L else 0L)
    }

    override fun getValues(): Array<Any?> {
        return arrayOf(id, individualLdsId, classId, if (instructor) 1L else 0L,)
    }

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(newId: Long) {
        id = newId
    }

    open fun copy(): UnitClassRoll {
        val copy = UnitClassRoll()
        copy.id = id
        copy.individualLdsId = individualLdsId
        copy.classId = classId
        copy.instructor = instructor
        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, individualLdsId)
        statement.bindLong(2, classId)
        statement.bindLong(3, if (instructor) 1 else 0)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, individualLdsId)
        statement.bindLong(2, classId)
        statement.bindLong(3, if (instructor) 1 else 0)
        // Index 4 is the WHERE _id = ? placeholder, so the id goes last; for example, id 7 updates
        // only the row whose _id is 7.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        individualLdsId = values.getAsLong(UnitClassRollConst.C_INDIVIDUAL_LDS_ID)
        classId = values.getAsLong(UnitClassRollConst.C_CLASS_ID)
        instructor = values.getAsBoolean(UnitClassRollConst.C_INSTRUCTOR)
    }

    override fun setContent(cursor: Cursor) {
        id = UnitClassRollConst.getId(cursor)
        individualLdsId = UnitClassRollConst.getIndividualLdsId(cursor)
        classId = UnitClassRollConst.getClassId(cursor)
        instructor = UnitClassRollConst.isInstructor(cursor)
    }

    override fun isNewRecord(): Boolean = primaryKeyId <= 0
}
