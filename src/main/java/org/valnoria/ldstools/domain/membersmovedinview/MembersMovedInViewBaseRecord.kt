/*
 * Maps one row of the members-moved-in view to and from a record object, with one mutable property
 * per column. Values flow out in three shapes: named content values, a positional value array, and
 * 1-based statement bindings. All three use the same seventeen-column order, from _id through
 * ADDRESS. Values flow back in from either content values or a Cursor positioned on a row. Enum,
 * date and boolean columns are stored as numbers on the way out and decoded again on the way in.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.IndividualType

/**
 * Holds the column properties and their conversions, while copy() builds the concrete
 * MembersMovedInView subclass. Because there is no primary key, the record never reports itself as
 * saved.
 */
abstract class MembersMovedInViewBaseRecord : AndroidBaseRecord() {

    open var id: Long = 0

    open var stakeUnitId: Long = 0

    open var unitId: Long = 0

    open var unitName: String? = null

    open var householdId: Long = 0

    open var householdName: String? = null

    /**
     * Persisted by ordinal, so reordering IndividualType's constants changes how existing rows
     * decode. HEAD is also the value used when a stored ordinal doesn't decode.
     */
    open var individualType: IndividualType = IndividualType.HEAD

    open var preferredName: String? = null

    open var priorUnitNumber: Long? = null

    /**
     * Written as a Long via DBToolsJodaFormatter, and a null date is stored as SQL NULL.
     */
    open var recordsMovedInDate: DateTime? = null

    open var childCount: Int = 0

    open var moveInCount: Int = 0

    open var householdCount: Int = 0

    /**
     * Stored as 1 or 0, and read back from a Cursor as true for any nonzero value.
     */
    open var fromAddressUnknown: Boolean = false

    open var lat: Double = 0.0

    open var lng: Double = 0.0

    open var address: String? = null

    override fun getAllColumns(): Array<String> {
        // Returns a clone, so a caller that edits the array cannot alter the shared constant.
        return MembersMovedInViewConst.ALL_COLUMNS.clone()
    }

    override fun getIdColumnName(): String {
        return ""
    }

    fun getAllColumnsFull(): Array<String> {
        return MembersMovedInViewConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Always 0, whatever was passed to setPrimaryKeyId.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Deliberately does nothing, so the key stays 0.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {

    }

    /**
     * Since getPrimaryKeyId() is always 0 and 0 <= 0, this always returns true.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Keys are the view's column names, so they must stay in step with the names read back in both
     * setContent overloads.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        with(values) {
            put("_id", id)
            put("STAKE_UNIT_ID", stakeUnitId)
            put("UNIT_ID", unitId)
            put("UNIT_NAME", unitName)
            put("HOUSEHOLD_ID", householdId)
            put("HOUSEHOLD_NAME", householdName)
            // Writes the enum's ordinal as a Long, the same encoding used in getValues and both
            // bind methods.
            put("INDIVIDUAL_TYPE_ID", individualType.ordinal.toLong())
            put("PREFERRED_NAME", preferredName)
            put("PRIOR_UNIT_NUMBER", priorUnitNumber)
            // The date is converted to its Long form before storing, and a null date goes through
            // the formatter rather than being skipped.
            put("RECORDS_MOVED_IN_DATE", DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate))
            put("CHILD_COUNT", childCount.toLong())
            put("MOVE_IN_COUNT", moveInCount.toLong())
            put("HOUSEHOLD_COUNT", householdCount.toLong())
            // For example, true is stored as 1L and false as 0L.
            put("FROM_ADDRESS_UNKNOWN", if (fromAddressUnknown) 1L else 0L)
            put("LAT", lat)
            put("LNG", lng)
            put("ADDRESS", address)
        }
    }

    /**
     * The element order matches the bind indexes 1 to 17, so position n in this array corresponds
     * to bind index n.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            stakeUnitId,
            unitId,
            unitName,
            householdId,
            householdName,
            individualType.ordinal.toLong(),
            preferredName,
            priorUnitNumber,
            DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate),
            childCount.toLong(),
            moveInCount.toLong(),
            householdCount.toLong(),
            if (fromAddressUnknown) 1L else 0L,
            lat,
            lng,
            address
        )
    }

    /**
     * Returns a new MembersMovedInView with every property assigned. Strings and the immutable
     * Joda DateTime are shared by reference, which is harmless because neither can change
     * afterwards.
     */
    open fun copy(): MembersMovedInView {
        return MembersMovedInView().also {
            it.id = id
            it.stakeUnitId = stakeUnitId
            it.unitId = unitId
            it.unitName = unitName
            it.householdId = householdId
            it.householdName = householdName
            it.individualType = individualType
            it.preferredName = preferredName
            it.priorUnitNumber = priorUnitNumber
            it.recordsMovedInDate = recordsMovedInDate
            it.childCount = childCount
            it.moveInCount = moveInCount
            it.householdCount = householdCount
            it.fromAddressUnknown = fromAddressUnknown
            it.lat = lat
            it.lng = lng
            it.address = address
        }
    }

    /**
     * Statement indexes are 1-based and follow the column order of getValues. Each nullable
     * property is tested first and then bound with bindNull, so SQL NULL is written instead of a
     * value.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        if (unitName != null) statement.bindString(4, unitName!!) else statement.bindNull(4)
        statement.bindLong(5, householdId)
        if (householdName != null) statement.bindString(6, householdName!!) else statement.bindNull(6)
        statement.bindLong(7, individualType.ordinal.toLong())
        if (preferredName != null) statement.bindString(8, preferredName!!) else statement.bindNull(8)
        if (priorUnitNumber != null) statement.bindLong(9, priorUnitNumber!!) else statement.bindNull(9)
        // The !! is reached only after the null check, so the formatter is given a non-null date
        // here.
        if (recordsMovedInDate != null) statement.bindLong(10, DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!) else statement.bindNull(10)
        statement.bindLong(11, childCount.toLong())
        statement.bindLong(12, moveInCount.toLong())
        statement.bindLong(13, householdCount.toLong())
        statement.bindLong(14, if (fromAddressUnknown) 1L else 0L)
        statement.bindDouble(15, lat)
        statement.bindDouble(16, lng)
        if (address != null) statement.bindString(17, address!!) else statement.bindNull(17)
    }

    /**
     * Binds exactly the same seventeen positions and values as bindInsertStatement. A change to
     * one method must therefore be repeated in the other.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        if (unitName != null) statement.bindString(4, unitName!!) else statement.bindNull(4)
        statement.bindLong(5, householdId)
        if (householdName != null) statement.bindString(6, householdName!!) else statement.bindNull(6)
        statement.bindLong(7, individualType.ordinal.toLong())
        if (preferredName != null) statement.bindString(8, preferredName!!) else statement.bindNull(8)
        if (priorUnitNumber != null) statement.bindLong(9, priorUnitNumber!!) else statement.bindNull(9)
        if (recordsMovedInDate != null) statement.bindLong(10, DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!) else statement.bindNull(10)
        statement.bindLong(11, childCount.toLong())
        statement.bindLong(12, moveInCount.toLong())
        statement.bindLong(13, householdCount.toLong())
        statement.bindLong(14, if (fromAddressUnknown) 1L else 0L)
        statement.bindDouble(15, lat)
        statement.bindDouble(16, lng)
        if (address != null) statement.bindString(17, address!!) else statement.bindNull(17)
    }

    /**
     * Reads by column name with the ContentValues getters. Each nullable String, Long or date
     * property simply receives whatever value is present for its key.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        this.id = values.getAsLong("_id")
        this.stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        this.unitId = values.getAsLong("UNIT_ID")
        this.unitName = values.getAsString("UNIT_NAME")
        this.householdId = values.getAsLong("HOUSEHOLD_ID")
        this.householdName = values.getAsString("HOUSEHOLD_NAME")
        // Reads the stored ordinal as an Integer and maps it back to an IndividualType, with HEAD
        // passed as the default.
        this.individualType = EnumUtil.ordinalToEnum(
            IndividualType::class.java, values.getAsInteger(
                "INDIVIDUAL_TYPE_ID"
            ), IndividualType.HEAD
        )
        this.preferredName = values.getAsString("PREFERRED_NAME")
        this.priorUnitNumber = values.getAsLong("PRIOR_UNIT_NUMBER")
        this.recordsMovedInDate =
            DBToolsJodaFormatter.longToDateTime(values.getAsLong("RECORDS_MOVED_IN_DATE"))
        this.childCount = values.getAsInteger("CHILD_COUNT")
        this.moveInCount = values.getAsInteger("MOVE_IN_COUNT")
        this.householdCount = values.getAsInteger("HOUSEHOLD_COUNT")
        // Unlike the Cursor overload, this path relies on getAsBoolean to turn the stored 1 or 0
        // into a Boolean.
        this.fromAddressUnknown =
                values.getAsBoolean("FROM_ADDRESS_UNKNOWN")
        this.lat = values.getAsDouble("LAT")
        this.lng = values.getAsDouble("LNG")
        this.address = values.getAsString("ADDRESS")
    }

    /**
     * Looks up every column with getColumnIndexOrThrow, so a projection missing any of the
     * seventeen names throws instead of leaving a property at its default.
     */
    override fun setContent(cursor: Cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        this.stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        this.unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        // Checking isNull before calling getString keeps a SQL NULL as a Kotlin null. The same
        // pattern is used for every nullable column below.
        this.unitName =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_NAME"))) cursor.getString(
                cursor.getColumnIndexOrThrow("UNIT_NAME")
            ) else null
        this.householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        this.householdName =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("HOUSEHOLD_NAME"))) cursor.getString(
                cursor.getColumnIndexOrThrow("HOUSEHOLD_NAME")
            ) else null
        // Reads the ordinal with getInt and decodes it the same way as the ContentValues path.
        this.individualType = EnumUtil.ordinalToEnum(
            IndividualType::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow("INDIVIDUAL_TYPE_ID")),
            IndividualType.HEAD
        )
        this.preferredName =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("PREFERRED_NAME"))) cursor.getString(
                cursor.getColumnIndexOrThrow("PREFERRED_NAME")
            ) else null
        this.priorUnitNumber =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("PRIOR_UNIT_NUMBER"))) cursor.getLong(
                cursor.getColumnIndexOrThrow("PRIOR_UNIT_NUMBER")
            ) else null
        // The date is converted only when the column is non-null, so a NULL date stays null
        // instead of being built from a getLong result.
        this.recordsMovedInDate =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("RECORDS_MOVED_IN_DATE"))) DBToolsJodaFormatter.longToDateTime(
                cursor.getLong(cursor.getColumnIndexOrThrow("RECORDS_MOVED_IN_DATE"))
            ) else null
        this.childCount = cursor.getInt(cursor.getColumnIndexOrThrow("CHILD_COUNT"))
        this.moveInCount = cursor.getInt(cursor.getColumnIndexOrThrow("MOVE_IN_COUNT"))
        this.householdCount = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLD_COUNT"))
        // Any nonzero integer counts as true. For example, a stored 2 reads back as true, while 0
        // reads back as false.
        this.fromAddressUnknown =
            cursor.getInt(cursor.getColumnIndexOrThrow("FROM_ADDRESS_UNKNOWN")) != 0
        this.lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        this.lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        this.address =
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) cursor.getString(
                cursor.getColumnIndexOrThrow("ADDRESS")
            ) else null
    }
}
