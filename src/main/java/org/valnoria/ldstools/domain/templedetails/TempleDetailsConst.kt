/*
 * Describes the TEMPLE_DETAILS SQLite table in one place: its database and table names, bare and
 * table-qualified column names, column arrays, the full-row INSERT and UPDATE statements, the DDL
 * to create or drop it, and typed readers that pull one column of the current Cursor row. Callers
 * such as the manager build selections from the C_ constants. The getters find each column by
 * name, so they work with any projection that includes that column, in any order. The column list
 * is repeated in ALL_COLUMNS, ALL_COLUMNS_FULL, INSERT_STATEMENT, UPDATE_STATEMENT and
 * CREATE_TABLE, so a column change must be made in every one of them.
 */
package org.valnoria.ldstools.domain.templedetails

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.temple.TempleStatusType

/**
 * A singleton object, so every member is reached as TempleDetailsConst.X with no instance. The
 * const vals are compile-time strings that are inlined where they are used.
 */
object TempleDetailsConst {

    const val DATABASE = "temple_details"
    const val TABLE = "TEMPLE_DETAILS"
    /**
     * DATABASE is a schema name distinct from TABLE, and FULL_TABLE joins them as
     * temple_details.TEMPLE_DETAILS, the schema-qualified form SQLite accepts when the table lives
     * in an attached database.
     */
    const val FULL_TABLE = TempleDetailsConst.DATABASE + "." + TempleDetailsConst.TABLE

    /**
     * Bare column names, used for projections, selections and the statements below; _id is the key
     * column name that Android cursor adapters look for.
     */
    const val C_ID = "_id"
    const val C_UNIT_NUMBER = "UNIT_NUMBER"
    const val C_ABBREV = "ABBREV"
    const val C_NAME = "NAME"
    const val C_NAME_ORDERABLE = "NAME_ORDERABLE"
    const val C_LOCATION = "LOCATION"
    const val C_PHYSICAL_ADDRESS = "PHYSICAL_ADDRESS"
    const val C_MAILING_ADDRESS = "MAILING_ADDRESS"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_STATUS = "STATUS"
    const val C_EMAIL = "EMAIL"
    const val C_OFFICE_PHONE = "OFFICE_PHONE"
    const val C_FAX_PHONE = "FAX_PHONE"
    const val C_CLOTHING_RENTAL_AVAILABLE = "CLOTHING_RENTAL_AVAILABLE"
    const val C_CAFETERIA_AVAILABLE = "CAFETERIA_AVAILABLE"
    const val C_VENDING_MACHINES_AVAILABLE = "VENDING_MACHINES_AVAILABLE"
    const val C_PATRON_HOUSING_AVAILABLE = "PATRON_HOUSING_AVAILABLE"
    const val C_DISTRIBUTION_CENTER_AVAILABLE = "DISTRIBUTION_CENTER_AVAILABLE"

    const val C_ANNOUNCEMENT_DATE = "ANNOUNCEMENT_DATE"
    const val C_GROUNDBREAKING_DATE = "GROUNDBREAKING_DATE"

    /**
     * Table-qualified names such as TEMPLE_DETAILS._id, for queries that join another table with
     * columns of the same name. They carry only the table name, not the DATABASE prefix.
     */
    const val FULL_C_ID = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_ID
    const val FULL_C_UNIT_NUMBER = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_UNIT_NUMBER
    const val FULL_C_ABBREV = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_ABBREV
    const val FULL_C_NAME = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_NAME
    const val FULL_C_NAME_ORDERABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_NAME_ORDERABLE
    const val FULL_C_LOCATION = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_LOCATION
    const val FULL_C_PHYSICAL_ADDRESS = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_PHYSICAL_ADDRESS
    const val FULL_C_MAILING_ADDRESS = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_MAILING_ADDRESS
    const val FULL_C_LAT = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_LAT
    const val FULL_C_LNG = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_LNG
    const val FULL_C_STATUS = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_STATUS
    const val FULL_C_EMAIL = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_EMAIL
    const val FULL_C_OFFICE_PHONE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_OFFICE_PHONE
    const val FULL_C_FAX_PHONE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_FAX_PHONE
    const val FULL_C_CLOTHING_RENTAL_AVAILABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE
    const val FULL_C_CAFETERIA_AVAILABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_CAFETERIA_AVAILABLE
    const val FULL_C_VENDING_MACHINES_AVAILABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE
    const val FULL_C_PATRON_HOUSING_AVAILABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE
    const val FULL_C_DISTRIBUTION_CENTER_AVAILABLE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE

    const val FULL_C_ANNOUNCEMENT_DATE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_ANNOUNCEMENT_DATE
    const val FULL_C_GROUNDBREAKING_DATE = TempleDetailsConst.TABLE + "." + TempleDetailsConst.C_GROUNDBREAKING_DATE

    /**
     * _id is both the primary key in CREATE_TABLE and the key in the WHERE clause of
     * UPDATE_STATEMENT.
     */
    const val PRIMARY_KEY_COLUMN = TempleDetailsConst.C_ID

    /**
     * Column order here matches INSERT_STATEMENT and the SET list of UPDATE_STATEMENT: 21 entries,
     * indexed 0 to 20 as the trailing comments mark. Code that binds values by position must
     * follow this order.
     */
    val ALL_COLUMNS = arrayOf(TempleDetailsConst.C_ID, TempleDetailsConst.C_UNIT_NUMBER, TempleDetailsConst.C_ABBREV, // 0 - 2
            TempleDetailsConst.C_NAME, TempleDetailsConst.C_NAME_ORDERABLE, TempleDetailsConst.C_LOCATION, // 3 - 5
            TempleDetailsConst.C_PHYSICAL_ADDRESS, TempleDetailsConst.C_MAILING_ADDRESS, TempleDetailsConst.C_LAT, // 6 - 8
            TempleDetailsConst.C_LNG, TempleDetailsConst.C_STATUS, TempleDetailsConst.C_EMAIL, // 9 - 11
            TempleDetailsConst.C_OFFICE_PHONE, TempleDetailsConst.C_FAX_PHONE, TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE, // 12 - 14
            TempleDetailsConst.C_CAFETERIA_AVAILABLE, TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE, TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE, // 15 - 17
            TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE, TempleDetailsConst.C_ANNOUNCEMENT_DATE, TempleDetailsConst.C_GROUNDBREAKING_DATE) // 18 - 20

    /**
     * The same 21 columns in the same order, each qualified with the table name, for projections
     * in joined queries.
     */
    val ALL_COLUMNS_FULL = arrayOf(TempleDetailsConst.FULL_C_ID, TempleDetailsConst.FULL_C_UNIT_NUMBER, TempleDetailsConst.FULL_C_ABBREV, // 0 - 2
            TempleDetailsConst.FULL_C_NAME, TempleDetailsConst.FULL_C_NAME_ORDERABLE, TempleDetailsConst.FULL_C_LOCATION, // 3 - 5
            TempleDetailsConst.FULL_C_PHYSICAL_ADDRESS, TempleDetailsConst.FULL_C_MAILING_ADDRESS, TempleDetailsConst.FULL_C_LAT, // 6 - 8
            TempleDetailsConst.FULL_C_LNG, TempleDetailsConst.FULL_C_STATUS, TempleDetailsConst.FULL_C_EMAIL, // 9 - 11
            TempleDetailsConst.FULL_C_OFFICE_PHONE, TempleDetailsConst.FULL_C_FAX_PHONE, TempleDetailsConst.FULL_C_CLOTHING_RENTAL_AVAILABLE, // 12 - 14
            TempleDetailsConst.FULL_C_CAFETERIA_AVAILABLE, TempleDetailsConst.FULL_C_VENDING_MACHINES_AVAILABLE, TempleDetailsConst.FULL_C_PATRON_HOUSING_AVAILABLE, // 15 - 17
            TempleDetailsConst.FULL_C_DISTRIBUTION_CENTER_AVAILABLE, TempleDetailsConst.FULL_C_ANNOUNCEMENT_DATE, TempleDetailsConst.FULL_C_GROUNDBREAKING_DATE) // 18 - 20


    /**
     * Inserts a whole row: 21 column names and 21 ? placeholders, bound one-based in ALL_COLUMNS
     * order, so the id is bound first at index 1. Because every column is listed, a null bound to
     * a flag column stores NULL rather than the column's DEFAULT 0.
     */
    const val INSERT_STATEMENT = "INSERT INTO " + TempleDetailsConst.TABLE + " (" +
            TempleDetailsConst.C_ID + "," +
            TempleDetailsConst.C_UNIT_NUMBER + "," +
            TempleDetailsConst.C_ABBREV + "," +
            TempleDetailsConst.C_NAME + "," +
            TempleDetailsConst.C_NAME_ORDERABLE + "," +
            TempleDetailsConst.C_LOCATION + "," +
            TempleDetailsConst.C_PHYSICAL_ADDRESS + "," +
            TempleDetailsConst.C_MAILING_ADDRESS + "," +
            TempleDetailsConst.C_LAT + "," +
            TempleDetailsConst.C_LNG + "," +
            TempleDetailsConst.C_STATUS + "," +
            TempleDetailsConst.C_EMAIL + "," +
            TempleDetailsConst.C_OFFICE_PHONE + "," +
            TempleDetailsConst.C_FAX_PHONE + "," +
            TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE + "," +
            TempleDetailsConst.C_CAFETERIA_AVAILABLE + "," +
            TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE + "," +
            TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE + "," +
            TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE + "," +
            TempleDetailsConst.C_ANNOUNCEMENT_DATE + "," +
            TempleDetailsConst.C_GROUNDBREAKING_DATE + ") " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Rewrites every column, _id included, then selects the row by _id. The 21 SET placeholders
     * plus the one in the WHERE clause make 22 bindings, and the last is the id of the row to
     * change. For example, moving a row from id 5 to id 7 binds 7 first and 5 last.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TempleDetailsConst.TABLE + " SET " +
            TempleDetailsConst.C_ID + "=?, " +
            TempleDetailsConst.C_UNIT_NUMBER + "=?, " +
            TempleDetailsConst.C_ABBREV + "=?, " +
            TempleDetailsConst.C_NAME + "=?, " +
            TempleDetailsConst.C_NAME_ORDERABLE + "=?, " +
            TempleDetailsConst.C_LOCATION + "=?, " +
            TempleDetailsConst.C_PHYSICAL_ADDRESS + "=?, " +
            TempleDetailsConst.C_MAILING_ADDRESS + "=?, " +
            TempleDetailsConst.C_LAT + "=?, " +
            TempleDetailsConst.C_LNG + "=?, " +
            TempleDetailsConst.C_STATUS + "=?, " +
            TempleDetailsConst.C_EMAIL + "=?, " +
            TempleDetailsConst.C_OFFICE_PHONE + "=?, " +
            TempleDetailsConst.C_FAX_PHONE + "=?, " +
            TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE + "=?, " +
            TempleDetailsConst.C_CAFETERIA_AVAILABLE + "=?, " +
            TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE + "=?, " +
            TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE + "=?, " +
            TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE + "=?, " +
            TempleDetailsConst.C_ANNOUNCEMENT_DATE + "=?, " +
            TempleDetailsConst.C_GROUNDBREAKING_DATE + "=? " +
            "WHERE " + TempleDetailsConst.C_ID + " = ?"


    /**
     * IF EXISTS here and IF NOT EXISTS below let each statement run without error whether or not
     * the table is already there.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_DETAILS;"
    /**
     * The DDL spells out TEMPLE_DETAILS and each column as literals instead of using the constants
     * above, so a rename must be made in both places. NAME, NAME_ORDERABLE, UNIT_NUMBER, LAT and
     * LNG are NOT NULL, and the non-nullable getters below depend on that. The five _AVAILABLE
     * flags default to 0, and the two dates are INTEGER columns.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_DETAILS (" +
            "_id INTEGER NOT NULL PRIMARY KEY," +
            "UNIT_NUMBER INTEGER NOT NULL," +
            "ABBREV TEXT," +
            "NAME TEXT NOT NULL," +
            "NAME_ORDERABLE TEXT NOT NULL," +
            "LOCATION TEXT," +
            "PHYSICAL_ADDRESS TEXT," +
            "MAILING_ADDRESS TEXT," +
            "LAT REAL DEFAULT 0.0 NOT NULL," +
            "LNG REAL DEFAULT 0.0 NOT NULL," +
            "STATUS INTEGER," +
            "EMAIL TEXT," +
            "OFFICE_PHONE TEXT," +
            "FAX_PHONE TEXT," +
            "CLOTHING_RENTAL_AVAILABLE INTEGER DEFAULT 0," +
            "CAFETERIA_AVAILABLE INTEGER DEFAULT 0," +
            "VENDING_MACHINES_AVAILABLE INTEGER DEFAULT 0," +
            "PATRON_HOUSING_AVAILABLE INTEGER DEFAULT 0," +
            "DISTRIBUTION_CENTER_AVAILABLE INTEGER DEFAULT 0," +
            "ANNOUNCEMENT_DATE INTEGER," +
            "GROUNDBREAKING_DATE INTEGER" +
            ");"

    /**
     * Each getter finds its column by name with getColumnIndexOrThrow, which throws
     * IllegalArgumentException when the cursor's projection lacks that column, and then reads the
     * current row. The cursor must already be positioned on a row.
     */
    fun getId(c: Cursor): Long {
        return c.getLong(c.getColumnIndexOrThrow(TempleDetailsConst.C_ID))
    }

    fun getUnitNumber(c: Cursor): Long {
        return c.getLong(c.getColumnIndexOrThrow(TempleDetailsConst.C_UNIT_NUMBER))
    }

    /**
     * Nullable text columns check isNull first and return Kotlin null for SQL NULL. The column
     * index is looked up twice, once for the check and once for the read.
     */
    fun getAbbrev(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_ABBREV))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_ABBREV))

    }

    /**
     * No isNull check here: NAME is declared NOT NULL in CREATE_TABLE, and the non-null String
     * return relies on that constraint.
     */
    fun getName(c: Cursor): String {
        return c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_NAME))
    }

    fun getNameOrderable(c: Cursor): String {
        return c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_NAME_ORDERABLE))
    }

    fun getLocation(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_LOCATION))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_LOCATION))

    }

    fun getPhysicalAddress(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_PHYSICAL_ADDRESS))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_PHYSICAL_ADDRESS))

    }

    fun getMailingAddress(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_MAILING_ADDRESS))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_MAILING_ADDRESS))

    }

    /**
     * LAT and LNG are NOT NULL with DEFAULT 0.0, so a row inserted without coordinates reads back
     * as 0.0 rather than null.
     */
    fun getLat(c: Cursor): Double {
        return c.getDouble(c.getColumnIndexOrThrow(TempleDetailsConst.C_LAT))
    }

    fun getLng(c: Cursor): Double {
        return c.getDouble(c.getColumnIndexOrThrow(TempleDetailsConst.C_LNG))
    }

    /**
     * STATUS holds the enum position as an INTEGER. It is passed to EnumUtil.ordinalToEnum with
     * TempleStatusType.UNKNOWN as the fallback argument. Because the position is what is stored,
     * reordering the TempleStatusType constants changes how existing rows read.
     */
    fun getStatus(c: Cursor): TempleStatusType {
        return EnumUtil.ordinalToEnum(TempleStatusType::class.java, c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_STATUS)), TempleStatusType.UNKNOWN)
    }

    fun getEmail(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_EMAIL))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_EMAIL))

    }

    fun getOfficePhone(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_OFFICE_PHONE))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_OFFICE_PHONE))

    }

    fun getFaxPhone(c: Cursor): String? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_FAX_PHONE))) {
            null
        } else c.getString(c.getColumnIndexOrThrow(TempleDetailsConst.C_FAX_PHONE))

    }

    /**
     * The flag columns map 0 to false and any other integer to true, so 1 and 2 both read as true.
     * SQL NULL returns null, which is distinct from false even though the column defaults to 0.
     */
    fun getClothingRentalAvailable(c: Cursor): Boolean? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE))) {
            null
        } else c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_CLOTHING_RENTAL_AVAILABLE)) != 0

    }

    fun getCafeteriaAvailable(c: Cursor): Boolean? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_CAFETERIA_AVAILABLE))) {
            null
        } else c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_CAFETERIA_AVAILABLE)) != 0

    }

    fun getVendingMachinesAvailable(c: Cursor): Boolean? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE))) {
            null
        } else c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_VENDING_MACHINES_AVAILABLE)) != 0

    }

    fun getPatronHousingAvailable(c: Cursor): Boolean? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE))) {
            null
        } else c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_PATRON_HOUSING_AVAILABLE)) != 0

    }

    fun getDistributionCenterAvailable(c: Cursor): Boolean? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE))) {
            null
        } else c.getInt(c.getColumnIndexOrThrow(TempleDetailsConst.C_DISTRIBUTION_CENTER_AVAILABLE)) != 0

    }

    /**
     * Dates are stored as INTEGER and turned into a Joda DateTime by
     * DBToolsJodaFormatter.longToDateTime. A NULL column returns null without calling the
     * converter.
     */
    fun getAnnouncementDate(c: Cursor): DateTime? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_ANNOUNCEMENT_DATE))) {
            null
        } else DBToolsJodaFormatter.longToDateTime(c.getLong(c.getColumnIndexOrThrow(TempleDetailsConst.C_ANNOUNCEMENT_DATE)))

    }

    fun getGroundbreakingDate(c: Cursor): DateTime? {
        return if (c.isNull(c.getColumnIndexOrThrow(TempleDetailsConst.C_GROUNDBREAKING_DATE))) {
            null
        } else DBToolsJodaFormatter.longToDateTime(c.getLong(c.getColumnIndexOrThrow(TempleDetailsConst.C_GROUNDBREAKING_DATE)))
    }
}
