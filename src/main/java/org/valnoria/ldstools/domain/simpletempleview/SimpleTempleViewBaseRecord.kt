/*
 * Holds one row of SIMPLE_TEMPLE_VIEW in three fields and moves them between the forms the base
 * record uses: content values, a positional value array, bound statement parameters and a Cursor.
 * Each conversion keeps the column order of SimpleTempleViewConst.ALL_COLUMNS (id, name, then name
 * orderable), so positions and names stay in step. The view has no primary key, so the key methods
 * report zero and an empty id column name.
 */
package org.valnoria.ldstools.domain.simpletempleview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class SimpleTempleViewBaseRecord : AndroidBaseRecord() {
    var id: Long = 0L
    var name: String = ""
    var nameOrderable: String = ""

    override fun setPrimaryKeyId(primaryKeyId: Long) = Unit
    override fun getPrimaryKeyId(): Long = 0L
    override fun getIdColumnName(): String = ""
    /**
     * Returns a copy so that a caller who changes the array cannot alter the shared constant.
     */
    override fun getAllColumns(): Array<String?> = SimpleTempleViewConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String?> = SimpleTempleViewConst.ALL_COLUMNS_FULL.clone()

    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0L
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(SimpleTempleViewConst.C_ID, id)
        values.put(SimpleTempleViewConst.C_NAME, name)
        values.put(SimpleTempleViewConst.C_NAME_ORDERABLE, nameOrderable)
    }

    override fun getValues(): Array<Any?> {
        // Indexes 0, 1 and 2 follow the ALL_COLUMNS order.
        val rec = arrayOfNulls<Any>(3)
        rec[0] = id
        rec[1] = name
        rec[2] = nameOrderable
        return rec
    }

    open fun copy(): SimpleTempleView {
        val record = SimpleTempleView()

        record.id = id
        record.name = name
        record.nameOrderable = nameOrderable

        return record
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Statement parameters are one-based, so index 1 binds the id column.
        statement.bindLong(1, id)
        statement.bindString(2, name)
        statement.bindString(3, nameOrderable)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindString(2, name)
        statement.bindString(3, nameOrderable)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(SimpleTempleViewConst.C_ID)
        name = values.getAsString(SimpleTempleViewConst.C_NAME)
        nameOrderable = values.getAsString(SimpleTempleViewConst.C_NAME_ORDERABLE)
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws if the cursor lacks a column, and the !! on the lines below
        // throws if a name value is SQL NULL.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(SimpleTempleViewConst.C_ID))
        name = cursor.getString(cursor.getColumnIndexOrThrow(SimpleTempleViewConst.C_NAME))!!
        nameOrderable = cursor.getString(cursor.getColumnIndexOrThrow(SimpleTempleViewConst.C_NAME_ORDERABLE))!!
    }
}
