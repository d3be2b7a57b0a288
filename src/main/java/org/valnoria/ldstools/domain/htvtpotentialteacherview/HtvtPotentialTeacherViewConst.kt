/*
 * Holds the SQL names for the HTVT_POTENTIAL_TEACHER_VIEW view in the ldstoolz database, and reads
 * typed values from an Android Cursor positioned on a row of that view. Each reader finds its
 * column by bare name through getColumnIndexOrThrow. The cursor must therefore expose the
 * unqualified names in ALL_COLUMNS, or aliases that match them, or the reader throws
 * IllegalArgumentException. The FULL_ forms are for queries where a bare name could be ambiguous.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.PriesthoodOffice

object HtvtPotentialTeacherViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_POTENTIAL_TEACHER_VIEW"
    /**
     * Qualified with the database name, giving "ldstoolz.HTVT_POTENTIAL_TEACHER_VIEW".
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    // column names
    const val C_ID = "_id"
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_PRIESTHOOD_OFFICE = "PRIESTHOOD_OFFICE"
    const val C_BIRTH_DATE = "BIRTH_DATE"
    const val C_MARRIAGE_ID = "MARRIAGE_ID"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"
    /**
     * The FULL_C_ constants are qualified with the view name only, not the database, for example
     * "HTVT_POTENTIAL_TEACHER_VIEW._id".
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_AUXILIARY_ID = TABLE + "." + C_AUXILIARY_ID
    const val FULL_C_INDIVIDUAL_ID = TABLE + "." + C_INDIVIDUAL_ID
    const val FULL_C_INDIVIDUAL_LDS_ID = TABLE + "." + C_INDIVIDUAL_LDS_ID
    const val FULL_C_PREFERRED_NAME = TABLE + "." + C_PREFERRED_NAME
    const val FULL_C_PRIESTHOOD_OFFICE = TABLE + "." + C_PRIESTHOOD_OFFICE
    const val FULL_C_BIRTH_DATE = TABLE + "." + C_BIRTH_DATE
    const val FULL_C_MARRIAGE_ID = TABLE + "." + C_MARRIAGE_ID
    const val FULL_C_LAT = TABLE + "." + C_LAT
    const val FULL_C_LNG = TABLE + "." + C_LNG
    const val FULL_C_ADDRESS = TABLE + "." + C_ADDRESS

    // all columns unqualified
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_AUXILIARY_ID,
        C_INDIVIDUAL_ID,
        C_INDIVIDUAL_LDS_ID,
        C_PREFERRED_NAME,
        C_PRIESTHOOD_OFFICE,
        C_BIRTH_DATE,
        C_MARRIAGE_ID,
        C_LAT,
        C_LNG,
        C_ADDRESS
    )

    // all columns qualified
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_AUXILIARY_ID,
        FULL_C_INDIVIDUAL_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_PREFERRED_NAME,
        FULL_C_PRIESTHOOD_OFFICE,
        FULL_C_BIRTH_DATE,
        FULL_C_MARRIAGE_ID,
        FULL_C_LAT,
        FULL_C_LNG,
        FULL_C_ADDRESS
    )

    /**
     * The non-null getters do not check for NULL, so what they return for a NULL column depends on
     * the Cursor implementation.
     */
    fun getId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getAuxiliaryId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))
    fun getIndividualId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    fun getIndividualLdsId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    fun getPreferredName(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    /**
     * The office is stored as an integer ordinal and mapped by EnumUtil.ordinalToEnum, with
     * PriesthoodOffice.UNKNOWN passed as the fallback value.
     */
    fun getPriesthoodOffice(cursor: Cursor): PriesthoodOffice =
        EnumUtil.ordinalToEnum(PriesthoodOffice::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PRIESTHOOD_OFFICE)), PriesthoodOffice.UNKNOWN)
    /**
     * A NULL BIRTH_DATE yields null. Otherwise the stored long is turned into a Joda DateTime by
     * DBToolsJodaFormatter.longToDateTime. The column index is looked up twice.
     */
    fun getBirthDate(cursor: Cursor): DateTime? =
        if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
    fun getMarriageId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_MARRIAGE_ID))
    /**
     * LAT and LNG come from the household row joined into the view, so people in the same
     * household share coordinates.
     */
    fun getLat(cursor: Cursor): Double =
        cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    fun getLng(cursor: Cursor): Double =
        cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    /**
     * Nullable: the getter checks isNull first, so a row without an address gives null rather than
     * a string.
     */
    fun getAddress(cursor: Cursor): String? =
        if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null
}
