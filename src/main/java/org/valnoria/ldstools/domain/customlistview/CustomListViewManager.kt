/*
 * Creates and queries CUSTOM_LIST_VIEW, returning the lists that are not deleted, sorted by
 * LIST_ORDER.
 */
package org.valnoria.ldstools.domain.customlistview

import org.valnoria.ldstools.domain.DatabaseManager

class CustomListViewManager(
    databaseManager: DatabaseManager
) : CustomListViewBaseManager(databaseManager) {
    companion object {
        /**
         * The correlated count gives a list with no items an ITEM_COUNT of 0.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS CUSTOM_LIST_VIEW AS SELECT cl._id, cl.DELETED, cl.NAME, cl.LIST_ORDER, (SELECT count(1) FROM CUSTOM_LIST_ITEM WHERE CUSTOM_LIST_ITEM.CUSTOM_LIST_ID = cl._id) AS ITEM_COUNT FROM CUSTOM_LIST cl"
        val DROP_VIEW = "DROP VIEW IF EXISTS CUSTOM_LIST_VIEW;"
    }

    /**
     * In SQL, NULL != 1 is not true, so rows with DELETED set to NULL are excluded along with
     * those set to 1.
     */
    private val ALL_SELECTION = CustomListViewConst.C_DELETED + " != 1"

    fun findListByOrder(): List<CustomListView> {
        return findAllBySelection(
            selection = ALL_SELECTION,
            orderBy = CustomListViewConst.C_LIST_ORDER
        )
    }
}
