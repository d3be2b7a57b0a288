/*
 * Maps one temple ordinance schedule row between this object's fields and SQLite through the
 * dbtools AndroidBaseRecord hooks. The three enum fields are stored as their ordinal numbers and
 * read back through EnumUtil with a fallback constant, so reordering enum constants changes how
 * existing rows decode. Insert and update binding share eleven positional parameters in the same
 * order, and update adds the id as parameter twelve. Reading from a cursor also loads _id, while
 * the ContentValues read and write paths leave the id alone. A record counts as new until it holds
 * a positive id.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType

abstract class TempleOrdinanceScheduleBaseRecord : AndroidBaseRecord() {

    /**
     * Zero marks a record not yet stored, as isNewRecord treats any id of zero or below as new.
     */
    var id = 0L
    var templeId: Long = 0L
    /**
     * These three defaults are the same constants setContent falls back to when it decodes a
     * stored ordinal.
     */
    var ordinanceType: TempleOrdinanceScheduleType = TempleOrdinanceScheduleType.UNKNOWN
    var groupType: TempleOrdinanceScheduleGroupType = TempleOrdinanceScheduleGroupType.REGULAR
    var subType: TempleOrdinanceScheduleSubType = TempleOrdinanceScheduleSubType.UNKNOWN
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var startMinute: Int = 0
    var endMinute: Int = 0
    /**
     * Both language fields are nullable and are written as SQL NULL when absent rather than as an
     * empty string or zero.
     */
    var language: String? = null
    var languageId: Int? = null
    override fun getPrimaryKeyId(): Long = this.id
    override fun setPrimaryKeyId(primaryKeyId: Long) {
        this.id = primaryKeyId
    }

    override fun getIdColumnName(): String = "_id"
    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant seen by
     * every other record.
     */
    override fun getAllColumns(): Array<String> = TempleOrdinanceScheduleConst.ALL_COLUMNS.clone()
    val allColumnsFull: Array<String>
        get() = TempleOrdinanceScheduleConst.ALL_COLUMNS_FULL.clone()
    /**
     * The id is left out, so these values carry only the eleven data columns and never set the
     * primary key.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("TEMPLE_ID", this.templeId)
        values.put("ORDINANCE_TYPE", this.ordinanceType.ordinal.toLong())
        values.put("GROUP_TYPE", this.groupType.ordinal.toLong())
        values.put("SUB_TYPE", this.subType.ordinal.toLong())
        values.put("YEAR", this.year.toLong())
        values.put("MONTH", this.month.toLong())
        values.put("DAY", this.day.toLong())
        values.put("START_MINUTE", this.startMinute.toLong())
        values.put("END_MINUTE", this.endMinute.toLong())
        values.put("LANGUAGE", this.language)
        values.put("LANGUAGE_ID", this.languageId?.toLong())
    }

    /**
     * The id comes first here, followed by the same eleven values in the order the insert binding
     * uses.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        this.id,
        this.templeId,
        this.ordinanceType.ordinal.toLong(),
        this.groupType.ordinal.toLong(),
        this.subType.ordinal.toLong(),
        this.year.toLong(),
        this.month.toLong(),
        this.day.toLong(),
        this.startMinute.toLong(),
        this.endMinute.toLong(),
        this.language,
        this.languageId?.toLong(),
    )

    /**
     * Copies every field, including the id, so the copy gives the same isNewRecord answer as the
     * original.
     */
    fun copy(): TempleOrdinanceSchedule {
        val newRecord = TempleOrdinanceSchedule()
        newRecord.id = this.id
        newRecord.templeId = this.templeId
        newRecord.ordinanceType = this.ordinanceType
        newRecord.groupType = this.groupType
        newRecord.subType = this.subType
        newRecord.year = this.year
        newRecord.month = this.month
        newRecord.day = this.day
        newRecord.startMinute = this.startMinute
        newRecord.endMinute = this.endMinute
        newRecord.language = this.language
        newRecord.languageId = this.languageId
        return newRecord
    }

    /**
     * Statement parameter indexes start at 1, and each value must sit at the index that matches
     * its column in the statement.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.templeId)
        statement.bindLong(2, this.ordinanceType.ordinal.toLong())
        statement.bindLong(3, this.groupType.ordinal.toLong())
        statement.bindLong(4, this.subType.ordinal.toLong())
        statement.bindLong(5, this.year.toLong())
        statement.bindLong(6, this.month.toLong())
        statement.bindLong(7, this.day.toLong())
        statement.bindLong(8, this.startMinute.toLong())
        statement.bindLong(9, this.endMinute.toLong())
        // A null language is bound with bindNull instead of bindString, and languageId on the next
        // line is handled the same way.
        this.language?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        this.languageId?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.templeId)
        statement.bindLong(2, this.ordinanceType.ordinal.toLong())
        statement.bindLong(3, this.groupType.ordinal.toLong())
        statement.bindLong(4, this.subType.ordinal.toLong())
        statement.bindLong(5, this.year.toLong())
        statement.bindLong(6, this.month.toLong())
        statement.bindLong(7, this.day.toLong())
        statement.bindLong(8, this.startMinute.toLong())
        statement.bindLong(9, this.endMinute.toLong())
        this.language?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        this.languageId?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
        // The id is bound last, after the eleven value columns, as parameter twelve.
        statement.bindLong(12, this.id)
    }

    /**
     * The id is not read here, so it keeps whatever value the record already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        this.templeId = values.getAsLong("TEMPLE_ID")
        // The third argument is the fallback constant that EnumUtil uses for the stored ordinal,
        // matching the field's default.
        this.ordinanceType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleType::class.java, values.getAsInteger("ORDINANCE_TYPE"), TempleOrdinanceScheduleType.UNKNOWN)
        this.groupType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleGroupType::class.java, values.getAsInteger("GROUP_TYPE"), TempleOrdinanceScheduleGroupType.REGULAR)
        this.subType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleSubType::class.java, values.getAsInteger("SUB_TYPE"), TempleOrdinanceScheduleSubType.UNKNOWN)
        this.year = values.getAsInteger("YEAR")
        this.month = values.getAsInteger("MONTH")
        this.day = values.getAsInteger("DAY")
        this.startMinute = values.getAsInteger("START_MINUTE")
        this.endMinute = values.getAsInteger("END_MINUTE")
        this.language = values.getAsString("LANGUAGE")
        this.languageId = values.getAsInteger("LANGUAGE_ID")
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the named
        // column, so every column read here must be in the query.
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        this.templeId = cursor.getLong(cursor.getColumnIndexOrThrow("TEMPLE_ID"))
        this.ordinanceType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("ORDINANCE_TYPE")), TempleOrdinanceScheduleType.UNKNOWN)
        this.groupType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleGroupType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("GROUP_TYPE")), TempleOrdinanceScheduleGroupType.REGULAR)
        this.subType = EnumUtil.ordinalToEnum(TempleOrdinanceScheduleSubType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("SUB_TYPE")), TempleOrdinanceScheduleSubType.UNKNOWN)
        this.year = cursor.getInt(cursor.getColumnIndexOrThrow("YEAR"))
        this.month = cursor.getInt(cursor.getColumnIndexOrThrow("MONTH"))
        this.day = cursor.getInt(cursor.getColumnIndexOrThrow("DAY"))
        this.startMinute = cursor.getInt(cursor.getColumnIndexOrThrow("START_MINUTE"))
        this.endMinute = cursor.getInt(cursor.getColumnIndexOrThrow("END_MINUTE"))
        this.language = if (cursor.isNull(cursor.getColumnIndexOrThrow("LANGUAGE"))) null else cursor.getString(cursor.getColumnIndexOrThrow("LANGUAGE"))
        // isNull is checked first because Cursor.getInt returns 0 for a NULL value, so a stored
        // NULL stays null instead of becoming languageId 0.
        this.languageId = if (cursor.isNull(cursor.getColumnIndexOrThrow("LANGUAGE_ID"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("LANGUAGE_ID"))
    }

    /**
     * For example, id 0 or -1 counts as new and id 5 does not.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0L
}
