/*
 * Names the columns of the organization list view and reads them from an Android Cursor. Each
 * column has a bare name and a name prefixed with the view name. The getters look up the bare
 * names, so the cursor must expose its columns under those names, for example by selecting
 * ALL_COLUMNS. Each getter resolves the column index on every call and then reads the row the
 * cursor is on, so the cursor must already be positioned on a row. Both arrays list the same
 * eighteen columns in the same order, matching the view that OrganizationListItemViewManager
 * creates.
 */
package org.valnoria.ldstools.domain.organizationlistitemview

import android.database.Cursor

object OrganizationListItemViewConst {
    /**
     * Prefix that is joined to TABLE with a dot to form FULL_TABLE.
     */
    const val DATABASE = "ldstoolz"

    const val TABLE = "ORGANIZATION_LIST_ITEM_VIEW"
    /**
     * Same view name qualified with the DATABASE value, in the form DATABASE.TABLE.
     */
    const val FULL_TABLE = "ldstoolz.ORGANIZATION_LIST_ITEM_VIEW"

    // C = column
    // FULL_C = full column name
    const val FULL_C_ID = "ORGANIZATION_LIST_ITEM_VIEW._id"
    /**
     * The qualified names let a query that mentions other tables name these columns without
     * ambiguity; the manager's filters use FULL_C_ORG_TYPE_ID, FULL_C_UNIT_ID and FULL_C_TYPE.
     */
    const val FULL_C_INDIVIDUAL_LDS_ID = "ORGANIZATION_LIST_ITEM_VIEW.INDIVIDUAL_LDS_ID"
    const val FULL_C_ORG_TYPE_ID = "ORGANIZATION_LIST_ITEM_VIEW.ORG_TYPE_ID"
    const val FULL_C_ORG_TYPE_INSTANCE = "ORGANIZATION_LIST_ITEM_VIEW.ORG_TYPE_INSTANCE"
    const val FULL_C_TYPE = "ORGANIZATION_LIST_ITEM_VIEW.TYPE"
    const val FULL_C_UNIT_ID = "ORGANIZATION_LIST_ITEM_VIEW.UNIT_ID"
    const val FULL_C_LDS_STAKE_ID = "ORGANIZATION_LIST_ITEM_VIEW.LDS_STAKE_ID"
    const val FULL_C_FOR_ORG_TYPE_ID = "ORGANIZATION_LIST_ITEM_VIEW.FOR_ORG_TYPE_ID"
    const val FULL_C_FOR_ORG_TYPE_INSTANCE = "ORGANIZATION_LIST_ITEM_VIEW.FOR_ORG_TYPE_INSTANCE"
    const val FULL_C_FOR_ORGANIZATION_ID = "ORGANIZATION_LIST_ITEM_VIEW.FOR_ORGANIZATION_ID"
    const val FULL_C_TITLE = "ORGANIZATION_LIST_ITEM_VIEW.TITLE"
    const val FULL_C_SUBTITLE = "ORGANIZATION_LIST_ITEM_VIEW.SUBTITLE"
    const val FULL_C_ITEM_ORDER = "ORGANIZATION_LIST_ITEM_VIEW.ITEM_ORDER"
    const val FULL_C_EMAIL = "ORGANIZATION_LIST_ITEM_VIEW.EMAIL"
    const val FULL_C_PHONE = "ORGANIZATION_LIST_ITEM_VIEW.PHONE"
    const val FULL_C_ADDRESS = "ORGANIZATION_LIST_ITEM_VIEW.ADDRESS"
    const val FULL_C_LAT = "ORGANIZATION_LIST_ITEM_VIEW.LAT"
    const val FULL_C_LNG = "ORGANIZATION_LIST_ITEM_VIEW.LNG"

    // Individual columns
    // C = column
    const val C_ID = "_id"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID"
    const val C_ORG_TYPE_INSTANCE = "ORG_TYPE_INSTANCE"
    const val C_TYPE = "TYPE"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_LDS_STAKE_ID = "LDS_STAKE_ID"
    const val C_FOR_ORG_TYPE_ID = "FOR_ORG_TYPE_ID"
    const val C_FOR_ORG_TYPE_INSTANCE = "FOR_ORG_TYPE_INSTANCE"
    const val C_FOR_ORGANIZATION_ID = "FOR_ORGANIZATION_ID"
    const val C_TITLE = "TITLE"
    const val C_SUBTITLE = "SUBTITLE"
    const val C_ITEM_ORDER = "ITEM_ORDER"
    const val C_EMAIL = "EMAIL"
    const val C_PHONE = "PHONE"
    const val C_ADDRESS = "ADDRESS"
    /**
     * LAT and LNG are read as Double, and organization rows in the view hold 0 for both.
     */
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"

    // convenience
    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
            FULL_C_ID,
            FULL_C_INDIVIDUAL_LDS_ID,
            FULL_C_ORG_TYPE_ID,
            FULL_C_ORG_TYPE_INSTANCE,
            FULL_C_TYPE,
            FULL_C_UNIT_ID,
            FULL_C_LDS_STAKE_ID,
            FULL_C_FOR_ORG_TYPE_ID,
            FULL_C_FOR_ORG_TYPE_INSTANCE,
            FULL_C_FOR_ORGANIZATION_ID,
            FULL_C_TITLE,
            FULL_C_SUBTITLE,
            FULL_C_ITEM_ORDER,
            FULL_C_LAT,
            FULL_C_LNG,
            FULL_C_ADDRESS,
            FULL_C_PHONE,
            FULL_C_EMAIL
    )

    /**
     * These are the bare names in the same order as ALL_COLUMNS_FULL, so the same index means the
     * same column in both arrays. LAT, LNG, ADDRESS, PHONE and EMAIL come in a different order
     * than their constant declarations, so a position in either array does not follow declaration
     * order.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(
            C_ID,
            C_INDIVIDUAL_LDS_ID,
            C_ORG_TYPE_ID,
            C_ORG_TYPE_INSTANCE,
            C_TYPE,
            C_UNIT_ID,
            C_LDS_STAKE_ID,
            C_FOR_ORG_TYPE_ID,
            C_FOR_ORG_TYPE_INSTANCE,
            C_FOR_ORGANIZATION_ID,
            C_TITLE,
            C_SUBTITLE,
            C_ITEM_ORDER,
            C_LAT,
            C_LNG,
            C_ADDRESS,
            C_PHONE,
            C_EMAIL
    )

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column with
     * this bare name. _id holds an individual's id on calling rows and an organization's id on
     * organization rows, so TYPE says which table it refers to.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * Organization rows in the view store -1 here, because they have no individual.
     */
    fun getIndividualLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    }

    fun getOrgTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID))
    }

    fun getOrgTypeInstance(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_ORG_TYPE_INSTANCE))
    }

    /**
     * The view writes 1 for organization rows and 2 for calling rows.
     */
    fun getType(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getLdsStakeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_STAKE_ID))
    }

    /**
     * On a calling row this is the type of the organization the calling belongs to. On an
     * organization row it is the parent's type. This is why one filter on it returns both an
     * organization's callings and its child organizations.
     */
    fun getForOrgTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_FOR_ORG_TYPE_ID))
    }

    fun getForOrgTypeInstance(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_FOR_ORG_TYPE_INSTANCE))
    }

    fun getForOrganizationId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_FOR_ORGANIZATION_ID))
    }

    /**
     * Unlike the numeric getters, the string getters check isNull first, so a SQL NULL comes back
     * as Kotlin null. The column index is looked up twice per call.
     */
    fun getTitle(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE))
    }

    fun getSubtitle(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SUBTITLE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_SUBTITLE))
    }

    /**
     * The view's ORDER BY uses this value after TYPE and before TITLE and SUBTITLE.
     */
    fun getItemOrder(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_ITEM_ORDER))
    }

    /**
     * There is no isNull check here, so a NULL cell gives whatever getDouble returns for it.
     */
    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    /**
     * On calling rows this comes from the household's ADDRESS1 column.
     */
    fun getAddress(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))
    }

    fun getPhone(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE))
    }

    fun getEmail(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL))
    }
}
