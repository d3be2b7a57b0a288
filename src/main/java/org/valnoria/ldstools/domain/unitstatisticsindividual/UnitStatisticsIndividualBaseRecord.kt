/*
 * Maps one UNIT_STATISTICS_INDIVIDUAL row to Kotlin fields and back. Reads come from a Cursor or
 * from content values through setContent. Writes go out either as content values or by binding
 * positional parameters to the insert and update SQL held in UnitStatisticsIndividualConst. The
 * statistic type is stored as its enum ordinal, and the id doubles as the primary key, with zero
 * or less meaning the row has not been saved.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividual

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.UnitStatisticType

/**
 * Base Record for the UNIT_STATISTICS_INDIVIDUAL Table.
 */
abstract class UnitStatisticsIndividualBaseRecord : AndroidBaseRecord() {
    override fun getIdColumnName() : String? = UnitStatisticsIndividualConst.PRIMARY_KEY_COLUMN

    var id : Long = 0
    var ldsIndividualId : Long = 0
    var unitId : Long = 0
    var statisticType : UnitStatisticType = UnitStatisticType.UNKNOWN

    override fun getPrimaryKeyId() : Long = id

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    /**
     * Returns a clone so callers cannot alter the shared column array.
     */
    override fun getAllColumns() : Array<String> = UnitStatisticsIndividualConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull() : Array<String> = UnitStatisticsIndividualConst.ALL_COLUMNS_FULL.clone()

    /**
     * The id is left out here, so these values carry only the three data columns.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(UnitStatisticsIndividualConst.C_UNIT_ID, unitId)
        values.put(UnitStatisticsIndividualConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        // Storing the ordinal means reordering UnitStatisticType constants changes the meaning of
        // rows already saved.
        values.put(UnitStatisticsIndividualConst.C_STATISTIC_TYPE, statisticType.ordinal.toLong())

    }

    /**
     * Order follows ALL_COLUMNS: id, unit, individual, type.
     */
    override fun getValues() : Array<Any>  = arrayOf(id, unitId, ldsIndividualId, statisticType.ordinal.toLong())

    fun copy() : UnitStatisticsIndividual {
        val copy = UnitStatisticsIndividual()

        copy.id = id
        copy.unitId = unitId
        copy.ldsIndividualId = ldsIndividualId
        copy.statisticType = statisticType

        return copy
    }

    /**
     * Indexes 1 to 3 match the UNIT_ID, LDS_INDIVIDUAL_ID and STATISTIC_TYPE placeholders of
     * INSERT_STATEMENT; the id is not bound, leaving it to the autoincrement key.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitId)
        statement.bindLong(2, ldsIndividualId)
        if (statisticType != null) {
            statement.bindLong(3, statisticType.ordinal.toLong())
        } else {
            statement.bindNull(3)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitId)
        statement.bindLong(2, ldsIndividualId)
        if (statisticType != null) {
            statement.bindLong(3, statisticType.ordinal.toLong())
        } else {
            statement.bindNull(3)
        }
        // Binds the WHERE _id condition, so the update touches only the row whose key equals id.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        unitId = values.getAsLong(UnitStatisticsIndividualConst.C_UNIT_ID)
        ldsIndividualId = values.getAsLong(UnitStatisticsIndividualConst.C_LDS_INDIVIDUAL_ID)
        val statisticTypeInt : Int = values.getAsInteger(UnitStatisticsIndividualConst.C_STATISTIC_TYPE)
        // UNKNOWN is passed as the fallback for an ordinal that maps to no constant.
        statisticType = EnumUtil.ordinalToEnum(UnitStatisticType::class.java, statisticTypeInt, UnitStatisticType.UNKNOWN)

    }

    override fun setContent(cursor: Cursor) {
        // Unlike the content-values path, the cursor path also reads the id; getColumnIndexOrThrow
        // throws if a column is missing from the query's projection.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualConst.C_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualConst.C_UNIT_ID))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualConst.C_LDS_INDIVIDUAL_ID))
        statisticType = EnumUtil.ordinalToEnum(UnitStatisticType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(UnitStatisticsIndividualConst.C_STATISTIC_TYPE)), UnitStatisticType.UNKNOWN)

    }


    /**
     * Reads primaryKeyId, so a default or non-positive id such as 0 counts as new.
     */
    override fun isNewRecord(): Boolean = (primaryKeyId <= 0)

}
