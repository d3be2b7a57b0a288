/*
 * Holds one UNIT_CLASS row as four Long fields and converts it to and from the forms the dbtools
 * base record works with: content values, a positional value array, bound insert and update
 * statements, and cursor rows. Column names and SQL placeholder order come from UnitClassConst, so
 * the bind indexes here must follow the column order in INSERT_STATEMENT and UPDATE_STATEMENT. The
 * id is left out of every write except as the WHERE key of an update, so the AUTOINCREMENT column
 * assigns it on insert.
 */
package org.valnoria.ldstools.domain.unitclass

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("MemberVisibilityCanBeRestricted")
abstract class UnitClassBaseRecord : AndroidBaseRecord() {
    /**
     * Stays 0 until the row is stored or read; isNewRecord treats any id of 0 or less as not yet
     * saved.
     */
    var id: Long = 0
    var unitId: Long = 0
    var classId: Long = 0
    var classTypeGroupId: Long = 0

    override fun getIdColumnName(): String = UnitClassConst.PRIMARY_KEY_COLUMN

    override fun getAllColumns(): Array<String> = UnitClassConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = UnitClassConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitClassConst.C_UNIT_ID, unitId)
        values.put(UnitClassConst.C_CLASS_ID, classId)
        values.put(UnitClassConst.C_CLASS_TYPE_GROUP_ID, classTypeGroupId)
    }

    override fun getValues(): Array<Any?> {
        return arrayOf(id, unitId, classId, classTypeGroupId,)
    }

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(newId: Long) {
        id = newId
    }

    open fun copy(): UnitClass {
        val copy = UnitClass()
        copy.id = id
        copy.unitId = unitId
        copy.classId = classId
        copy.classTypeGroupId = classTypeGroupId
        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitId)
        statement.bindLong(2, classId)
        statement.bindLong(3, classTypeGroupId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitId)
        statement.bindLong(2, classId)
        statement.bindLong(3, classTypeGroupId)
        // Position 4 is the WHERE _id = ? placeholder, so the id must be bound last.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        unitId = values.getAsLong(UnitClassConst.C_UNIT_ID)
        classId = values.getAsLong(UnitClassConst.C_CLASS_ID)
        classTypeGroupId = values.getAsLong(UnitClassConst.C_CLASS_TYPE_GROUP_ID)
    }

    override fun setContent(cursor: Cursor) {
        id = UnitClassConst.getId(cursor)
        unitId = UnitClassConst.getUnitId(cursor)
        classId = UnitClassConst.getClassId(cursor)
        classTypeGroupId = UnitClassConst.getClassTypeGroupId(cursor)
    }

    override fun isNewRecord(): Boolean = primaryKeyId <= 0
}
