/*
 * Names the section view's database, view and nine columns in bare and view-qualified forms, and
 * offers one cursor reader per column. ALL_COLUMNS fixes the column order followed by the record's
 * getValues and bind methods, and the base manager reports it as its column list. Each reader
 * looks its column up by name on the cursor passed in.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

object ActionInterviewSectionViewConst {

    const val DATABASE = "ldstoolz"

    const val TABLE = "ACTION_INTERVIEW_SECTION_VIEW"
    /**
     * Expands to ldstoolz.ACTION_INTERVIEW_SECTION_VIEW.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    const val C_ID = "_id"
    const val C_GROUP_TYPE = "SECTION_GROUP_TYPE_ID"
    const val C_TYPE = "SECTION_TYPE_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_TITLE = "TITLE"
    const val C_DESCRIPTION = "DESCRIPTION"
    const val C_SECTION_ORDER = "SECTION_ORDER"
    const val C_SECTION_COUNT = "SECTION_COUNT"

    /**
     * Qualified by view name only, not database, e.g. ACTION_INTERVIEW_SECTION_VIEW._id.
     */
    const val FULL_C_ID = "${TABLE}._id"
    const val FULL_C_GROUP_TYPE = "${TABLE}.${C_GROUP_TYPE}"
    const val FULL_C_TYPE = "${TABLE}.${C_TYPE}"
    const val FULL_C_STAKE_UNIT_ID = "${TABLE}.${C_STAKE_UNIT_ID}"
    const val FULL_C_UNIT_ID = "${TABLE}.${C_UNIT_ID}"
    const val FULL_C_TITLE = "${TABLE}.${C_TITLE}"
    const val FULL_C_DESCRIPTION = "${TABLE}.${C_DESCRIPTION}"
    const val FULL_C_SECTION_ORDER = "${TABLE}.${C_SECTION_ORDER}"
    const val FULL_C_SECTION_COUNT = "${TABLE}.${C_SECTION_COUNT}"

    /**
     * The record's positional methods rely on this order, so adding or moving a column means
     * changing every bind index and getValues to match.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_GROUP_TYPE, C_TYPE, C_STAKE_UNIT_ID, C_UNIT_ID, C_TITLE, C_DESCRIPTION, C_SECTION_ORDER, C_SECTION_COUNT)
    val ALL_COLUMNS_FULL = arrayOf<String>(FULL_C_ID, FULL_C_GROUP_TYPE, FULL_C_TYPE, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_TITLE, FULL_C_DESCRIPTION, FULL_C_SECTION_ORDER, FULL_C_SECTION_COUNT)

    fun getId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    /**
     * The !! turns the nullable EnumUtil result into a non-null return type and throws if null
     * comes back.
     */
    fun getGroupType(cursor: Cursor) = EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GROUP_TYPE)), ActionInterviewSectionGroupType.UNKNOWN)!!

    fun getType(cursor: Cursor) = EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ActionInterviewSectionType.UNKNOWN)!!

    fun getStakeUnitId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

    fun getUnitId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

    /**
     * Returns null for SQL NULL rather than calling getString on that column.
     */
    fun getTitle(cursor: Cursor) = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE))

    fun getDescription(cursor: Cursor) = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION))

    fun getSectionOrder(cursor: Cursor) = cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_ORDER))

    fun getSectionCount(cursor: Cursor) = cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_COUNT))

}
