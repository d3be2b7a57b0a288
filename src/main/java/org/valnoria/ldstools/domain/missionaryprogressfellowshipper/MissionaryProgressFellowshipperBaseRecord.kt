/*
 * Holds one fellowshipper row and converts it between the cursor, content-value and
 * prepared-statement forms used by the base manager. Column names and SQL come from the constants
 * object, and the bind methods must follow the placeholder order of its INSERT and UPDATE
 * statements. The id column is never written as a value: insert leaves it to the table's
 * autoincrement, and update binds it only in the WHERE clause.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class MissionaryProgressFellowshipperBaseRecord : AndroidBaseRecord() {
    var id: Long = 0
    var contactId: Long = 0
    var individualLdsId: Long? = null
    var name: String? = null

    override fun getAllColumns(): Array<String> {
        return MissionaryProgressFellowshipperConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = MissionaryProgressFellowshipperConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String {
        return MissionaryProgressFellowshipperConst.PRIMARY_KEY_COLUMN
    }

    override fun isNewRecord(): Boolean {
        // An id of 0 or less means not yet stored; a fresh record starts at 0, so it counts as new
        // until setPrimaryKeyId gives it a key.
        return primaryKeyId <= 0
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        this.id = primaryKeyId
    }

    /**
     * Order matches ALL_COLUMNS: id, contact, LDS id, name.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf<Any?>(id, contactId, individualLdsId, name)
    }

    /**
     * Id is left out so the stored key is not overwritten by content values.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MissionaryProgressFellowshipperConst.C_CONTACT_ID, contactId)
        values.put(MissionaryProgressFellowshipperConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(MissionaryProgressFellowshipperConst.C_NAME, name)
    }

    fun copy(): MissionaryProgressFellowshipper {
        val missionaryProgressFellowshipper = MissionaryProgressFellowshipper()
        missionaryProgressFellowshipper.id = id
        missionaryProgressFellowshipper.contactId = contactId
        missionaryProgressFellowshipper.individualLdsId = individualLdsId
        missionaryProgressFellowshipper.name = name
        return missionaryProgressFellowshipper
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_ID))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_CONTACT_ID))
        // Nullable columns are checked with isNull first so a NULL column becomes Kotlin null
        // rather than a number.
        individualLdsId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_INDIVIDUAL_LDS_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_INDIVIDUAL_LDS_ID))
        } else {
            null
        }
        name = if (!cursor.isNull(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(MissionaryProgressFellowshipperConst.C_NAME))
        } else {
            null
        }
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        contactId = values.getAsLong(MissionaryProgressFellowshipperConst.C_CONTACT_ID)
        individualLdsId = values.getAsLong(MissionaryProgressFellowshipperConst.C_INDIVIDUAL_LDS_ID)
        name = values.getAsString(MissionaryProgressFellowshipperConst.C_NAME)
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Indexes 1 to 3 follow INSERT_STATEMENT's column list; a null field is bound as SQL NULL.
        statement.bindLong(1, contactId)
        if (individualLdsId != null) {
            statement.bindLong(2, individualLdsId!!)
        } else {
            statement.bindNull(2)
        }
        if (name != null) {
            statement.bindString(3, name!!)
        } else {
            statement.bindNull(3)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId)
        if (individualLdsId != null) {
            statement.bindLong(2, individualLdsId!!)
        } else {
            statement.bindNull(2)
        }
        if (name != null) {
            statement.bindString(3, name!!)
        } else {
            statement.bindNull(3)
        }

        // Index 4 is the WHERE _id placeholder, so the update touches only the row with this id.
        statement.bindLong(4, id)
    }
}
