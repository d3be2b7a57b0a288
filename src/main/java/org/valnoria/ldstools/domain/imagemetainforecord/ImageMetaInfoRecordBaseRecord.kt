/*
 * Holds one row of image metadata and converts it to and from the storage forms of the dbtools
 * base record: content values, positional value arrays, bound statements and cursors. Every
 * conversion uses the same five columns in the order of ImageMetaInfoRecordConst.ALL_COLUMNS.
 * Nullable fields become SQL NULL, the date is stored as a long through DBToolsJodaFormatter, and
 * the status is stored as its enum ordinal. There is no real primary key, so isNewRecord returns
 * true for every instance.
 */
package org.valnoria.ldstools.domain.imagemetainforecord

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordConst.C_ID
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordConst.C_IMAGE_STATUS
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordConst.C_LAST_UPDATE
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordConst.C_LDS_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordConst.C_STORED_IMAGE_SUBMITTED_DATE_ID
import org.valnoria.ldstools.domain.types.ImageStatus

@Suppress("UNUSED")
abstract class ImageMetaInfoRecordBaseRecord : AndroidBaseRecord() { 
    var id: Long? = null
    var ldsIndividualId: Long? = null
    var lastUpdate: DateTime? = null
    var storedImageSubmittedDateId: Long? = null
    /**
     * Defaults to NO_IMAGE, which is also the fallback passed to EnumUtil when the status is read
     * back.
     */
    var imageStatus: ImageStatus = ImageStatus.NO_IMAGE

    override fun getIdColumnName(): String {
        return ""
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy, so callers cannot alter the shared constant array.
        return ImageMetaInfoRecordConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = ImageMetaInfoRecordConst.ALL_COLUMNS_FULL.clone()


    /**
     * Fixed at 0 and never changed, since setPrimaryKeyId ignores its argument.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        // no op
    }

    /**
     * With getPrimaryKeyId fixed at 0, the check 0 <= 0 makes this true for every instance.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_ID, id)
        values.put(C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(C_LAST_UPDATE, DBToolsJodaFormatter.dateTimeToLong(lastUpdate))
        values.put(C_STORED_IMAGE_SUBMITTED_DATE_ID, storedImageSubmittedDateId)
        // Stores the ordinal, so the stored number depends on the declaration order of
        // ImageStatus; reordering its constants changes what existing rows decode to.
        values.put(C_IMAGE_STATUS, imageStatus.ordinal.toLong())
    }

    override fun getValues(): Array<Any?> {
        // Index order matches ALL_COLUMNS: id, ldsIndividualId, lastUpdate,
        // storedImageSubmittedDateId, imageStatus.
        val values = arrayOfNulls<Any>(5)
        values[0] = id
        values[1] = ldsIndividualId
        values[2] = DBToolsJodaFormatter.dateTimeToLong(lastUpdate)
        values[3] = storedImageSubmittedDateId
        values[4] = imageStatus.ordinal.toLong()

        return values
    }

    /**
     * Copies each field into a new ImageMetaInfoRecord; the copy shares the same lastUpdate
     * instance, and Joda DateTime objects are immutable.
     */
    fun copy(): ImageMetaInfoRecord {
        val copy = ImageMetaInfoRecord()
        copy.id = id
        copy.ldsIndividualId = ldsIndividualId
        copy.lastUpdate = lastUpdate
        copy.storedImageSubmittedDateId = storedImageSubmittedDateId
        copy.imageStatus = imageStatus
        return copy
    }

    /**
     * Binds parameters 1 to 5 in ALL_COLUMNS order; each nullable field binds NULL when unset,
     * while imageStatus cannot be null and always binds its ordinal.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        if (id != null) {
            statement.bindLong(1, id!!)
        } else {
            statement.bindNull(1)
        }
        if (ldsIndividualId != null) {
            statement.bindLong(2, ldsIndividualId!!)
        } else {
            statement.bindNull(2)
        }
        if (lastUpdate != null) {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(lastUpdate)!!)
        } else {
            statement.bindNull(3)
        }
        if (storedImageSubmittedDateId != null) {
            statement.bindLong(4, storedImageSubmittedDateId!!)
        } else {
            statement.bindNull(4)
        }
        statement.bindLong(5, imageStatus.ordinal.toLong())

    }

    /**
     * Uses the same parameter layout as bindInsertStatement, so the update statement must list its
     * columns in that same order.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        if (id != null) {
            statement.bindLong(1, id!!)
        } else {
            statement.bindNull(1)
        }
        if (ldsIndividualId != null) {
            statement.bindLong(2, ldsIndividualId!!)
        } else {
            statement.bindNull(2)
        }
        if (lastUpdate != null) {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(lastUpdate)!!)
        } else {
            statement.bindNull(3)
        }
        if (storedImageSubmittedDateId != null) {
            statement.bindLong(4, storedImageSubmittedDateId!!)
        } else {
            statement.bindNull(4)
        }
        statement.bindLong(5, imageStatus.ordinal.toLong())

    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(C_ID)
        ldsIndividualId = values.getAsLong(C_LDS_INDIVIDUAL_ID)
        lastUpdate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(C_LAST_UPDATE))
        storedImageSubmittedDateId = values.getAsLong(C_STORED_IMAGE_SUBMITTED_DATE_ID)
        // The stored ordinal and NO_IMAGE as the default go to EnumUtil.ordinalToEnum; the !!
        // makes a null result throw instead of leaving imageStatus null.
        imageStatus = EnumUtil.ordinalToEnum(ImageStatus::class.java, values.getAsInteger(C_IMAGE_STATUS), ImageStatus.NO_IMAGE)!!
    }

    /**
     * Looks up each column by name with getColumnIndexOrThrow, so the cursor must expose all five
     * names or an IllegalArgumentException is thrown; each nullable column is checked with isNull
     * before it is read.
     */
    override fun setContent(cursor: Cursor) {
        id = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        else
            null

        ldsIndividualId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
        else
            null

        lastUpdate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_UPDATE)))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_LAST_UPDATE)))
        else
            null

        storedImageSubmittedDateId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STORED_IMAGE_SUBMITTED_DATE_ID)))
            cursor.getLong(cursor.getColumnIndexOrThrow(C_STORED_IMAGE_SUBMITTED_DATE_ID))
        else
            null

        // Unlike the other columns, IMAGE_STATUS is read without an isNull check and is decoded
        // from its ordinal.
        imageStatus = EnumUtil.ordinalToEnum(ImageStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_STATUS)), ImageStatus.NO_IMAGE)!!
    }
}
