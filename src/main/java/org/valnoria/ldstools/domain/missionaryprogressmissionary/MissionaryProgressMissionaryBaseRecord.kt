/*
 * Holds one MISSIONARY_PROGRESS_MISSIONARY row as three mutable fields and converts it to and from
 * the database forms used by the base record class. Reading goes through setContent, from either a
 * Cursor or content values. Writing goes through getContentValues or the insert and update
 * binders, whose parameter positions must match INSERT_STATEMENT and UPDATE_STATEMENT in the
 * constants object. id is left out of every write except as the WHERE value of an update, so the
 * database assigns it on insert.
 */
package org.valnoria.ldstools.domain.missionaryprogressmissionary

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.ALL_COLUMNS_FULL
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.C_CONTACT_ID
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.C_ID
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.C_NAME

abstract class MissionaryProgressMissionaryBaseRecord : AndroidBaseRecord() {

    var id : Long = 0
    var contactId : Long = 0
    var name : String? = null

    override fun getPrimaryKeyId() = id

    override fun setPrimaryKeyId(keyId: Long) {
        id = keyId
    }

    override fun getIdColumnName() = C_ID

    /**
     * Returns a copy, so a caller that changes the array cannot alter the shared constant.
     */
    override fun getAllColumns() = ALL_COLUMNS.clone()

    fun getAllColumnsFull() = ALL_COLUMNS_FULL.clone()

    /**
     * Order matches ALL_COLUMNS: id, contactId, name.
     */
    override fun getValues() = arrayOf<Any?>(id, contactId, name)

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_CONTACT_ID, contactId)
        values.put(C_NAME, name)

    }

    /**
     * id is copied too, so the copy names the same row, and an update through the copy changes
     * that row.
     */
    fun copy(): MissionaryProgressMissionary {
        val copy = MissionaryProgressMissionary()
        copy.id = id
        copy.contactId = contactId
        copy.name = name
        return copy
    }

    /**
     * Positions 1 and 2 follow the (CONTACT_ID, NAME) order of INSERT_STATEMENT; a null name is
     * bound as SQL NULL.
     */
    override fun bindInsertStatement(insertStatement: StatementWrapper) {
        insertStatement.bindLong(1, contactId)
        if (name != null)
            insertStatement.bindString(2, name!!)
        else
            insertStatement.bindNull(2)
    }

    override fun bindUpdateStatement(updateStatement: StatementWrapper) {
        updateStatement.bindLong(1, contactId)
        if (name != null)
            updateStatement.bindString(2, name!!)
        else
            updateStatement.bindNull(2)
        // Position 3 fills the WHERE _id = ? placeholder, so the row updated is the one named by
        // this record's id.
        updateStatement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        contactId = values.getAsLong(C_CONTACT_ID)
        name = values.getAsString(C_NAME)
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
        if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) {
            name = cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
        } else {
            name = null
        }
    }

    /**
     * A record left at the default id 0 counts as new; once id holds a stored key such as 7, it
     * does not.
     */
    override fun isNewRecord() = primaryKeyId <= 0

}
