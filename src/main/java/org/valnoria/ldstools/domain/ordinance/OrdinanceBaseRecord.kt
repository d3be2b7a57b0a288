/*
 * Maps one ORDINANCE row to fields and back for the dbtools base record. Writes go through
 * getContentValues, getValues or the two bind methods, and reads go through the two setContent
 * overloads, which rely on OrdinanceConst's cursor readers. The ordinance type is stored as its
 * enum ordinal and the performed date as a long from DBToolsJodaFormatter. Every path must convert
 * these the same way and keep the column order of OrdinanceConst's SQL.
 */
package org.valnoria.ldstools.domain.ordinance

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.ALL_COLUMNS_FULL
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.C_ORDINANCE_TYPE
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.C_PERFORMED_BY
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.C_PERFORMED_DATE
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.PRIMARY_KEY_COLUMN
import org.valnoria.ldstools.domain.types.OrdinanceType

abstract class OrdinanceBaseRecord : AndroidBaseRecord() {

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Zero until the row is inserted; isNewRecord treats any value of 0 or less as unsaved.
     */
    var id = 0L
    /**
     * Persisted by ordinal, so reordering OrdinanceType constants changes what stored rows mean.
     */
    var ordinanceType: OrdinanceType = OrdinanceType.UNKNOWN
    var individualId = 0L
    var performedDate: DateTime? = null
    var performedBy: String? = null

    /**
     * Returns a copy so callers can't alter the shared column array.
     */
    override fun getAllColumns(): Array<String> = ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String = PRIMARY_KEY_COLUMN

    /**
     * Leaves out the id, which the table's AUTOINCREMENT key assigns.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_ORDINANCE_TYPE, ordinanceType.ordinal.toLong())
        values.put(C_INDIVIDUAL_ID, individualId)
        values.put(C_PERFORMED_DATE, DBToolsJodaFormatter.dateTimeToLong(performedDate))
        values.put(C_PERFORMED_BY, performedBy)
    }

    /**
     * Same order as ALL_COLUMNS, with the id first.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                ordinanceType.ordinal.toLong(),
                individualId,
                DBToolsJodaFormatter.dateTimeToLong(performedDate),
                performedBy)
    }

    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Keeps the id, so saving the copy targets the same row; the DateTime is shared, which is
     * harmless because a Joda DateTime is immutable.
     */
    fun copy(): Ordinance {
        return Ordinance().also {
            it.id = id
            it.ordinanceType = ordinanceType
            it.individualId = individualId
            it.performedDate = performedDate
            it.performedBy = performedBy
        }
    }

    /**
     * Indexes 1 to 4 follow the column order of INSERT_STATEMENT; a null date or performer is
     * bound as SQL NULL.
     */
    public override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, ordinanceType.ordinal.toLong())
        statement.bindLong(2, individualId)
        performedDate?.let {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(it)!!)
        } ?: statement.bindNull(3)
        performedBy?.let {
            statement.bindString(4, it)
        } ?: statement.bindNull(4)
    }

    public override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, ordinanceType.ordinal.toLong())
        statement.bindLong(2, individualId)
        performedDate?.let {
            statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(it)!!)
        } ?: statement.bindNull(3)
        performedBy?.let {
            statement.bindString(4, it)
        } ?: statement.bindNull(4)
        // The fifth placeholder is the WHERE key in UPDATE_STATEMENT.
        statement.bindLong(5, id)
    }

    /**
     * Unlike the cursor overload, this does not set the id; UNKNOWN is passed to EnumUtil as the
     * default for the stored ordinal.
     */
    public override fun setContent(values: DBToolsContentValues<*>) {
        ordinanceType = EnumUtil.ordinalToEnum(OrdinanceType::class.java, values.getAsInteger(C_ORDINANCE_TYPE), OrdinanceType.UNKNOWN)
        individualId = values.getAsLong(C_INDIVIDUAL_ID)
        performedDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(C_PERFORMED_DATE))
        performedBy = values.getAsString(C_PERFORMED_BY)
    }

    public override fun setContent(cursor: Cursor) {
        id = OrdinanceConst.getId(cursor)
        ordinanceType = OrdinanceConst.getOrdinanceType(cursor)
        individualId = OrdinanceConst.getIndividualId(cursor)
        performedDate = OrdinanceConst.getPerformedDate(cursor)
        performedBy = OrdinanceConst.getPerformedBy(cursor)
    }
}
