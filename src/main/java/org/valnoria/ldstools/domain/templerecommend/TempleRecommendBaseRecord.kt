/*
 * Holds one TEMPLE_RECOMMEND row in memory and converts it to and from each database form: content
 * values, a plain value array, bound insert and update statements, and cursor rows. Status is
 * written as its enum ordinal. The expiration date is written as a long through
 * DBToolsJodaFormatter. Reads pass UNKNOWN as the enum fallback, and a NULL date column becomes
 * null. Insert and update bind the same three columns in the placeholder order of
 * TempleRecommendConst's SQL, and update adds the id as a fourth parameter.
 */
package org.valnoria.ldstools.domain.templerecommend

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

abstract class TempleRecommendBaseRecord() : AndroidBaseRecord() {
    /**
     * Primary key column (_id).
     */
    open var id: Long = 0

    /**
     *  Get the value of LDS_INDIVIDUAL_ID as an Long
     * @return long of LDS_INDIVIDUAL_ID
     */
    /**
     *  Set the value of LDS_INDIVIDUAL_ID (long)
     * @param ldsIndividualId to set
     */
    open var ldsIndividualId: Long = 0

    /**
     *  Get the value of STATUS_TYPE_ID as an TempleRecommendStatus
     * @return TempleRecommendStatus
     */
    /**
     *  Set the value of STATUS_TYPE_ID (TempleRecommendStatus)
     * @param status to set
     */
    open var status = TempleRecommendStatus.UNKNOWN

    /**
     *  Get the value of EXPIRATION_DATE as an DateTime
     * @return DateTime of EXPIRATION_DATE
     */
    /**
     *  Set the value of EXPIRATION_DATE (DateTime)
     * @param expirationDate to set
     */
    open var expirationDate: DateTime? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getIdColumnName(): String {
        return "_id"
    }

    /**
     * A clone is returned so callers cannot change the shared constant array.
     */
    override fun getAllColumns(): Array<String> {
        return TempleRecommendConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = TempleRecommendConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        // Storing the ordinal ties saved rows to the declaration order of TempleRecommendStatus;
        // reordering its constants changes what existing rows mean.
        values.put("STATUS_TYPE_ID", status.ordinal.toLong())
        values.put("EXPIRATION_DATE", DBToolsJodaFormatter.dateTimeToLong(expirationDate))
    }

    override fun getValues(): Array<Any?> {
        // Order matches ALL_COLUMNS: id, individual id, status ordinal, expiration as a long.
        return arrayOf<Any?>(id, ldsIndividualId, status.ordinal.toLong(), DBToolsJodaFormatter.dateTimeToLong(expirationDate))
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Indexes 1 to 3 follow the column order of INSERT_STATEMENT.
        statement.bindLong(1, ldsIndividualId)
        if (status != null) statement.bindLong(2, status.ordinal.toLong()) else statement.bindNull(2)
        if (expirationDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(expirationDate)!!) else statement.bindNull(3)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)
        if (status != null) statement.bindLong(2, status.ordinal.toLong()) else statement.bindNull(2)
        if (expirationDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(expirationDate)!!) else statement.bindNull(3)
        // Index 4 fills the WHERE _id = ? placeholder of UPDATE_STATEMENT, so id must hold the
        // row's key before an update.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")
        // The UNKNOWN argument is the fallback passed to EnumUtil for an ordinal it cannot map.
        status = EnumUtil.ordinalToEnum(TempleRecommendStatus::class.java, values.getAsInteger("STATUS_TYPE_ID"), TempleRecommendStatus.UNKNOWN)
        expirationDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("EXPIRATION_DATE"))
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow fails with IllegalArgumentException on a missing column, so the
        // cursor must project every name in ALL_COLUMNS.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        status = EnumUtil.ordinalToEnum(TempleRecommendStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("STATUS_TYPE_ID")), TempleRecommendStatus.UNKNOWN)
        // isNull is checked first because Cursor.getLong does not report that a column is NULL.
        expirationDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("EXPIRATION_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("EXPIRATION_DATE")))
        } else {
            null
        }
    }

    /**
     * Copies field by field; both records share the same expirationDate instance, and Joda
     * DateTime is immutable.
     */
    open fun copy(): TempleRecommend {
        val record = TempleRecommend()
        record.id = id
        record.ldsIndividualId = ldsIndividualId
        record.status = status
        record.expirationDate = expirationDate
        return record
    }

    override fun isNewRecord(): Boolean {
        // Any id of 0 or below counts as new. For example, a fresh record with id 0 returns true,
        // and one with id 5 returns false.
        return getPrimaryKeyId() <= 0
    }
}
