/*
 * Maps one row of the organization members view between Kotlin fields and its 21 database columns,
 * in both directions. Rows come in through setContent, either from an Android Cursor or from
 * DBToolsContentValues. They go out through getContentValues, getValues or the two statement
 * binders. All four outbound paths use the same column sequence: id, individual, household, unit,
 * stake, name, birth date, birth day, birth month, class name, the four class ids, the parent
 * class type id, lat, lng, address, phone and email. A change to one path must be mirrored in the
 * others. birthDate is the only field that is converted, to and from a Long, through
 * DBToolsJodaFormatter. As written here the record reports no primary key, so isNewRecord returns
 * true.
 */
package org.valnoria.ldstools.domain.organizationmembersview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Abstract base that holds one mutable field per view column. The copy method builds an
 * OrganizationMembersView, so that concrete type is the one callers are expected to use.
 */
abstract class OrganizationMembersViewBaseRecord : AndroidBaseRecord() {
    /////////////////////////////////////////////////////////////////////
    // Fields
    /////////////////////////////////////////////////////////////////////
    var id: Long = 0
    /**
     * The three Long ids here are non-null with a default of 0, so they are bound with bindLong
     * and have no null branch, unlike the nullable ids below.
     */
    var ldsIndividualId: Long = 0
    var householdId: Long = 0
    var unitId: Long? = null
    var unitName: String? = null
    var ldsStakeId: Long? = null
    var individualName: String? = null
    /**
     * Held as a Joda DateTime in memory but stored as the Long produced by
     * DBToolsJodaFormatter.dateTimeToLong, and read back with longToDateTime.
     */
    var birthDate: DateTime? = null
    var classDbId: Long? = null
    var classLdsId: Long? = null
    var classTypeId: Long? = null
    var classTypeInstanceId: Long? = null
    var parentClassTypeId: Long? = null
    /**
     * lat and lng are non-null doubles that start at 0.0, so a row that never had coordinates set
     * is written as 0.0 rather than NULL.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String? = null
    var phone: String? = null
    var email: String? = null
    var className: String? = null
    /**
     * birthDay and birthMonth are separate columns that nothing in this class derives from
     * birthDate; they are set and stored independently.
     */
    var birthDay: Long? = null
    var birthMonth: Long? = null

    /////////////////////////////////////////////////////////////////////
    // Methods
    /////////////////////////////////////////////////////////////////////
    override fun getAllColumns(): Array<String> {
        // Returns a clone so a caller that edits the array cannot alter the shared constant that
        // other records read.
        return OrganizationMembersViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Cloned for the same reason as getAllColumns, giving each caller its own array.
     */
    val allColumnsFull: Array<String>
        get() = OrganizationMembersViewConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String {
        // Reports no id column name, which matches getPrimaryKeyId returning a fixed 0 below.
        return ""
    }

    override fun isNewRecord(): Boolean {
        // getPrimaryKeyId returns 0L here, and 0 <= 0 is true, so this returns true unless a
        // subclass overrides the key getter.
        return primaryKeyId <= 0
    }

    override fun getPrimaryKeyId(): Long {
        // Returns 0L regardless of the id field, so the _id value does not serve as this record's
        // primary key.
        return 0L
    }

    /**
     * Discards the argument. The id field changes only through direct assignment, setContent or
     * copy.
     */
    override fun setPrimaryKeyId(id: Long) {
    }

    /**
     * Writes each field under its column key. The order of puts follows the shared column
     * sequence, not the field declaration order: birthDay and birthMonth come after BIRTH_DATE,
     * and CLASS_NAME comes before the class ids. setContent(values) reads these same keys back.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        values.put("HOUSEHOLD_ID", householdId)
        values.put("UNIT_ID", unitId)
        values.put("UNIT_NAME", unitName)
        values.put("LDS_STAKE_ID", ldsStakeId)
        values.put("INDIVIDUAL_NAME", individualName)
        // Stores the converted Long rather than the DateTime, so readers of these values see the
        // same representation as the cursor column.
        values.put("BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put("BIRTH_DAY", birthDay)
        values.put("BIRTH_MONTH", birthMonth)
        values.put("CLASS_NAME", className)
        values.put("CLASS_DB_ID", classDbId)
        values.put("CLASS_LDS_ID", classLdsId)
        values.put("CLASS_TYPE_ID", classTypeId)
        values.put("CLASS_TYPE_INSTANCE_ID", classTypeInstanceId)
        values.put("PARENT_CLASS_TYPE_ID", parentClassTypeId)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("ADDRESS", address)
        values.put("PHONE", phone)
        values.put("EMAIL", email)
    }

    /**
     * Array index i lines up with bind position i + 1. For example, index 7 holds the converted
     * birth date and matches bindLong(8, …) in the binders.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            ldsIndividualId,
            householdId,
            unitId,
            unitName,
            ldsStakeId,
            individualName,
            DBToolsJodaFormatter.dateTimeToLong(birthDate),
            birthDay,
            birthMonth,
            className,
            classDbId,
            classLdsId,
            classTypeId,
            classTypeInstanceId,
            parentClassTypeId,
            lat,
            lng,
            address,
            phone,
            email
        )
    }

    /**
     * Builds a field-by-field copy into a new OrganizationMembersView. birthDate shares the same
     * DateTime reference, which Joda keeps immutable, so changing one record's fields never
     * affects the other.
     */
    fun copy(): OrganizationMembersView {
        val organizationMembersView = OrganizationMembersView()
        organizationMembersView.id = id
        organizationMembersView.ldsIndividualId = ldsIndividualId
        organizationMembersView.householdId = householdId
        organizationMembersView.unitId = unitId
        organizationMembersView.unitName = unitName
        organizationMembersView.ldsStakeId = ldsStakeId
        organizationMembersView.individualName = individualName
        organizationMembersView.birthDate = birthDate
        organizationMembersView.birthDay = birthDay
        organizationMembersView.birthMonth = birthMonth
        organizationMembersView.className = className
        organizationMembersView.classDbId = classDbId
        organizationMembersView.classLdsId = classLdsId
        organizationMembersView.classTypeId = classTypeId
        organizationMembersView.classTypeInstanceId = classTypeInstanceId
        organizationMembersView.parentClassTypeId = parentClassTypeId
        organizationMembersView.lat = lat
        organizationMembersView.lng = lng
        organizationMembersView.address = address
        organizationMembersView.phone = phone
        organizationMembersView.email = email
        return organizationMembersView
    }

    /**
     * Binds positions 1 through 21 in the shared column sequence. Each nullable property is first
     * read into a local val, because Kotlin cannot smart-cast a mutable property after the null
     * check. A null value gets an explicit bindNull, so no position is left holding a value from
     * an earlier use of the statement.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, householdId)
        val localParamUnitId = unitId
        if (localParamUnitId != null) {
            statement.bindLong(4, localParamUnitId)
        } else {
            statement.bindNull(4)
        }
        val localParamUnitName = unitName
        if (localParamUnitName != null) {
            statement.bindString(5, localParamUnitName)
        } else {
            statement.bindNull(5)
        }
        val localParamLdsStakeId = ldsStakeId
        if (localParamLdsStakeId != null) {
            statement.bindLong(6, localParamLdsStakeId)
        } else {
            statement.bindNull(6)
        }
        val localParamIndividualName = individualName
        if (localParamIndividualName != null) {
            statement.bindString(7, localParamIndividualName)
        } else {
            statement.bindNull(7)
        }
        val localParamBirthDate = birthDate
        if (localParamBirthDate != null) {
            // dateTimeToLong returns a nullable Long. Here its input is known to be non-null, and
            // the result is asserted non-null before binding position 8.
            statement.bindLong(8, DBToolsJodaFormatter.dateTimeToLong(localParamBirthDate)!!)
        } else {
            statement.bindNull(8)
        }
        val localParamBirthDay = birthDay
        if (localParamBirthDay != null) {
            statement.bindLong(9, localParamBirthDay)
        } else {
            statement.bindNull(9)
        }
        val localParamBirthMonth = birthMonth
        if (localParamBirthMonth != null) {
            statement.bindLong(10, localParamBirthMonth)
        } else {
            statement.bindNull(10)
        }
        val localParamClassName = className
        if (localParamClassName != null) {
            statement.bindString(11, localParamClassName)
        } else {
            statement.bindNull(11)
        }
        val localParamClassDbId = classDbId
        if (localParamClassDbId != null) {
            statement.bindLong(12, localParamClassDbId)
        } else {
            statement.bindNull(12)
        }
        val localParamClassLdsId = classLdsId
        if (localParamClassLdsId != null) {
            statement.bindLong(13, localParamClassLdsId)
        } else {
            statement.bindNull(13)
        }
        val localParamClassTypeId = classTypeId
        if (localParamClassTypeId != null) {
            statement.bindLong(14, localParamClassTypeId)
        } else {
            statement.bindNull(14)
        }
        val localParamClassTypeInstanceId = classTypeInstanceId
        if (localParamClassTypeInstanceId != null) {
            statement.bindLong(15, localParamClassTypeInstanceId)
        } else {
            statement.bindNull(15)
        }
        val localParamParentClassTypeId = parentClassTypeId
        if (localParamParentClassTypeId != null) {
            statement.bindLong(16, localParamParentClassTypeId)
        } else {
            statement.bindNull(16)
        }
        // Coordinates are bound directly at positions 17 and 18, with no null branch, because the
        // fields are non-null doubles.
        statement.bindDouble(17, lat)
        statement.bindDouble(18, lng)
        val localParamAddress = address
        if (localParamAddress != null) {
            statement.bindString(19, localParamAddress)
        } else {
            statement.bindNull(19)
        }
        val localParamPhone = phone
        if (localParamPhone != null) {
            statement.bindString(20, localParamPhone)
        } else {
            statement.bindNull(20)
        }
        val localParamEmail = email
        if (localParamEmail != null) {
            statement.bindString(21, localParamEmail)
        } else {
            statement.bindNull(21)
        }
    }

    /**
     * Binds the same 21 positions in exactly the same order and with the same null handling as
     * bindInsertStatement. Any edit to one binder must be repeated in the other to keep the
     * positions aligned.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, householdId)
        val localParamUnitId = unitId
        if (localParamUnitId != null) {
            statement.bindLong(4, localParamUnitId)
        } else {
            statement.bindNull(4)
        }
        val localParamUnitName = unitName
        if (localParamUnitName != null) {
            statement.bindString(5, localParamUnitName)
        } else {
            statement.bindNull(5)
        }
        val localParamLdsStakeId = ldsStakeId
        if (localParamLdsStakeId != null) {
            statement.bindLong(6, localParamLdsStakeId)
        } else {
            statement.bindNull(6)
        }
        val localParamIndividualName = individualName
        if (localParamIndividualName != null) {
            statement.bindString(7, localParamIndividualName)
        } else {
            statement.bindNull(7)
        }
        val localParamBirthDate = birthDate
        if (localParamBirthDate != null) {
            // Same conversion and non-null assertion as the insert binder, at position 8.
            statement.bindLong(8, DBToolsJodaFormatter.dateTimeToLong(localParamBirthDate)!!)
        } else {
            statement.bindNull(8)
        }
        val localParamBirthDay = birthDay
        if (localParamBirthDay != null) {
            statement.bindLong(9, localParamBirthDay)
        } else {
            statement.bindNull(9)
        }
        val localParamBirthMonth = birthMonth
        if (localParamBirthMonth != null) {
            statement.bindLong(10, localParamBirthMonth)
        } else {
            statement.bindNull(10)
        }
        val localParamClassName = className
        if (localParamClassName != null) {
            statement.bindString(11, localParamClassName)
        } else {
            statement.bindNull(11)
        }
        val localParamClassDbId = classDbId
        if (localParamClassDbId != null) {
            statement.bindLong(12, localParamClassDbId)
        } else {
            statement.bindNull(12)
        }
        val localParamClassLdsId = classLdsId
        if (localParamClassLdsId != null) {
            statement.bindLong(13, localParamClassLdsId)
        } else {
            statement.bindNull(13)
        }
        val localParamClassTypeId = classTypeId
        if (localParamClassTypeId != null) {
            statement.bindLong(14, localParamClassTypeId)
        } else {
            statement.bindNull(14)
        }
        val localParamClassTypeInstanceId = classTypeInstanceId
        if (localParamClassTypeInstanceId != null) {
            statement.bindLong(15, localParamClassTypeInstanceId)
        } else {
            statement.bindNull(15)
        }
        val localParamParentClassTypeId = parentClassTypeId
        if (localParamParentClassTypeId != null) {
            statement.bindLong(16, localParamParentClassTypeId)
        } else {
            statement.bindNull(16)
        }
        statement.bindDouble(17, lat)
        statement.bindDouble(18, lng)
        val localParamAddress = address
        if (localParamAddress != null) {
            statement.bindString(19, localParamAddress)
        } else {
            statement.bindNull(19)
        }
        val localParamPhone = phone
        if (localParamPhone != null) {
            statement.bindString(20, localParamPhone)
        } else {
            statement.bindNull(20)
        }
        val localParamEmail = email
        if (localParamEmail != null) {
            statement.bindString(21, localParamEmail)
        } else {
            statement.bindNull(21)
        }
    }

    /**
     * Restores every field from the keys that getContentValues writes, so a getContentValues then
     * setContent round trip gives back the same field values. Nullable fields take whatever the
     * getAs calls return for a missing or null key.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")
        householdId = values.getAsLong("HOUSEHOLD_ID")
        unitId = values.getAsLong("UNIT_ID")
        unitName = values.getAsString("UNIT_NAME")
        ldsStakeId = values.getAsLong("LDS_STAKE_ID")
        individualName = values.getAsString("INDIVIDUAL_NAME")
        // The stored Long is turned back into a DateTime with the formatter's longToDateTime,
        // reversing the conversion in getContentValues.
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BIRTH_DATE"))
        birthDay = values.getAsLong("BIRTH_DAY")
        birthMonth = values.getAsLong("BIRTH_MONTH")
        className = values.getAsString("CLASS_NAME")
        classDbId = values.getAsLong("CLASS_DB_ID")
        classLdsId = values.getAsLong("CLASS_LDS_ID")
        classTypeId = values.getAsLong("CLASS_TYPE_ID")
        classTypeInstanceId = values.getAsLong("CLASS_TYPE_INSTANCE_ID")
        parentClassTypeId = values.getAsLong("PARENT_CLASS_TYPE_ID")
        // The results go into non-null Double fields, so LAT and LNG are expected to be present in
        // the values.
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        address = values.getAsString("ADDRESS")
        phone = values.getAsString("PHONE")
        email = values.getAsString("EMAIL")
    }

    /**
     * Reads the row the cursor currently points at. getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing from the query, so the cursor must carry all
     * 21 columns. Each nullable column is tested with isNull before it is read, so an SQL NULL
     * becomes Kotlin null instead of a numeric or empty default. Each index is looked up twice,
     * once for the test and once for the read.
     */
    override fun setContent(cursor: Cursor) {
        // id, ldsIndividualId and householdId are read without an isNull test because their fields
        // are non-null Longs.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        unitId = if (cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        unitName = if (cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        ldsStakeId = if (cursor.isNull(cursor.getColumnIndexOrThrow("LDS_STAKE_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("LDS_STAKE_ID"))
        individualName = if (cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))
        // A non-null BIRTH_DATE Long is converted back with longToDateTime, and a NULL leaves
        // birthDate as null.
        birthDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_DATE"))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_DATE")))
        birthDay = if (cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_DAY"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_DAY"))
        birthMonth = if (cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_MONTH"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_MONTH"))
        className = if (cursor.isNull(cursor.getColumnIndexOrThrow("CLASS_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("CLASS_NAME"))
        classDbId = if (cursor.isNull(cursor.getColumnIndexOrThrow("CLASS_DB_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("CLASS_DB_ID"))
        classLdsId = if (cursor.isNull(cursor.getColumnIndexOrThrow("CLASS_LDS_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("CLASS_LDS_ID"))
        classTypeId = if (cursor.isNull(cursor.getColumnIndexOrThrow("CLASS_TYPE_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("CLASS_TYPE_ID"))
        classTypeInstanceId = if (cursor.isNull(cursor.getColumnIndexOrThrow("CLASS_TYPE_INSTANCE_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("CLASS_TYPE_INSTANCE_ID"))
        parentClassTypeId = if (cursor.isNull(cursor.getColumnIndexOrThrow("PARENT_CLASS_TYPE_ID"))) null else cursor.getLong(cursor.getColumnIndexOrThrow("PARENT_CLASS_TYPE_ID"))
        // LAT and LNG are read with getDouble and no isNull test, matching their non-null fields
        // and the unconditional bindDouble calls in the binders.
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        // The trailing text columns follow the same isNull-then-getString pattern as unitName and
        // individualName above.
        address = if (cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) null else cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS"))
        phone = if (cursor.isNull(cursor.getColumnIndexOrThrow("PHONE"))) null else cursor.getString(cursor.getColumnIndexOrThrow("PHONE"))
        email = if (cursor.isNull(cursor.getColumnIndexOrThrow("EMAIL"))) null else cursor.getString(cursor.getColumnIndexOrThrow("EMAIL"))
    }

}
