/*
 * Maps one individual row between a Kotlin object and the database. The mutable fields hold the
 * row. getContentValues, getValues and the two bind methods write those fields out, and the two
 * setContent overloads read them back from content values or a cursor. Enums are stored as their
 * ordinal, booleans as 1 or 0, and DateTime values as Long through DBToolsJodaFormatter. The id
 * field stays outside the column values and insert bindings, is bound last for updates, and
 * decides whether the record counts as new.
 */
package org.valnoria.ldstools.domain.individual

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.ImageStatus
import org.valnoria.ldstools.domain.types.IndividualType
import org.valnoria.ldstools.domain.types.PriesthoodOffice

/**
 * Base record for individuals: a subclass only needs to be created, since copy builds an
 * Individual and every column mapping lives here.
 */
abstract class IndividualBaseRecord : AndroidBaseRecord() {
    /**
     * Primary key of the row, read by getPrimaryKeyId. At its default of 0 the record counts as
     * new, and setPrimaryKeyId replaces it once a key is known.
     */
    var id: Long = 0
    var ldsIndividualId: Long = 0
    var householdId = 0L
    /**
     * Stored as the enum ordinal, so reordering IndividualType constants changes the meaning of
     * rows already saved. HEAD is also the fallback both setContent overloads pass when decoding.
     */
    var individualType = IndividualType.HEAD
    var householdOrder = 0
    /**
     * The three name fields are non-null and default to an empty string, so the bind methods use
     * bindString on them with no null branch.
     */
    var preferredName: String = ""
    var preferredNameOrderable: String = ""
    var fullName: String = ""
    var givenName: String? = null
    /**
     * Written as a Long through DBToolsJodaFormatter. A null date becomes SQL NULL in the bind
     * methods.
     */
    var birthDate: DateTime? = null
    /**
     * birthDay and birthMonth are separate integer columns from birthDate and default to 0.
     * Nothing in this class keeps them in step with birthDate.
     */
    var birthDay = 0
    var birthMonth = 0
    var birthLocation: String? = null
    var birthCountry: String? = null
    /**
     * Stored as its ordinal. UNKNOWN is both the default here and the decode fallback in
     * setContent.
     */
    var gender = Gender.UNKNOWN
    var mrn: String? = null
    var phone: String? = null
    var phoneLookup: String? = null
    var email: String? = null
    var imageId: String? = null
    /**
     * Kept as Int in memory but widened to Long for every write, and read back with getInt or
     * getAsInteger.
     */
    var imageSubmittedDateId = 0
    var imageLastUpdate: DateTime? = null
    /**
     * Stored as its ordinal in the IMAGE_STATUS_ID column, with NO_IMAGE as the default and the
     * decode fallback.
     */
    var imageStatus = ImageStatus.NO_IMAGE
    /**
     * imageWidth and imageHeight are nullable, so an unknown size is kept as SQL NULL rather than
     * 0 on every write and on the cursor read.
     */
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    /**
     * Written as 1L or 0L. The cursor read treats any non-zero integer as true.
     */
    var livesWithSpouse = false
    /**
     * Unlike the nullable references, marriageId and priorUnitNumber are plain Longs defaulting to
     * 0, so they are always bound with bindLong and never as NULL.
     */
    var marriageId = 0L
    var maidenName: String? = null
    var fatherName: String? = null
    var fatherBirthDate: DateTime? = null
    var motherName: String? = null
    var motherBirthDate: DateTime? = null
    var missionLocation: String? = null
    var missionLanguage: String? = null
    var priorUnitNumber = 0L
    var priorUnitName: String? = null
    var priorUnitLastDate: DateTime? = null
    var recordsMovedInDate: DateTime? = null
    var fromAddressUnknown = false
    var bornInCovenant = false
    var notAccountable = false
    /**
     * Stored as its ordinal in PRIESTHOOD_OFFICE, with UNKNOWN as the default and the decode
     * fallback.
     */
    var priesthoodOffice = PriesthoodOffice.UNKNOWN

    /**
     * The key lives in the "_id" column, which setContent(cursor) also reads by that name.
     */
    override fun getPrimaryKeyId(): Long = id
    override fun getIdColumnName(): String = "_id"

    /**
     * Lets the persistence layer hand back the key it assigned, after which isNewRecord returns
     * false for a positive value.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    /**
     * clone returns a fresh array, so callers that change elements do not alter the shared
     * IndividualConst.ALL_COLUMNS constant.
     */
    override fun getAllColumns(): Array<String> = IndividualConst.ALL_COLUMNS.clone()
    /**
     * Same copying as getAllColumns, but over ALL_COLUMNS_FULL. It is not an override, so only
     * callers that know this class can reach it.
     */
    fun getAllColumnsFull(): Array<String> = IndividualConst.ALL_COLUMNS_FULL.clone()

    /**
     * Fills 41 named columns and leaves out "_id", so these values carry no key. Enums become
     * ordinals, booleans become 1L or 0L, and nullable fields are passed through as they are.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        values.put("HOUSEHOLD_ID", householdId)
        // The ordinal is widened to Long to match the Long-based put calls used for the other
        // integer columns.
        values.put("INDIVIDUAL_TYPE_ID", individualType.ordinal.toLong())
        values.put("HOUSEHOLD_ORDER", householdOrder.toLong())
        values.put("PREFERRED_NAME", preferredName)
        values.put("PREFERRED_NAME_ORDERABLE", preferredNameOrderable)
        values.put("FULL_NAME", fullName)
        values.put("GIVEN_NAME", givenName)
        values.put("BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put("BIRTH_DAY", birthDay.toLong())
        values.put("BIRTH_MONTH", birthMonth.toLong())
        values.put("BIRTH_LOCATION", birthLocation)
        values.put("BIRTH_COUNTRY", birthCountry)
        values.put("GENDER", gender.ordinal.toLong())
        values.put("MRN", mrn)
        values.put("PHONE", phone)
        values.put("PHONE_LOOKUP", phoneLookup)
        values.put("EMAIL", email)
        values.put("IMAGE_ID", imageId)
        values.put("IMAGE_SUBMITTED_DATE_ID", imageSubmittedDateId.toLong())
        values.put("IMAGE_LAST_UPDATE", DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate))
        values.put("IMAGE_STATUS_ID", imageStatus.ordinal.toLong())
        values.put("IMAGE_WIDTH", imageWidth?.toLong())
        values.put("IMAGE_HEIGHT", imageHeight?.toLong())
        // Booleans are stored as 1L or 0L so that setContent can rebuild them, with getAsBoolean
        // for content values and a non-zero test for cursors.
        values.put("LIVES_WITH_SPOUSE", if (livesWithSpouse) 1L else 0L)
        values.put("MARRIAGE_ID", marriageId)
        values.put("MAIDEN_NAME", maidenName)
        values.put("FATHER_NAME", fatherName)
        values.put("FATHER_BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(fatherBirthDate))
        values.put("MOTHER_NAME", motherName)
        values.put("MOTHER_BIRTH_DATE", DBToolsJodaFormatter.dateTimeToLong(motherBirthDate))
        values.put("MISSION_LOCATION", missionLocation)
        values.put("MISSION_LANGUAGE", missionLanguage)
        values.put("PRIOR_UNIT_NUMBER", priorUnitNumber)
        values.put("PRIOR_UNIT_NAME", priorUnitName)
        values.put("PRIOR_UNIT_LAST_DATE", DBToolsJodaFormatter.dateTimeToLong(priorUnitLastDate))
        values.put("RECORDS_MOVED_IN_DATE", DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate))
        values.put("FROM_ADDRESS_UNKNOWN", if (fromAddressUnknown) 1L else 0L)
        values.put("BORN_IN_COVENANT", if (bornInCovenant) 1L else 0L)
        values.put("NOT_ACCOUNTABLE", if (notAccountable) 1L else 0L)
        values.put("PRIESTHOOD_OFFICE", priesthoodOffice.ordinal.toLong())
    }

    /**
     * Returns 42 values: id first, then the same 41 columns in the same order and encoding as the
     * insert bindings. The index of each entry therefore equals the column's bind position, and id
     * sits at index 0.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        id,
        ldsIndividualId,
        householdId,
        individualType.ordinal.toLong(),
        householdOrder.toLong(),
        preferredName,
        preferredNameOrderable,
        fullName,
        givenName,
        DBToolsJodaFormatter.dateTimeToLong(birthDate),
        birthDay.toLong(),
        birthMonth.toLong(),
        birthLocation,
        birthCountry,
        gender.ordinal.toLong(),
        mrn,
        phone,
        phoneLookup,
        email,
        imageId,
        imageSubmittedDateId.toLong(),
        DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate),
        imageStatus.ordinal.toLong(),
        imageWidth?.toLong(),
        imageHeight?.toLong(),
        if (livesWithSpouse) 1L else 0L,
        marriageId,
        maidenName,
        fatherName,
        DBToolsJodaFormatter.dateTimeToLong(fatherBirthDate),
        motherName,
        DBToolsJodaFormatter.dateTimeToLong(motherBirthDate),
        missionLocation,
        missionLanguage,
        priorUnitNumber,
        priorUnitName,
        DBToolsJodaFormatter.dateTimeToLong(priorUnitLastDate),
        DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate),
        if (fromAddressUnknown) 1L else 0L,
        if (bornInCovenant) 1L else 0L,
        if (notAccountable) 1L else 0L,
        priesthoodOffice.ordinal.toLong()
    )

    /**
     * Shallow field-by-field copy into a new Individual, including id. The copy therefore refers
     * to the same row and is not new while id is positive. DateTime and String values are shared,
     * which is harmless because Joda DateTime and String are immutable. Any field added to the
     * class must also be added here, or copies will silently fall back to its default.
     */
    open fun copy(): Individual {
        val newRecord = Individual()
        newRecord.id = id
        newRecord.ldsIndividualId = ldsIndividualId
        newRecord.householdId = householdId
        newRecord.individualType = individualType
        newRecord.householdOrder = householdOrder
        newRecord.preferredName = preferredName
        newRecord.preferredNameOrderable = preferredNameOrderable
        newRecord.fullName = fullName
        newRecord.givenName = givenName
        newRecord.birthDate = birthDate
        newRecord.birthDay = birthDay
        newRecord.birthMonth = birthMonth
        newRecord.birthLocation = birthLocation
        newRecord.birthCountry = birthCountry
        newRecord.gender = gender
        newRecord.mrn = mrn
        newRecord.phone = phone
        newRecord.phoneLookup = phoneLookup
        newRecord.email = email
        newRecord.imageId = imageId
        newRecord.imageSubmittedDateId = imageSubmittedDateId
        newRecord.imageLastUpdate = imageLastUpdate
        newRecord.imageStatus = imageStatus
        newRecord.imageWidth = imageWidth
        newRecord.imageHeight = imageHeight
        newRecord.livesWithSpouse = livesWithSpouse
        newRecord.marriageId = marriageId
        newRecord.maidenName = maidenName
        newRecord.fatherName = fatherName
        newRecord.fatherBirthDate = fatherBirthDate
        newRecord.motherName = motherName
        newRecord.motherBirthDate = motherBirthDate
        newRecord.missionLocation = missionLocation
        newRecord.missionLanguage = missionLanguage
        newRecord.priorUnitNumber = priorUnitNumber
        newRecord.priorUnitName = priorUnitName
        newRecord.priorUnitLastDate = priorUnitLastDate
        newRecord.recordsMovedInDate = recordsMovedInDate
        newRecord.fromAddressUnknown = fromAddressUnknown
        newRecord.bornInCovenant = bornInCovenant
        newRecord.notAccountable = notAccountable
        newRecord.priesthoodOffice = priesthoodOffice
        return newRecord
    }

    /**
     * Binds parameters 1 to 41 in the same order as getContentValues and does not bind id, so the
     * statement passed in must list exactly these columns in this order without the key.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)
        statement.bindLong(2, householdId)
        statement.bindLong(3, individualType.ordinal.toLong())
        statement.bindLong(4, householdOrder.toLong())
        statement.bindString(5, preferredName)
        statement.bindString(6, preferredNameOrderable)
        statement.bindString(7, fullName)
        // For a nullable field, a non-null value is bound with bindString or bindLong and a null
        // one falls through the elvis to bindNull at the same position. Every position is
        // therefore set on each call.
        givenName?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        // The date is turned into a Long only when birthDate is non-null. The same pattern covers
        // the other DateTime columns at positions 21, 29, 31, 36 and 37.
        birthDate?.let { statement.bindLong(9, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!) } ?: statement.bindNull(9)
        statement.bindLong(10, birthDay.toLong())
        statement.bindLong(11, birthMonth.toLong())
        birthLocation?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
        birthCountry?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
        statement.bindLong(14, gender.ordinal.toLong())
        mrn?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
        phone?.let { statement.bindString(16, it) } ?: statement.bindNull(16)
        phoneLookup?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
        email?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
        imageId?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
        statement.bindLong(20, imageSubmittedDateId.toLong())
        imageLastUpdate?.let { statement.bindLong(21, DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate)!!) }
            ?: statement.bindNull(21)
        statement.bindLong(22, imageStatus.ordinal.toLong())
        imageWidth?.let { statement.bindLong(23, it.toLong()) } ?: statement.bindNull(23)
        imageHeight?.let { statement.bindLong(24, it.toLong()) } ?: statement.bindNull(24)
        // Boolean positions 25, 38, 39 and 40 receive 1 or 0, matching what getContentValues
        // writes.
        statement.bindLong(25, if (livesWithSpouse) 1L else 0L)
        statement.bindLong(26, marriageId)
        maidenName?.let { statement.bindString(27, it) } ?: statement.bindNull(27)
        fatherName?.let { statement.bindString(28, it) } ?: statement.bindNull(28)
        fatherBirthDate?.let { statement.bindLong(29, DBToolsJodaFormatter.dateTimeToLong(fatherBirthDate)!!) }
            ?: statement.bindNull(29)
        motherName?.let { statement.bindString(30, it) } ?: statement.bindNull(30)
        motherBirthDate?.let { statement.bindLong(31, DBToolsJodaFormatter.dateTimeToLong(motherBirthDate)!!) }
            ?: statement.bindNull(31)
        missionLocation?.let { statement.bindString(32, it) } ?: statement.bindNull(32)
        missionLanguage?.let { statement.bindString(33, it) } ?: statement.bindNull(33)
        statement.bindLong(34, priorUnitNumber)
        priorUnitName?.let { statement.bindString(35, it) } ?: statement.bindNull(35)
        priorUnitLastDate?.let { statement.bindLong(36, DBToolsJodaFormatter.dateTimeToLong(priorUnitLastDate)!!) }
            ?: statement.bindNull(36)
        recordsMovedInDate?.let { statement.bindLong(37, DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!) }
            ?: statement.bindNull(37)
        statement.bindLong(38, if (fromAddressUnknown) 1L else 0L)
        statement.bindLong(39, if (bornInCovenant) 1L else 0L)
        statement.bindLong(40, if (notAccountable) 1L else 0L)
        statement.bindLong(41, priesthoodOffice.ordinal.toLong())
    }

    /**
     * Binds the same 41 values at the same positions as bindInsertStatement and then adds id. A
     * change to one binding order must be made in both methods and in getContentValues and
     * getValues.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)
        statement.bindLong(2, householdId)
        statement.bindLong(3, individualType.ordinal.toLong())
        statement.bindLong(4, householdOrder.toLong())
        statement.bindString(5, preferredName)
        statement.bindString(6, preferredNameOrderable)
        statement.bindString(7, fullName)
        givenName?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        birthDate?.let { statement.bindLong(9, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!) } ?: statement.bindNull(9)
        statement.bindLong(10, birthDay.toLong())
        statement.bindLong(11, birthMonth.toLong())
        birthLocation?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
        birthCountry?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
        statement.bindLong(14, gender.ordinal.toLong())
        mrn?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
        phone?.let { statement.bindString(16, it) } ?: statement.bindNull(16)
        phoneLookup?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
        email?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
        imageId?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
        statement.bindLong(20, imageSubmittedDateId.toLong())
        imageLastUpdate?.let { statement.bindLong(21, DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate)!!) }
            ?: statement.bindNull(21)
        statement.bindLong(22, imageStatus.ordinal.toLong())
        imageWidth?.let { statement.bindLong(23, it.toLong()) } ?: statement.bindNull(23)
        imageHeight?.let { statement.bindLong(24, it.toLong()) } ?: statement.bindNull(24)
        statement.bindLong(25, if (livesWithSpouse) 1L else 0L)
        statement.bindLong(26, marriageId)
        maidenName?.let { statement.bindString(27, it) } ?: statement.bindNull(27)
        fatherName?.let { statement.bindString(28, it) } ?: statement.bindNull(28)
        fatherBirthDate?.let { statement.bindLong(29, DBToolsJodaFormatter.dateTimeToLong(fatherBirthDate)!!) }
            ?: statement.bindNull(29)
        motherName?.let { statement.bindString(30, it) } ?: statement.bindNull(30)
        motherBirthDate?.let { statement.bindLong(31, DBToolsJodaFormatter.dateTimeToLong(motherBirthDate)!!) }
            ?: statement.bindNull(31)
        missionLocation?.let { statement.bindString(32, it) } ?: statement.bindNull(32)
        missionLanguage?.let { statement.bindString(33, it) } ?: statement.bindNull(33)
        statement.bindLong(34, priorUnitNumber)
        priorUnitName?.let { statement.bindString(35, it) } ?: statement.bindNull(35)
        priorUnitLastDate?.let { statement.bindLong(36, DBToolsJodaFormatter.dateTimeToLong(priorUnitLastDate)!!) }
            ?: statement.bindNull(36)
        recordsMovedInDate?.let { statement.bindLong(37, DBToolsJodaFormatter.dateTimeToLong(recordsMovedInDate)!!) }
            ?: statement.bindNull(37)
        statement.bindLong(38, if (fromAddressUnknown) 1L else 0L)
        statement.bindLong(39, if (bornInCovenant) 1L else 0L)
        statement.bindLong(40, if (notAccountable) 1L else 0L)
        statement.bindLong(41, priesthoodOffice.ordinal.toLong())

        // The key goes last, at position 42, so the statement must place its id parameter after
        // the 41 column parameters.
        statement.bindLong(42, id)
    }

    /**
     * Reads the 41 non-key columns and leaves id untouched. A missing entry for a column read with
     * !!, such as HOUSEHOLD_ID or BIRTH_DAY, throws a NullPointerException. Nullable columns
     * simply become null.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")!!
        householdId = values.getAsLong("HOUSEHOLD_ID")!!
        // EnumUtil.ordinalToEnum receives the stored ordinal and a default constant. That default
        // is the same constant the field starts with: HEAD, UNKNOWN, NO_IMAGE or UNKNOWN.
        individualType = EnumUtil.ordinalToEnum(IndividualType::class.java, values.getAsInteger("INDIVIDUAL_TYPE_ID"), IndividualType.HEAD)
        householdOrder = values.getAsInteger("HOUSEHOLD_ORDER")!!
        preferredName = values.getAsString("PREFERRED_NAME")
        preferredNameOrderable = values.getAsString("PREFERRED_NAME_ORDERABLE")
        fullName = values.getAsString("FULL_NAME")
        givenName = values.getAsString("GIVEN_NAME")
        // A missing or null date entry is passed to longToDateTime as null, and the result is
        // stored in the nullable field.
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("BIRTH_DATE"))
        birthDay = values.getAsInteger("BIRTH_DAY")!!
        birthMonth = values.getAsInteger("BIRTH_MONTH")!!
        birthLocation = values.getAsString("BIRTH_LOCATION")
        birthCountry = values.getAsString("BIRTH_COUNTRY")
        gender = EnumUtil.ordinalToEnum(Gender::class.java, values.getAsInteger("GENDER"), Gender.UNKNOWN)
        mrn = values.getAsString("MRN")
        phone = values.getAsString("PHONE")
        phoneLookup = values.getAsString("PHONE_LOOKUP")
        email = values.getAsString("EMAIL")
        imageId = values.getAsString("IMAGE_ID")
        imageSubmittedDateId = values.getAsInteger("IMAGE_SUBMITTED_DATE_ID")!!
        imageLastUpdate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("IMAGE_LAST_UPDATE"))
        imageStatus = EnumUtil.ordinalToEnum(ImageStatus::class.java, values.getAsInteger("IMAGE_STATUS_ID"), ImageStatus.NO_IMAGE)
        imageWidth = values.getAsInteger("IMAGE_WIDTH")
        imageHeight = values.getAsInteger("IMAGE_HEIGHT")
        // The four boolean columns are read with getAsBoolean and !!, so the entry must be
        // present. getContentValues writes them as 1L or 0L.
        livesWithSpouse = values.getAsBoolean("LIVES_WITH_SPOUSE")!!
        marriageId = values.getAsLong("MARRIAGE_ID")!!
        maidenName = values.getAsString("MAIDEN_NAME")
        fatherName = values.getAsString("FATHER_NAME")
        fatherBirthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("FATHER_BIRTH_DATE"))
        motherName = values.getAsString("MOTHER_NAME")
        motherBirthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("MOTHER_BIRTH_DATE"))
        missionLocation = values.getAsString("MISSION_LOCATION")
        missionLanguage = values.getAsString("MISSION_LANGUAGE")
        priorUnitNumber = values.getAsLong("PRIOR_UNIT_NUMBER")!!
        priorUnitName = values.getAsString("PRIOR_UNIT_NAME")
        priorUnitLastDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("PRIOR_UNIT_LAST_DATE"))
        recordsMovedInDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("RECORDS_MOVED_IN_DATE"))
        fromAddressUnknown = values.getAsBoolean("FROM_ADDRESS_UNKNOWN")!!
        bornInCovenant = values.getAsBoolean("BORN_IN_COVENANT")!!
        notAccountable = values.getAsBoolean("NOT_ACCOUNTABLE")!!
        priesthoodOffice = EnumUtil.ordinalToEnum(PriesthoodOffice::class.java, values.getAsInteger("PRIESTHOOD_OFFICE"), PriesthoodOffice.UNKNOWN)
    }

    /**
     * Reads all 42 columns, including "_id", from the cursor's current row. getColumnIndexOrThrow
     * throws if a named column is missing from the projection, so the query must select every
     * column used here.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        // The integer read from the cursor is decoded to an enum with the same defaults as the
        // content-values overload.
        individualType = EnumUtil.ordinalToEnum(IndividualType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("INDIVIDUAL_TYPE_ID")), IndividualType.HEAD)
        householdOrder = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLD_ORDER"))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow("PREFERRED_NAME"))
        preferredNameOrderable = cursor.getString(cursor.getColumnIndexOrThrow("PREFERRED_NAME_ORDERABLE"))
        fullName = cursor.getString(cursor.getColumnIndexOrThrow("FULL_NAME"))
        // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null
        // rather than a value read from an empty column. The column index is looked up twice per
        // field.
        givenName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("GIVEN_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("GIVEN_NAME")) else null

        // A non-null Long is converted back to DateTime. A NULL column leaves birthDate null
        // without calling the formatter.
        birthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("BIRTH_DATE")))
        } else {
            null
        }
        // Non-null integer columns are read directly with no isNull check.
        birthDay = cursor.getInt(cursor.getColumnIndexOrThrow("BIRTH_DAY"))
        birthMonth = cursor.getInt(cursor.getColumnIndexOrThrow("BIRTH_MONTH"))
        birthLocation = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_LOCATION"))) cursor.getString(cursor.getColumnIndexOrThrow("BIRTH_LOCATION")) else null
        birthCountry = if (!cursor.isNull(cursor.getColumnIndexOrThrow("BIRTH_COUNTRY"))) cursor.getString(cursor.getColumnIndexOrThrow("BIRTH_COUNTRY")) else null
        gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("GENDER")), Gender.UNKNOWN)
        mrn = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MRN"))) cursor.getString(cursor.getColumnIndexOrThrow("MRN")) else null
        phone = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PHONE"))) cursor.getString(cursor.getColumnIndexOrThrow("PHONE")) else null
        phoneLookup = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PHONE_LOOKUP"))) cursor.getString(cursor.getColumnIndexOrThrow("PHONE_LOOKUP")) else null
        email = if (!cursor.isNull(cursor.getColumnIndexOrThrow("EMAIL"))) cursor.getString(cursor.getColumnIndexOrThrow("EMAIL")) else null
        imageId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_ID"))) cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_ID")) else null
        imageSubmittedDateId = cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_SUBMITTED_DATE_ID"))
        imageLastUpdate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_LAST_UPDATE")))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("IMAGE_LAST_UPDATE"))) else null
        imageStatus = EnumUtil.ordinalToEnum(ImageStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_STATUS_ID")), ImageStatus.NO_IMAGE)
        imageWidth = if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_WIDTH"))) cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_WIDTH")) else null
        imageHeight = if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_HEIGHT"))) cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_HEIGHT")) else null
        // Any non-zero integer is read as true. For example, 1 or 2 both give true and 0 gives
        // false.
        livesWithSpouse = cursor.getInt(cursor.getColumnIndexOrThrow("LIVES_WITH_SPOUSE")) != 0
        marriageId = cursor.getLong(cursor.getColumnIndexOrThrow("MARRIAGE_ID"))
        maidenName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MAIDEN_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("MAIDEN_NAME")) else null
        fatherName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("FATHER_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("FATHER_NAME")) else null
        fatherBirthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("FATHER_BIRTH_DATE")))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("FATHER_BIRTH_DATE"))) else null
        motherName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MOTHER_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("MOTHER_NAME")) else null
        motherBirthDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MOTHER_BIRTH_DATE")))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("MOTHER_BIRTH_DATE"))) else null
        missionLocation = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSION_LOCATION"))) cursor.getString(cursor.getColumnIndexOrThrow("MISSION_LOCATION")) else null
        missionLanguage = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSION_LANGUAGE"))) cursor.getString(cursor.getColumnIndexOrThrow("MISSION_LANGUAGE")) else null
        // Read with getLong like marriageId, because the field is a plain Long with no null case.
        priorUnitNumber = cursor.getLong(cursor.getColumnIndexOrThrow("PRIOR_UNIT_NUMBER"))
        priorUnitName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PRIOR_UNIT_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("PRIOR_UNIT_NAME")) else null
        priorUnitLastDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PRIOR_UNIT_LAST_DATE")))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("PRIOR_UNIT_LAST_DATE"))) else null
        recordsMovedInDate = if (!cursor.isNull(cursor.getColumnIndexOrThrow("RECORDS_MOVED_IN_DATE")))
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("RECORDS_MOVED_IN_DATE"))) else null
        fromAddressUnknown = cursor.getInt(cursor.getColumnIndexOrThrow("FROM_ADDRESS_UNKNOWN")) != 0
        bornInCovenant = cursor.getInt(cursor.getColumnIndexOrThrow("BORN_IN_COVENANT")) != 0
        notAccountable = cursor.getInt(cursor.getColumnIndexOrThrow("NOT_ACCOUNTABLE")) != 0
        priesthoodOffice = EnumUtil.ordinalToEnum(PriesthoodOffice::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("PRIESTHOOD_OFFICE")), PriesthoodOffice.UNKNOWN)
    }

    /**
     * A key of 0, the default, or any negative value counts as new. After setPrimaryKeyId(5), or
     * for a copy of a stored record, this returns false.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0L
    }
}
