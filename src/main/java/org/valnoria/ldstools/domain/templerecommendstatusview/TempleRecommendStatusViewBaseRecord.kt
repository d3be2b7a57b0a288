/*
 * Maps one row of the temple recommend status view to and from content values, positional
 * statement bindings and cursors. Every mapping uses the same eight columns in ALL_COLUMNS order,
 * so bind index n and getValues position n-1 hold the same column. Status is stored as its enum
 * ordinal and expirationDate as a long from DBToolsJodaFormatter, and both are decoded again on
 * read. The primary-key hooks return fixed values.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.ALL_COLUMNS_FULL
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_EXPIRATION_DATE
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_ID
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_INDIVIDUAL_NAME
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_STAKE_UNIT_ID
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_STATUS
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_UNIT_ID
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewConst.C_UNIT_NAME
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

abstract class TempleRecommendStatusViewBaseRecord : AndroidBaseRecord() {
    /**
     * Read from the view's _id column, but it is not treated as the primary key, which
     * getPrimaryKeyId fixes at 0.
     */
    open var id: Long = 0
    open var individualLdsId: Long = 0
    open var stakeUnitId: Long = 0
    open var unitId: Long = 0
    open var unitName: String? = null
    open var individualName: String? = null
    /**
     * Defaults to UNKNOWN, which is also the fallback each reader gives EnumUtil when decoding the
     * stored ordinal.
     */
    open var status: TempleRecommendStatus = TempleRecommendStatus.UNKNOWN
    /**
     * Nullable; the bind methods write NULL for it, and the cursor reader leaves it null when the
     * column is NULL.
     */
    open var expirationDate: DateTime? = null

    /**
     * Returns a fresh copy of the shared constant array, so a caller that edits the result leaves
     * ALL_COLUMNS unchanged.
     */
    override val allColumns: Array<String>
        get() = ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_ID, id)
        values.put(C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(C_STAKE_UNIT_ID, stakeUnitId)
        values.put(C_UNIT_ID, unitId)
        values.put(C_UNIT_NAME, unitName)
        values.put(C_INDIVIDUAL_NAME, individualName)
        // The ordinal is stored, so the third constant is written as 2; reordering
        // TempleRecommendStatus constants would change what existing rows decode to.
        values.put(C_STATUS, status.ordinal.toLong())
        // The date is stored as a long, and both setContent overloads convert it back with the
        // same formatter.
        values.put(C_EXPIRATION_DATE, DBToolsJodaFormatter.dateTimeToLong(expirationDate))
    }

    override fun getValues(): Array<Any?> {
        val values = ArrayList<Any?>()

        values.add(id)
        values.add(individualLdsId)
        values.add(stakeUnitId)
        values.add(unitId)
        values.add(unitName)
        values.add(individualName)
        values.add(status.ordinal.toLong())
        values.add(DBToolsJodaFormatter.dateTimeToLong(expirationDate))

        return values.toTypedArray()
    }

    /**
     * Fields are copied one by one, and the DateTime reference is shared, which Joda's immutable
     * DateTime allows.
     */
    open fun copy(): TempleRecommendStatusView {
        val copy = TempleRecommendStatusView()

        copy.id = id
        copy.individualLdsId = individualLdsId
        copy.stakeUnitId = stakeUnitId
        copy.unitId = unitId
        copy.unitName = unitName
        copy.individualName = individualName
        copy.status = status
        copy.expirationDate = expirationDate

        return copy
    }

    /**
     * Indexes 1 to 8 follow ALL_COLUMNS order, and each nullable string or date gets an explicit
     * NULL when absent.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        statement.bindLong(7, status.ordinal.toLong())
        if (expirationDate != null) {
            // The !! depends on the formatter returning a value for a non-null DateTime, which the
            // check above ensures is the input.
            val date = DBToolsJodaFormatter.dateTimeToLong(expirationDate)!!
            statement.bindLong(8, date)
        } else {
            statement.bindNull(8)
        }
    }

    /**
     * Binds the same eight values at the same indexes as bindInsertStatement, including id at
     * index 1.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        statement.bindLong(7, status.ordinal.toLong())
        if (expirationDate != null) {
            val date = DBToolsJodaFormatter.dateTimeToLong(expirationDate)!!
            statement.bindLong(8, date)
        } else {
            statement.bindNull(8)
        }
    }

    /**
     * Reads back what getContentValues writes, and the status ordinal is read as an Integer and
     * decoded with UNKNOWN as the fallback.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(C_ID)
        individualLdsId = values.getAsLong(C_INDIVIDUAL_LDS_ID)
        stakeUnitId = values.getAsLong(C_STAKE_UNIT_ID)
        unitId = values.getAsLong(C_UNIT_ID)
        unitName = values.getAsString(C_UNIT_NAME)
        individualName = values.getAsString(C_INDIVIDUAL_NAME)
        status = EnumUtil.ordinalToEnum(
            TempleRecommendStatus::class.java,
            values.getAsInteger(C_STATUS),
            TempleRecommendStatus.UNKNOWN
        )
        expirationDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(C_EXPIRATION_DATE))
    }

    /**
     * Each column is found by name with getColumnIndexOrThrow, so a cursor without one of the
     * eight columns throws IllegalArgumentException. Only the text and date columns are checked
     * with isNull first.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
        unitName = if (cursor.isNull(
                cursor.getColumnIndexOrThrow(
                    C_UNIT_NAME
                )
            )
        ) null else cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME))
        individualName = if (cursor.isNull(
                cursor.getColumnIndexOrThrow(
                    C_INDIVIDUAL_NAME
                )
            )
        ) null else cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))
        status = EnumUtil.ordinalToEnum(
            TempleRecommendStatus::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS)),
            TempleRecommendStatus.UNKNOWN
        )
        expirationDate = if (cursor.isNull(
                cursor.getColumnIndexOrThrow(
                    C_EXPIRATION_DATE
                )
            )
        ) null else DBToolsJodaFormatter.longToDateTime(
            cursor.getLong(
                cursor.getColumnIndexOrThrow(
                    C_EXPIRATION_DATE
                )
            )
        )
    }

    /**
     * getPrimaryKeyId always returns 0, so 0 <= 0 makes every record of this view report itself as
     * new.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getIdColumnName(): String {
        return ""
    }

    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Does nothing, so the key stays 0 whatever value is passed.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }
}
