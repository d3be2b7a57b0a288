/*
 * Creates and queries the read-only CUSTOM_LIST_ITEM_VIEW. It fetches one list's items in their
 * stored order, either as a cursor or as records, and looks up the individual behind a single
 * item. The inherited base manager runs CREATE_VIEW and DROP_VIEW. Every query filters on
 * CUSTOM_LIST_ID.
 */
package org.valnoria.ldstools.domain.customlistitemview

import android.database.Cursor

import org.valnoria.ldstools.domain.DatabaseManager

class CustomListItemViewManager(
    databaseManager: DatabaseManager
) : CustomListItemViewBaseManager(databaseManager) {
    companion object {
        /**
         * Inner joins drop any item whose LDS_INDIVIDUAL_ID has no INDIVIDUAL or whose individual
         * has no HOUSEHOLD. The GROUP BY leaves one row per list and individual, so adding the
         * same person to a list twice shows only once. _id, CUSTOM_LIST_ID, LDS_INDIVIDUAL_ID and
         * LIST_ITEM_ORDER come through CUSTOM_LIST_ITEM.*.
         */
        val CREATE_VIEW: String = "CREATE VIEW IF NOT EXISTS CUSTOM_LIST_ITEM_VIEW AS SELECT CUSTOM_LIST_ITEM.* , INDIVIDUAL._id AS INDIVIDUAL_ID, INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, INDIVIDUAL.EMAIL AS EMAIL, INDIVIDUAL.PHONE AS PHONE, HOUSEHOLD.ADDRESS1 AS ADDRESS, HOUSEHOLD.LAT AS LAT, HOUSEHOLD.LNG AS LNG FROM CUSTOM_LIST_ITEM JOIN INDIVIDUAL ON CUSTOM_LIST_ITEM.LDS_INDIVIDUAL_ID = INDIVIDUAL.LDS_INDIVIDUAL_ID JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id GROUP BY CUSTOM_LIST_ITEM.CUSTOM_LIST_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID"
        val DROP_VIEW = "DROP VIEW IF EXISTS CUSTOM_LIST_ITEM_VIEW;"
    }

    private val SELECT_INDIVIDUAL_ID_BY_ITEM_ID = "SELECT INDIVIDUAL_ID FROM CUSTOM_LIST_ITEM_VIEW WHERE _id = ? "
    /**
     * The list id is passed as a bound argument. For list 7 the selection is CUSTOM_LIST_ID = ?
     * with the argument "7".
     */
    private val CUSTOM_LIST_ITEMS_SELECTION = CustomListItemViewConst.C_CUSTOM_LIST_ID + " = ?"
    val DEFAULT_ORDER_BY = CustomListItemViewConst.C_LIST_ITEM_ORDER

    fun findCursorByListId(listId: Long): Cursor {
        return findCursorBySelection(
            selection = CUSTOM_LIST_ITEMS_SELECTION,
            selectionArgs = arrayOf(listId.toString()),
            orderBy = DEFAULT_ORDER_BY
        )
    }

    fun findAllByListId(listId: Long): List<CustomListItemView> {
        return findAllBySelection(
            selection = CUSTOM_LIST_ITEMS_SELECTION,
            selectionArgs = arrayOf(listId.toString()),
            orderBy = DEFAULT_ORDER_BY
        )
    }

    /**
     * The first column of the first row is read as a Long, with 0L passed as the default for when
     * no item has that _id.
     */
    fun findIndividualIdById(itemId: Long): Long {
        return findValueByRawQuery(
            Long::class.java,
            0L,
            SELECT_INDIVIDUAL_ID_BY_ITEM_ID,
            arrayOf(itemId.toString())
        )
    }

}
