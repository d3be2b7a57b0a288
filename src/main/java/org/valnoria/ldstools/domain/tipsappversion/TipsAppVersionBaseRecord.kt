/*
 * Holds one version row as plain fields and converts it to and from the storage layer. Cursors and
 * content values fill it; statements and value arrays read from it. Bind order must match the
 * placeholders in the manager's insert and update SQL, and column names must match
 * TipsAppVersionConst.
 */
package org.valnoria.ldstools.domain.tipsappversion

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class TipsAppVersionBaseRecord : AndroidBaseRecord() {
    /**
     * _id
     */
    private var id: Long = 0
    /**
     * version_number
     */
    private var versionNumber: String = ""
    /**
     * version_name
     */
    private var versionName: String = ""

    override fun getIdColumnName(): String {
        return "_id"
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        this.id = primaryKeyId
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy so callers cannot alter the shared column array in TipsAppVersionConst.
        return TipsAppVersionConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return TipsAppVersionConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Only the two text columns go in; _id is left out so the database assigns it.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("version_number", versionNumber)
        values.put("version_name", versionName)
    }

    /**
     * Order matches ALL_COLUMNS: id, then version number, then version name.
     */
    override fun getValues(): Array<Any> {
        return arrayOf(
                id,
                versionNumber,
                versionName
        )
    }

    /* **************** GETTERS ******************** */

    /*
    * {@summary Returns the id column value (Primary Key) for TipsAppVersion}
    */
    fun getId(): Long {
        return id
    }
    /*
    * {@summary Returns the versionNumber column value TEXT (NOT NULL) for TipsAppVersion}
    */
    fun getVersionNumber(): String {
        return versionNumber
    }
    /*
    * {@summary Returns the versionName column value TEXT (NOT NULL) for TipsAppVersion}
    */
    fun getVersionName(): String {
        return versionName
    }

    /* **************** SETTERS ******************** */

    /*
    * {@summary Sets the _id value for TipsAppVersion}
    */
    fun setId(id: Long) {
        this.id = id
    }
    /*
    * {@summary Sets the version_number value for TipsAppVersion}
    */
    fun setVersionNumber(versionNumber: String) {
        this.versionNumber = versionNumber
    }
    /*
    * {@summary Sets the version_name value for TipsAppVersion}
    */
    fun setVersionName(versionName: String) {
        this.versionName = versionName
    }

    /**
     * The copy keeps the same id, so a copy of a stored row is not treated as new by isNewRecord.
     */
    fun copy(): TipsAppVersion {
        val retVal = TipsAppVersion()
        retVal.setId(id)
        retVal.setVersionNumber(versionNumber)
        retVal.setVersionName(versionName)

        return retVal
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindString(1, versionNumber)
        statement.bindString(2, versionName)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindString(1, versionNumber)
        statement.bindString(2, versionName)
        // _id fills the third placeholder, which is the WHERE clause of the update SQL.
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        versionNumber = values.getAsString("version_number")
        versionName = values.getAsString("version_name")
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow raises IllegalArgumentException if the cursor lacks any of these
        // columns.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        versionNumber = cursor.getString(cursor.getColumnIndexOrThrow("version_number"))
        versionName = cursor.getString(cursor.getColumnIndexOrThrow("version_name"))
    }

    override fun isNewRecord(): Boolean {
        // The default id of 0 counts as new; any positive id counts as stored.
        return getPrimaryKeyId() <= 0
    }
}
