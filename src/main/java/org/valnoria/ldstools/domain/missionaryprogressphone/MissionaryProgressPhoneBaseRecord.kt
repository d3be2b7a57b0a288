package org.valnoria.ldstools.domain.missionaryprogressphone

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ContactPhoneTypeEnum

@Suppress("RedundantVisibilityModifier")
abstract class MissionaryProgressPhoneBaseRecord : AndroidBaseRecord() {
    var id: Long = 0

    var contactId: Long = 0

    var phoneType: ContactPhoneTypeEnum =
        ContactPhoneTypeEnum.UNKNOWN

    var phoneNumber: String? = null

    public override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun getIdColumnName(): String {
        return MissionaryProgressPhoneConst.PRIMARY_KEY_COLUMN
    }

    public override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    public override fun isNewRecord(): Boolean {
        // Ids start at 1 under AUTOINCREMENT, so 0 marks a record that has never been inserted.
        return primaryKeyId <= 0 // 0 or less is considered unset
    }

    override fun getAllColumns(): Array<String> {
        // A clone is returned so callers cannot alter the shared column array.
        return MissionaryProgressPhoneConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() {
            return MissionaryProgressPhoneConst.ALL_COLUMNS_FULL.clone()
        }

    /**
     * Copy all the values except the primary key into the content values object.
     *
     * @param values contentValues
     */
    public override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MissionaryProgressPhoneConst.C_CONTACT_ID, contactId)
        // The enum is stored by ordinal, so reordering or inserting ContactPhoneTypeEnum constants
        // changes the meaning of stored rows.
        values.put(MissionaryProgressPhoneConst.C_PHONE_TYPE, phoneType.ordinal.toLong())
        values.put(MissionaryProgressPhoneConst.C_PHONE_NUMBER, phoneNumber)
    }

    /**
     * Return all the values in an object array.
     *
     * @return values
     */
    public override fun getValues(): Array<Any?> {
        // Order matches ALL_COLUMNS: id, contact id, phone type ordinal, phone number.
        return arrayOf(id, contactId, phoneType.ordinal.toLong(), phoneNumber)
    }

    /**
     * Copy all the values from this object and assign it to a new object. This is similar to clone except it does not return a clone of this object, rather it creates a brand new object but with the same attributes.
     * The primary key value is copied as well.
     *
     * @return object with same values as original
     */
    fun copy(): MissionaryProgressPhone {
        val missionaryProgressPhone = MissionaryProgressPhone()
        missionaryProgressPhone.id = id
        missionaryProgressPhone.contactId = contactId
        missionaryProgressPhone.phoneType = phoneType
        missionaryProgressPhone.phoneNumber = phoneNumber
        return missionaryProgressPhone
    }

    /**
     * Bind all the values of this object (except the primary key column) to the supplied statement.
     * NOTE: the order of the parameters bound MUST match the order and column definitions of the insert statement
     *
     * @param statement insert statement
     */
    public override fun bindInsertStatement(statement: StatementWrapper) {
        // Three parameters in INSERT_STATEMENT order: CONTACT_ID, PHONE_TYPE, PHONE_NUMBER; the id
        // is left for the database to assign.
        var bindIndex = 1  // Note: the 'index' that SQL uses starts at ONE

        // NOTE: Do not bind the primary key value (id column) for insert statements when assigning auto-increment primary keys

        // required fields
        statement.bindLong(bindIndex++, contactId)
        statement.bindLong(bindIndex++, phoneType.ordinal.toLong())

        // optional fields...check for null and do not use primitives if column is null
        if (phoneNumber != null) {
            // No increment here because this is the last parameter of the insert.
            statement.bindString(bindIndex, phoneNumber!!)
        } else {
            statement.bindNull(bindIndex)
        }
    }

    /**
     * Bind all the values of this object (including the primary key column) to the supplied statement.
     * NOTE: the order of the parameters bound MUST match the order and column definitions of the update statement
     *
     * @param statement
     */
    public override fun bindUpdateStatement(statement: StatementWrapper) {
        // Four parameters: the three SET columns in UPDATE_STATEMENT order, then the id for the
        // WHERE clause at index 4.
        var bindIndex = 1  // Note: the 'index' that SQL uses starts at ONE

        // required fields
        statement.bindLong(bindIndex++, contactId)
        statement.bindLong(bindIndex++, phoneType.ordinal.toLong())

        // optional fields...check for null and do not use primitives if column is null
        if (phoneNumber != null) {
            // The increment is needed in both branches so the primary key lands at index 4.
            statement.bindString(bindIndex++, phoneNumber!!)
        } else {
            statement.bindNull(bindIndex++)
        }

        // always add primary key column last to update statements
        statement.bindLong(bindIndex, primaryKeyId)
    }

    /**
     * Set all the values from the contentValues into this object.
     *
     * @param values contentValues
     */
    public override fun setContent(values: DBToolsContentValues<*>) {
        // required fields
        contactId = values.getAsLong(MissionaryProgressPhoneConst.C_CONTACT_ID)
        // An ordinal outside the enum's range falls back to UNKNOWN instead of failing.
        val phoneTypeOrdinal = values.getAsInteger(MissionaryProgressPhoneConst.C_PHONE_TYPE)
        phoneType = EnumUtil.ordinalToEnum(ContactPhoneTypeEnum::class.java, phoneTypeOrdinal, ContactPhoneTypeEnum.UNKNOWN)

        // optional fields
        phoneNumber = values.getAsString(MissionaryProgressPhoneConst.C_PHONE_NUMBER)
    }

    /**
     * Set all the values from the cursor into this object.
     *
     * @param cursor cursor
     */
    public override fun setContent(cursor: Cursor) {
        // required fields
        id = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressPhoneConst.C_ID))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressPhoneConst.C_CONTACT_ID))
        // PHONE_TYPE allows NULL; getInt on a null column returns 0 under SQLite cursors, so a
        // null type reads as ordinal 0 rather than UNKNOWN.
        phoneType = EnumUtil.ordinalToEnum(ContactPhoneTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(MissionaryProgressPhoneConst.C_PHONE_TYPE)), ContactPhoneTypeEnum.UNKNOWN)

        // optional fields
        phoneNumber = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MissionaryProgressPhoneConst.C_PHONE_NUMBER))) cursor.getString(cursor.getColumnIndexOrThrow(MissionaryProgressPhoneConst.C_PHONE_NUMBER)) else null
    }
}
