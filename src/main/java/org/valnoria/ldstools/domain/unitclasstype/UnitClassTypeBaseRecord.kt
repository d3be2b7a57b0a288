/*
 * Holds the three long columns of a UNIT_CLASS_TYPE row and maps them to and from content values,
 * cursors and prepared statements. The id is the primary key. Content values and the insert
 * statement carry only unitClassId and classTypeId, so the table assigns the id. The update
 * statement binds id last as its WHERE key. Reading from a cursor fills all three fields.
 */
package org.valnoria.ldstools.domain.unitclasstype

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

public abstract class UnitClassTypeBaseRecord : AndroidBaseRecord() {

    public var classTypeId: Long = 0
    public var id: Long = 0
    public var unitClassId: Long = 0

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot alter the shared constant array.
        return UnitClassTypeConst.ALL_COLUMNS.clone()
    }

    public val allColumnsFull: Array<String>
        get() = UnitClassTypeConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitClassTypeConst.C_UNIT_CLASS_ID, unitClassId)
        values.put(UnitClassTypeConst.C_CLASS_TYPE_ID, classTypeId)
    }

    public override fun getValues(): Array<Any> {
        return arrayOf(
            id,
            unitClassId,
            classTypeId
        )
    }

    /**
     * Builds a detached UnitClassType with the same id, so the copy still refers to the same row.
     */
    public fun copy(): UnitClassType {
        val record = UnitClassType()

        record.id = id
        record.unitClassId = unitClassId
        record.classTypeId = classTypeId

        return record
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitClassId)
        statement.bindLong(2, classTypeId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitClassId)
        statement.bindLong(2, classTypeId)
        // Index 3 matches the WHERE _id = ? placeholder in UPDATE_STATEMENT, after the two SET
        // values.
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        unitClassId = values.getAsLong(UnitClassTypeConst.C_UNIT_CLASS_ID)
        classTypeId = values.getAsLong(UnitClassTypeConst.C_CLASS_TYPE_ID)
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassTypeConst.C_ID))
        unitClassId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassTypeConst.C_UNIT_CLASS_ID))
        classTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitClassTypeConst.C_CLASS_TYPE_ID))
    }

    /**
     * A record whose id is 0, as after construction, or negative counts as new.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0

	override fun getIdColumnName(): String {
		return UnitClassTypeConst.PRIMARY_KEY_COLUMN
	}

}
