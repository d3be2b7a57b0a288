/*
 * Holds one row of the new-member view and converts it between record fields and database forms.
 * setContent reads the row in from a Cursor or from content values; getContentValues, getValues
 * and the two bind methods write it out. All of these use the same thirteen columns in the same
 * order. Age and gender are stored as longs, with gender stored as its enum ordinal, and
 * confirmedDate is stored as a long through DBToolsJodaFormatter. The primary key id is fixed at 0
 * and setPrimaryKeyId does nothing, so isNewRecord reports true unless a subclass changes the key.
 */
package org.valnoria.ldstools.domain.newmemberitemview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

abstract class NewMemberItemViewBaseRecord : AndroidBaseRecord() {
    /**
     * The shared constant array is cloned, so a caller that changes the returned array cannot
     * alter NewMemberItemViewConst.
     */
    override fun getAllColumns(): Array<String> = NewMemberItemViewConst.ALL_COLUMNS.clone()
    val allColumnsFull: Array<String> get() = NewMemberItemViewConst.ALL_COLUMNS_FULL.clone()

    open var id: Long = 0
    open var ldsIndividualId: Long = 0
    open var stakeUnitId: Long = 0
    open var unitId: Long = 0
    open var unitName: String? = null
    open var individualName: String? = null
    open var age: Int = 0
    /**
     * UNKNOWN is the starting value and also the fallback that both setContent overloads pass when
     * a stored ordinal is turned back into a Gender.
     */
    open var gender: Gender = Gender.UNKNOWN
    /**
     * A null date is written as NULL by the bind methods and is read back as null from a Cursor.
     */
    open var confirmedDate: DateTime? = null
    open var status: String? = null
    open var lat: Double = 0.0
    open var lng: Double = 0.0
    open var address: String? = null

    /**
     * The view has no id column and no primary key, so getPrimaryKeyId stays 0 whatever the row's
     * id field holds.
     */
    override fun getIdColumnName() = ""
    override fun getPrimaryKeyId(): Long = 0
    /**
     * The order matches bind indexes 1 to 13. Int age and the gender ordinal are widened to Long,
     * so an age of 34 becomes 34L, and a null confirmedDate is passed through dateTimeToLong
     * unchanged.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            ldsIndividualId,
            stakeUnitId,
            unitId,
            unitName,
            individualName,
            age.toLong(),
            gender.ordinal.toLong(),
            DBToolsJodaFormatter.dateTimeToLong(confirmedDate),
            status,
            lat,
            lng,
            address
        )
    }

    public override fun setPrimaryKeyId(primaryKeyId: Long) {
        // DO NOT IMPLEMENT FOR READ ONLY DOMAINS
    }

    /**
     * The keys written here are the same column names that setContent reads back, so one record
     * can round-trip through DBToolsContentValues.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("UNIT_NAME", unitName)
        values.put("INDIVIDUAL_NAME", individualName)
        values.put("AGE", age.toLong())
        values.put("GENDER", gender.ordinal.toLong())
        values.put("CONFIRMED_DATE", DBToolsJodaFormatter.dateTimeToLong(confirmedDate))
        values.put("STATUS", status)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("ADDRESS", address)
    }

    /**
     * Builds the concrete NewMemberItemView rather than the base type. The strings and the
     * DateTime are shared references, and both of those types are immutable.
     */
    fun copy(): NewMemberItemView {
        val record = NewMemberItemView()
        record.id = this.id
        record.ldsIndividualId = this.ldsIndividualId
        record.stakeUnitId = this.stakeUnitId
        record.unitId = this.unitId
        record.unitName = this.unitName
        record.individualName = this.individualName
        record.age = this.age
        record.gender = this.gender
        record.confirmedDate = this.confirmedDate
        record.status = this.status
        record.lat = this.lat
        record.lng = this.lng
        record.address = this.address
        return record
    }

    /**
     * Bind indexes are 1-based and follow field order. Each nullable string binds NULL when it is
     * null instead of calling bindString.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.ldsIndividualId)
        statement.bindLong(3, this.stakeUnitId)
        statement.bindLong(4, this.unitId)
        unitName?.let { statement.bindString(5, it)} ?: statement.bindNull(5)
        individualName?.let { statement.bindString(6, it)} ?: statement.bindNull(6)
        statement.bindLong(7, this.age.toLong())
        statement.bindLong(8, this.gender.ordinal.toLong())
        // A non-null date is bound as the long produced by DBToolsJodaFormatter; a null date binds
        // NULL at index 9.
        confirmedDate?.let { statement.bindLong(9, DBToolsJodaFormatter.dateTimeToLong(it)!!.toLong())} ?: statement.bindNull(9)
        status?.let { statement.bindString(10, it)} ?: statement.bindNull(10)
        statement.bindDouble(11, this.lat)
        statement.bindDouble(12, this.lng)
        address?.let { statement.bindString(13, it)} ?: statement.bindNull(13)
    }

    /**
     * Binds exactly the same values at the same indexes as bindInsertStatement.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.ldsIndividualId)
        statement.bindLong(3, this.stakeUnitId)
        statement.bindLong(4, this.unitId)
        unitName?.let { statement.bindString(5, it)} ?: statement.bindNull(5)
        individualName?.let { statement.bindString(6, it)} ?: statement.bindNull(6)
        statement.bindLong(7, this.age.toLong())
        statement.bindLong(8, this.gender.ordinal.toLong())
        confirmedDate?.let { statement.bindLong(9, DBToolsJodaFormatter.dateTimeToLong(it)!!.toLong())} ?: statement.bindNull(9)
        status?.let { statement.bindString(10, it)} ?: statement.bindNull(10)
        statement.bindDouble(11, this.lat)
        statement.bindDouble(12, this.lng)
        address?.let { statement.bindString(13, it)} ?: statement.bindNull(13)
    }

    /**
     * Reads back the keys that getContentValues writes. Gender is rebuilt from its stored ordinal,
     * and the long date is converted back with longToDateTime.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        unitName = values.getAsString("UNIT_NAME")
        individualName = values.getAsString("INDIVIDUAL_NAME")
        age = values.getAsInteger("AGE")
        gender = EnumUtil.ordinalToEnum(Gender::class.java, values.getAsInteger("GENDER"), Gender.UNKNOWN)
        confirmedDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("CONFIRMED_DATE"))
        status = values.getAsString("STATUS")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        address = values.getAsString("ADDRESS")
    }
    /**
     * Every column is looked up by name, so the cursor's column order does not matter.
     * getColumnIndexOrThrow throws IllegalArgumentException if the query lacks any of these names.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        // Nullable columns are checked with isNull first, so a database NULL becomes a Kotlin
        // null.
        unitName = if (cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        individualName = if (cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))
        age = cursor.getInt(cursor.getColumnIndexOrThrow("AGE"))
        gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("GENDER")), Gender.UNKNOWN)
        // The NULL check runs before longToDateTime, so a missing date stays null instead of being
        // converted from a numeric value.
        confirmedDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("CONFIRMED_DATE"))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("CONFIRMED_DATE")))
        status = if (cursor.isNull(cursor.getColumnIndexOrThrow("STATUS"))) null else cursor.getString(cursor.getColumnIndexOrThrow("STATUS"))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        address = if (cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) null else cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS"))
    }

    /**
     * With the key fixed at 0, the test 0 <= 0 holds and the result is true.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

}
