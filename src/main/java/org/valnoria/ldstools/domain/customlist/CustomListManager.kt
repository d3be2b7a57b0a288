/*
 * Manages custom lists in the CUSTOM_LIST table on top of the generated base manager, adding
 * lookups by unique list id, deletion flag, update time and member individual. Saving fills in a
 * random UUID list id when none is set and refreshes the timestamps, so touch re-saves a list only
 * to move its update time forward. Deleting a list or marking it deleted first removes its items
 * through customListItemManager, which must be assigned before those calls. Marking deleted then
 * renumbers the remaining lists' LIST_ORDER so they run 0 to n-1.
 */
package org.valnoria.ldstools.domain.customlist

import java.util.UUID

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager

class CustomListManager(databaseManager: DatabaseManager) : CustomListBaseManager(databaseManager) {

    private val NAME_BY_ID_QUERY = "SELECT NAME FROM CUSTOM_LIST WHERE _id = ?"

    private val CUSTOM_LIST_BY_ID_SELECTION = "LIST_ID = ?"
    /**
     * Soft-deleted lists carry DELETED = 1; ALL_SELECTION below is the complement used for visible
     * lists.
     */
    private val CUSTOM_LIST_BY_DELETED_SELECTION = "DELETED = 1"
    private val CUSTOM_LIST_UPDATED_SINCE = "LAST_UPDATE > ?"
    /**
     * An orphan is an item whose LDS_INDIVIDUAL_ID no longer exists in INDIVIDUAL; this yields
     * each list holding at least one such item once.
     */
    private val LIST_IDS_WITH_ORPHAN_CLEANUP = "SELECT DISTINCT CUSTOM_LIST_ID FROM CUSTOM_LIST_ITEM WHERE LDS_INDIVIDUAL_ID NOT IN (SELECT LDS_INDIVIDUAL_ID FROM INDIVIDUAL)"
    private val MAX_LIST_ORDER = " SELECT MAX(LIST_ORDER) FROM CUSTOM_LIST"
    private val ALL_SELECTION = "DELETED != 1"

    private val SELECT_BY_LDS_INDIVIDUAL_ID = "SELECT CUSTOM_LIST.NAME " +
            "FROM CUSTOM_LIST " +

            "JOIN CUSTOM_LIST_ITEM " +
            "ON CUSTOM_LIST_ITEM.CUSTOM_LIST_ID = CUSTOM_LIST._id " +

            "WHERE CUSTOM_LIST_ITEM.LDS_INDIVIDUAL_ID = ? " +
            " ORDER BY CUSTOM_LIST.LIST_ORDER"

    /**
     * Not injected by the constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException; deleteAllOrphansItems, delete and markDeleted all use
     * it.
     */
    lateinit var customListItemManager: CustomListItemManager

    fun findNameById(id: Long): String {
        return findValueByRawQuery(String::class.java, "", NAME_BY_ID_QUERY, arrayOf(id.toString()))
    }

    /**
     * StringUtils.isEmpty is true for both null and empty, so either gets a new UUID; created is
     * set only for unsaved records, lastUpdate on every save, and a null record returns false
     * without reaching the base save.
     */
    override fun save(record: CustomList?, databaseName: String): Boolean {
        record?.let {
            if (StringUtils.isEmpty(it.listId)) {
                it.listId = UUID.randomUUID().toString()
            }
            if (it.isNewRecord) {
                it.created = DateTime.now()
            }
            it.lastUpdate = DateTime.now()
        }

        return record?.let { super.save(it, databaseName) } ?: false
    }

    /**
     * Partial update of two columns for one row id, bypassing save so listId and created are
     * untouched; LAST_UPDATE is stored as epoch millis, the same unit findChangedCustomLists
     * compares.
     */
    fun saveListOrder(recordId: Long, listOrder: Int) {
        val values = createNewDBToolsContentValues()
        values.put("LIST_ORDER", listOrder)
        val now = DateTime.now()
        values.put("LAST_UPDATE", now.millis)
        update(values, recordId)
    }

    fun deleteAllOrphansItems(databaseName: String): Boolean {
        // The affected list ids must be read before the items are deleted, since afterwards the
        // orphan query finds nothing to report.
        val ids = findAllIdsContainingOrphans(databaseName)
        val deletedSomething = ids.isNotEmpty()
        if (deletedSomething) {
            customListItemManager.deleteAllOrphans(databaseName)

            // re-save the affected lists to bump their last update
            for (id in ids) {
                touch(databaseName, id)
            }
        }

        return deletedSomething
    }

    fun findAllIdsContainingOrphans(databaseName: String): List<Long> {
        return findAllValuesByRawQuery(Long::class.java, LIST_IDS_WITH_ORPHAN_CLEANUP, null, databaseName = databaseName)
    }

    fun touch(listId: Long) {
        val customList = findByRowId(listId)
        customList?.let {
            save(it)
        }
    }

    /**
     * A missing row gives null here, which save turns into a false result instead of an exception.
     */
    fun touch(databaseName: String, listId: Long) {
        val customList = findByRowId(listId, databaseName)
        save(customList, databaseName)
    }

    fun findByUniqueListId(uniqueId: String): CustomList? {
        return findByUniqueListId(getDatabaseName(), uniqueId)
    }

    /**
     * Matches the LIST_ID column holding the UUID string set in save, not the numeric _id row id.
     */
    fun findByUniqueListId(databaseName: String, uniqueId: String): CustomList? {
        return findBySelection(CUSTOM_LIST_BY_ID_SELECTION, arrayOf(uniqueId), databaseName = databaseName)
    }

    fun findAllMarkedForDelete(): List<CustomList> {
        return findAllMarkedForDelete(getDatabaseName())
    }

    fun findAllMarkedForDelete(databaseName: String): List<CustomList> {
        return findAllBySelection(CUSTOM_LIST_BY_DELETED_SELECTION, null, databaseName = databaseName)
    }

    fun findChangedCustomLists(since: DateTime): List<CustomList> {
        return findChangedCustomLists(getDatabaseName(), since)
    }

    /**
     * A null since becomes 0, so every list with a positive LAST_UPDATE is returned; the
     * comparison is strict, so a list updated at exactly since's millis is left out.
     */
    fun findChangedCustomLists(databaseName: String, since: DateTime?): List<CustomList> {
        val millis = if (since == null) 0L else since.millis
        return findAllBySelection(CUSTOM_LIST_UPDATED_SINCE, arrayOf(millis.toString()), databaseName = databaseName)
    }

    /**
     * Items go first, then the list row; a null record returns null without touching the database.
     */
    fun delete(databaseName: String, record: CustomList?): Int? {
        return record?.let {
            customListItemManager.deleteAllByCustomListId(databaseName, it.id)
            super.delete(it, databaseName)
        }
    }

    fun markDeleted(customList: CustomList) {
        markDeleted(getDatabaseName(), customList)
    }

    fun markDeleted(listId: Long) {
        markDeleted(getDatabaseName(), findByRowId(listId))
    }

    /**
     * Soft delete: the list row stays with DELETED set and a new lastUpdate, while its items are
     * removed outright.
     */
    fun markDeleted(databaseName: String, customList: CustomList?) {
        customList?.let {
            customList.isDeleted = true
            customListItemManager.deleteAllByCustomListId(databaseName, customList.id)
            save(customList, databaseName)

            // Deleted lists are filtered out, so positions close the gap; e.g. orders 0,1,2,3 with
            // order 1 deleted leave 0,2,3 at positions 0,1,2, and only the last two are rewritten
            // as 1 and 2.
            val listOfLists = findListByOrder()
            for (listItem in listOfLists) {
                if (listOfLists.indexOf(listItem) != listItem.listOrder) saveListOrder(listItem.id, listOfLists.indexOf(listItem))
            }
        }
    }

    fun findNextListOrderNumber(): Int {
        // The next slot is the current maximum plus one, e.g. a maximum LIST_ORDER of 4 gives 5.
        return findValueByRawQuery(Int::class.java, 0, MAX_LIST_ORDER).toInt() + 1
    }

    fun findListByOrder(): List<CustomList> {
        return findAllBySelection(ALL_SELECTION, null, orderBy = "LIST_ORDER")
    }

    /**
     * The join yields one row per matching item, so a list holding the individual twice appears
     * twice; results follow LIST_ORDER.
     */
    fun findAllNamesByLdsIndividualId(ldsIndividualId: Long): List<String> {
        return findAllValuesByRawQuery(String::class.java, SELECT_BY_LDS_INDIVIDUAL_ID, arrayOf(ldsIndividualId.toString()))
    }
}
