/*
 * Holds one row of the position view and converts it to and from database forms. setContent fills
 * the fields from a Cursor or from content values. getContentValues, getValues and the bind
 * methods write the fields out in a fixed column order: positionTypeId, unitType, unitId,
 * stakeUnitId. Unit type is stored as its enum ordinal and read back through EnumUtil, with
 * UNKNOWN as the fallback. The view has no key, so the key accessors return fixed values.
 */
package org.valnoria.ldstools.domain.userldspositionview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.cdol.constants.OrganizationTypeEnum

@Suppress("PrivatePropertyName")
abstract class UserLdsPositionViewBaseRecord : AndroidBaseRecord() {

    /**
     * Returns a clone so callers cannot change the shared constant array.
     */
    override val allColumns: Array<String>
        get() = UserLdsPositionViewConst.ALL_COLUMNS.clone()

    val allColumnsFull: Array<String>
        get() = UserLdsPositionViewConst.ALL_COLUMNS_FULL.clone()

    override fun getIdColumnName(): String = ""

    /**
     * The view has no key column, so the id always reads as 0 and setting it does nothing.
     */
    override fun getPrimaryKeyId(): Long = 0

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    var positionTypeId: Int? = null

    /**
     * Defaults to UNKNOWN rather than null. It is stored as an ordinal, so reordering the enum
     * changes what stored values mean.
     */
    var unitType: OrganizationTypeEnum = OrganizationTypeEnum.UNKNOWN

    var unitId: Long? = null

    var stakeUnitId: Long? = null

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UserLdsPositionViewConst.C_POSITION_TYPE_ID, positionTypeId?.toLong())
        // The ordinal is written here, not orgTypeId, and setContent reverses it with
        // ordinalToEnum.
        values.put(UserLdsPositionViewConst.C_UNIT_TYPE, unitType.ordinal.toLong())
        values.put(UserLdsPositionViewConst.C_UNIT_ID, unitId)
        values.put(UserLdsPositionViewConst.C_STAKE_UNIT_ID, stakeUnitId)
    }

    /**
     * This order must match ALL_COLUMNS and the bind indexes 1 to 4.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        positionTypeId?.toLong(),
        unitType.ordinal.toLong(),
        unitId,
        stakeUnitId
    )

    /**
     * Copies field by field into a new view instance, so any field added to the record must also
     * be copied here.
     */
    fun copy(): UserLdsPositionView {
        val newRecord = UserLdsPositionView()

        newRecord.positionTypeId = positionTypeId
        newRecord.unitType = unitType
        newRecord.unitId = unitId
        newRecord.stakeUnitId = stakeUnitId

        return newRecord
    }

    /**
     * Because getPrimaryKeyId always returns 0, every record of this view counts as new.
     */
    override val isNewRecord: Boolean
        get() = getPrimaryKeyId() <= 0

    /**
     * Binds parameters by position 1 to 4 in ALL_COLUMNS order, and a null field binds as SQL
     * NULL.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        if (positionTypeId == null) {
            statement.bindNull(1)
        } else  {
            statement.bindLong(1, positionTypeId!!.toLong())
        }
        if (unitType == null) {
            statement.bindNull(2)
        } else  {
            statement.bindLong(2, unitType!!.ordinal.toLong())
        }
        if (unitId == null) {
            statement.bindNull(3)
        } else  {
            statement.bindLong(3, unitId!!)
        }
        if (stakeUnitId == null) {
            statement.bindNull(4)
        } else  {
            statement.bindLong(4, stakeUnitId!!)
        }
    }

    /**
     * Binds the same four positions in the same order as the insert statement.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        if (positionTypeId == null) {
            statement.bindNull(1)
        } else  {
            statement.bindLong(1, positionTypeId!!.toLong())
        }
        if (unitType == null) {
            statement.bindNull(2)
        } else  {
            statement.bindLong(2, unitType!!.ordinal.toLong())
        }
        if (unitId == null) {
            statement.bindNull(3)
        } else  {
            statement.bindLong(3, unitId!!)
        }
        if (stakeUnitId == null) {
            statement.bindNull(4)
        } else  {
            statement.bindLong(4, stakeUnitId!!)
        }
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        positionTypeId = values.getAsInteger(UserLdsPositionViewConst.C_POSITION_TYPE_ID)
        // UNKNOWN is passed to ordinalToEnum as the fallback value.
        unitType = EnumUtil.ordinalToEnum(OrganizationTypeEnum::class.java, values.getAsInteger(UserLdsPositionViewConst.C_UNIT_TYPE), OrganizationTypeEnum.UNKNOWN)
        unitId = values.getAsLong(UserLdsPositionViewConst.C_UNIT_ID)
        stakeUnitId = values.getAsLong(UserLdsPositionViewConst.C_STAKE_UNIT_ID)
    }

    override fun setContent(cursor: Cursor) {
        // Each nullable column is checked with isNull first, because getInt and getLong cannot
        // report NULL and a stored NULL would become indistinguishable from a number.
        positionTypeId = if (cursor.isNull(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_POSITION_TYPE_ID))) null else cursor.getInt(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_POSITION_TYPE_ID))
        // Unlike the other columns, unit type is read without an isNull check.
        unitType = EnumUtil.ordinalToEnum(OrganizationTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_UNIT_TYPE)), OrganizationTypeEnum.UNKNOWN)
        unitId = if (cursor.isNull(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_UNIT_ID))) null else cursor.getLong(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_UNIT_ID))
        stakeUnitId = if (cursor.isNull(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_STAKE_UNIT_ID))) null else cursor.getLong(cursor.getColumnIndexOrThrow(UserLdsPositionViewConst.C_STAKE_UNIT_ID))
    }

}
