/*
 * Reads and changes ADDITIONAL_UNIT rows through the inherited base-manager calls, building each
 * selection from AdditionalUnitConst column names. Starred units come back in display order, and
 * the whole list can be sorted by a SortOrder. Unstarred rows can be cleared in one delete, and a
 * row's DISPLAY_ORDER can be set by id to persist a new position.
 */
package org.valnoria.ldstools.domain.additionalunit

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

open class AdditionalUnitManager(
    databaseManager: DatabaseManager
) : AdditionalUnitBaseManager(databaseManager) {

    fun findAllStarredUnits(): List<AdditionalUnit?> {
        return findAllBySelection(
            AdditionalUnitConst.C_STARRED + "=?",
            SQLQueryBuilder.toSelectionArgs(1),
            false,
            null,
            null,
            null,
            AdditionalUnitConst.C_DISPLAY_ORDER
        )
    }

    fun findAllUnits(sortOrder: SortOrder): MutableList<AdditionalUnit?>? {
        val orderBy: String = when (sortOrder) {
            SortOrder.OLDEST -> {
                AdditionalUnitConst.C_LAST_TOUCHED
            }
            SortOrder.ALPHABETICAL -> {
                AdditionalUnitConst.C_NAME
            }
            // UNKNOWN shares NEWEST's ordering, so an unmatched preference falls back to newest
            // first.
            SortOrder.NEWEST, SortOrder.UNKNOWN -> {
                AdditionalUnitConst.C_LAST_TOUCHED + " DESC"
            }
        }
        return findAll(orderBy)
    }

    /**
     * Only rows with STARRED 0 are removed; starred rows survive.
     */
    fun clearAllUnstarredUnits() {
        delete(AdditionalUnitConst.C_STARRED + "=?", arrayOf<String?>("0"))
    }

    fun updatePosition(id: Long, position: Int): Int {
        val values = createNewDBToolsContentValues()
        values.put(AdditionalUnitConst.C_DISPLAY_ORDER, position)
        return update(
            values,
            AdditionalUnitConst.C_ID + "=?",
            SQLQueryBuilder.toSelectionArgs(id)
        )
    }

    /**
     * UNIQUE(UNIT_NUMBER) means at most one row can match this selection.
     */
    fun findByUnitNumber(unitNumber: Long): AdditionalUnit? {
        return findBySelection(
            AdditionalUnitConst.C_UNIT_NUMBER + "=" + unitNumber
        )
    }
}
