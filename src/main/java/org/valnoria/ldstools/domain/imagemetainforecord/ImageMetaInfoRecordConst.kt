/*
 * Holds the column names, the database name and per-column cursor readers for image metadata
 * records. The short names are the aliases the manager's queries must produce. ALL_COLUMNS fixes
 * the positional order that the record's value arrays and statement bindings follow. Each reader
 * function decodes a single column from the current cursor row the same way the record's
 * setContent(cursor) does.
 */
package org.valnoria.ldstools.domain.imagemetainforecord

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.ImageStatus

@Suppress("UNUSED")
object ImageMetaInfoRecordConst { 
    const val DATABASE: String =  "ldstoolz" 
    const val C_ID: String = "ID"
    const val C_LDS_INDIVIDUAL_ID: String = "LDS_INDIVIDUAL_ID"
    const val C_LAST_UPDATE: String = "LAST_UPDATE"
    const val C_STORED_IMAGE_SUBMITTED_DATE_ID: String = "STORED_IMAGE_SUBMITTED_DATE_ID"
    const val C_IMAGE_STATUS: String = "IMAGE_STATUS"
     
    const val FULL_C_ID: String = "IMAGE_META_INFO_RECORD.ID"
    const val FULL_C_LDS_INDIVIDUAL_ID: String = "IMAGE_META_INFO_RECORD.LDS_INDIVIDUAL_ID"
    const val FULL_C_LAST_UPDATE: String = "IMAGE_META_INFO_RECORD.LAST_UPDATE"
    const val FULL_C_STORED_IMAGE_SUBMITTED_DATE_ID: String = "IMAGE_META_INFO_RECORD.STORED_IMAGE_SUBMITTED_DATE_ID"
    const val FULL_C_IMAGE_STATUS: String = "IMAGE_META_INFO_RECORD.IMAGE_STATUS"
     
    /**
     * This order defines positions: ID is index 0 in getValues and parameter 1 in bound
     * statements, and IMAGE_STATUS is index 4 and parameter 5.
     */
    val ALL_COLUMNS: Array<String> = arrayOf("ID", "LDS_INDIVIDUAL_ID", "LAST_UPDATE", "STORED_IMAGE_SUBMITTED_DATE_ID", "IMAGE_STATUS")
  
    /**
     * Holds the same five columns prefixed with IMAGE_META_INFO_RECORD; the record's
     * allColumnsFull returns a copy of this array.
     */
    val ALL_COLUMNS_FULL: Array<String> = arrayOf("IMAGE_META_INFO_RECORD.ID", "IMAGE_META_INFO_RECORD.LDS_INDIVIDUAL_ID", "IMAGE_META_INFO_RECORD.LAST_UPDATE", "IMAGE_META_INFO_RECORD.STORED_IMAGE_SUBMITTED_DATE_ID", "IMAGE_META_INFO_RECORD.IMAGE_STATUS")
  
    /**
     * Returns null for SQL NULL; if the ID column is missing, getColumnIndexOrThrow throws.
     */
    fun getId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        else
            null
    }

    fun getLdsIndividualId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
        else
            null
    }

    fun getLastUpdate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_UPDATE)))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_LAST_UPDATE)))
        else
            null
    }

    fun getStoredImageSubmittedDateId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STORED_IMAGE_SUBMITTED_DATE_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_STORED_IMAGE_SUBMITTED_DATE_ID))
        else
            null
    }

    /**
     * There is no null check here; the ordinal is mapped with NO_IMAGE as the fallback passed to
     * EnumUtil.
     */
    fun getImageStatus(cursor: Cursor): ImageStatus {
        return EnumUtil.ordinalToEnum(ImageStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_STATUS)), ImageStatus.NO_IMAGE)!!
    }

}
