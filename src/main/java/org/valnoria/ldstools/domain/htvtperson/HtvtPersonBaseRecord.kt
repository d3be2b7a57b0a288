/*
 * Holds one HTVT_PERSON row as four mutable fields and moves it to and from the database.
 * getContentValues, getValues and the two bind methods write the row out, and the two setContent
 * overloads read it back. Every path stores personType as its enum ordinal and turns it back
 * through EnumUtil with UNKNOWN as the fallback. Because of this, column order and enum order must
 * stay in step with HtvtPersonConst.
 */
package org.valnoria.ldstools.domain.htvtperson

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtPersonType

abstract class HtvtPersonBaseRecord : AndroidBaseRecord() // class to model data or business objects
{
    var id: Long = 0
    var ldsIndividualId: Long = 0
    var ldsPersonId: Long = 0
    /**
     * This field is saved as its ordinal, so reordering or inserting HtvtPersonType constants
     * changes what existing rows decode to.
     */
    var personType: HtvtPersonType = HtvtPersonType.UNKNOWN

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy so callers cannot change the shared constant array.
        return HtvtPersonConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = HtvtPersonConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(HtvtPersonConst.C_LDS_INDIVIDUAL_ID, this.ldsIndividualId)
        values.put(HtvtPersonConst.C_PERSON_TYPE, this.personType.ordinal.toLong())
        values.put(HtvtPersonConst.C_LDS_PERSON_ID, this.ldsPersonId)
    }

    override fun getValues(): Array<Any> {
        // The order follows ALL_COLUMNS: id, LDS_INDIVIDUAL_ID, PERSON_TYPE, LDS_PERSON_ID.
        return arrayOf(this.id, this.ldsIndividualId, this.personType.ordinal.toLong(), this.ldsPersonId)
    }

    fun copy(): HtvtPerson {
        val copy = HtvtPerson()
        copy.id = id
        copy.ldsIndividualId = ldsIndividualId
        copy.personType = personType
        copy.ldsPersonId = ldsPersonId
        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Indexes 1 to 3 follow the placeholder order of INSERT_STATEMENT, and id is left out so
        // the table assigns it.
        statement.bindLong(1, ldsIndividualId)

        if (personType != null) {
            statement.bindLong(2, personType.ordinal.toLong())
        } else {
            statement.bindNull(2)
        }

        statement.bindLong(3, ldsPersonId)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, ldsIndividualId)

        if (personType != null) {
            statement.bindLong(2, personType.ordinal.toLong())
        } else {
            statement.bindNull(2)
        }

        statement.bindLong(3, ldsPersonId)
        // Index 4 fills the WHERE _id = ? placeholder of UPDATE_STATEMENT.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // Leaves id untouched, unlike the cursor overload.
        ldsIndividualId = values.getAsLong(HtvtPersonConst.C_LDS_INDIVIDUAL_ID)
        personType = EnumUtil.ordinalToEnum(HtvtPersonType::class.java, values.getAsInteger(HtvtPersonConst.C_PERSON_TYPE), HtvtPersonType.UNKNOWN)
        ldsPersonId = values.getAsLong(HtvtPersonConst.C_LDS_PERSON_ID)
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonConst.C_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonConst.C_LDS_INDIVIDUAL_ID))
        personType = EnumUtil.ordinalToEnum(HtvtPersonType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(HtvtPersonConst.C_PERSON_TYPE)), HtvtPersonType.UNKNOWN)
        ldsPersonId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtPersonConst.C_LDS_PERSON_ID))
    }

    override fun isNewRecord(): Boolean {
        // A record with id 0 counts as new, since AUTOINCREMENT keys of stored rows start at 1.
        return primaryKeyId <= 0
    }

    override fun getIdColumnName(): String {
        return HtvtPersonConst.PRIMARY_KEY_COLUMN
    }

}
