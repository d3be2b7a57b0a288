/*
 * Holds one row's three Long fields and moves them between the object and the database in each
 * form the base record framework uses. Outbound, these are content values, prepared insert and
 * update statements, and a positional values array. Inbound, they are content values or a cursor.
 * The statement bindings must follow the placeholder order of INSERT_STATEMENT and
 * UPDATE_STATEMENT. The id is left out of content values and insert binding, so it is set by the
 * database, by a cursor read, or through primaryKeyId.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.ALL_COLUMNS_FULL
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.C_ID
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.C_MISSIONARY_UNIT_NUMBER
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.C_UNIT_NUMBER
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.getId
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.getMissionaryUnitNumber
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.getUnitNumber

abstract class MissionaryProgressUnitBaseRecord : AndroidBaseRecord()
{
    /**
     * Routes the framework's generic key through id.
     */
    override var primaryKeyId: Long
        get() = id
        set(pkId) {
            id = pkId
        }
    /**
     * Returns a clone so callers cannot change the shared constant array.
     */
    override val allColumns: Array<String>
        get() = ALL_COLUMNS.clone()

    /**
     * Stays 0 until assigned; any value at or below 0 marks the record as new.
     */
    var id: Long = 0
    var unitNumber: Long = 0
    var missionaryUnitNumber: Long = 0

    val allColumnsFull: Array<String>
        get() = ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>)
    {

        values.put(C_UNIT_NUMBER, unitNumber)
        values.put(C_MISSIONARY_UNIT_NUMBER, missionaryUnitNumber)
    }

    /**
     * Order matches ALL_COLUMNS: id, unit number, missionary unit number.
     */
    override val values: Array<Any?>
        get() = arrayOf(id, unitNumber, missionaryUnitNumber)

    /**
     * Copies every field, including id, so the copy still refers to the same row.
     */
    fun copy(): MissionaryProgressUnit
    {
        val copy = MissionaryProgressUnit()

        copy.id = id
        copy.unitNumber = unitNumber
        copy.missionaryUnitNumber = missionaryUnitNumber

        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper)
    {

        // Indices 1 and 2 match the two placeholders of INSERT_STATEMENT.
        statement.bindLong(1, unitNumber)
        statement.bindLong(2, missionaryUnitNumber)
    }

    override fun bindUpdateStatement(statement: StatementWrapper)
    {

        statement.bindLong(1, unitNumber)
        statement.bindLong(2, missionaryUnitNumber)

        // Index 3 fills the WHERE _id placeholder, which comes after the SET values.
        statement.bindLong(3, id)
    }

    override fun setContent(values: DBToolsContentValues<*>)
    {

        // id is not read here, so it keeps whatever value it already had.
        unitNumber = values.getAsLong(C_UNIT_NUMBER)
        missionaryUnitNumber = values.getAsLong(C_MISSIONARY_UNIT_NUMBER)
    }

    override fun setContent(cursor: Cursor)
    {

        // Columns are looked up by name, so their order in the cursor does not matter; a missing
        // column throws.
        id = getId(cursor)
        unitNumber = getUnitNumber(cursor)
        missionaryUnitNumber = getMissionaryUnitNumber(cursor)
    }

    /**
     * For example, a record from newRecord() has id 0 and counts as new.
     */
    override val isNewRecord: Boolean
        get() = primaryKeyId <= 0


    override val idColumnName: String
        get() = C_ID
}
