/*
 * Gives names for the columns of HTVT_HOUSEHOLD_VIEW and reads typed values from the current row
 * of an Android Cursor. The caller moves the cursor to a row first. Each getter then finds its
 * column by name with getColumnIndexOrThrow, so a query that leaves out a column the getter needs
 * throws IllegalArgumentException instead of returning a default. The bare names in ALL_COLUMNS
 * are the names the getters look up. The table-qualified names in ALL_COLUMNS_FULL are for joins,
 * where a bare name could clash with another table's column.
 */
package org.valnoria.ldstools.domain.htvthouseholdview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

object HtvtHouseholdViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_HOUSEHOLD_VIEW"
    /**
     * Joins the two names with a dot, giving "ldstoolz.HTVT_HOUSEHOLD_VIEW".
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    const val C_ID = "_id" //Long
    const val C_AUXILIARY_ID = "AUXILIARY_ID" //Long
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID" //Long
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID" //Long
    const val C_PREFERRED_NAME = "PREFERRED_NAME" //String
    const val C_HOUSEHOLD_NAME = "HOUSEHOLD_NAME" //String
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID" //Long
    const val C_GENDER = "GENDER" //Gender
    const val C_BIRTH_DATE = "BIRTH_DATE" //DateTime (Long)
    const val C_RECORDS_MOVED_IN_DATE = "RECORDS_MOVED_IN_DATE" //DateTime (Long)
    const val C_LIVES_WITH_SPOUSE = "LIVES_WITH_SPOUSE" //Boolean
    const val C_ORG_NAME = "ORG_NAME" //String
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID" //Long
    const val C_ASSIGNMENT_ID = "ASSIGNMENT_ID" //Long
    const val C_LAT = "LAT" //Double
    const val C_LNG = "LNG" //Double
    const val C_ADDRESS = "ADDRESS" //String

    /**
     * Keeps the order of the C_ constants. The getters look columns up by name, so this order
     * matters only to code that reads columns by position.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(
        C_ID,
        C_AUXILIARY_ID,
        C_INDIVIDUAL_ID,
        C_LDS_INDIVIDUAL_ID,
        C_PREFERRED_NAME,
        C_HOUSEHOLD_NAME,
        C_HOUSEHOLD_ID,
        C_GENDER,
        C_BIRTH_DATE,
        C_RECORDS_MOVED_IN_DATE,
        C_LIVES_WITH_SPOUSE,
        C_ORG_NAME,
        C_ORG_TYPE_ID,
        C_ASSIGNMENT_ID,
        C_LAT,
        C_LNG,
        C_ADDRESS
    )

    /**
     * Each qualified name has the form TABLE.COLUMN, e.g. "HTVT_HOUSEHOLD_VIEW._id", so a joined
     * query can tell this view's _id apart from another table's _id.
     */
    const val FULL_C_ID = "$TABLE.$C_ID" //Long
    const val FULL_C_AUXILIARY_ID = "$TABLE.$C_AUXILIARY_ID" //Long
    const val FULL_C_INDIVIDUAL_ID = "$TABLE.$C_INDIVIDUAL_ID" //Long
    const val FULL_C_LDS_INDIVIDUAL_ID = "$TABLE.$C_LDS_INDIVIDUAL_ID" //Long
    const val FULL_C_PREFERRED_NAME = "$TABLE.$C_PREFERRED_NAME" //String
    const val FULL_C_HOUSEHOLD_NAME = "$TABLE.$C_HOUSEHOLD_NAME" //String
    const val FULL_C_HOUSEHOLD_ID = "$TABLE.$C_HOUSEHOLD_ID" //Long
    const val FULL_C_GENDER = "$TABLE.$C_GENDER" //Gender
    const val FULL_C_BIRTH_DATE = "$TABLE.$C_BIRTH_DATE" //DateTime (Long)
    const val FULL_C_RECORDS_MOVED_IN_DATE = "$TABLE.$C_RECORDS_MOVED_IN_DATE" //DateTime (Long)
    const val FULL_C_LIVES_WITH_SPOUSE = "$TABLE.$C_LIVES_WITH_SPOUSE" //Boolean
    const val FULL_C_ORG_NAME = "$TABLE.$C_ORG_NAME" //String
    const val FULL_C_ORG_TYPE_ID = "$TABLE.$C_ORG_TYPE_ID" //Long
    const val FULL_C_ASSIGNMENT_ID = "$TABLE.$C_ASSIGNMENT_ID" //Long
    const val FULL_C_LAT = "$TABLE.$C_LAT" //Double
    const val FULL_C_LNG = "$TABLE.$C_LNG" //Double
    const val FULL_C_ADDRESS = "$TABLE.$C_ADDRESS" //String

    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
        FULL_C_ID,
        FULL_C_AUXILIARY_ID,
        FULL_C_INDIVIDUAL_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_PREFERRED_NAME,
        FULL_C_HOUSEHOLD_NAME,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_GENDER,
        FULL_C_BIRTH_DATE,
        FULL_C_RECORDS_MOVED_IN_DATE,
        FULL_C_LIVES_WITH_SPOUSE,
        FULL_C_ORG_NAME,
        FULL_C_ORG_TYPE_ID,
        FULL_C_ASSIGNMENT_ID,
        FULL_C_LAT,
        FULL_C_LNG,
        FULL_C_ADDRESS
    )

    /**
     * Like the other getters without an isNull check, this reads the cell directly. A NULL cell
     * returns whatever the Cursor implementation gives for NULL.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getAuxiliaryId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))
    }

    fun getIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getPreferredName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getHouseholdName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))
    }

    fun getHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    /**
     * Gender is stored as an integer ordinal, which EnumUtil.ordinalToEnum turns back into a
     * Gender, with Gender.UNKNOWN passed as the default. Because the stored value is a position,
     * reordering the Gender constants would change what existing rows decode to.
     */
    fun getGender(cursor: Cursor): Gender {
        return EnumUtil.ordinalToEnum(
            Gender::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)),
            Gender.UNKNOWN
        )
    }

    /**
     * A NULL cell gives null and is not converted. A stored long is turned into a DateTime by
     * DBToolsJodaFormatter.longToDateTime. The column index is looked up twice, once for the null
     * check and once for the read.
     */
    fun getBirthDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE)))
        } else null
    }

    fun getRecordsMovedInDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE)))
        } else null
    }

    /**
     * The flag is stored as an integer. 0 reads as false, and any other value, such as 1 or -1,
     * reads as true.
     */
    fun isLivesWithSpouse(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_LIVES_WITH_SPOUSE)) != 0
    }

    fun getOrgName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_ORG_NAME))
    }

    fun getOrgTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID))
    }

    /**
     * The result is nullable, so a NULL assignment comes back as null rather than 0. This lets
     * callers tell a missing assignment apart from an id of 0.
     */
    fun getAssignmentId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ASSIGNMENT_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(C_ASSIGNMENT_ID))
        } else null
    }

    /**
     * Latitude and longitude are read as plain Doubles with no null check, unlike the nullable
     * address below.
     */
    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    /**
     * A NULL address comes back as null, and the string is read only when the cell is not NULL.
     */
    fun getAddress(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))
        } else null
    }
}
