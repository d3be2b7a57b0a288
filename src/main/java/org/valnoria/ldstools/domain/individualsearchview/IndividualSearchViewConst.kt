/*
 * Names the columns of the ldstoolz table INDIVIDUAL_SEARCH_VIEW and reads one typed value per
 * column from an Android Cursor's current row. Queries use the bare names when only this table is
 * involved. The FULL_ forms add the table prefix to tell columns apart where several tables share
 * a name. Each getter finds its column by bare name with getColumnIndexOrThrow. So the cursor must
 * sit on a row and expose that exact name, without a table prefix.
 */
package org.valnoria.ldstools.domain.individualsearchview

import android.database.Cursor

import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.IndividualType

object IndividualSearchViewConst {

    // Database name
    const val DATABASE = "ldstoolz"

    // Table name
    const val TABLE: String = "INDIVIDUAL_SEARCH_VIEW"
    /**
     * Only this name carries the database prefix. The FULL_C_ column names carry just the table,
     * e.g. INDIVIDUAL_SEARCH_VIEW._id.
     */
    const val FULL_TABLE: String = DATABASE + "." + TABLE  // "ldstoolz.INDIVIDUAL_SEARCH_VIEW"

    // Columns
    const val C_ID: String = "_id"
    const val FULL_C_ID: String = "$TABLE.$C_ID"
    const val C_STAKE_UNIT_ID: String = "STAKE_UNIT_ID"
    const val FULL_C_STAKE_UNIT_ID: String = "$TABLE.$C_STAKE_UNIT_ID"
    const val C_UNIT_ID: String = "UNIT_ID"
    const val FULL_C_UNIT_ID: String = "$TABLE.$C_UNIT_ID"
    const val C_HOUSEHOLD_ID: String = "HOUSEHOLD_ID"
    const val FULL_C_HOUSEHOLD_ID: String = "$TABLE.$C_HOUSEHOLD_ID"
    const val C_NAME_ORDERABLE: String = "NAME_ORDERABLE"
    const val FULL_C_NAME_ORDERABLE: String = "$TABLE.$C_NAME_ORDERABLE"
    /**
     * The values suggest_text_1 and suggest_text_2 equal Android's
     * SearchManager.SUGGEST_COLUMN_TEXT_1 and SUGGEST_COLUMN_TEXT_2 strings.
     */
    const val C_SUGGEST_TEXT1: String = "suggest_text_1"
    const val FULL_C_SUGGEST_TEXT1: String = "$TABLE.$C_SUGGEST_TEXT1"
    const val C_SUGGEST_TEXT2: String = "suggest_text_2"
    const val FULL_C_SUGGEST_TEXT2: String = "$TABLE.$C_SUGGEST_TEXT2"
    const val C_SEARCH_TEXT: String = "search_text"
    const val FULL_C_SEARCH_TEXT: String = "$TABLE.$C_SEARCH_TEXT"
    const val C_LDS_INDIVIDUAL_ID: String = "LDS_INDIVIDUAL_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID: String = "$TABLE.$C_LDS_INDIVIDUAL_ID"
    /**
     * The constant name drops the _ID suffix the column has. The column holds an enum ordinal,
     * which getIndividualType reads back.
     */
    const val C_INDIVIDUAL_TYPE: String = "INDIVIDUAL_TYPE_ID"
    const val FULL_C_INDIVIDUAL_TYPE: String = "$TABLE.$C_INDIVIDUAL_TYPE"
    const val C_HOUSEHOLD_ORDER: String = "HOUSEHOLD_ORDER"
    const val FULL_C_HOUSEHOLD_ORDER: String = "$TABLE.$C_HOUSEHOLD_ORDER"


    // Utils making it easier to work with dbTools cursors using kotlin
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    /**
     * A column missing from the cursor makes getColumnIndexOrThrow throw IllegalArgumentException
     * rather than return -1.
     */
    fun getStakeUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    fun getUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    fun getHouseholdId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    /**
     * The return type is non-null, and unlike the three text getters below there is no isNull
     * check.
     */
    fun getNameOrderable(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_NAME_ORDERABLE))
    /**
     * Checks isNull first and returns null for a NULL value, looking the column index up twice.
     */
    fun getSuggestText1(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT1))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT1))
    fun getSuggestText2(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT2))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT2))
    fun getSearchText(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SEARCH_TEXT))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_SEARCH_TEXT))
    fun getLdsIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    /**
     * Maps the stored int through EnumUtil.ordinalToEnum, passing IndividualType.HEAD as its
     * default value.
     */
    fun getIndividualType(cursor: Cursor): IndividualType = EnumUtil.ordinalToEnum(IndividualType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_TYPE)), IndividualType.HEAD)
    fun getHouseholdOrder(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ORDER))


    // Column arrays
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_STAKE_UNIT_ID,
        C_UNIT_ID,
        C_HOUSEHOLD_ID,
        C_NAME_ORDERABLE,
        C_SUGGEST_TEXT1,
        C_SUGGEST_TEXT2,
        C_SEARCH_TEXT,
        C_LDS_INDIVIDUAL_ID,
        C_INDIVIDUAL_TYPE,
        C_HOUSEHOLD_ORDER
    )

    /**
     * Uses the same order as ALL_COLUMNS, so index i names the same column in both arrays. For
     * example, index 9 is INDIVIDUAL_TYPE_ID in both.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_STAKE_UNIT_ID,
        FULL_C_UNIT_ID,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_NAME_ORDERABLE,
        FULL_C_SUGGEST_TEXT1,
        FULL_C_SUGGEST_TEXT2,
        FULL_C_SEARCH_TEXT,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_INDIVIDUAL_TYPE,
        FULL_C_HOUSEHOLD_ORDER
    )

}
