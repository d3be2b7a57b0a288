/*
 * Holds one row of the person view as mutable fields and converts it between storage forms.
 * setContent fills the fields from a cursor or from content values. getContentValues, getValues
 * and the two bind methods write the fields back out in the column order of
 * HtvtPersonViewConst.ALL_COLUMNS. The person type is stored as its enum ordinal and is read back
 * through EnumUtil, with UNKNOWN as the fallback. The record has no primary key, so its key
 * handling is fixed.
 */
package org.valnoria.ldstools.domain.htvtpersonview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtPersonType

abstract class HtvtPersonViewBaseRecord : AndroidBaseRecord() {

    /**
     * The defaults give a blank record, with zero ids, UNKNOWN type and empty names, until
     * setContent fills it.
     */
    open var id: Long = 0L
    open var ldsIndividualId: Long = 0L
    open var personType: HtvtPersonType = HtvtPersonType.UNKNOWN
    open var ldsPersonId: Long = 0L
    open var individualPersonId: Long = 0L
    open var householdId: Long = 0L
    open var preferredName: String = ""
    open var householdName: String = ""

    override fun getAllColumns(): Array<String> {
        // Returns a clone so that a caller who edits the array cannot change the shared constant
        // that every record and the manager use.
        return HtvtPersonViewConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return HtvtPersonViewConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getPrimaryKeyId(): Long {
        // Always 0 because the view has no key; setPrimaryKeyId below ignores its argument to
        // match.
        return 0
    }

    override fun setPrimaryKeyId(pk: Long) {
    }

    override fun isNewRecord(): Boolean {
        // With the key fixed at 0, this returns true for every instance.
        return getPrimaryKeyId() <= 0
    }

    override fun getIdColumnName(): String? {
        return ""
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtPersonViewConst.C_ID, id)
        values.put(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        // Stores the ordinal, so reordering the HtvtPersonType constants changes what numbers
        // already stored mean; for example, a constant at ordinal 2 is written as 2L.
        values.put(HtvtPersonViewConst.C_PERSON_TYPE, personType.ordinal.toLong())
        values.put(HtvtPersonViewConst.C_LDS_PERSON_ID, ldsPersonId)
        values.put(HtvtPersonViewConst.C_INDIVIDUAL_PERSON_ID, individualPersonId)
        values.put(HtvtPersonViewConst.C_HOUSEHOLD_ID, householdId)
        values.put(HtvtPersonViewConst.C_PREFERRED_NAME, preferredName)
        values.put(HtvtPersonViewConst.C_HOUSEHOLD_NAME, householdName)
    }

    override fun getValues(): Array<Any?> {
        // Element order matches ALL_COLUMNS, with the person type given as its ordinal, as in
        // getContentValues.
        return arrayOf(
            id,
            ldsIndividualId,
            personType.ordinal.toLong(),
            ldsPersonId,
            individualPersonId,
            householdId,
            preferredName,
            householdName
        )
    }

    /**
     * Copies field by field into a new HtvtPersonView; the strings and the enum constant are
     * shared, not duplicated.
     */
    open fun copy(): HtvtPersonView {
        val copy = HtvtPersonView()
        copy.id = id
        copy.ldsIndividualId = ldsIndividualId
        copy.personType = personType
        copy.ldsPersonId = ldsPersonId
        copy.individualPersonId = individualPersonId
        copy.householdId = householdId
        copy.preferredName = preferredName
        copy.householdName = householdName
        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Statement parameters are 1-based and bound in ALL_COLUMNS order, so bindIndex runs from
        // 1 for id to 8 for householdName; a statement using this must list its placeholders in
        // that order.
        var bindIndex = 1
        statement.bindLong(bindIndex++, id)
        statement.bindLong(bindIndex++, ldsIndividualId)
        if (personType != null) {
            statement.bindLong(bindIndex++, personType.ordinal.toLong())
        } else {
            statement.bindNull(bindIndex++)
        }
        statement.bindLong(bindIndex++, ldsPersonId)
        statement.bindLong(bindIndex++, individualPersonId)
        statement.bindLong(bindIndex++, householdId)
        statement.bindString(bindIndex++, preferredName)
        statement.bindString(bindIndex++, householdName)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        // Binds the same eight values at fixed positions 1 to 8, in the order bindInsertStatement
        // uses.
        statement.bindLong(1, id)
        statement.bindLong(2, ldsIndividualId)
        if (personType != null) {
            statement.bindLong(3, personType.ordinal.toLong())
        } else {
            statement.bindNull(3)
        }
        statement.bindLong(4, ldsPersonId)
        statement.bindLong(5, individualPersonId)
        statement.bindLong(6, householdId)
        statement.bindString(7, preferredName)
        statement.bindString(8, householdName)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(HtvtPersonViewConst.C_ID)
        ldsIndividualId = values.getAsLong(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID)
        // getAsInteger reads the stored ordinal, and EnumUtil maps it back to HtvtPersonType with
        // UNKNOWN given as its fallback.
        personType = EnumUtil.ordinalToEnum(HtvtPersonType::class.java, values.getAsInteger(HtvtPersonViewConst.C_PERSON_TYPE), HtvtPersonType.UNKNOWN)
        ldsPersonId = values.getAsLong(HtvtPersonViewConst.C_LDS_PERSON_ID)
        individualPersonId = values.getAsLong(HtvtPersonViewConst.C_INDIVIDUAL_PERSON_ID)
        householdId = values.getAsLong(HtvtPersonViewConst.C_HOUSEHOLD_ID)
        preferredName = values.getAsString(HtvtPersonViewConst.C_PREFERRED_NAME)
        householdName = values.getAsString(HtvtPersonViewConst.C_HOUSEHOLD_NAME)
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so
        // the query must select every column in ALL_COLUMNS.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_LDS_INDIVIDUAL_ID))
        personType = EnumUtil.ordinalToEnum(HtvtPersonType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_PERSON_TYPE)), HtvtPersonType.UNKNOWN)
        ldsPersonId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_LDS_PERSON_ID))
        individualPersonId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_INDIVIDUAL_PERSON_ID))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_HOUSEHOLD_ID))
        preferredName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_PREFERRED_NAME))
        householdName = cursor.getString(cursor.getColumnIndexOrThrow(HtvtPersonViewConst.C_HOUSEHOLD_NAME))
    }
}
