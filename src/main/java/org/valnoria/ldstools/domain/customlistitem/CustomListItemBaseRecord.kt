/*
 * Holds one CUSTOM_LIST_ITEM row and converts it to and from the forms dbtools uses: content
 * values, positional statement bindings, a value array and cursors. Bind positions must follow the
 * column order of the INSERT and UPDATE statements in CustomListItemConst. An id of 0 or below
 * marks a record that has not been stored yet.
 */
package org.valnoria.ldstools.domain.customlistitem

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CustomListItemBaseRecord : AndroidBaseRecord() {

    var id: Long = 0
    var customListId: Long = 0
    var ldsIndividualId: Long = 0
    var listItemOrder: Int = 0

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone so callers cannot alter the shared array in CustomListItemConst.
     */
    override val allColumns: Array<String>
        get() = CustomListItemConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> {
        return CustomListItemConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * The id is left out so an insert lets the AUTOINCREMENT key assign it and an update never
     * rewrites the key.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(CustomListItemConst.C_CUSTOM_LIST_ID, customListId)
        values.put(CustomListItemConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(CustomListItemConst.C_LIST_ITEM_ORDER, listItemOrder.toLong())
    }

    /**
     * Order matches ALL_COLUMNS, id first, with listItemOrder widened to Long like the other
     * values.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id ,
            customListId ,
            ldsIndividualId ,
            listItemOrder.toLong()
        )
    }

    fun copy(): CustomListItem {
        val copyObject = CustomListItem()
        copyObject.id = this.id
        copyObject.customListId = this.customListId
        copyObject.ldsIndividualId = this.ldsIndividualId
        copyObject.listItemOrder = this.listItemOrder

        return copyObject
    }

    /**
     * Positions 1 to 3 follow the column list of INSERT_STATEMENT; _id is not bound.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, customListId)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, listItemOrder.toLong())
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, customListId)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, listItemOrder.toLong())
        // Position 4 fills the WHERE _id = ? of UPDATE_STATEMENT, after the three SET columns.
        statement.bindLong(4, id)
    }

    /**
     * The id is not read here, so it keeps whatever value the record already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {

        customListId = values.getAsLong(CustomListItemConst.C_CUSTOM_LIST_ID)
        ldsIndividualId = values.getAsLong(CustomListItemConst.C_LDS_INDIVIDUAL_ID)
        listItemOrder = values.getAsInteger(CustomListItemConst.C_LIST_ITEM_ORDER)

    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
     * cursor must include all four columns.
     */
    override fun setContent(cursor: Cursor) {

        id = cursor.getLong(cursor.getColumnIndexOrThrow(CustomListItemConst.C_ID))
        customListId = cursor.getLong(cursor.getColumnIndexOrThrow(CustomListItemConst.C_CUSTOM_LIST_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(CustomListItemConst.C_LDS_INDIVIDUAL_ID))
        listItemOrder = cursor.getInt(cursor.getColumnIndexOrThrow(CustomListItemConst.C_LIST_ITEM_ORDER))

    }

    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    override fun getIdColumnName(): String {
        return CustomListItemConst.PRIMARY_KEY_COLUMN
    }

}
