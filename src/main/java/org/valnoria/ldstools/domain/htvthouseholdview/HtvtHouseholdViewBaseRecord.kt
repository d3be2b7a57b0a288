/*
 * Holds one row of the household view as mutable fields and converts it in both directions.
 * setContent fills the fields from a Cursor or from content values, and getContentValues,
 * getValues and the two bind methods write them back out in one fixed column order. Dates are
 * stored as longs through DBToolsJodaFormatter, gender as its enum ordinal and livesWithSpouse as
 * 1 or 0. The primary-key methods are stubs because a view has no key, so every record reports
 * itself as new. copy builds a field-by-field duplicate typed as the concrete HtvtHouseholdView.
 */
package org.valnoria.ldstools.domain.htvthouseholdview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

abstract class HtvtHouseholdViewBaseRecord : AndroidBaseRecord() {

    /**
     * id is only an ordinary column here; getPrimaryKeyId ignores it and always returns 0.
     */
    var id: Long = 0

    var auxiliaryId: Long = 0

    var individualId: Long = 0

    var ldsIndividualId: Long = 0

    var preferredName = ""

    var householdName = ""

    var householdId: Long = 0

    /**
     * Gender.UNKNOWN is both the starting value and the default passed to EnumUtil when a stored
     * ordinal is read back.
     */
    var gender = Gender.UNKNOWN

    /**
     * Both dates are nullable: the bind methods store a null date as SQL NULL, and the cursor
     * reader turns a NULL column back into null.
     */
    var birthDate: DateTime? = null

    var recordsMovedInDate: DateTime? = null

    var livesWithSpouse: Boolean = false

    var orgName = ""

    var orgTypeId: Long = 0

    /**
     * Nullable, and bound or read as SQL NULL when it is absent.
     */
    var assignmentId: Long? = null

    var lat: Double = 0.0

    var lng: Double = 0.0

    /**
     * Nullable here; HtvtHouseholdView turns null into an empty string for map use.
     */
    var address: String? = null

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers can't change the shared ALL_COLUMNS array.
        return HtvtHouseholdViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Also a clone, for the same reason, of ALL_COLUMNS_FULL.
     */
    val allColumnsFull: Array<String>
        get() {
            return HtvtHouseholdViewConst.ALL_COLUMNS_FULL.clone()
        }

    /**
     * Empty because the view has no id column to name.
     */
    override fun getIdColumnName(): String {
        return ""
    }

    override fun getPrimaryKeyId(): Long {
        // cannot add primaryKey to view
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        // do nothing... cannot add primary key to view
    }

    /**
     * Always true here, since getPrimaryKeyId returns 0 and 0 <= 0.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Writes each field under its column constant, using the same encodings that setContent
     * decodes: the gender ordinal as a Long, dates as longs and the boolean as 1L or 0L.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtHouseholdViewConst.C_ID, id)
        values.put(HtvtHouseholdViewConst.C_AUXILIARY_ID, auxiliaryId)
        values.put(HtvtHouseholdViewConst.C_INDIVIDUAL_ID, individualId)
        values.put(HtvtHouseholdViewConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(HtvtHouseholdViewConst.C_PREFERRED_NAME, preferredName)
        values.put(HtvtHouseholdViewConst.C_HOUSEHOLD_NAME, householdName)
        values.put(HtvtHouseholdViewConst.C_HOUSEHOLD_ID, householdId)
        // Storing the ordinal ties stored rows to the declaration order of the Gender constants,
        // so reordering them changes what existing values mean.
        values.put(HtvtHouseholdViewConst.C_GENDER, gender.ordinal.toLong())
        values.put(HtvtHouseholdViewConst.C_BIRTH_DATE, DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put(HtvtHouseholdViewConst.C_RECORDS_MOVED_IN_DATE, DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate))
        values.put(HtvtHouseholdViewConst.C_LIVES_WITH_SPOUSE, if (livesWithSpouse) 1L else 0L)
        values.put(HtvtHouseholdViewConst.C_ORG_NAME, orgName)
        values.put(HtvtHouseholdViewConst.C_ORG_TYPE_ID, orgTypeId)
        values.put(HtvtHouseholdViewConst.C_ASSIGNMENT_ID, assignmentId)
        values.put(HtvtHouseholdViewConst.C_LAT, lat)
        values.put(HtvtHouseholdViewConst.C_LNG, lng)
        values.put(HtvtHouseholdViewConst.C_ADDRESS, address)
    }

    /**
     * Same values as getContentValues but by position, in the order the bind methods use. There
     * are 17 entries: for example, gender's ordinal is at index 7 and livesWithSpouse true gives
     * 1L at index 10.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                auxiliaryId,
                individualId,
                ldsIndividualId,
                preferredName,
                householdName,
                householdId,
                gender.ordinal.toLong(),
                DBToolsJodaFormatter.dateTimeToLong(birthDate),
                DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate),
                (if (livesWithSpouse) 1 else 0).toLong(),
                orgName,
                orgTypeId,
                assignmentId,
                lat,
                lng,
                address
        )
    }

    /**
     * The copy is shallow: DateTime references are shared, but Joda DateTime is immutable, so
     * changing one record's fields never alters the other.
     */
    fun copy(): HtvtHouseholdView {
        val newRecord = HtvtHouseholdView()
        newRecord.id = id
        newRecord.auxiliaryId = auxiliaryId
        newRecord.individualId = individualId
        newRecord.ldsIndividualId = ldsIndividualId
        newRecord.preferredName = preferredName
        newRecord.householdName = householdName
        newRecord.householdId = householdId
        newRecord.gender = gender
        newRecord.birthDate = birthDate
        newRecord.recordsMovedInDate = recordsMovedInDate
        newRecord.livesWithSpouse = livesWithSpouse
        newRecord.orgName = orgName
        newRecord.orgTypeId = orgTypeId
        newRecord.assignmentId = assignmentId
        newRecord.lat = lat
        newRecord.lng = lng
        newRecord.address = address

        return newRecord
    }

    /**
     * Binds 17 positional parameters in the getValues order. columnIndex advances on every bind,
     * including null binds, so a missed increment would shift every later value into the wrong
     * column.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        // columns start with 1
        var columnIndex = 1

        statement.bindLong(columnIndex++, id)
        statement.bindLong(columnIndex++, auxiliaryId)
        statement.bindLong(columnIndex++, individualId)
        statement.bindLong(columnIndex++, ldsIndividualId)
        statement.bindString(columnIndex++, preferredName)
        statement.bindString(columnIndex++, householdName)
        statement.bindLong(columnIndex++, householdId)
        if (gender != null) {
            statement.bindLong(columnIndex++, gender.ordinal.toLong())
        } else {
            statement.bindNull(columnIndex++)
        }
        // A null date binds SQL NULL. Otherwise the formatter's result is used with !!, which
        // relies on it being non-null for a non-null date.
        if (birthDate != null) {
            val dbToolsLocalDateValue = DBToolsJodaFormatter.dateTimeToLong(birthDate)!!
            statement.bindLong(columnIndex++, dbToolsLocalDateValue)
        } else {
            statement.bindNull(columnIndex++)
        }
        if (recordsMovedInDate != null) {
            val dbToolsLocalDateValue = DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!
            statement.bindLong(columnIndex++, dbToolsLocalDateValue)
        } else {
            statement.bindNull(columnIndex++)
        }
        statement.bindLong(columnIndex++, (if (livesWithSpouse) 1 else 0).toLong())
        statement.bindString(columnIndex++, orgName)
        statement.bindLong(columnIndex++, orgTypeId)
        // The !! is needed because assignmentId is a mutable property, so Kotlin can't smart-cast
        // it after the null check; address below has the same pattern.
        if (assignmentId != null) {
            statement.bindLong(columnIndex++, assignmentId!!)
        } else {
            statement.bindNull(columnIndex++)
        }
        statement.bindDouble(columnIndex++, lat)
        statement.bindDouble(columnIndex++, lng)
        if (address != null) {
            statement.bindString(columnIndex++, address!!)
        } else {
            statement.bindNull(columnIndex++)
        }
    }

    /**
     * Binds exactly as bindInsertStatement does. Both methods must change together to stay in step
     * with getValues and the column constants.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        // columns start with 1
        var columnIndex = 1

        statement.bindLong(columnIndex++, id)
        statement.bindLong(columnIndex++, auxiliaryId)
        statement.bindLong(columnIndex++, individualId)
        statement.bindLong(columnIndex++, ldsIndividualId)
        statement.bindString(columnIndex++, preferredName)
        statement.bindString(columnIndex++, householdName)
        statement.bindLong(columnIndex++, householdId)
        if (gender != null) {
            statement.bindLong(columnIndex++, gender.ordinal.toLong())
        } else {
            statement.bindNull(columnIndex++)
        }
        if (birthDate != null) {
            val dbToolsLocalDateValue = DBToolsJodaFormatter.dateTimeToLong(birthDate)!!
            statement.bindLong(columnIndex++, dbToolsLocalDateValue)
        } else {
            statement.bindNull(columnIndex++)
        }
        if (recordsMovedInDate != null) {
            val dbToolsLocalDateValue = DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!
            statement.bindLong(columnIndex++, dbToolsLocalDateValue)
        } else {
            statement.bindNull(columnIndex++)
        }
        statement.bindLong(columnIndex++, (if (livesWithSpouse) 1 else 0).toLong())
        statement.bindString(columnIndex++, orgName)
        statement.bindLong(columnIndex++, orgTypeId)
        if (assignmentId != null) {
            statement.bindLong(columnIndex++, assignmentId!!)
        } else {
            statement.bindNull(columnIndex++)
        }
        statement.bindDouble(columnIndex++, lat)
        statement.bindDouble(columnIndex++, lng)
        if (address != null) {
            statement.bindString(columnIndex++, address!!)
        } else {
            statement.bindNull(columnIndex++)
        }
    }

    /**
     * Reverses getContentValues: longs and strings are read under each column constant, dates pass
     * through longToDateTime, and livesWithSpouse comes from getAsBoolean.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(HtvtHouseholdViewConst.C_ID)
        auxiliaryId = values.getAsLong(HtvtHouseholdViewConst.C_AUXILIARY_ID)
        individualId = values.getAsLong(HtvtHouseholdViewConst.C_INDIVIDUAL_ID)
        ldsIndividualId = values.getAsLong(HtvtHouseholdViewConst.C_LDS_INDIVIDUAL_ID)
        preferredName = values.getAsString(HtvtHouseholdViewConst.C_PREFERRED_NAME)
        householdName = values.getAsString(HtvtHouseholdViewConst.C_HOUSEHOLD_NAME)
        householdId = values.getAsLong(HtvtHouseholdViewConst.C_HOUSEHOLD_ID)
        // The stored ordinal is read as an Integer and mapped back to a Gender constant, with
        // Gender.UNKNOWN as the default.
        val genderOrdinal = values.getAsInteger(HtvtHouseholdViewConst.C_GENDER)
        gender = EnumUtil.ordinalToEnum(Gender::class.java, genderOrdinal, Gender.UNKNOWN)
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(HtvtHouseholdViewConst.C_BIRTH_DATE))
        recordsMovedInDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(HtvtHouseholdViewConst.C_RECORDS_MOVED_IN_DATE))
        livesWithSpouse = values.getAsBoolean(HtvtHouseholdViewConst.C_LIVES_WITH_SPOUSE)
        orgName = values.getAsString(HtvtHouseholdViewConst.C_ORG_NAME)
        orgTypeId = values.getAsLong(HtvtHouseholdViewConst.C_ORG_TYPE_ID)
        assignmentId = values.getAsLong(HtvtHouseholdViewConst.C_ASSIGNMENT_ID)
        lat = values.getAsDouble(HtvtHouseholdViewConst.C_LAT)
        lng = values.getAsDouble(HtvtHouseholdViewConst.C_LNG)
        address = values.getAsString(HtvtHouseholdViewConst.C_ADDRESS)
    }

    /**
     * Every column is looked up by name with getColumnIndexOrThrow. The query's column order
     * therefore doesn't matter, but a cursor missing any view column throws
     * IllegalArgumentException.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_AUXILIARY_ID))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_INDIVIDUAL_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_LDS_INDIVIDUAL_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_PREFERRED_NAME))
        householdName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_HOUSEHOLD_NAME))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_HOUSEHOLD_ID))
        // The ordinal is decoded the same way as in the content-values reader, with Gender.UNKNOWN
        // as the default.
        val genderOrdinal = cursor.getInt(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_GENDER))
        gender = EnumUtil.ordinalToEnum(Gender::class.java, genderOrdinal, Gender.UNKNOWN)

        // Nullable columns are checked with isNull first, because getLong returns a primitive and
        // can never give null. This keeps birthDate, recordsMovedInDate, assignmentId and address
        // null when the column is NULL.
        birthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_BIRTH_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_BIRTH_DATE)))
        } else {
            null
        }

        recordsMovedInDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_RECORDS_MOVED_IN_DATE))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_RECORDS_MOVED_IN_DATE)))
        } else {
            null
        }
        // Any nonzero integer reads as true, which matches the 1 or 0 that the bind methods write.
        livesWithSpouse = cursor.getInt(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_LIVES_WITH_SPOUSE)) != 0
        orgName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ORG_NAME))
        orgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ORG_TYPE_ID))
        assignmentId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ASSIGNMENT_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ASSIGNMENT_ID))
        } else {
            null
        }
        // lat and lng are read without a NULL check, unlike the nullable columns above.
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_LAT))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_LNG))
        address = if (!cursor.isNull(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ADDRESS))) {
            cursor.getString(cursor.getColumnIndexOrThrow(HtvtHouseholdViewConst.C_ADDRESS))
        } else {
            null
        }
    }

}
