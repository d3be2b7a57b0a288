/*
 * Maps one calendar event between Kotlin fields and a database row, as the base for
 * `CalendarEvent`, which `copy` builds. Dates are stored as longs through `DBToolsJodaFormatter`
 * and the two flags as 1 or 0 integers. Writing goes through content values (`getContentValues`),
 * a plain value array (`getValues`) or prepared statements bound by position
 * (`bindInsertStatement`, `bindUpdateStatement`). Reading comes back through the two `setContent`
 * overloads. The column order and names here must stay in step with `CalendarEventConst` and with
 * whatever SQL the statements were prepared from.
 */
package org.valnoria.ldstools.domain.calendarevent

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

abstract class CalendarEventBaseRecord : AndroidBaseRecord() {
    /**
     * The primary key is the `id` field, so `isNewRecord` and the update binding both depend on
     * it.
     */
    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    /**
     * Returns a clone so a caller that changes the array cannot alter the shared constant in
     * `CalendarEventConst`.
     */
    override fun getAllColumns(): Array<String> {
        return CalendarEventConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = CalendarEventConst.ALL_COLUMNS_FULL.clone()

    /**
     * Defaults to 0, which `isNewRecord` treats as not yet stored.
     */
    var id: Long = 0
    var eventLdsId: Long = 0
    var calendarLdsId: Long = 0
    var contactLdsIndividualId: Long = 0
    /**
     * The four dates are nullable; a null date is written as SQL NULL by the bind methods and read
     * back as null from a cursor.
     */
    var dateSetup: DateTime? = null
    var dateStart: DateTime? = null
    var dateEnd: DateTime? = null
    var dateTeardown: DateTime? = null
    var name: String? = null
    var description: String? = null
    var locationId: Long = 0
    var location: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Kept as `Boolean` here but stored as the integers 1 or 0 in every write path.
     */
    var recurringEvent: Boolean = false
    var allDayEvent: Boolean = false

    /**
     * Returns 16 entries with `id` first, in the same order as the columns listed in
     * `CalendarEventConst`. Dates become longs and flags become 1L or 0L, so `recurringEvent =
     * true` yields 1L at index 14.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            eventLdsId,
            calendarLdsId,
            contactLdsIndividualId,
            DBToolsJodaFormatter.dateTimeToLong(dateSetup),
            DBToolsJodaFormatter.dateTimeToLong(dateStart),
            DBToolsJodaFormatter.dateTimeToLong(dateEnd),
            DBToolsJodaFormatter.dateTimeToLong(dateTeardown),
            name,
            description,
            locationId,
            location,
            lat,
            lng,
            if (recurringEvent) 1L else 0L,
            if (allDayEvent) 1L else 0L,
        )
    }

    /**
     * Does not put `_id`, so inserts and updates done through content values leave the key column
     * to the database or to the caller.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("EVENT_LDS_ID", eventLdsId)
        values.put("CALENDAR_LDS_ID", calendarLdsId)
        values.put("CONTACT_LDS_INDIVIDUAL_ID", contactLdsIndividualId)
        values.put("DATE_SETUP", DBToolsJodaFormatter.dateTimeToLong(dateSetup))
        values.put("DATE_START", DBToolsJodaFormatter.dateTimeToLong(dateStart))
        values.put("DATE_END", DBToolsJodaFormatter.dateTimeToLong(dateEnd))
        values.put("DATE_TEARDOWN", DBToolsJodaFormatter.dateTimeToLong(dateTeardown))
        values.put("NAME", name)
        values.put("DESCRIPTION", description)
        values.put("LOCATION_ID", locationId)
        values.put("LOCATION", location)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("RECURRING_EVENT", if (recurringEvent) 1L else 0L)
        values.put("ALL_DAY_EVENT", if (allDayEvent) 1L else 0L)
    }

    override fun getIdColumnName(): String {
        return "_id"
    }

    /**
     * An id of 0 or below counts as new; a fresh instance with `id = 0` returns true, while one
     * loaded with `_id` 5 returns false.
     */
    public override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Copies every field one by one, `id` included, so the copy refers to the same row. The Joda
     * `DateTime` values are immutable, so sharing them between the two objects is harmless.
     */
    open fun copy(): CalendarEvent {
        val calendarEvent = CalendarEvent()
        calendarEvent.id = id
        calendarEvent.eventLdsId = eventLdsId
        calendarEvent.calendarLdsId = calendarLdsId
        calendarEvent.contactLdsIndividualId = contactLdsIndividualId
        calendarEvent.dateSetup = dateSetup
        calendarEvent.dateStart = dateStart
        calendarEvent.dateEnd = dateEnd
        calendarEvent.dateTeardown = dateTeardown
        calendarEvent.name = name
        calendarEvent.description = description
        calendarEvent.locationId = locationId
        calendarEvent.location = location
        calendarEvent.lat = lat
        calendarEvent.lng = lng
        calendarEvent.recurringEvent = recurringEvent
        calendarEvent.allDayEvent = allDayEvent
        return calendarEvent
    }

    /**
     * Binds 15 parameters from index 1 (SQLite indices are 1-based) and leaves `id` out, so the
     * insert statement must list these columns in exactly this order and let the key be assigned
     * by the database.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, eventLdsId)
        statement.bindLong(2, calendarLdsId)
        statement.bindLong(3, contactLdsIndividualId)
        // Each nullable field is checked before conversion because the `!!` would throw on null;
        // the else branch binds an explicit NULL instead.
        if (dateSetup != null) {
            statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(dateSetup)!!)
        } else {
            statement.bindNull(4)
        }
        if (dateStart != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(dateStart)!!)
        } else {
            statement.bindNull(5)
        }
        if (dateEnd != null) {
            statement.bindLong(6, DBToolsJodaFormatter.dateTimeToLong(dateEnd)!!)
        } else {
            statement.bindNull(6)
        }
        if (dateTeardown != null) {
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(dateTeardown)!!)
        } else {
            statement.bindNull(7)
        }
        if (name != null) {
            statement.bindString(8, name!!)
        } else {
            statement.bindNull(8)
        }
        if (description != null) {
            statement.bindString(9, description!!)
        } else {
            statement.bindNull(9)
        }
        statement.bindLong(10, locationId)
        if (location != null) {
            statement.bindString(11, location!!)
        } else {
            statement.bindNull(11)
        }
        statement.bindDouble(12, lat)
        statement.bindDouble(13, lng)
        // The flag is turned into 1 or 0 and widened to `Long`, because `bindLong` takes only a
        // long.
        statement.bindLong(14, (if (recurringEvent) 1 else 0).toLong())
        statement.bindLong(15, (if (allDayEvent) 1 else 0).toLong())
    }

    /**
     * Binds the same 15 values in the same positions as `bindInsertStatement`, then binds `id` at
     * index 16. The update statement must therefore place its key placeholder after all 15 column
     * placeholders.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, eventLdsId)
        statement.bindLong(2, calendarLdsId)
        statement.bindLong(3, contactLdsIndividualId)
        if (dateSetup != null) {
            statement.bindLong(4, DBToolsJodaFormatter.dateTimeToLong(dateSetup)!!)
        } else {
            statement.bindNull(4)
        }
        if (dateStart != null) {
            statement.bindLong(5, DBToolsJodaFormatter.dateTimeToLong(dateStart)!!)
        } else {
            statement.bindNull(5)
        }
        if (dateEnd != null) {
            statement.bindLong(6, DBToolsJodaFormatter.dateTimeToLong(dateEnd)!!)
        } else {
            statement.bindNull(6)
        }
        if (dateTeardown != null) {
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(dateTeardown)!!)
        } else {
            statement.bindNull(7)
        }
        if (name != null) {
            statement.bindString(8, name!!)
        } else {
            statement.bindNull(8)
        }
        if (description != null) {
            statement.bindString(9, description!!)
        } else {
            statement.bindNull(9)
        }
        statement.bindLong(10, locationId)
        if (location != null) {
            statement.bindString(11, location!!)
        } else {
            statement.bindNull(11)
        }
        statement.bindDouble(12, lat)
        statement.bindDouble(13, lng)
        statement.bindLong(14, (if (recurringEvent) 1 else 0).toLong())
        statement.bindLong(15, (if (allDayEvent) 1 else 0).toLong())
        statement.bindLong(16, id)
    }

    /**
     * Fills every field except `id` from content values, mirroring `getContentValues`, which also
     * leaves the key out.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        eventLdsId = values.getAsLong("EVENT_LDS_ID")
        calendarLdsId = values.getAsLong("CALENDAR_LDS_ID")
        contactLdsIndividualId = values.getAsLong("CONTACT_LDS_INDIVIDUAL_ID")
        // Each stored long goes back through `DBToolsJodaFormatter` to a `DateTime`, reversing the
        // conversion done on write.
        dateSetup = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DATE_SETUP"))
        dateStart = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DATE_START"))
        dateEnd = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DATE_END"))
        dateTeardown = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DATE_TEARDOWN"))
        name = values.getAsString("NAME")
        description = values.getAsString("DESCRIPTION")
        locationId = values.getAsLong("LOCATION_ID")
        location = values.getAsString("LOCATION")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        // Reads the flag as a boolean from the value that was stored as 1 or 0.
        recurringEvent = values.getAsBoolean("RECURRING_EVENT")
        allDayEvent = values.getAsBoolean("ALL_DAY_EVENT")
    }

    /**
     * Unlike the content-values overload, this one also reads `_id`. `getColumnIndexOrThrow`
     * throws `IllegalArgumentException` when the cursor lacks a named column, so the query must
     * select every column read here.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        eventLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("EVENT_LDS_ID"))
        calendarLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("CALENDAR_LDS_ID"))
        contactLdsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("CONTACT_LDS_INDIVIDUAL_ID"))
        // Nullable columns are tested with `isNull` before they are read, so a SQL NULL stays null
        // and is not turned into a number or a date.
        dateSetup = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DATE_SETUP"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("DATE_SETUP"))) else null
        dateStart = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DATE_START"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("DATE_START"))) else null
        dateEnd = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DATE_END"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("DATE_END"))) else null
        dateTeardown = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DATE_TEARDOWN"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("DATE_TEARDOWN"))) else null
        name = if (!cursor.isNull(cursor.getColumnIndexOrThrow("NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("NAME")) else null
        description = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DESCRIPTION"))) cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION")) else null
        // Non-nullable numeric columns are read directly, with no null check.
        locationId = cursor.getLong(cursor.getColumnIndexOrThrow("LOCATION_ID"))
        location = if (!cursor.isNull(cursor.getColumnIndexOrThrow("LOCATION"))) cursor.getString(cursor.getColumnIndexOrThrow("LOCATION")) else null
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        // Any nonzero integer reads as true, so a stored 1 or 2 both give `true` and only 0 gives
        // `false`.
        recurringEvent = cursor.getInt(cursor.getColumnIndexOrThrow("RECURRING_EVENT")) != 0
        allDayEvent = cursor.getInt(cursor.getColumnIndexOrThrow("ALL_DAY_EVENT")) != 0
    }
}
