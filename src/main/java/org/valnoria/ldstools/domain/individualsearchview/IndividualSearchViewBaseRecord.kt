/*
 * Holds one row of the individual search view and converts it between database and memory forms.
 * Rows come in from a Cursor or from content values through setContent. They go out as a value
 * array, as content values, or as bound statement parameters, all in the same eleven-column order.
 * individualType is stored as its enum ordinal and read back through EnumUtil with HEAD as the
 * default. Because views have no key, the primary-key hooks are fixed stubs.
 */
package org.valnoria.ldstools.domain.individualsearchview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.IndividualType

abstract class IndividualSearchViewBaseRecord() : AndroidBaseRecord() {
    open var id: Long = 0

    open var stakeUnitId: Long = 0

    open var unitId: Long = 0

    open var householdId: Long = 0

    open var nameOrderable: String = ""

    open var individualType: IndividualType = IndividualType.HEAD

    open var ldsIndividualId: Long = 0

    open var suggestText1: String? = null

    open var suggestText2: String? = null

    open var searchText: String? = null

    open var householdOrder: Int = 0

    /**
     * Returns a clone so that callers cannot change the shared column array.
     */
    override fun getAllColumns(): Array<String> = IndividualSearchViewConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = IndividualSearchViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * Positions here match the statement bind indexes 1 to 11 below. individualType goes out as
     * its ordinal, and householdOrder is widened to Long.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            stakeUnitId,
            unitId,
            householdId,
            nameOrderable,
            suggestText1,
            suggestText2,
            searchText,
            ldsIndividualId,
            individualType.ordinal.toLong(),
            householdOrder.toLong()
        )
    }

    /**
     * Keys are the view's column names, and nullable texts are put as null rather than left out.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("HOUSEHOLD_ID", householdId)
        values.put("NAME_ORDERABLE", nameOrderable)
        values.put("suggest_text_1", suggestText1)
        values.put("suggest_text_2", suggestText2)
        values.put("search_text", searchText)
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        // Stored as the ordinal, so reordering the IndividualType constants would change how
        // stored numbers decode.
        values.put("INDIVIDUAL_TYPE_ID", individualType.ordinal.toLong())
        values.put("HOUSEHOLD_ORDER", householdOrder.toLong())
    }

    /**
     * Copies each field into a new IndividualSearchView. String fields are shared, not duplicated.
     */
    fun copy(): IndividualSearchView {
        val copy = IndividualSearchView()
        copy.id = id
        copy.stakeUnitId = stakeUnitId
        copy.unitId = unitId
        copy.householdId = householdId
        copy.nameOrderable = nameOrderable
        copy.suggestText1 = suggestText1
        copy.suggestText2 = suggestText2
        copy.searchText = searchText
        copy.ldsIndividualId = ldsIndividualId
        copy.individualType = individualType
        copy.householdOrder = householdOrder
        return copy
    }

    /**
     * Nullable texts take the elvis branch and bind NULL at their index when they are null, so
     * every one of the eleven positions is bound.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, householdId)
        statement.bindString(5, nameOrderable)
        suggestText1?.let { statement.bindString(6, it) }
            ?: statement.bindNull(6)
        suggestText2?.let { statement.bindString(7, it) }
            ?: statement.bindNull(7)
        searchText?.let { statement.bindString(8, it) }
            ?: statement.bindNull(8)
        statement.bindLong(9, ldsIndividualId)
        statement.bindLong(10, individualType.ordinal.toLong())
        statement.bindLong(11, householdOrder.toLong())
    }

    /**
     * Binds the same eleven positions in the same order as the insert binding.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        statement.bindLong(4, householdId)
        statement.bindString(5, nameOrderable)
        suggestText1?.let { statement.bindString(6, it) }
            ?: statement.bindNull(6)
        suggestText2?.let { statement.bindString(7, it) }
            ?: statement.bindNull(7)
        searchText?.let { statement.bindString(8, it) }
            ?: statement.bindNull(8)
        statement.bindLong(9, ldsIndividualId)
        statement.bindLong(10, individualType.ordinal.toLong())
        statement.bindLong(11, householdOrder.toLong())
    }

    /**
     * Mirrors getContentValues key by key. INDIVIDUAL_TYPE_ID is turned back into the enum by
     * EnumUtil, with HEAD passed as the default.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        householdId = values.getAsLong("HOUSEHOLD_ID")
        nameOrderable = values.getAsString("NAME_ORDERABLE")
        suggestText1 = values.getAsString("suggest_text_1")
        suggestText2 = values.getAsString("suggest_text_2")
        searchText = values.getAsString("search_text")
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")
        individualType = EnumUtil.ordinalToEnum(IndividualType::class.java, values.getAsInteger("INDIVIDUAL_TYPE_ID"), IndividualType.HEAD)
        householdOrder = values.getAsInteger("HOUSEHOLD_ORDER")
    }

    /**
     * Every lookup uses getColumnIndexOrThrow, so a cursor lacking any of these columns throws
     * IllegalArgumentException. The nullable text columns are checked with isNull first, so they
     * stay null instead of being read as strings.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        householdId = cursor.getLong(cursor.getColumnIndexOrThrow("HOUSEHOLD_ID"))
        nameOrderable = cursor.getString(cursor.getColumnIndexOrThrow("NAME_ORDERABLE"))
        suggestText1 = if (!cursor.isNull(cursor.getColumnIndexOrThrow("suggest_text_1"))) cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_1")) else null
        suggestText2 = if (!cursor.isNull(cursor.getColumnIndexOrThrow("suggest_text_2"))) cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_2")) else null
        searchText = if (!cursor.isNull(cursor.getColumnIndexOrThrow("search_text"))) cursor.getString(cursor.getColumnIndexOrThrow("search_text")) else null
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        // The stored ordinal is read as an Int and mapped back to IndividualType, with HEAD passed
        // as the default.
        individualType = EnumUtil.ordinalToEnum(IndividualType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("INDIVIDUAL_TYPE_ID")), IndividualType.HEAD)
        householdOrder = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLD_ORDER"))
    }

    // Views have no primary key, so the key id is always 0
    override fun isNewRecord(): Boolean = getPrimaryKeyId() <= 0

    /**
     * Because this is fixed at 0, isNewRecord returns true for every row.
     */
    override fun getPrimaryKeyId(): Long = 0

    /**
     * Ignores the given id, so getPrimaryKeyId stays 0.
     */
    override fun setPrimaryKeyId(id: Long) {}

    /**
     * Returns an empty id column name because the view has no key column.
     */
    override fun getIdColumnName(): String? {
        return ""
    }
}
