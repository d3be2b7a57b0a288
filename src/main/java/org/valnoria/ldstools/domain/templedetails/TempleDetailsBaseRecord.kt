/*
 * Maps one temple-details table row to and from a mutable record built on the dbtools
 * AndroidBaseRecord base class. The public fields hold one row's column values. getContentValues,
 * getValues and the two bind methods write those fields out, and the two setContent overloads read
 * them back from content values or a cursor. Across these paths the status enum is stored as its
 * ordinal, the availability flags as 0/1 longs, and the two dates as longs converted by
 * DBToolsJodaFormatter. The write paths visit the fields in the same declaration order, so any
 * added or reordered column has to be changed in every method together.
 */
package org.valnoria.ldstools.domain.templedetails

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.temple.TempleStatusType

/**
 * Abstract base for TempleDetails: copy() builds a TempleDetails, so this class is only used
 * through that subclass.
 */
abstract class TempleDetailsBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key of the row; the default 0 makes isNewRecord report true until a positive id is
     * assigned.
     */
    var id: Long = 0
    var unitNumber: Long = 0
    var abbrev: String? = null
    var name: String = ""
    var nameOrderable: String = ""
    var location: String? = null
    var physicalAddress: String? = null
    var mailingAddress: String? = null
    var lat: Double = 0.toDouble()
    var lng: Double = 0.toDouble()
    /**
     * Starts as UNKNOWN, and both setContent overloads pass UNKNOWN as the fallback when turning a
     * stored ordinal back into an enum.
     */
    var status: TempleStatusType = TempleStatusType.UNKNOWN
    var email: String? = null
    var officePhone: String? = null
    var faxPhone: String? = null
    /**
     * The five availability flags are nullable and start as false. A null flag is written as 0 by
     * getContentValues and getValues, but as SQL NULL by the two bind methods.
     */
    var clothingRentalAvailable: Boolean? = false
    var cafeteriaAvailable: Boolean? = false
    var vendingMachinesAvailable: Boolean? = false
    var patronHousingAvailable: Boolean? = false
    var distributionCenterAvailable: Boolean? = false
    /**
     * Both dates may be null; every write path stores them as longs produced by
     * DBToolsJodaFormatter.
     */
    var announcementDate: DateTime? = null
    var groundbreakingDate: DateTime? = null

    /**
     * Exposes id under the base class's key property, so reading or setting primaryKeyId reads or
     * sets id directly.
     */
    override var primaryKeyId: Long
        get() = id
        set(primaryKeyId) {
            id = primaryKeyId
        }

    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant in
     * TempleDetailsConst.
     */
    override fun getAllColumns(): Array<String> {
        return TempleDetailsConst.ALL_COLUMNS.clone()
    }

    /**
     * Same cloning as getAllColumns, for the column list kept in ALL_COLUMNS_FULL.
     */
    fun getAllColumnsFull(): Array<String> {
        return TempleDetailsConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Fills the given values object keyed by column name, with "_id" for the key, converting each
     * field to the type stored in the table.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("UNIT_NUMBER", unitNumber)
        values.put("ABBREV", abbrev)
        values.put("NAME", name)
        values.put("NAME_ORDERABLE", nameOrderable)
        values.put("LOCATION", location)
        values.put("PHYSICAL_ADDRESS", physicalAddress)
        values.put("MAILING_ADDRESS", mailingAddress)
        values.put("LAT", lat)
        values.put("LNG", lng)
        // Stores the enum's position, not its name. If status is the third constant, 2 is written,
        // so reordering TempleStatusType constants changes what existing rows mean.
        values.put("STATUS", status.ordinal.toLong())
        values.put("EMAIL", email)
        values.put("OFFICE_PHONE", officePhone)
        values.put("FAX_PHONE", faxPhone)
        // The elvis operator turns a null flag into false, so this path never writes a null flag:
        // null and false both become 0L.
        values.put("CLOTHING_RENTAL_AVAILABLE", if (clothingRentalAvailable ?: false) 1L else 0L)
        values.put("CAFETERIA_AVAILABLE", if (cafeteriaAvailable ?: false) 1L else 0L)
        values.put("VENDING_MACHINES_AVAILABLE", if (vendingMachinesAvailable ?: false) 1L else 0L)
        values.put("PATRON_HOUSING_AVAILABLE", if (patronHousingAvailable ?: false) 1L else 0L)
        values.put("DISTRIBUTION_CENTER_AVAILABLE", if (distributionCenterAvailable ?: false) 1L else 0L)
        // The date is converted to a long through DBToolsJodaFormatter, the same converter that
        // longToDateTime reverses when the row is read back.
        values.put("ANNOUNCEMENT_DATE", DBToolsJodaFormatter.dateTimeToLong(announcementDate))
        values.put("GROUNDBREAKING_DATE", DBToolsJodaFormatter.dateTimeToLong(groundbreakingDate))
    }

    /**
     * Positional form of getContentValues: the same conversions in field declaration order, so
     * index 0 is id and index 20 is groundbreakingDate.
     */
    override fun getValues(): Array<Any?> {
       return arrayOf(
            id
            ,unitNumber
            ,abbrev
            ,name
            ,nameOrderable
            ,location
            ,physicalAddress
            ,mailingAddress
            ,lat
            ,lng
            ,status.ordinal.toLong()
            ,email
            ,officePhone
            ,faxPhone
            ,if (clothingRentalAvailable ?: false) 1L else 0L
            ,if (cafeteriaAvailable ?: false) 1L else 0L
            ,if (vendingMachinesAvailable ?: false) 1L else 0L
            ,if (patronHousingAvailable ?: false) 1L else 0L
            ,if (distributionCenterAvailable ?: false) 1L else 0L
            ,DBToolsJodaFormatter.dateTimeToLong(announcementDate)
            ,DBToolsJodaFormatter.dateTimeToLong(groundbreakingDate)
        )
    }

    /**
     * Builds a new TempleDetails field by field. Strings and Joda DateTime values are immutable,
     * so sharing them means later assignments on either record do not affect the other.
     */
    fun copy(): TempleDetails {
        val copy = TempleDetails()
        
        copy.id = id
        copy.unitNumber = unitNumber
        copy.abbrev = abbrev
        copy.name = name
        copy.nameOrderable = nameOrderable
        copy.location = location
        copy.physicalAddress = physicalAddress
        copy.mailingAddress = mailingAddress
        copy.lat = lat
        copy.lng = lng
        copy.status = status
        copy.email = email
        copy.officePhone = officePhone
        copy.faxPhone = faxPhone
        copy.clothingRentalAvailable = clothingRentalAvailable
        copy.cafeteriaAvailable = cafeteriaAvailable
        copy.vendingMachinesAvailable = vendingMachinesAvailable
        copy.patronHousingAvailable = patronHousingAvailable
        copy.distributionCenterAvailable = distributionCenterAvailable
        copy.announcementDate = announcementDate
        copy.groundbreakingDate = groundbreakingDate

        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // The index is pre-incremented before every bind, so binding starts at 1, matching
        // SQLite's 1-based parameters.
        var b = 0
        statement.bindLong(++b, id)
        statement.bindLong(++b, unitNumber)
        // Each branch increments the index exactly once, so a null still takes its slot. For
        // example, with abbrev null, parameter 3 is bound to NULL and name still lands on 4.
        if (abbrev != null) {
            statement.bindString(++b, abbrev!!)
        } else {
            statement.bindNull(++b)
        }
        // name and nameOrderable are non-null String fields, so they are bound without a null
        // check.
        statement.bindString(++b, name)
        statement.bindString(++b, nameOrderable)
        if (location != null) {
            statement.bindString(++b, location!!)
        } else {
            statement.bindNull(++b)
        }
        if (physicalAddress != null) {
            statement.bindString(++b, physicalAddress!!)
        } else {
            statement.bindNull(++b)
        }
        if (mailingAddress != null) {
            statement.bindString(++b, mailingAddress!!)
        } else {
            statement.bindNull(++b)
        }
        statement.bindDouble(++b, lat)
        statement.bindDouble(++b, lng)
        // Binds the ordinal, the same encoding getContentValues uses.
        statement.bindLong(++b, status.ordinal.toLong())
        if (email != null) {
            statement.bindString(++b, email!!)
        } else {
            statement.bindNull(++b)
        }
        if (officePhone != null) {
            statement.bindString(++b, officePhone!!)
        } else {
            statement.bindNull(++b)
        }
        if (faxPhone != null) {
            statement.bindString(++b, faxPhone!!)
        } else {
            statement.bindNull(++b)
        }
        // Unlike getContentValues, a null flag here is bound as SQL NULL rather than 0, and true
        // and false become 1 and 0.
        if (clothingRentalAvailable != null) {
            statement.bindLong(++b, (if (clothingRentalAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (cafeteriaAvailable != null) {
            statement.bindLong(++b, (if (cafeteriaAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (vendingMachinesAvailable != null) {
            statement.bindLong(++b, (if (vendingMachinesAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (patronHousingAvailable != null) {
            statement.bindLong(++b, (if (patronHousingAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (distributionCenterAvailable != null) {
            statement.bindLong(++b, (if (distributionCenterAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (announcementDate != null) {
            // The !! follows the null check on announcementDate, so the conversion is only run for
            // a non-null date.
            statement.bindLong(++b, DBToolsJodaFormatter.dateTimeToLong(announcementDate)!!)
        } else {
            statement.bindNull(++b)
        }
        if (groundbreakingDate != null) {
            statement.bindLong(++b, DBToolsJodaFormatter.dateTimeToLong(groundbreakingDate)!!)
        } else {
            statement.bindNull(++b)
        }
    }

    /**
     * Binds the same 21 column values in the same order as bindInsertStatement, then binds id once
     * more as parameter 22.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        var b = 0
        statement.bindLong(++b, id)
        statement.bindLong(++b, unitNumber)
        if (abbrev != null) {
            statement.bindString(++b, abbrev!!)
        } else {
            statement.bindNull(++b)
        }
        statement.bindString(++b, name)
        statement.bindString(++b, nameOrderable)
        if (location != null) {
            statement.bindString(++b, location!!)
        } else {
            statement.bindNull(++b)
        }
        if (physicalAddress != null) {
            statement.bindString(++b, physicalAddress!!)
        } else {
            statement.bindNull(++b)
        }
        if (mailingAddress != null) {
            statement.bindString(++b, mailingAddress!!)
        } else {
            statement.bindNull(++b)
        }
        statement.bindDouble(++b, lat)
        statement.bindDouble(++b, lng)
        statement.bindLong(++b, status.ordinal.toLong())
        if (email != null) {
            statement.bindString(++b, email!!)
        } else {
            statement.bindNull(++b)
        }
        if (officePhone != null) {
            statement.bindString(++b, officePhone!!)
        } else {
            statement.bindNull(++b)
        }
        if (faxPhone != null) {
            statement.bindString(++b, faxPhone!!)
        } else {
            statement.bindNull(++b)
        }
        if (clothingRentalAvailable != null) {
            statement.bindLong(++b, (if (clothingRentalAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (cafeteriaAvailable != null) {
            statement.bindLong(++b, (if (cafeteriaAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (vendingMachinesAvailable != null) {
            statement.bindLong(++b, (if (vendingMachinesAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (patronHousingAvailable != null) {
            statement.bindLong(++b, (if (patronHousingAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (distributionCenterAvailable != null) {
            statement.bindLong(++b, (if (distributionCenterAvailable!!) 1 else 0).toLong())
        } else {
            statement.bindNull(++b)
        }
        if (announcementDate != null) {
            statement.bindLong(++b, DBToolsJodaFormatter.dateTimeToLong(announcementDate)!!)
        } else {
            statement.bindNull(++b)
        }
        if (groundbreakingDate != null) {
            statement.bindLong(++b, DBToolsJodaFormatter.dateTimeToLong(groundbreakingDate)!!)
        } else {
            statement.bindNull(++b)
        }
        // Parameter 22 repeats id after the column values, so the update statement's last
        // placeholder must be the one that selects the row.
        statement.bindLong(++b, id)
    }

    /**
     * Reads each column by name from the values object. This is the reverse of getContentValues,
     * and the keys must match the names written there.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        unitNumber = values.getAsLong("UNIT_NUMBER")
        abbrev = values.getAsString("ABBREV")
        name = values.getAsString("NAME")
        nameOrderable = values.getAsString("NAME_ORDERABLE")
        location = values.getAsString("LOCATION")
        physicalAddress = values.getAsString("PHYSICAL_ADDRESS")
        mailingAddress = values.getAsString("MAILING_ADDRESS")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")

        // The ordinal is read as an Integer and mapped back to TempleStatusType, with UNKNOWN as
        // the fallback argument.
        val statusOrdinal = values.getAsInteger("STATUS")
        status = EnumUtil.ordinalToEnum(TempleStatusType::class.java, statusOrdinal, TempleStatusType.UNKNOWN)

        email = values.getAsString("EMAIL")
        officePhone = values.getAsString("OFFICE_PHONE")
        faxPhone = values.getAsString("FAX_PHONE")
        // getContentValues writes these flags as 0L or 1L, and here they are read back through
        // getAsBoolean.
        clothingRentalAvailable = values.getAsBoolean("CLOTHING_RENTAL_AVAILABLE")
        cafeteriaAvailable = values.getAsBoolean("CAFETERIA_AVAILABLE")
        vendingMachinesAvailable = values.getAsBoolean("VENDING_MACHINES_AVAILABLE")
        patronHousingAvailable = values.getAsBoolean("PATRON_HOUSING_AVAILABLE")
        distributionCenterAvailable = values.getAsBoolean("DISTRIBUTION_CENTER_AVAILABLE")
        // Dates come back from longs through DBToolsJodaFormatter.longToDateTime, reversing
        // dateTimeToLong.
        announcementDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("ANNOUNCEMENT_DATE"))
        groundbreakingDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("GROUNDBREAKING_DATE"))
    }

    /**
     * Reads the current cursor row by column name. getColumnIndexOrThrow throws
     * IllegalArgumentException if the cursor lacks a column, so the query must select every column
     * read here.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        unitNumber = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_NUMBER"))
        // For nullable text columns the value is checked with isNull first, so SQL NULL becomes a
        // Kotlin null instead of whatever getString would return. The index is looked up twice per
        // column.
        abbrev = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ABBREV"))) cursor.getString(cursor.getColumnIndexOrThrow("ABBREV")) else null
        name = cursor.getString(cursor.getColumnIndexOrThrow("NAME"))
        nameOrderable = cursor.getString(cursor.getColumnIndexOrThrow("NAME_ORDERABLE"))
        location = if (!cursor.isNull(cursor.getColumnIndexOrThrow("LOCATION"))) cursor.getString(cursor.getColumnIndexOrThrow("LOCATION")) else null
        physicalAddress = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PHYSICAL_ADDRESS"))) cursor.getString(cursor.getColumnIndexOrThrow("PHYSICAL_ADDRESS")) else null
        mailingAddress = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MAILING_ADDRESS"))) cursor.getString(cursor.getColumnIndexOrThrow("MAILING_ADDRESS")) else null
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))

        // getInt reads the stored ordinal; the fallback passed to ordinalToEnum is UNKNOWN, as in
        // the content-values overload.
        val statusOrdinal = cursor.getInt(cursor.getColumnIndexOrThrow("STATUS"))
        status = EnumUtil.ordinalToEnum(TempleStatusType::class.java, statusOrdinal, TempleStatusType.UNKNOWN)

        email = if (!cursor.isNull(cursor.getColumnIndexOrThrow("EMAIL"))) cursor.getString(cursor.getColumnIndexOrThrow("EMAIL")) else null
        officePhone = if (!cursor.isNull(cursor.getColumnIndexOrThrow("OFFICE_PHONE"))) cursor.getString(cursor.getColumnIndexOrThrow("OFFICE_PHONE")) else null
        faxPhone = if (!cursor.isNull(cursor.getColumnIndexOrThrow("FAX_PHONE"))) cursor.getString(cursor.getColumnIndexOrThrow("FAX_PHONE")) else null
        // Any nonzero value reads as true, so 1 gives true, 0 gives false, and SQL NULL is kept as
        // null instead of becoming false.
        clothingRentalAvailable = if (!cursor.isNull(cursor.getColumnIndexOrThrow("CLOTHING_RENTAL_AVAILABLE"))) cursor.getInt(cursor.getColumnIndexOrThrow("CLOTHING_RENTAL_AVAILABLE")) != 0 else null
        cafeteriaAvailable = if (!cursor.isNull(cursor.getColumnIndexOrThrow("CAFETERIA_AVAILABLE"))) cursor.getInt(cursor.getColumnIndexOrThrow("CAFETERIA_AVAILABLE")) != 0 else null
        vendingMachinesAvailable = if (!cursor.isNull(cursor.getColumnIndexOrThrow("VENDING_MACHINES_AVAILABLE"))) cursor.getInt(cursor.getColumnIndexOrThrow("VENDING_MACHINES_AVAILABLE")) != 0 else null
        patronHousingAvailable = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PATRON_HOUSING_AVAILABLE"))) cursor.getInt(cursor.getColumnIndexOrThrow("PATRON_HOUSING_AVAILABLE")) != 0 else null
        distributionCenterAvailable = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DISTRIBUTION_CENTER_AVAILABLE"))) cursor.getInt(cursor.getColumnIndexOrThrow("DISTRIBUTION_CENTER_AVAILABLE")) != 0 else null
        // A NULL date column stays null; otherwise its long is converted back to a DateTime.
        announcementDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ANNOUNCEMENT_DATE"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("ANNOUNCEMENT_DATE"))) else null
        groundbreakingDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("GROUNDBREAKING_DATE"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("GROUNDBREAKING_DATE"))) else null
    }

    /**
     * Uses the primary key as the new-record test: the default id 0, or any negative id, counts as
     * new.
     */
    override val isNewRecord: Boolean
        get() = primaryKeyId <= 0

    /**
     * "_id" is the same key used for id in getContentValues and both setContent overloads.
     */
    override fun getIdColumnName(): String {
        return "_id"
    }
}
