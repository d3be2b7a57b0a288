/*
 * Holds one row of the section view and converts it between Kotlin fields and the three database
 * forms used by dbtools: content values, positional statement bindings and cursors. Every
 * conversion walks the same nine columns in the order of
 * ActionInterviewSectionViewConst.ALL_COLUMNS, so bind positions 1 to 9 and getValues indexes 0 to
 * 8 line up with that array. The two enum columns are stored as ordinal numbers and read back
 * through EnumUtil with UNKNOWN passed as the fallback. Because the view has no key, the key
 * methods report 0 and ignore writes.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

abstract class ActionInterviewSectionViewBaseRecord : AndroidBaseRecord() {

    var id: Long = 0                  // Database column _id

    /**
     * Persisted as its ordinal, so reordering the enum's constants changes how already stored
     * numbers are read.
     */
    var groupType: ActionInterviewSectionGroupType = ActionInterviewSectionGroupType.UNKNOWN // Database column SECTION_GROUP_TYPE_ID (enum)

    var type: ActionInterviewSectionType = ActionInterviewSectionType.UNKNOWN // Database column SECTION_TYPE_ID (enum)

    var stakeUnitId: Long = 0         // Database column STAKE_UNIT_ID

    var unitId: Long = 0              // Database column UNIT_ID

    var title: String? = null         // Database column TITLE

    var description: String? = null   // Database column DESCRIPTION

    var sectionOrder: Int = 0         // Database column SECTION_ORDER

    var sectionCount: Int = 0         // Database column SECTION_COUNT

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot change the shared array held by the constants object.
        return ActionInterviewSectionViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Same columns prefixed with the view name, e.g. ACTION_INTERVIEW_SECTION_VIEW.TITLE.
     */
    fun getAllColumnsFull(): Array<String> {
        return ActionInterviewSectionViewConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getIdColumnName(): String {
        return ""
    }

    /**
     * Since getPrimaryKeyId always returns 0, the test 0 <= 0 holds and every instance reports
     * itself as new.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    /**
     * The _id field is not used as the key; 0 is returned whatever id holds.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(id: Long) {
        // views have no primary key
    }

    /**
     * Enum ordinals and Int fields are widened to Long; title and description go in as they are,
     * null included.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(ActionInterviewSectionViewConst.C_ID, id)
        values.put(ActionInterviewSectionViewConst.C_GROUP_TYPE, groupType.ordinal.toLong())
        values.put(ActionInterviewSectionViewConst.C_TYPE, type.ordinal.toLong())
        values.put(ActionInterviewSectionViewConst.C_STAKE_UNIT_ID, stakeUnitId)
        values.put(ActionInterviewSectionViewConst.C_UNIT_ID, unitId)
        values.put(ActionInterviewSectionViewConst.C_TITLE, title)
        values.put(ActionInterviewSectionViewConst.C_DESCRIPTION, description)
        values.put(ActionInterviewSectionViewConst.C_SECTION_ORDER, sectionOrder.toLong())
        values.put(ActionInterviewSectionViewConst.C_SECTION_COUNT, sectionCount.toLong())
    }

    /**
     * Order must match ALL_COLUMNS: index 0 is id, 5 and 6 are title and description, 7 and 8 the
     * Int fields as Long.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id, 
                       groupType.ordinal.toLong(), 
                       type.ordinal.toLong(), 
                       stakeUnitId, 
                       unitId, 
                       title, 
                       description, 
                       sectionOrder.toLong(), 
                       sectionCount.toLong())
    }

    /**
     * Field-by-field copy into a new view instance; the strings and enum constants are the same
     * references as in this record.
     */
    fun copy() : ActionInterviewSectionView {
        val obj = ActionInterviewSectionView()

        obj.id = id
        obj.groupType = groupType
        obj.type = type
        obj.stakeUnitId = stakeUnitId
        obj.unitId = unitId
        obj.title = title
        obj.description = description
        obj.sectionOrder = sectionOrder
        obj.sectionCount = sectionCount

        return obj
    }

    /**
     * Indexes are 1-based and follow ALL_COLUMNS; a null title, for example, binds SQL NULL at
     * position 6 instead of calling bindString.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, groupType.ordinal.toLong())
        statement.bindLong(3, type.ordinal.toLong())
        statement.bindLong(4, stakeUnitId)
        statement.bindLong(5, unitId)
        // The !! is needed because title is a mutable property, which Kotlin will not smart-cast
        // after the null check.
        if (title != null) {
            statement.bindString(6, title!!)
        } else {
            statement.bindNull(6)
        }
        if (description != null) {
            statement.bindString(7, description!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, sectionOrder.toLong())
        statement.bindLong(9, sectionCount.toLong())
    }

    /**
     * Binds the same nine positions as the insert path, so both statements' column order must
     * agree with ALL_COLUMNS.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, groupType.ordinal.toLong())
        statement.bindLong(3, type.ordinal.toLong())
        statement.bindLong(4, stakeUnitId)
        statement.bindLong(5, unitId)
        if (title != null) {
            statement.bindString(6, title!!)
        } else {
            statement.bindNull(6)
        }
        if (description != null) {
            statement.bindString(7, description!!)
        } else {
            statement.bindNull(7)
        }
        statement.bindLong(8, sectionOrder.toLong())
        statement.bindLong(9, sectionCount.toLong())
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(ActionInterviewSectionViewConst.C_ID)
        // The stored integer ordinal is turned back into the enum, passing UNKNOWN as the default
        // argument to EnumUtil.
        groupType = EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, values.getAsInteger(ActionInterviewSectionViewConst.C_GROUP_TYPE), ActionInterviewSectionGroupType.UNKNOWN)
        type = EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, values.getAsInteger(ActionInterviewSectionViewConst.C_TYPE), ActionInterviewSectionType.UNKNOWN)
        stakeUnitId = values.getAsLong(ActionInterviewSectionViewConst.C_STAKE_UNIT_ID)
        unitId = values.getAsLong(ActionInterviewSectionViewConst.C_UNIT_ID)
        title = values.getAsString(ActionInterviewSectionViewConst.C_TITLE)
        description = values.getAsString(ActionInterviewSectionViewConst.C_DESCRIPTION)
        sectionOrder = values.getAsInteger(ActionInterviewSectionViewConst.C_SECTION_ORDER)
        sectionCount = values.getAsInteger(ActionInterviewSectionViewConst.C_SECTION_COUNT)
    }

    override fun setContent(cursor: Cursor) {
        // Columns are found by name, so cursor column order does not matter, but a missing column
        // makes getColumnIndexOrThrow throw IllegalArgumentException.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_ID))
        groupType = EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_GROUP_TYPE)), ActionInterviewSectionGroupType.UNKNOWN)
        type = EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_TYPE)), ActionInterviewSectionType.UNKNOWN)
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_STAKE_UNIT_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_UNIT_ID))
        // isNull is checked first so a SQL NULL becomes Kotlin null; the column index is looked up
        // twice for this field.
        title = if (!cursor.isNull(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_TITLE))) cursor.getString(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_TITLE)) else null
        description = if (!cursor.isNull(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_DESCRIPTION))) cursor.getString(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_DESCRIPTION)) else null
        sectionOrder = cursor.getInt(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_SECTION_ORDER))
        sectionCount = cursor.getInt(cursor.getColumnIndexOrThrow(ActionInterviewSectionViewConst.C_SECTION_COUNT))
    }

}
