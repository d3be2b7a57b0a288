/*
 * Holds one row of the email table and converts it to and from database form. getValues and
 * getContentValues export the fields, the two bind methods fill the positional parameters of the
 * constant statements, and the two setContent overloads load a row back. The email type is stored
 * as its enum ordinal and is read back through EnumUtil, with UNKNOWN passed as the fallback.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ContactEmailTypeEnum

abstract class MissionaryProgressEmailBaseRecord : AndroidBaseRecord() {
    /**
     * Zero means the row has not been saved yet, as isNewRecord checks.
     */
    open var id: Long = 0
    open var contactId: Long = 0
    /**
     * Only the ordinal is persisted, so reordering ContactEmailTypeEnum constants would change the
     * meaning of stored rows.
     */
    open var emailType: ContactEmailTypeEnum = ContactEmailTypeEnum.UNKNOWN
    open var emailAddress: String? = null

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        this.id = primaryKeyId
    }

    override fun getIdColumnName(): String = MissionaryProgressEmailConst.PRIMARY_KEY_COLUMN

    /**
     * Returns a clone so callers cannot alter the shared constant array.
     */
    override fun getAllColumns(): Array<String> = MissionaryProgressEmailConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = MissionaryProgressEmailConst.ALL_COLUMNS_FULL.clone()

    /**
     * Values follow the ALL_COLUMNS order, including id, unlike getContentValues.
     */
    override fun getValues(): Array<Any?> =  arrayOf(
        id,
            contactId,
            emailType.ordinal.toLong(),
            emailAddress
    )

    open fun copy(): MissionaryProgressEmail {
        val copy = MissionaryProgressEmail()
        copy.id = id
        copy.contactId = contactId
        copy.emailType = emailType
        copy.emailAddress = emailAddress
        return copy
    }

    /**
     * id is left out so that inserts let the database assign it.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MissionaryProgressEmailConst.C_CONTACT_ID, contactId)
        values.put(MissionaryProgressEmailConst.C_EMAIL_TYPE, emailType.ordinal.toLong())
        values.put(MissionaryProgressEmailConst.C_EMAIL_ADDRESS, emailAddress)
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId)
        statement.bindLong(2, emailType.ordinal.toLong())
        // The address column is nullable, so a null address is bound as SQL NULL instead of a
        // string.
        emailAddress?.let { statement.bindString(3, it)} ?: statement.bindNull(3)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId)
        statement.bindLong(2, emailType.ordinal.toLong())
        emailAddress?.let { statement.bindString(3, it)} ?: statement.bindNull(3)
        // Parameter 4 fills the WHERE _id = ? clause at the end of UPDATE_STATEMENT.
        statement.bindLong(4, id)
    }

    /**
     * id is not set here, because content values carry only the three data columns.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        this.contactId = values.getAsLong(MissionaryProgressEmailConst.C_CONTACT_ID)
        this.emailType = EnumUtil.ordinalToEnum(ContactEmailTypeEnum::class.java, values.getAsInteger(MissionaryProgressEmailConst.C_EMAIL_TYPE), ContactEmailTypeEnum.UNKNOWN)
        this.emailAddress = values.getAsString(MissionaryProgressEmailConst.C_EMAIL_ADDRESS)
    }

    override fun setContent(cursor: Cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressEmailConst.C_ID))
        this.contactId = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressEmailConst.C_CONTACT_ID))
        // An ordinal with no matching constant falls back to the UNKNOWN default passed here.
        this.emailType = EnumUtil.ordinalToEnum(ContactEmailTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(MissionaryProgressEmailConst.C_EMAIL_TYPE)), ContactEmailTypeEnum.UNKNOWN)
        this.emailAddress = if (cursor.isNull(cursor.getColumnIndexOrThrow(MissionaryProgressEmailConst.C_EMAIL_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(MissionaryProgressEmailConst.C_EMAIL_ADDRESS))
    }

    /**
     * A default record with id 0 counts as new, so saving it inserts a row instead of updating
     * one.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0
}
