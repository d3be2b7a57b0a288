/*
 * Names the CUSTOM_LIST_ITEM table, its columns and its SQL for use by the item record and
 * manager. Each row ties one individual to one custom list through CUSTOM_LIST_ID, a foreign key
 * to CUSTOM_LIST._id, with a position LIST_ITEM_ORDER. The cursor helpers each read one column by
 * name.
 */
package org.valnoria.ldstools.domain.customlistitem

import android.database.Cursor

object CustomListItemConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "CUSTOM_LIST_ITEM"
    const val FULL_TABLE = "ldstoolz.CUSTOM_LIST_ITEM"

    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    const val C_CUSTOM_LIST_ID = "CUSTOM_LIST_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_LIST_ITEM_ORDER = "LIST_ITEM_ORDER"
    const val FULL_C_ID = "CUSTOM_LIST_ITEM._id"
    const val FULL_C_CUSTOM_LIST_ID = "CUSTOM_LIST_ITEM.CUSTOM_LIST_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "CUSTOM_LIST_ITEM.LDS_INDIVIDUAL_ID"
    const val FULL_C_LIST_ITEM_ORDER = "CUSTOM_LIST_ITEM.LIST_ITEM_ORDER"

    /**
     * Order matches getValues in the base record.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_CUSTOM_LIST_ID,
        C_LDS_INDIVIDUAL_ID,
        C_LIST_ITEM_ORDER
    )

    /**
     * Table-qualified names for joins, where a bare _id would be ambiguous because CUSTOM_LIST has
     * its own _id.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_CUSTOM_LIST_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_LIST_ITEM_ORDER
    )

    /**
     * Each of these helpers throws IllegalArgumentException if the cursor lacks the column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getCustomListId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CUSTOM_LIST_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getListItemOrder(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_LIST_ITEM_ORDER))
    }


    const val DROP_TABLE = "DROP TABLE IF EXISTS CUSTOM_LIST_ITEM;"
    /**
     * Two statements in one string: the table, with LIST_ITEM_ORDER defaulting to 0, and an index
     * on LDS_INDIVIDUAL_ID serving lookups by individual such as the orphan and name-by-individual
     * queries.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CUSTOM_LIST_ITEM (" +
            "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "CUSTOM_LIST_ID INTEGER NOT NULL," +
            "LDS_INDIVIDUAL_ID INTEGER NOT NULL," +
            "LIST_ITEM_ORDER INTEGER DEFAULT 0 NOT NULL," +
            "FOREIGN KEY (CUSTOM_LIST_ID) REFERENCES CUSTOM_LIST (_id)" +
            ");"+
            "CREATE INDEX IF NOT EXISTS CUSTOM_LIST_ITEMLDS_INDIVIDUAL_ID_IDX ON CUSTOM_LIST_ITEM (LDS_INDIVIDUAL_ID);"

    /**
     * _id is omitted so AUTOINCREMENT assigns it; the three placeholders match
     * bindInsertStatement.
     */
    const val INSERT_STATEMENT = "INSERT INTO CUSTOM_LIST_ITEM (" +
            "CUSTOM_LIST_ID,LDS_INDIVIDUAL_ID,LIST_ITEM_ORDER" +
            ") VALUES (?,?,?)"

    const val UPDATE_STATEMENT = "UPDATE CUSTOM_LIST_ITEM SET " +
            "CUSTOM_LIST_ID=?, LDS_INDIVIDUAL_ID=?, LIST_ITEM_ORDER=? " +
            "WHERE _id = ?"
}
