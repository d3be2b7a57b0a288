/*
 * Adds list-scoped queries and deletes on top of CustomListItemBaseManager: reading a list's items
 * in stored order, deleting items by list, by list plus individual, or whose individual is gone,
 * and computing the next order number for a list. Each method builds a WHERE string with ?
 * placeholders and passes the ids, converted to strings, to the inherited findAllBySelection,
 * delete or findValueByRawQuery. Overloads without a databaseName use the inherited databaseName
 * property.
 */
package org.valnoria.ldstools.domain.customlistitem

import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("unused")
class CustomListItemManager(databaseManager: DatabaseManager) :
    CustomListItemBaseManager(databaseManager) {

    private val CUSTOM_LIST_ITEMS_SELECTION = "CUSTOM_LIST_ID = ?"
    private val CUSTOM_LIST_ITEM_BY_LDS_IND_ID_SELECTION =
        "CUSTOM_LIST_ID = ? AND LDS_INDIVIDUAL_ID = ? "

    fun findAllByListId(listId: Long): List<CustomListItem> {
        return findAllByListId(databaseName, listId)
    }

    /**
     * Rows come back sorted by LIST_ITEM_ORDER, so callers see the order the user built.
     */
    fun findAllByListId(databaseName: String, listId: Long): List<CustomListItem> {
        return findAllBySelection(
            CUSTOM_LIST_ITEMS_SELECTION,
            arrayOf(listId.toString()),
            orderBy = "LIST_ITEM_ORDER",
            databaseName = databaseName
        )
    }

    /**
     * A null listId returns null without touching the database; otherwise it returns the count
     * from the two-argument overload.
     */
    fun deleteAllByCustomListId(listId: Long?): Long? {
        return listId?.let { deleteAllByCustomListId(databaseName, it) }
    }

    fun deleteAllByCustomListId(databaseName: String, listId: Long): Long {
        val selection = CUSTOM_LIST_ITEMS_SELECTION
        val params = arrayOf(listId.toString())
        return delete(selection, params, databaseName)
    }

    private val ORPHAN_CLEANUP_WHERE =
        "LDS_INDIVIDUAL_ID NOT IN (SELECT LDS_INDIVIDUAL_ID FROM INDIVIDUAL)"

    /**
     * Removes items whose LDS_INDIVIDUAL_ID has no matching row in INDIVIDUAL. The subquery needs
     * no arguments, so params is null.
     */
    fun deleteAllOrphans(databaseName: String): Long {
        return delete(ORPHAN_CLEANUP_WHERE, null, databaseName)
    }

    private val MAX_LIST_ORDER =
        " SELECT MAX(LIST_ITEM_ORDER) FROM CUSTOM_LIST_ITEM WHERE CUSTOM_LIST_ID = ? "

    /**
     * @return nextListOrder
     */
    fun findNextListOrderNumber(listId: Long): Int {
        // 0 is passed as the fallback value for the query. If the largest LIST_ITEM_ORDER is 4,
        // the method returns 5.
        val maxListOrder = findValueByRawQuery(
            Int::class.javaPrimitiveType!!,
            0,
            MAX_LIST_ORDER,
            arrayOf(listId.toString())
        ) as Number
        return (maxListOrder.toInt() + 1)
    }

    fun deleteAllByCustomListIdAndLdsIndividualId(customListId: Long, ldsIndividualId: Long): Long {
        val selection = CUSTOM_LIST_ITEM_BY_LDS_IND_ID_SELECTION
        val params = arrayOf(customListId.toString(), ldsIndividualId.toString())
        // No databaseName is passed, so the inherited default database is used.
        return delete(selection, params)
    }

}
