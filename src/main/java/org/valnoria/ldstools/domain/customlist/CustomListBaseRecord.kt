/*
 * Holds one custom-list row in memory and converts it to and from the forms the DBTools layer
 * uses: content values, a positional value array, bound insert and update statements, and cursors.
 * Dates travel through DBToolsJodaFormatter and the deleted flag is stored as 1 or 0. The
 * positional binders must follow the column order of CustomListConst's INSERT_STATEMENT and
 * UPDATE_STATEMENT. Cursor reads go through the CustomListConst getters by column name.
 */
package org.valnoria.ldstools.domain.customlist

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class CustomListBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key, where 0 or below means not yet stored, as isNewRecord checks.
     */
    var id: Long = 0
    var created: DateTime? = null
    var lastUpdate: DateTime? = null
    var listId: String? = null
    var name: String? = null
    /**
     * Backed by a NOT NULL column with default 0, so it is kept non-nullable here.
     */
    var listOrder: Int = 0
    /**
     * Written as 1L or 0L, and any nonzero value read back from a cursor counts as true.
     */
    var deleted: Boolean = false

    override fun getPrimaryKeyId() = id
    override fun setPrimaryKeyId(primaryKeyId: Long) { id = primaryKeyId }

    /**
     * Returns a clone so callers cannot alter the shared array held in CustomListConst.
     */
    override fun getAllColumns(): Array<String> = CustomListConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = CustomListConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String = "_id"

    /**
     * The id column is left out, so an insert built from these values lets the AUTOINCREMENT key
     * be assigned.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(CustomListConst.C_CREATED, DBToolsJodaFormatter.dateTimeToLong(created))
        values.put(CustomListConst.C_LAST_UPDATE, DBToolsJodaFormatter.dateTimeToLong(lastUpdate))
        values.put(CustomListConst.C_LIST_ID, listId)
        values.put(CustomListConst.C_NAME, name)
        values.put(CustomListConst.C_LIST_ORDER, listOrder.toLong())
        values.put(CustomListConst.C_DELETED, if (deleted) 1L else 0L)
    }

    /**
     * Unlike getContentValues, this puts id first, so the array lines up index for index with
     * ALL_COLUMNS.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            DBToolsJodaFormatter.dateTimeToLong(created),
            DBToolsJodaFormatter.dateTimeToLong(lastUpdate),
            listId,
            name,
            listOrder.toLong(),
            if (deleted) 1L else 0L
        )
    }

    /**
     * Field-by-field copy that shares the DateTime objects, which Joda keeps immutable.
     */
    fun copy(): CustomList {
        val copy = CustomList()
        copy.id = id
        copy.created = created
        copy.lastUpdate = lastUpdate
        copy.listId = listId
        copy.name = name
        copy.listOrder = listOrder
        copy.deleted = deleted
        return copy
    }

    /**
     * Indexes 1 to 6 match the six placeholders of INSERT_STATEMENT in the order CREATED,
     * LAST_UPDATE, LIST_ID, NAME, LIST_ORDER, DELETED. Nullable fields bind SQL NULL explicitly.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        if (created != null) {
            statement.bindLong(1, DBToolsJodaFormatter.dateTimeToLong(created)!!)
        } else {
            statement.bindNull(1)
        }

        if (lastUpdate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(lastUpdate)!!)
        } else {
            statement.bindNull(2)
        }

        if (listId != null) {
            statement.bindString(3, listId!!)
        } else {
            statement.bindNull(3)
        }

        if (name != null) {
            statement.bindString(4, name!!)
        } else {
            statement.bindNull(4)
        }

        statement.bindLong(5, listOrder.toLong())
        statement.bindLong(6, (if (deleted) 1 else 0).toLong())
    }

    /**
     * The first six bindings are the same as for the insert, and id goes at index 7 for the WHERE
     * _id = ? clause. Reordering any of them would write values into the wrong columns.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        if (created != null) {
            statement.bindLong(1, DBToolsJodaFormatter.dateTimeToLong(created)!!)
        } else {
            statement.bindNull(1)
        }

        if (lastUpdate != null) {
            statement.bindLong(2, DBToolsJodaFormatter.dateTimeToLong(lastUpdate)!!)
        } else {
            statement.bindNull(2)
        }

        if (listId != null) {
            statement.bindString(3, listId!!)
        } else {
            statement.bindNull(3)
        }

        if (name != null) {
            statement.bindString(4, name!!)
        } else {
            statement.bindNull(4)
        }

        statement.bindLong(5, listOrder.toLong())
        statement.bindLong(6, (if (deleted) 1 else 0).toLong())

        statement.bindLong(7, id)
    }

    /**
     * Does not touch id, so a record filled this way keeps its current key.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        created = DBToolsJodaFormatter.longToDateTime(values.getAsLong(CustomListConst.C_CREATED))
        lastUpdate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(CustomListConst.C_LAST_UPDATE))
        listId = values.getAsString(CustomListConst.C_LIST_ID)
        name = values.getAsString(CustomListConst.C_NAME)
        listOrder = values.getAsInteger(CustomListConst.C_LIST_ORDER)
        deleted = values.getAsBoolean(CustomListConst.C_DELETED)
    }

    /**
     * Each column, id included, is looked up by name, so the cursor's column order does not
     * matter. Every column must be present, though, or getColumnIndexOrThrow throws.
     */
    override fun setContent(cursor: Cursor) {
        id = CustomListConst.getId(cursor)
        created = CustomListConst.getCreated(cursor)
        lastUpdate = CustomListConst.getLastUpdate(cursor)
        listId = CustomListConst.getListId(cursor)
        name = CustomListConst.getName(cursor)
        listOrder = CustomListConst.getListOrder(cursor)
        deleted = CustomListConst.isDeleted(cursor)
    }

    /**
     * Example: a new record has id 0 and counts as new, while after setPrimaryKeyId(5) it does
     * not.
     */
    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0
}
