/*
 * Wraps one row of the per-individual custom-list query and layers an unsaved selection over the
 * stored SELECTED_ORIG flag. getSelected falls back to the stored flag until setSelected is
 * called, and hasChanged compares the two. The companion builds the SQL once: undeleted lists
 * left-joined to the individual's list items, with the single ? taking the individual id.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem

class IndividualCustomListItem : IndividualCustomListItemBaseRecord() {

    /** Current selection of the individual, not saved yet  */
    private var selected: Boolean? = null

    fun setSelected(selected: Boolean?) {
        this.selected = selected
    }

    fun getSelected(): Boolean? {
        return selected ?: selectedOrig
    }

    fun hasChanged(): Boolean {
        val selected = getSelected()
        // Because selectedOrig is a non-null Boolean, getSelected falls back to it, so this is
        // true only after setSelected stores a value that differs from it.
        return selected != null && selected != selectedOrig
    }

    companion object {
        var QUERY: String private set
        var QUERY_RAW: String private set

        private val LIST_ID = "LIST_ID"
        private val LIST_NAME = "LIST_NAME"
        private val SELECTED_ORIG = "SELECTED_ORIG"

        private val DELETED = "DELETED"

        @JvmStatic
        fun createNewListItem(listId: Long, name: String): IndividualCustomListItem {
            return IndividualCustomListItem().apply {
                this.listId = listId
                this.listName = name
                // A new item starts as stored-unselected but selected, so hasChanged reports true.
                selectedOrig = false
                setSelected(true)
            }
        }

        init {
            QUERY = "(" +
                    "SELECT $LIST_ID AS LIST_ID, $LIST_NAME AS LIST_NAME, $SELECTED_ORIG AS SELECTED_ORIG " +
                    "FROM ( " +
                    "SELECT CUSTOM_LIST._id AS $LIST_ID, CUSTOM_LIST.NAME AS $LIST_NAME, CUSTOM_LIST.DELETED AS $DELETED, " +
                    "CASE WHEN (CUSTOM_LIST_ITEM_VIEW.LDS_INDIVIDUAL_ID IS NULL) THEN 0 ELSE 1 END AS $SELECTED_ORIG " +
                    "FROM CUSTOM_LIST LEFT JOIN CUSTOM_LIST_ITEM_VIEW ON CUSTOM_LIST_ITEM_VIEW.CUSTOM_LIST_ID = CUSTOM_LIST._id " +
                    "AND CUSTOM_LIST_ITEM_VIEW.LDS_INDIVIDUAL_ID = ?" +
                    " ORDER BY CUSTOM_LIST.LIST_ORDER) " +
                    "WHERE $DELETED = 0 )"

            QUERY_RAW = "SELECT * FROM $QUERY"
        }
    }
}
