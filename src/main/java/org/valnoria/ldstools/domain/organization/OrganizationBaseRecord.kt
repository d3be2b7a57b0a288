/*
 * Maps one row of the ORGANIZATION table between Kotlin properties and the forms the database
 * layer uses: a Cursor row, a content-values set, and the insert and update statements prepared
 * from OrganizationBaseManager's SQL. The setContent methods fill the properties, and
 * getContentValues, getValues and the bind methods write them out, widening Int fields to Long and
 * storing otherCallings as 1 or 0. The id never goes into insert binds or content values; it
 * serves as the update's WHERE key and decides isNewRecord. Adding a column means changing every
 * one of these methods in step with the manager's SQL.
 */
package org.valnoria.ldstools.domain.organization

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Record class for ORGANIZATION table
 *
 * This class provides the most generic code possible.  Do not modify this class!  Customize
 * the Organization class for customized requirements, or use
 * query objects (map data to query objects) if higher performance in aggregation queries
 * is required.
 */
abstract class OrganizationBaseRecord : AndroidBaseRecord() {

    /**
     * Stays 0 until a stored id is set, so a fresh record counts as new in isNewRecord.
     */
    open var id: Long = 0
    open var unitId: Long = 0
    open var name: String = ""
    open var parentSubOrgId: Long = 0
    open var parentOrgTypeId: Long = 0
    open var parentOrgTypeInstance: Int = 0
    open var parentOrganizationId: Long = 0
    open var subOrgId: Long = 0
    open var orgTypeId: Long = 0
    open var orgTypeInstance: Int = 0
    open var orgOrder: Int = 0
    /**
     * Stored as an INTEGER column; it is written as 1L or 0L and read back as any nonzero value
     * meaning true.
     */
    open var otherCallings: Boolean = false

    override fun getIdColumnName(): String {
        return "_id"
    }

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone so a caller that changes the array cannot alter the shared constant that
     * other records and the manager read.
     */
    override fun getAllColumns(): Array<String> {
        return OrganizationConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = OrganizationConst.ALL_COLUMNS_FULL.clone()

    /**
     * Leaves out _id so the value set can be used for inserts, where AUTOINCREMENT picks the key,
     * without sending the current id.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(OrganizationConst.C_UNIT_ID, unitId)
        values.put(OrganizationConst.C_NAME, name)
        values.put(OrganizationConst.C_PARENT_SUB_ORG_ID, parentSubOrgId)
        values.put(OrganizationConst.C_PARENT_ORG_TYPE_ID, parentOrgTypeId)
        values.put(OrganizationConst.C_PARENT_ORG_TYPE_INSTANCE, parentOrgTypeInstance.toLong())
        values.put(OrganizationConst.C_PARENT_ORGANIZATION_ID, parentOrganizationId)
        values.put(OrganizationConst.C_SUB_ORG_ID, subOrgId)
        values.put(OrganizationConst.C_ORG_TYPE_ID, orgTypeId)
        values.put(OrganizationConst.C_ORG_TYPE_INSTANCE, orgTypeInstance.toLong())
        values.put(OrganizationConst.C_ORG_ORDER, orgOrder.toLong())
        values.put(OrganizationConst.C_OTHER_CALLINGS, if (otherCallings) 1L else 0L)
    }

    /**
     * Unlike the bind and content-value methods, puts id first, then the eleven data fields, with
     * Int fields widened and the flag as 1L or 0L.
     */
    override fun getValues(): Array<Any> {
        return arrayOf<Any>(id, unitId, name, parentSubOrgId, parentOrgTypeId, parentOrgTypeInstance.toLong(), parentOrganizationId, subOrgId, orgTypeId, orgTypeInstance.toLong(), orgOrder.toLong(), if (otherCallings) 1L else 0L)
    }

    /**
     * Copies id too, so the copy targets the same row on update and has the same isNewRecord
     * result; name is shared, which is harmless because String is immutable.
     */
    open fun copy(): Organization {
        val copyRecord = Organization()
        copyRecord.id = id
        copyRecord.unitId = unitId
        copyRecord.name = name
        copyRecord.parentSubOrgId = parentSubOrgId
        copyRecord.parentOrgTypeId = parentOrgTypeId
        copyRecord.parentOrgTypeInstance = parentOrgTypeInstance
        copyRecord.parentOrganizationId = parentOrganizationId
        copyRecord.subOrgId = subOrgId
        copyRecord.orgTypeId = orgTypeId
        copyRecord.orgTypeInstance = orgTypeInstance
        copyRecord.orgOrder = orgOrder
        copyRecord.otherCallings = otherCallings
        return copyRecord
    }

    /**
     * Indexes 1 to 11 follow the column list in the manager's insertSql; reordering either side
     * silently writes values into the wrong columns.
     */
    override fun bindInsertStatement(insertStatement: StatementWrapper) {
        insertStatement.bindLong(1, unitId)
        insertStatement.bindString(2, name)
        insertStatement.bindLong(3, parentSubOrgId)
        insertStatement.bindLong(4, parentOrgTypeId)
        insertStatement.bindLong(5, parentOrgTypeInstance.toLong())
        insertStatement.bindLong(6, parentOrganizationId)
        insertStatement.bindLong(7, subOrgId)
        insertStatement.bindLong(8, orgTypeId)
        insertStatement.bindLong(9, orgTypeInstance.toLong())
        insertStatement.bindLong(10, orgOrder.toLong())
        insertStatement.bindLong(11, if (otherCallings) 1L else 0L)
    }

    /**
     * Indexes 1 to 11 follow the SET list in the manager's updateSql, and index 12 binds id for
     * its WHERE _id = ? clause; with id 0 no row matches.
     */
    override fun bindUpdateStatement(updateStatement: StatementWrapper) {
        updateStatement.bindLong(1, unitId)
        updateStatement.bindString(2, name)
        updateStatement.bindLong(3, parentSubOrgId)
        updateStatement.bindLong(4, parentOrgTypeId)
        updateStatement.bindLong(5, parentOrgTypeInstance.toLong())
        updateStatement.bindLong(6, parentOrganizationId)
        updateStatement.bindLong(7, subOrgId)
        updateStatement.bindLong(8, orgTypeId)
        updateStatement.bindLong(9, orgTypeInstance.toLong())
        updateStatement.bindLong(10, orgOrder.toLong())
        updateStatement.bindLong(11, if (otherCallings) 1L else 0L)
        updateStatement.bindLong(12, id)
    }

    /**
     * Leaves id unchanged, so loading values into a record keeps whatever key it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        unitId = values.getAsLong(OrganizationConst.C_UNIT_ID)
        name = values.getAsString(OrganizationConst.C_NAME)
        parentSubOrgId = values.getAsLong(OrganizationConst.C_PARENT_SUB_ORG_ID)
        parentOrgTypeId = values.getAsLong(OrganizationConst.C_PARENT_ORG_TYPE_ID)
        parentOrgTypeInstance = values.getAsInteger(OrganizationConst.C_PARENT_ORG_TYPE_INSTANCE)
        parentOrganizationId = values.getAsLong(OrganizationConst.C_PARENT_ORGANIZATION_ID)
        subOrgId = values.getAsLong(OrganizationConst.C_SUB_ORG_ID)
        orgTypeId = values.getAsLong(OrganizationConst.C_ORG_TYPE_ID)
        orgTypeInstance = values.getAsInteger(OrganizationConst.C_ORG_TYPE_INSTANCE)
        orgOrder = values.getAsInteger(OrganizationConst.C_ORG_ORDER)
        otherCallings = values.getAsBoolean(OrganizationConst.C_OTHER_CALLINGS)
    }

    /**
     * Reads the row the cursor currently points at; getColumnIndexOrThrow throws if the query did
     * not select any one of these columns, including _id.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_UNIT_ID))
        name = cursor.getString(cursor.getColumnIndexOrThrow(OrganizationConst.C_NAME))
        parentSubOrgId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_PARENT_SUB_ORG_ID))
        parentOrgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_PARENT_ORG_TYPE_ID))
        parentOrgTypeInstance = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationConst.C_PARENT_ORG_TYPE_INSTANCE))
        parentOrganizationId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_PARENT_ORGANIZATION_ID))
        subOrgId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_SUB_ORG_ID))
        orgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationConst.C_ORG_TYPE_ID))
        orgTypeInstance = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationConst.C_ORG_TYPE_INSTANCE))
        orgOrder = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationConst.C_ORG_ORDER))
        // Any nonzero stored value, for example 2, becomes true here.
        otherCallings = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationConst.C_OTHER_CALLINGS)) != 0
    }

    /**
     * A zero or negative key, such as the default 0, means the record has not been stored yet.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

}
