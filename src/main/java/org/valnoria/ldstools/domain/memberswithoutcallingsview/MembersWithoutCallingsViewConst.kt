/*
 * Gathers the view's database, table and column names, their table-qualified forms, and the
 * ordered column arrays that the record and manager rely on. It also provides one-column Cursor
 * readers that decode values the same way as the record's setContent(cursor). ALL_COLUMNS fixes
 * the order used for value arrays and statement binding in the record.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

object MembersWithoutCallingsViewConst {

    const val DATABASE = "ldstoolz"

    const val TABLE = "MEMBERS_WITHOUT_CALLINGS_VIEW"

    /**
     * Prefixed with the database name, not only the table name.
     */
    const val FULL_TABLE = "ldstoolz.MEMBERS_WITHOUT_CALLINGS_VIEW"

    /* Columns */
    const val C_ID = "_id"
        /**
         * Full column names carry only the table prefix, so FULL_C_ID is
         * MEMBERS_WITHOUT_CALLINGS_VIEW._id, without the database part.
         */
        const val FULL_C_ID = "$TABLE.$C_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
        const val FULL_C_INDIVIDUAL_LDS_ID = "$TABLE.$C_INDIVIDUAL_LDS_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
        const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
        const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
        const val FULL_C_UNIT_NAME = "$TABLE.$C_UNIT_NAME"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
        const val FULL_C_INDIVIDUAL_NAME = "$TABLE.$C_INDIVIDUAL_NAME"
    const val C_BIRTH_DATE = "BIRTH_DATE"
        const val FULL_C_BIRTH_DATE = "$TABLE.$C_BIRTH_DATE"
    const val C_GENDER = "GENDER"
        const val FULL_C_GENDER = "$TABLE.$C_GENDER"

    /**
     * This order governs getValues and the binding indexes 1 to 8 in the record, so adding or
     * moving a column means changing all three together.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_INDIVIDUAL_LDS_ID,
            C_STAKE_UNIT_ID,
            C_UNIT_ID,
            C_UNIT_NAME,
            C_INDIVIDUAL_NAME,
            C_BIRTH_DATE,
            C_GENDER
    )

    /**
     * Same order as ALL_COLUMNS, using the table-qualified names.
     */
    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_INDIVIDUAL_LDS_ID,
            FULL_C_STAKE_UNIT_ID,
            FULL_C_UNIT_ID,
            FULL_C_UNIT_NAME,
            FULL_C_INDIVIDUAL_NAME,
            FULL_C_BIRTH_DATE,
            FULL_C_GENDER
    )

    /**
     * Each reader finds its column by name on the cursor's current row and throws if the cursor
     * does not contain that column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getIndividualLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getUnitName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null
    }

    /**
     * Returns null for SQL NULL; otherwise it converts the stored long through
     * DBToolsJodaFormatter.
     */
    fun getBirthDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
    }

    /**
     * Gender.UNKNOWN is the default passed to EnumUtil for ordinals that cannot be mapped.
     */
    fun getGender(cursor: Cursor): Gender {
        return EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)!!
    }

}
