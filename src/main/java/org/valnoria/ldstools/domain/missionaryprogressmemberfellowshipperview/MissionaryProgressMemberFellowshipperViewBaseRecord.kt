/*
 * Holds one row of the member fellowshipper view. It copies that row between its fields and four
 * storage forms: DBToolsContentValues, a positional statement, a value array and a Cursor. Every
 * form keeps one field order: id, contactId, individualId, individualLdsId, preferredName,
 * unitName. That order matches the statement bind indexes 1 to 6. id and contactId are non-null
 * longs, while the other four fields are nullable and map to SQL NULL. The record has no primary
 * key of its own, so the key getter and setter never touch id.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class MissionaryProgressMemberFellowshipperViewBaseRecord : AndroidBaseRecord() {

    var id: Long = 0

    var contactId: Long = 0

    var individualId: Long? = null

    var individualLdsId: Long? = null

    var preferredName: String? = null

    var unitName: String? = null

    /**
     * Both column getters return a clone, so a caller who writes into the result leaves the shared
     * constant arrays unchanged.
     */
    override fun getAllColumns(): Array<String> = MissionaryProgressMemberFellowshipperViewConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = MissionaryProgressMemberFellowshipperViewConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String = ""

    /**
     * The last four keys are string literals, not Const names, and must stay equal to the names
     * that setContent reads back.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(MissionaryProgressMemberFellowshipperViewConst.C_ID, id)
        values.put(MissionaryProgressMemberFellowshipperViewConst.C_CONTACT_ID, contactId)
        values.put("INDIVIDUAL_ID", individualId)
        values.put("INDIVIDUAL_LDS_ID", individualLdsId)
        values.put("PREFERRED_NAME", preferredName)
        values.put("UNIT_NAME", unitName)
    }

    /**
     * Same order as the bind indexes 1 to 6 used below.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        id,
        contactId,
        individualId,
        individualLdsId,
        preferredName,
        unitName
    )

    /**
     * Copies field by field into a new record; the String fields point to the same immutable
     * objects.
     */
    open fun copy(): MissionaryProgressMemberFellowshipperView {
        val record = MissionaryProgressMemberFellowshipperView()
        record.id = id
        record.contactId = contactId
        record.individualId = individualId
        record.individualLdsId = individualLdsId
        record.preferredName = preferredName
        record.unitName = unitName
        return record
    }

    /**
     * Binds by 1-based index. Each nullable field goes through let/run, so a null value binds SQL
     * NULL at its index instead of leaving that index unbound.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, contactId)

        individualId?.let {
            statement.bindLong(3, it)
        } ?: run {
            statement.bindNull(3)
        }

        individualLdsId?.let {
            statement.bindLong(4, it)
        } ?: run {
            statement.bindNull(4)
        }

        preferredName?.let {
            statement.bindString(5, it)
        } ?: run {
            statement.bindNull(5)
        }

        unitName?.let {
            statement.bindString(6, it)
        } ?: run {
            statement.bindNull(6)
        }
    }

    /**
     * Binds the same six values at the same indexes as bindInsertStatement, and binds no seventh
     * value for a key.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, contactId)

        individualId?.let {
            statement.bindLong(3, it)
        } ?: run {
            statement.bindNull(3)
        }

        individualLdsId?.let {
            statement.bindLong(4, it)
        } ?: run {
            statement.bindNull(4)
        }

        preferredName?.let {
            statement.bindString(5, it)
        } ?: run {
            statement.bindNull(5)
        }

        unitName?.let {
            statement.bindString(6, it)
        } ?: run {
            statement.bindNull(6)
        }
    }

    /**
     * Reads back the keys that getContentValues writes, under the same names.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(MissionaryProgressMemberFellowshipperViewConst.C_ID)
        contactId = values.getAsLong(MissionaryProgressMemberFellowshipperViewConst.C_CONTACT_ID)
        individualId = values.getAsLong("INDIVIDUAL_ID")
        individualLdsId = values.getAsLong("INDIVIDUAL_LDS_ID")
        preferredName = values.getAsString("PREFERRED_NAME")
        unitName = values.getAsString("UNIT_NAME")
    }

    /**
     * Looks up every column by name, so a projection missing any of the six throws
     * IllegalArgumentException; id and contactId are read with no NULL check.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressMemberFellowshipperViewConst.C_ID))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow(MissionaryProgressMemberFellowshipperViewConst.C_CONTACT_ID))

        // getLong cannot yield null, so the isNull test is what keeps a NULL column distinct from
        // 0.
        individualId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID")))
            cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID"))
        else
            null

        individualLdsId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID")))
            cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID"))
        else
            null

        preferredName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PREFERRED_NAME")))
            cursor.getString(cursor.getColumnIndexOrThrow("PREFERRED_NAME"))
        else
            null

        unitName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_NAME")))
            cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        else
            null

    }

    /**
     * getPrimaryKeyId always returns 0, so every record of this view counts as new.
     */
    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0L

    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Ignores the key it is given, so getPrimaryKeyId keeps returning 0.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
        // do nothing
    }
}
