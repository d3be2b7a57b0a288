/*
 * Maps one row of the BIRTHDAY_LIST_VIEW view onto mutable Kotlin fields and back, building on the
 * dbtools AndroidBaseRecord contract. Data comes in through setContent, either from a Cursor via
 * the column readers in BirthdayListViewConst or from DBToolsContentValues by column name. It goes
 * out through getContentValues, getValues and the two bind methods. Each outgoing path lists the
 * fourteen columns in the order of BirthdayListViewConst.ALL_COLUMNS, which is also the 1-based
 * parameter order of the bind methods, so adding or moving a column means changing all of them
 * together.
 */
package org.valnoria.ldstools.domain.birthdaylistview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Abstract, and copy() builds the concrete BirthdayListView; numeric fields start at 0 or 0.0 and
 * text and date fields at null until a setContent call fills them.
 */
abstract class BirthdayListViewBaseRecord : AndroidBaseRecord() {
    /**
     * Column ID: _id
     */
    var id = 0L

    /**
     * Column ID: LDS_INDIVIDUAL_ID
     */
    var ldsIndividualId = 0L

    /**
     * Column ID: STAKE_UNIT_ID
     */
    var stakeUnitId = 0L

    /**
     * Column ID: UNIT_ID
     */
    var unitId = 0L

    /**
     * Column ID: UNIT_NAME
     */
    var unitName: String? = null

    /**
     * Column ID: INDIVIDUAL_NAME
     */
    var individualName: String? = null

    /**
     * Column ID: BIRTH_DATE
     */
    var birthDate: DateTime? = null

    /**
     * Column ID: BIRTH_DAY
     */
    var birthDay = 0

    /**
     * Column ID: BIRTH_MONTH
     */
    var birthMonth = 0

    /**
     * Column ID: LAT
     */
    var lat = 0.0

    /**
     * Column ID: LNG
     */
    var lng = 0.0

    /**
     * Column ID: ADDRESS
     */
    var address: String? = null

    /**
     * Column ID: PHONE
     */
    var phone: String? = null

    /**
     * Column ID: EMAIL
     */
    var email: String? = null

    override fun getIdColumnName(): String {
        return ""// this is a VIEW, used for readonly only - nothing to return
    }

    override fun getAllColumns(): Array<String> {
        // Returns a clone so a caller that edits the array cannot alter the shared ALL_COLUMNS
        // that every record hands out.
        return BirthdayListViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Same as getAllColumns but each name is qualified by the view name, for example
     * BIRTHDAY_LIST_VIEW.UNIT_NAME, and the array is likewise cloned.
     */
    fun getAllColumnsFull(): Array<String> {
        return BirthdayListViewConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Writes each field under its bare column name; null strings are put as null, birthDate goes
     * through dateTimeToLong, and the Int day and month are widened to Long.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(BirthdayListViewConst.C_ID, id)
        values.put(BirthdayListViewConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(BirthdayListViewConst.C_STAKE_UNIT_ID, stakeUnitId)
        values.put(BirthdayListViewConst.C_UNIT_ID, unitId)
        values.put(BirthdayListViewConst.C_UNIT_NAME, unitName)
        values.put(BirthdayListViewConst.C_INDIVIDUAL_NAME, individualName)
        values.put(BirthdayListViewConst.C_BIRTH_DATE, DBToolsJodaFormatter.dateTimeToLong(birthDate))
        values.put(BirthdayListViewConst.C_BIRTH_DAY, birthDay.toLong())
        values.put(BirthdayListViewConst.C_BIRTH_MONTH, birthMonth.toLong())
        values.put(BirthdayListViewConst.C_LAT, lat)
        values.put(BirthdayListViewConst.C_LNG, lng)
        values.put(BirthdayListViewConst.C_ADDRESS, address)
        values.put(BirthdayListViewConst.C_PHONE, phone)
        values.put(BirthdayListViewConst.C_EMAIL, email)
    }

    /**
     * Positional counterpart of getContentValues: element i belongs to ALL_COLUMNS[i], so index 6
     * holds the converted birth date and index 13 the email.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id, ldsIndividualId, stakeUnitId, unitId, unitName,
            individualName, DBToolsJodaFormatter.dateTimeToLong(birthDate), birthDay.toLong(), birthMonth.toLong(), lat,
            lng, address, phone, email
        )
    }

    override fun isNewRecord(): Boolean {
        // Since getPrimaryKeyId returns a fixed 0, the test 0 <= 0 holds and this returns true for
        // every instance.
        return primaryKeyId <= 0L
    }

    /**
     * Fixed at 0, and setPrimaryKeyId ignores its argument, so a record carries no primary key of
     * its own; the view's _id value lives in the id field instead.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {}


    /**
     * Field-by-field copy into a new BirthdayListView; the strings and birthDate are shared
     * references, which is harmless because String and Joda DateTime are immutable.
     */
    fun copy(): BirthdayListView {
        val copy = BirthdayListView()
        copy.id = id
        copy.ldsIndividualId = ldsIndividualId
        copy.stakeUnitId = stakeUnitId
        copy.unitId = unitId
        copy.unitName = unitName
        copy.individualName = individualName
        copy.birthDate = birthDate
        copy.birthDay = birthDay
        copy.birthMonth = birthMonth
        copy.lat = lat
        copy.lng = lng
        copy.address = address
        copy.phone = phone
        copy.email = email
        return copy
    }


    // INSERT/UPDATE HELPERS

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Parameter positions 1 to 14 follow ALL_COLUMNS; each nullable field is tested first and
        // bound with bindNull when absent, because bindString and bindLong take non-null values,
        // so phone == null binds NULL at position 13.
        statement.bindLong(1, id)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        if (birthDate != null) {
            // birthDate was checked just above, so the converted Long is asserted non-null before
            // binding.
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, birthDay.toLong())
        statement.bindLong(9, birthMonth.toLong())
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) {
            statement.bindString(12, address!!)
        } else {
            statement.bindNull(12)
        }
        if (phone != null) {
            statement.bindString(13, phone!!)
        } else {
            statement.bindNull(13)
        }
        if (email != null) {
            statement.bindString(14, email!!)
        } else {
            statement.bindNull(14)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        // Binds the same 14 parameters in the same order as bindInsertStatement, so the update
        // statement must list its columns in ALL_COLUMNS order and the two bodies have to be
        // edited together.
        statement.bindLong(1, id)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (unitName != null) {
            statement.bindString(5, unitName!!)
        } else {
            statement.bindNull(5)
        }
        if (individualName != null) {
            statement.bindString(6, individualName!!)
        } else {
            statement.bindNull(6)
        }
        if (birthDate != null) {
            statement.bindLong(7, DBToolsJodaFormatter.dateTimeToLong(birthDate)!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, birthDay.toLong())
        statement.bindLong(9, birthMonth.toLong())
        statement.bindDouble(10, lat)
        statement.bindDouble(11, lng)
        if (address != null) {
            statement.bindString(12, address!!)
        } else {
            statement.bindNull(12)
        }
        if (phone != null) {
            statement.bindString(13, phone!!)
        } else {
            statement.bindNull(13)
        }
        if (email != null) {
            statement.bindString(14, email!!)
        } else {
            statement.bindNull(14)
        }
    }


    // INITIALIZE

    override fun setContent(values: DBToolsContentValues<*>) {
        // Reads back the same keys that getContentValues writes, so a getContentValues then
        // setContent round trip restores every field; birthDate is rebuilt from its Long by
        // longToDateTime.
        id = values.getAsLong(BirthdayListViewConst.C_ID)
        ldsIndividualId = values.getAsLong(BirthdayListViewConst.C_LDS_INDIVIDUAL_ID)
        stakeUnitId = values.getAsLong(BirthdayListViewConst.C_STAKE_UNIT_ID)
        unitId = values.getAsLong(BirthdayListViewConst.C_UNIT_ID)
        unitName = values.getAsString(BirthdayListViewConst.C_UNIT_NAME)
        individualName = values.getAsString(BirthdayListViewConst.C_INDIVIDUAL_NAME)
        birthDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong(BirthdayListViewConst.C_BIRTH_DATE))
        birthDay = values.getAsInteger(BirthdayListViewConst.C_BIRTH_DAY)
        birthMonth = values.getAsInteger(BirthdayListViewConst.C_BIRTH_MONTH)
        lat = values.getAsDouble(BirthdayListViewConst.C_LAT)
        lng = values.getAsDouble(BirthdayListViewConst.C_LNG)
        address = values.getAsString(BirthdayListViewConst.C_ADDRESS)
        phone = values.getAsString(BirthdayListViewConst.C_PHONE)
        email = values.getAsString(BirthdayListViewConst.C_EMAIL)
    }

    override fun setContent(cursor: Cursor) {
        // Each reader in BirthdayListViewConst finds its column by name, so the cursor's column
        // order does not matter, but a cursor lacking any of the fourteen columns makes the reader
        // throw.
        id = BirthdayListViewConst.getId(cursor)
        ldsIndividualId = BirthdayListViewConst.getLdsIndividualId(cursor)
        stakeUnitId = BirthdayListViewConst.getStakeUnitId(cursor)
        unitId = BirthdayListViewConst.getUnitId(cursor)
        unitName = BirthdayListViewConst.getUnitName(cursor)
        individualName = BirthdayListViewConst.getIndividualName(cursor)
        // Null when the BIRTH_DATE cell is NULL, otherwise the stored Long converted back to a
        // DateTime.
        birthDate = BirthdayListViewConst.getBirthDate(cursor)
        birthDay = BirthdayListViewConst.getBirthDay(cursor)
        birthMonth = BirthdayListViewConst.getBirthMonth(cursor)
        lat = BirthdayListViewConst.getLat(cursor)
        lng = BirthdayListViewConst.getLng(cursor)
        address = BirthdayListViewConst.getAddress(cursor)
        phone = BirthdayListViewConst.getPhone(cursor)
        email = BirthdayListViewConst.getEmail(cursor)
    }


}
