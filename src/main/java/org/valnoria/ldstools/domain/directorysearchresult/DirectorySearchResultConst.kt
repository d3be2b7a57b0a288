/*
 * Names the six columns of a search result row, both bare and prefixed with
 * DIRECTORY_SEARCH_RESULT., and reads single columns from a cursor by name. The order of
 * ALL_COLUMNS is the order that the record's getValues and bind methods follow. Bare names are the
 * aliases that the manager's queries give their selected fields.
 */
package org.valnoria.ldstools.domain.directorysearchresult

import android.database.Cursor

object DirectorySearchResultConst {
    const val DATABASE = "ldstoolz"
    const val C_ID = "_id"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_TITLE = "TITLE"
    const val C_SUBTITLE = "SUBTITLE"
    const val C_INDIVIDUAL = "INDIVIDUAL"
    /**
     * These prefixed forms back ALL_COLUMNS_FULL, which the record returns from getAllColumnsFull.
     */
    const val FULL_C_ID = "DIRECTORY_SEARCH_RESULT." + C_ID
    const val FULL_C_HOUSEHOLD_ID = "DIRECTORY_SEARCH_RESULT." + C_HOUSEHOLD_ID
    const val FULL_C_LDS_INDIVIDUAL_ID = "DIRECTORY_SEARCH_RESULT." + C_LDS_INDIVIDUAL_ID
    const val FULL_C_TITLE = "DIRECTORY_SEARCH_RESULT." + C_TITLE
    const val FULL_C_SUBTITLE = "DIRECTORY_SEARCH_RESULT." + C_SUBTITLE
    const val FULL_C_INDIVIDUAL = "DIRECTORY_SEARCH_RESULT." + C_INDIVIDUAL

    /**
     * The type noted beside each name is how the record reads that column; the Boolean column is
     * stored as an integer.
     */
    val ALL_COLUMNS = arrayOf(C_ID, // 0 (long)
            C_HOUSEHOLD_ID, // 1 (long)
            C_LDS_INDIVIDUAL_ID, // 2 (long)
            C_TITLE, // 3 (String)
            C_SUBTITLE, // 4 (String)
            C_INDIVIDUAL // 5 (Boolean)
    )

    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, // 0 (long)
            FULL_C_HOUSEHOLD_ID, // 1 (long)
            FULL_C_LDS_INDIVIDUAL_ID, // 2 (long)
            FULL_C_TITLE, // 3 (String)
            FULL_C_SUBTITLE, // 4 (String)
            FULL_C_INDIVIDUAL // 5 (Boolean)
    )

    /**
     * Each getter finds its column by name and throws if the cursor lacks it. Every getter except
     * getId returns null for a NULL value.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getHouseholdId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID)) else null
    }

    fun getLdsIndividualId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID)) else null
    }

    fun getTitle(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE))) cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)) else null
    }

    fun getSubtitle(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SUBTITLE))) cursor.getString(cursor.getColumnIndexOrThrow(C_SUBTITLE)) else null
    }

    /**
     * Nonzero means true, the same rule the record uses when it reads a cursor.
     */
    fun getIndividual(cursor: Cursor): Boolean? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL))) cursor.getInt(cursor.getColumnIndexOrThrow(C_INDIVIDUAL)) != 0 else null
    }
}
