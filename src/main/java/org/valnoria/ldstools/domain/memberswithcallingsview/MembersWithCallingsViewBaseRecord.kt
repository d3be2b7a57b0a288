/*
 * Maps one row of a members-with-callings view between Kotlin properties and the storage forms
 * used by the dbtools Android layer: content values, positional statement parameters, a plain
 * value array and cursor rows. Booleans are stored as 1L or 0L, Int properties are widened to Long
 * on the way out, and activeDate is converted to and from a long through DBToolsJodaFormatter. The
 * record has no real primary key, so the base class always treats it as new. The value order in
 * getValues and in both bind methods must stay in step with each other and with the parameter
 * order of the SQL the statements were prepared from.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Abstract so that a concrete MembersWithCallingsView, which copy() instantiates with a
 * no-argument constructor, can extend it.
 */
abstract class MembersWithCallingsViewBaseRecord : AndroidBaseRecord() {

    /**
     * Read and written as the "_id" column like any other field, but never reported to the base
     * class as the primary key.
     */
    var id: Long = 0
    var individualLdsId: Long = 0
    var householdId: Long = 0
    var stakeUnitId: Long = 0
    var unitId: Long = 0
    var unitName: String? = null
    var householdUnitId: Long = 0
    var individualName: String? = null
    var parentOrgTypeId: Int = 0
    var parentOrgTypeInstance: Int = 0
    var orgTypeId: Int = 0
    var positionTypeId: Long = 0
    var organizationId: Long = 0
    var organizationOrder: Int = 0
    var otherCallings: Boolean = false
    var callingName: String? = null
    var organizationName: String? = null
    /**
     * A null date is bound as SQL NULL, and a NULL column is read back as null.
     */
    var activeDate: DateTime? = null
    var setApart: Boolean = false
    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant.
     */
    override fun getAllColumns(): Array<String>{
        return MembersWithCallingsViewConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String>{
        return MembersWithCallingsViewConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Goes with getPrimaryKeyId returning 0: the view exposes no key column to the base class.
     */
    override fun getIdColumnName(): String {
        return ""
    }

    /**
     * getPrimaryKeyId always returns 0, and 0 <= 0, so this is true for every instance, including
     * one loaded from a cursor with a nonzero id.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Intentionally empty, so any key the framework assigns after an insert is dropped.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }

    /**
     * Booleans become 1L or 0L; for example, otherCallings = true is stored as 1. Unlike the bind
     * methods, the date goes through the formatter even when null, so a null date is stored as
     * whatever dateTimeToLong returns for null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("INDIVIDUAL_LDS_ID", individualLdsId)
        values.put("HOUSEHOLD_ID", householdId)
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("UNIT_NAME", unitName)
        values.put("HOUSEHOLD_UNIT_ID", householdUnitId)
        values.put("INDIVIDUAL_NAME", individualName)
        values.put("PARENT_ORG_TYPE_ID", parentOrgTypeId.toLong())
        values.put("PARENT_ORG_TYPE_INSTANCE", parentOrgTypeInstance.toLong())
        values.put("ORG_TYPE_ID", orgTypeId.toLong())
        values.put("POSITION_TYPE_ID", positionTypeId)
        values.put("ORGANIZATION_ID", organizationId)
        values.put("ORGANIZATION_ORDER", organizationOrder.toLong())
        values.put("OTHER_CALLINGS", if (otherCallings) 1L else 0L)
        values.put("CALLING_NAME", callingName)
        values.put("ORGANIZATION_NAME", organizationName)
        values.put("ACTIVE_DATE", DBToolsJodaFormatter.dateTimeToLong(activeDate))
        values.put("SET_APART", if (setApart) 1L else 0L)
    }

    /**
     * The 19 entries are in the same order as parameters 1 to 19 of bindInsertStatement, with the
     * same conversions, so a caller can bind this array positionally.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id, individualLdsId, householdId, stakeUnitId, unitId, unitName, householdUnitId, individualName, parentOrgTypeId.toLong(), parentOrgTypeInstance.toLong(), orgTypeId.toLong(), positionTypeId, organizationId, organizationOrder.toLong(), if (otherCallings) 1L else 0L, callingName, organizationName, DBToolsJodaFormatter.dateTimeToLong(activeDate), if (setApart) 1L else 0L)
    }

    /**
     * Field-by-field copy into a new MembersWithCallingsView. The copy shares the same String and
     * Joda DateTime instances, and both of those types are immutable.
     */
    fun copy(): MembersWithCallingsView {
        val copyRecord = MembersWithCallingsView()

        copyRecord.id = id
        copyRecord.individualLdsId = individualLdsId
        copyRecord.householdId = householdId
        copyRecord.stakeUnitId = stakeUnitId
        copyRecord.unitId = unitId
        copyRecord.unitName = unitName
        copyRecord.householdUnitId = householdUnitId
        copyRecord.individualName = individualName
        copyRecord.parentOrgTypeId = parentOrgTypeId
        copyRecord.parentOrgTypeInstance = parentOrgTypeInstance
        copyRecord.orgTypeId = orgTypeId
        copyRecord.positionTypeId = positionTypeId
        copyRecord.organizationId = organizationId
        copyRecord.organizationOrder = organizationOrder
        copyRecord.otherCallings = otherCallings
        copyRecord.callingName = callingName
        copyRecord.organizationName = organizationName
        copyRecord.activeDate = activeDate
        copyRecord.setApart = setApart

        return copyRecord
    }

    /**
     * Statement parameters are 1-based. Each nullable string is bound with bindString when present
     * and bindNull otherwise, so a null name becomes SQL NULL rather than an empty string.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, householdId)
        statement.bindLong(4, stakeUnitId)
        statement.bindLong(5, unitId)
        unitName?.let{ statement.bindString(6, it) } ?: statement.bindNull(6)
        statement.bindLong(7, householdUnitId)
        individualName?.let{ statement.bindString(8, it) } ?: statement.bindNull(8)
        statement.bindLong(9, parentOrgTypeId.toLong())
        statement.bindLong(10, parentOrgTypeInstance.toLong())
        statement.bindLong(11, orgTypeId.toLong())
        statement.bindLong(12, positionTypeId)
        statement.bindLong(13, organizationId)
        statement.bindLong(14, organizationOrder.toLong())
        statement.bindLong(15, if (otherCallings) 1L else 0L)
        callingName?.let{ statement.bindString(16, it) } ?: statement.bindNull(16)
        organizationName?.let{ statement.bindString(17, it) } ?: statement.bindNull(17)
        // The !! asserts that the formatter returns a value for a non-null date. A null activeDate
        // skips the formatter and binds NULL at index 18.
        activeDate?.let{ statement.bindLong(18, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(18)
        statement.bindLong(19, if (setApart) 1L else 0L)
    }

    /**
     * Binds the same 19 values in the same order as bindInsertStatement, including id at index 1.
     * No parameter is bound after index 19.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, individualLdsId)
        statement.bindLong(3, householdId)
        statement.bindLong(4, stakeUnitId)
        statement.bindLong(5, unitId)
        unitName?.let{ statement.bindString(6, it) } ?: statement.bindNull(6)
        statement.bindLong(7, householdUnitId)
        individualName?.let{ statement.bindString(8, it) } ?: statement.bindNull(8)
        statement.bindLong(9, parentOrgTypeId.toLong())
        statement.bindLong(10, parentOrgTypeInstance.toLong())
        statement.bindLong(11, orgTypeId.toLong())
        statement.bindLong(12, positionTypeId)
        statement.bindLong(13, organizationId)
        statement.bindLong(14, organizationOrder.toLong())
        statement.bindLong(15, if (otherCallings) 1L else 0L)
        callingName?.let{ statement.bindString(16, it) } ?: statement.bindNull(16)
        organizationName?.let{ statement.bindString(17, it) } ?: statement.bindNull(17)
        activeDate?.let{ statement.bindLong(18, DBToolsJodaFormatter.dateTimeToLong(it)!!) } ?: statement.bindNull(18)
        statement.bindLong(19, if (setApart) 1L else 0L)
    }

    /**
     * Reverses getContentValues: Int properties are read with getAsInteger, the 1L/0L flags with
     * getAsBoolean, and the stored long is turned back into a DateTime by longToDateTime.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        individualLdsId = values.getAsLong("INDIVIDUAL_LDS_ID")
        householdId = values.getAsLong("HOUSEHOLD_ID")
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        unitName = values.getAsString("UNIT_NAME")
        householdUnitId = values.getAsLong("HOUSEHOLD_UNIT_ID")
        individualName = values.getAsString("INDIVIDUAL_NAME")
        parentOrgTypeId = values.getAsInteger("PARENT_ORG_TYPE_ID")
        parentOrgTypeInstance = values.getAsInteger("PARENT_ORG_TYPE_INSTANCE")
        orgTypeId = values.getAsInteger("ORG_TYPE_ID")
        positionTypeId = values.getAsLong("POSITION_TYPE_ID")
        organizationId = values.getAsLong("ORGANIZATION_ID")
        organizationOrder = values.getAsInteger("ORGANIZATION_ORDER")
        otherCallings = values.getAsBoolean("OTHER_CALLINGS")
        callingName = values.getAsString("CALLING_NAME")
        organizationName = values.getAsString("ORGANIZATION_NAME")
        activeDate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("ACTIVE_DATE"))
        setApart = values.getAsBoolean("SET_APART")
    }

    /**
     * Each column index is looked up by name, and getColumnIndexOrThrow throws if the column is
     * absent, so the cursor must project all 19 columns. Nullable columns are tested with isNull
     * before they are read.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_LDS_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        unitName = if (cursor.isNull(cursor.getColumnIndexOrThrow("UNIT_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        householdUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_UNIT_ID"))
        individualName = if (cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))
        parentOrgTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("PARENT_ORG_TYPE_ID"))
        parentOrgTypeInstance = cursor.getInt(cursor.getColumnIndexOrThrow("PARENT_ORG_TYPE_INSTANCE"))
        orgTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("ORG_TYPE_ID"))
        positionTypeId = cursor.getLong(cursor.getColumnIndexOrThrow("POSITION_TYPE_ID"))
        organizationId = cursor.getLong(cursor.getColumnIndexOrThrow("ORGANIZATION_ID"))
        organizationOrder = cursor.getInt(cursor.getColumnIndexOrThrow("ORGANIZATION_ORDER"))
        // Any nonzero stored value reads as true, so a stored 2 gives true, just as 1 does.
        otherCallings = cursor.getInt(cursor.getColumnIndexOrThrow("OTHER_CALLINGS")) != 0
        callingName = if (cursor.isNull(cursor.getColumnIndexOrThrow("CALLING_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("CALLING_NAME"))
        organizationName = if (cursor.isNull(cursor.getColumnIndexOrThrow("ORGANIZATION_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("ORGANIZATION_NAME"))
        // The isNull check comes first, so a NULL column yields a null date instead of being
        // converted from the long that getLong would return.
        activeDate = if (cursor.isNull(cursor.getColumnIndexOrThrow("ACTIVE_DATE"))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("ACTIVE_DATE")))
        setApart = cursor.getInt(cursor.getColumnIndexOrThrow("SET_APART")) != 0
    }

}
