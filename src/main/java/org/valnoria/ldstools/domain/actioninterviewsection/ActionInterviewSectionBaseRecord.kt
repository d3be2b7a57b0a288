/*
 * Maps one action interview section between Kotlin fields and database rows. Writes go through
 * getValues, getContentValues, or the insert and update binders, which fill the manager's prepared
 * statements by position. Reads come back through setContent, either from a cursor or from content
 * values. Both enum fields are stored as their ordinals and read back with UNKNOWN passed as the
 * fallback. A record whose id is zero or less counts as new.
 */
package org.valnoria.ldstools.domain.actioninterviewsection

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

abstract class ActionInterviewSectionBaseRecord : AndroidBaseRecord() {

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot alter the shared constant array.
        return ActionInterviewSectionConst.ALL_COLUMNS.clone()
    }

    /**
     * Unlike getContentValues, this includes the id, placed first.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id,
                groupType.ordinal.toLong(),
                type.ordinal.toLong(),
                stakeUnitId,
                unitId,
                title,
                description,
                sectionOrder.toLong())
    }

    fun getAllColumnsFull(): Array<String> {
        return ActionInterviewSectionConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        // Ordinals are written as longs, so reordering either enum would change what stored rows
        // mean.
        values.put("SECTION_GROUP_TYPE_ID", groupType.ordinal.toLong())
        values.put("SECTION_TYPE_ID", type.ordinal.toLong())
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("TITLE", title)
        values.put("DESCRIPTION", description)
        values.put("SECTION_ORDER", sectionOrder.toLong())
    }


    /**
     * An id of 0 marks a record that has not yet been saved.
     */
    open var id: Long = 0L
    open var groupType: ActionInterviewSectionGroupType = ActionInterviewSectionGroupType.UNKNOWN
    open var type: ActionInterviewSectionType = ActionInterviewSectionType.UNKNOWN
    open var stakeUnitId: Long = 0L
    open var unitId: Long = 0L
    open var title: String? = null
    open var description: String? = null
    open var sectionOrder: Int = 0
    override fun getPrimaryKeyId(): Long {
        return this.id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        this.id = primaryKeyId
    }

    /**
     * Copies field by field, including id, so the copy keeps the same primary key.
     */
    open fun copy(): ActionInterviewSection {
        val copy = ActionInterviewSection()
          copy.id = id
        copy.groupType = groupType
        copy.type = type
        copy.stakeUnitId = stakeUnitId
        copy.unitId = unitId
        copy.title = title
        copy.description = description
        copy.sectionOrder = sectionOrder

        return copy
    }

    override fun isNewRecord(): Boolean {
        // Example: a fresh record has id 0 and is new; once setPrimaryKeyId stores a positive id
        // such as 5, it is not.
        return primaryKeyId <= 0
    }

    /**
     * Indices 1 to 7 follow the column order of the manager's insert SQL. The id is not bound
     * because the table assigns it.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, groupType.ordinal.toLong())
statement.bindLong(2, type.ordinal.toLong())
statement.bindLong(3, stakeUnitId)
statement.bindLong(4, unitId)
// Null text columns need bindNull; title!! is only reached when title is non-null.
if (title == null) {
  statement.bindNull(5)
} else {
  statement.bindString(5, title!!)
}
if (description == null) {
  statement.bindNull(6)
} else {
  statement.bindString(6, description!!)
}
  statement.bindLong(7, sectionOrder.toLong())


    }

    /**
     * Uses the same positions as the insert binder, with the id bound last at 8 for the WHERE _id
     * = ? clause.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {

        statement.bindLong(1, groupType.ordinal.toLong())
        statement.bindLong(2, type.ordinal.toLong())
        statement.bindLong(3, stakeUnitId)
        statement.bindLong(4, unitId)
        if (title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, title!!)
        }

        if (description == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, description!!)
        }
        statement.bindLong(7, sectionOrder.toLong())

        statement.bindLong(8, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // The id is not read here, so it keeps whatever value the record already had.
        groupType = EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, values.getAsInteger("SECTION_GROUP_TYPE_ID"), ActionInterviewSectionGroupType.UNKNOWN)

        type = EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, values.getAsInteger("SECTION_TYPE_ID"), ActionInterviewSectionType.UNKNOWN)

        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        title = values.getAsString("TITLE")
        description = values.getAsString("DESCRIPTION")
        sectionOrder = values.getAsInteger("SECTION_ORDER")
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing, so the cursor must carry all of these
     * columns, including _id.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        groupType = EnumUtil.ordinalToEnum(ActionInterviewSectionGroupType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("SECTION_GROUP_TYPE_ID")), ActionInterviewSectionGroupType.UNKNOWN)
        type = EnumUtil.ordinalToEnum(ActionInterviewSectionType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("SECTION_TYPE_ID")), ActionInterviewSectionType.UNKNOWN)
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
          // isNull is checked first so that SQL NULL stays null in Kotlin rather than being read
          // through getString.
          title = if (!cursor.isNull(cursor.getColumnIndexOrThrow("TITLE"))) {
              cursor.getString(cursor.getColumnIndexOrThrow("TITLE"))
          } else null
          description = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DESCRIPTION"))) {
              cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"))
          } else null
        sectionOrder = cursor.getInt(cursor.getColumnIndexOrThrow("SECTION_ORDER"))
    }

    override fun getIdColumnName(): String {
        return "_id"
    }
  }
