/*
 * Defines the SQLite schema for the ACTION_INTERVIEW_SECTION table. It holds the plain and
 * table-qualified column names, the create and drop statements, and the parameterized insert and
 * update statements. It also has cursor readers that each pull one typed value from the cursor's
 * current row. The two section type columns hold enum ordinals, which the readers turn back into
 * enums through EnumUtil, passing UNKNOWN as the fallback constant.
 */
package org.valnoria.ldstools.domain.actioninterviewsection

import android.database.Cursor

import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

object ActionInterviewSectionConst {

    const val DATABASE = "ldstoolz"
    const val TABLE = "ACTION_INTERVIEW_SECTION"
    /**
     * Prefixes the database name, giving "ldstoolz.ACTION_INTERVIEW_SECTION".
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

    val ALL_COLUMNS = arrayOf(C_ID, C_GROUP_TYPE, C_TYPE, C_STAKE_UNIT_ID, C_UNIT_ID, C_TITLE, C_DESCRIPTION, C_SECTION_ORDER)

    /**
     * Table-qualified names such as "ACTION_INTERVIEW_SECTION._id" keep these columns unambiguous
     * when a query joins other tables that also have an _id.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_GROUP_TYPE = "$TABLE.$C_GROUP_TYPE"
    const val FULL_C_TYPE = "$TABLE.$C_TYPE"
    const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_TITLE = "$TABLE.$C_TITLE"
    const val FULL_C_DESCRIPTION = "$TABLE.$C_DESCRIPTION"
    const val FULL_C_SECTION_ORDER = "$TABLE.$C_SECTION_ORDER"

    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_GROUP_TYPE, FULL_C_TYPE, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_TITLE, FULL_C_DESCRIPTION, FULL_C_SECTION_ORDER)

    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * Both unit columns are NOT NULL and reference UNIT._id, but SQLite enforces these foreign
     * keys only when foreign key support is switched on for the connection.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE " +
    "($C_ID INTEGER PRIMARY KEY  AUTOINCREMENT," +
    "$C_GROUP_TYPE INTEGER," +
    "$C_TYPE INTEGER," +
    "$C_STAKE_UNIT_ID INTEGER NOT NULL," +
    "$C_UNIT_ID INTEGER NOT NULL," +
    "$C_TITLE TEXT," +
    "$C_DESCRIPTION TEXT," +
    "$C_SECTION_ORDER INTEGER NOT NULL," +
    "FOREIGN KEY ($C_STAKE_UNIT_ID) REFERENCES UNIT ($C_ID)," +
    "FOREIGN KEY ($C_UNIT_ID) REFERENCES UNIT ($C_ID));"

    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    /**
     * _id is left out so AUTOINCREMENT assigns it, and the seven placeholders bind in the listed
     * column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_GROUP_TYPE,$C_TYPE,$C_STAKE_UNIT_ID,$C_UNIT_ID,$C_TITLE,$C_DESCRIPTION,$C_SECTION_ORDER) VALUES (?,?,?,?,?,?,?)"
    /**
     * Binds the same seven values as the insert, then the row's _id as the eighth and last
     * placeholder.
     */
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_GROUP_TYPE=?, $C_TYPE=?, $C_STAKE_UNIT_ID=?, $C_UNIT_ID=?, $C_TITLE=?, $C_DESCRIPTION=?, $C_SECTION_ORDER=? WHERE $PRIMARY_KEY_COLUMN = ?"

    /**
     * Every reader looks up its column by name with getColumnIndexOrThrow, so a cursor whose
     * projection lacks that column throws IllegalArgumentException.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }
    /**
     * The column stores an ordinal, so 0 maps to the enum's first constant, and UNKNOWN is
     * supplied as the default for the lookup.
     */
    fun getGroupType(cursor: Cursor): ActionInterviewSectionGroupType {
        return EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GROUP_TYPE)), ActionInterviewSectionGroupType.UNKNOWN)
    }
    fun getType(cursor: Cursor): ActionInterviewSectionType {
        return EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ActionInterviewSectionType.UNKNOWN)
    }
    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }
    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }
    /**
     * Checks isNull first so that a NULL title comes back as Kotlin null.
     */
    fun getTitle(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE))) cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)) else null
    }
    fun getDescription(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION))) cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) else null
    }
    /**
     * Read with getInt because the column is NOT NULL.
     */
    fun getSectionOrder(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_ORDER))
    }
}
