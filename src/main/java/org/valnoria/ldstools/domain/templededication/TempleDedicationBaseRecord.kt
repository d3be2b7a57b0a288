/*
 * Maps one TEMPLE_DEDICATION row to mutable fields and back again. Dates are held as Joda DateTime
 * and converted to and from longs through DBToolsJodaFormatter. The prayer flag is stored as a 0/1
 * integer. The manager writes through the bind methods with its prepared SQL or through
 * getContentValues, and reads rows back with the two setContent overloads.
 */
package org.valnoria.ldstools.domain.templededication

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class TempleDedicationBaseRecord : AndroidBaseRecord() {
    override fun getPrimaryKeyId(): Long = id
    override fun setPrimaryKeyId(id: Long) { this.id = id }
    /**
     * The default id of 0 makes a fresh record count as new until an insert gives it a positive
     * key.
     */
    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0
    override fun getIdColumnName(): String = "_id"
    /**
     * Each call returns a clone, so a caller that changes the returned array leaves the shared
     * constant untouched.
     */
    override fun getAllColumns(): Array<String> = TempleDedicationConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = TempleDedicationConst.ALL_COLUMNS_FULL.clone()

    var id: Long = 0
    var templeId: Long = 0
    var dedicatedBy: String? = null
    var dedicationDate: DateTime? = null
    var openHouseStart: DateTime? = null
    var openHouseEnd: DateTime? = null
    /**
     * The value is nullable because setContent sets it to null when the HAS_PRAYER column holds
     * NULL.
     */
    var hasPrayer: Boolean? = false

    /**
     * _id is never put here, so these values suit both insert and update. A null hasPrayer is
     * written as 0, while the bind methods below write NULL for it.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("TEMPLE_ID", templeId)
        values.put("DEDICATED_BY", dedicatedBy)
        values.put("DEDICATION_DATE", DBToolsJodaFormatter.dateTimeToLong(dedicationDate))
        values.put("OPEN_HOUSE_START", DBToolsJodaFormatter.dateTimeToLong(openHouseStart))
        values.put("OPEN_HOUSE_END", DBToolsJodaFormatter.dateTimeToLong(openHouseEnd))
        values.put("HAS_PRAYER", if (hasPrayer ?: false) 1L else 0L)
    }

    /**
     * Positional values that start with id and then follow the CREATE TABLE column order. Dates
     * become longs and hasPrayer becomes 1L or 0L.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        id,
        templeId,
        dedicatedBy,
        DBToolsJodaFormatter.dateTimeToLong(dedicationDate),
        DBToolsJodaFormatter.dateTimeToLong(openHouseStart),
        DBToolsJodaFormatter.dateTimeToLong(openHouseEnd),
        if (hasPrayer ?: false) 1L else 0L,
    )

    /**
     * Joda DateTime is immutable, so sharing the date references is enough. The copy keeps the id,
     * so saving it targets the same row.
     */
    fun copy(): TempleDedication {
        val record = TempleDedication()
        record.id = id
        record.templeId = templeId
        record.dedicatedBy = dedicatedBy
        record.dedicationDate = dedicationDate
        record.openHouseStart = openHouseStart
        record.openHouseEnd = openHouseEnd
        record.hasPrayer = hasPrayer
        return record
    }

    /**
     * Indexes 1 to 6 follow the insertSql placeholders. Each nullable field is checked first so
     * that a missing value binds SQL NULL and the !! never throws.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, templeId)
        if (dedicatedBy != null) statement.bindString(2, dedicatedBy!!) else statement.bindNull(2)
        if (dedicationDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(dedicationDate)!!) else statement.bindNull(3)
        if (openHouseStart != null) statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(openHouseStart)!!) else statement.bindNull(4)
        if (openHouseEnd != null) statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(openHouseEnd)!!) else statement.bindNull(5)
        if (hasPrayer != null) statement.bindLong(6, if (hasPrayer ?: false) 1L else 0L) else statement.bindNull(6)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, templeId)
        if (dedicatedBy != null) statement.bindString(2, dedicatedBy!!) else statement.bindNull(2)
        if (dedicationDate != null) statement.bindLong(3, DBToolsJodaFormatter.dateTimeToLong(dedicationDate)!!) else statement.bindNull(3)
        if (openHouseStart != null) statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(openHouseStart)!!) else statement.bindNull(4)
        if (openHouseEnd != null) statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(openHouseEnd)!!) else statement.bindNull(5)
        if (hasPrayer != null) statement.bindLong(6, if (hasPrayer ?: false) 1L else 0L) else statement.bindNull(6)
        // Index 7 is the WHERE _id placeholder, so only the row with this record's key is updated.
        statement.bindLong(7, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // The !! throws if TEMPLE_ID is absent or null. The id is not read from these values.
        templeId = values.getAsLong("TEMPLE_ID")!!
        dedicatedBy = values.getAsString("DEDICATED_BY")
        dedicationDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DEDICATION_DATE"))
        openHouseStart = DBToolsJodaFormatter.longToDateTime(values.getAsLong("OPEN_HOUSE_START"))
        openHouseEnd = DBToolsJodaFormatter.longToDateTime(values.getAsLong("OPEN_HOUSE_END"))
        hasPrayer = values.getAsBoolean("HAS_PRAYER")
    }

    /**
     * getColumnIndexOrThrow throws if the cursor lacks any of these columns, so the query must
     * select them all. Nullable columns are checked with isNull first so a NULL stays null and is
     * not read as a number.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        templeId = cursor.getLong(cursor.getColumnIndexOrThrow("TEMPLE_ID"))

        val dedicatedByIndex = cursor.getColumnIndexOrThrow("DEDICATED_BY")
        dedicatedBy = if (!cursor.isNull(dedicatedByIndex)) cursor.getString(dedicatedByIndex) else null

        val dedicationDateIndex = cursor.getColumnIndexOrThrow("DEDICATION_DATE")
        dedicationDate = if (!cursor.isNull(dedicationDateIndex)) DBToolsJodaFormatter.longToDateTime(cursor.getLong(dedicationDateIndex)) else null

        val openHouseStartIndex = cursor.getColumnIndexOrThrow("OPEN_HOUSE_START")
        openHouseStart = if (!cursor.isNull(openHouseStartIndex)) DBToolsJodaFormatter.longToDateTime(cursor.getLong(openHouseStartIndex)) else null

        val openHouseEndIndex = cursor.getColumnIndexOrThrow("OPEN_HOUSE_END")
        openHouseEnd = if (!cursor.isNull(openHouseEndIndex)) DBToolsJodaFormatter.longToDateTime(cursor.getLong(openHouseEndIndex)) else null

        val hasPrayerIndex = cursor.getColumnIndexOrThrow("HAS_PRAYER")
        // Any nonzero integer counts as true. For example, 2 gives true and 0 gives false.
        hasPrayer = if (!cursor.isNull(hasPrayerIndex)) cursor.getInt(hasPrayerIndex) != 0 else null
    }
}
