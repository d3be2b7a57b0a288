/*
 * Column names and cursor readers for CUSTOM_LIST_ITEM_VIEW, which pairs each custom list item
 * with its individual's name, email and phone and the household's address and coordinates. The
 * managers build queries from these names and read the resulting rows back through the getters.
 * The getters look up each column by name, so they work with any projection that includes the
 * column, not only ALL_COLUMNS. A column missing from the cursor makes getColumnIndexOrThrow throw
 * IllegalArgumentException.
 */
package org.valnoria.ldstools.domain.customlistitemview

import android.database.Cursor

object CustomListItemViewConst {
    const val TABLE = "CUSTOM_LIST_ITEM_VIEW"
    const val DATABASE = "ldstoolz"
    /**
     * The table name prefixed with the database name, for SQL that must name the database as well
     * as the table.
     */
    const val FULL_TABLE = "ldstoolz.CUSTOM_LIST_ITEM_VIEW"

    const val C_ID = "_id"
    const val C_CUSTOM_LIST_ID = "CUSTOM_LIST_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_LIST_ITEM_ORDER = "LIST_ITEM_ORDER"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"
    const val C_PHONE = "PHONE"
    const val C_EMAIL = "EMAIL"

    /**
     * The view's columns in a fixed order, for use as a query projection.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_CUSTOM_LIST_ID,
        C_LDS_INDIVIDUAL_ID,
        C_LIST_ITEM_ORDER,
        C_INDIVIDUAL_ID,
        C_INDIVIDUAL_NAME,
        C_LAT,
        C_LNG,
        C_ADDRESS,
        C_PHONE,
        C_EMAIL
    )

    /**
     * The same columns qualified with the view name, so they stay unambiguous when another table
     * with columns such as _id or EMAIL is joined in.
     */
    const val FULL_C_ID = "CUSTOM_LIST_ITEM_VIEW._id"
    const val FULL_C_CUSTOM_LIST_ID = "CUSTOM_LIST_ITEM_VIEW.CUSTOM_LIST_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "CUSTOM_LIST_ITEM_VIEW.LDS_INDIVIDUAL_ID"
    const val FULL_C_LIST_ITEM_ORDER = "CUSTOM_LIST_ITEM_VIEW.LIST_ITEM_ORDER"
    const val FULL_C_INDIVIDUAL_ID = "CUSTOM_LIST_ITEM_VIEW.INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_NAME = "CUSTOM_LIST_ITEM_VIEW.INDIVIDUAL_NAME"
    const val FULL_C_LAT = "CUSTOM_LIST_ITEM_VIEW.LAT"
    const val FULL_C_LNG = "CUSTOM_LIST_ITEM_VIEW.LNG"
    const val FULL_C_ADDRESS = "CUSTOM_LIST_ITEM_VIEW.ADDRESS"
    const val FULL_C_PHONE = "CUSTOM_LIST_ITEM_VIEW.PHONE"
    const val FULL_C_EMAIL = "CUSTOM_LIST_ITEM_VIEW.EMAIL"

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_CUSTOM_LIST_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_LIST_ITEM_ORDER,
        FULL_C_INDIVIDUAL_ID,
        FULL_C_INDIVIDUAL_NAME,
        FULL_C_LAT,
        FULL_C_LNG,
        FULL_C_ADDRESS,
        FULL_C_PHONE,
        FULL_C_EMAIL
    )

    /* field getters */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getCustomListId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CUSTOM_LIST_ID))
    fun getLdsIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    /**
     * LIST_ITEM_ORDER is the sort key that CustomListItemViewManager uses by default.
     */
    fun getListItemOrder(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_LIST_ITEM_ORDER))
    fun getIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    /**
     * Text columns are checked with isNull first, so a NULL comes back as Kotlin null rather than
     * depending on what getString returns.
     */
    fun getIndividualName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))
    /**
     * Numeric getters do no NULL check, so a household with no LAT or LNG reads as 0.0 on an
     * SQLite cursor, the same as a real zero coordinate.
     */
    fun getLat(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    fun getLng(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    fun getAddress(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))
    fun getPhone(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE))
    fun getEmail(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL))
}
