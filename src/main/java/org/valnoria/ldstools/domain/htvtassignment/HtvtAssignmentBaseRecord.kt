/*
 * Holds one assignment row and moves it between Kotlin fields and the database in both directions.
 * Writes go through getContentValues, or through bindInsertStatement and bindUpdateStatement,
 * whose positions follow HtvtAssignmentConst's SQL placeholders. Reads come back through the two
 * setContent overloads. The assignment type is stored as its enum ordinal and mapped back with
 * UNKNOWN as the fallback, so reordering HtvtAssignmentType's constants changes the meaning of
 * stored rows.
 */
package org.valnoria.ldstools.domain.htvtassignment

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

abstract class HtvtAssignmentBaseRecord : AndroidBaseRecord() {
    /**
     * Zero or below marks a row not yet stored, so a blank record starts as new.
     */
    open var id: Long = 0
    open var companionshipId: Long = 0
    open var ldsIndividualId: Long = 0
    open var auxiliaryId: Long = 0
    open var assignmentType: HtvtAssignmentType = HtvtAssignmentType.UNKNOWN

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getIdColumnName(): String? {
        return HtvtAssignmentConst.PRIMARY_KEY_COLUMN
    }

    /**
     * For example, id 0 from a fresh record gives true, and id 5 read from a cursor gives false.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    /**
     * Returns a copy so that callers cannot alter the shared constant array.
     */
    override fun getAllColumns(): Array<String> {
        return HtvtAssignmentConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return HtvtAssignmentConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * The id is left out, so the database's autoincrement or the caller's key decides it. A type
     * with ordinal 2 is stored as 2L.
     */
    override fun getContentValues(contentValues: DBToolsContentValues<*>) {
        contentValues.put(HtvtAssignmentConst.C_COMPANIONSHIP_ID, companionshipId)
        contentValues.put(HtvtAssignmentConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        contentValues.put(HtvtAssignmentConst.C_AUXILIARY_ID, auxiliaryId)
        contentValues.put(HtvtAssignmentConst.C_ASSIGNMENT_TYPE, assignmentType.ordinal.toLong())
    }

    /**
     * The values follow the same order as ALL_COLUMNS, starting with id.
     */
    override fun getValues(): Array<Any> {
        return arrayOf(
                id,
                companionshipId,
                ldsIndividualId,
                auxiliaryId,
                assignmentType.ordinal.toLong())
    }

    /**
     * The four indexes match the four ? placeholders of INSERT_STATEMENT in order, and _id is not
     * bound.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, companionshipId)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, auxiliaryId)
        if (assignmentType != null) {
            statement.bindLong(4, assignmentType.ordinal.toLong())
        } else {
            statement.bindNull(4)
        }
    }

    /**
     * Slots 1 to 4 follow UPDATE_STATEMENT's SET list. Slot 5 is the WHERE _id, so the update
     * touches only this record's row.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, companionshipId)
        statement.bindLong(2, ldsIndividualId)
        statement.bindLong(3, auxiliaryId)
        if (assignmentType != null) {
            statement.bindLong(4, assignmentType.ordinal.toLong())
        } else {
            statement.bindNull(4)
        }
        statement.bindLong(5, id)
    }

    /**
     * This overload does not read or change id. The stored ordinal is converted with UNKNOWN
     * passed as the fallback value.
     */
    override fun setContent(contentValues: DBToolsContentValues<*>) {
        companionshipId = contentValues.getAsLong(HtvtAssignmentConst.C_COMPANIONSHIP_ID)
        ldsIndividualId = contentValues.getAsLong(HtvtAssignmentConst.C_LDS_INDIVIDUAL_ID)
        auxiliaryId = contentValues.getAsLong(HtvtAssignmentConst.C_AUXILIARY_ID)
        val assignmentTypeInteger = contentValues.getAsInteger(HtvtAssignmentConst.C_ASSIGNMENT_TYPE)
        assignmentType = EnumUtil.ordinalToEnum(HtvtAssignmentType::class.java, assignmentTypeInteger, HtvtAssignmentType.UNKNOWN)
    }

    /**
     * Columns are looked up by name, so column order does not matter, but a cursor missing any of
     * these columns throws IllegalArgumentException.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtAssignmentConst.C_ID))
        companionshipId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtAssignmentConst.C_COMPANIONSHIP_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtAssignmentConst.C_LDS_INDIVIDUAL_ID))
        auxiliaryId = cursor.getLong(cursor.getColumnIndexOrThrow(HtvtAssignmentConst.C_AUXILIARY_ID))
        assignmentType = EnumUtil.ordinalToEnum(HtvtAssignmentType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(HtvtAssignmentConst.C_ASSIGNMENT_TYPE)), HtvtAssignmentType.UNKNOWN)
    }

    /**
     * The copy keeps id, so saving it addresses the same row as the original.
     */
    open fun copy(): HtvtAssignment {
        val copy = HtvtAssignment()
        copy.id = id
        copy.companionshipId = companionshipId
        copy.ldsIndividualId = ldsIndividualId
        copy.auxiliaryId = auxiliaryId
        copy.assignmentType = assignmentType
        return copy
    }
}
