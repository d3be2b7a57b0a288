/*
 * Holds the table's names, column names, column arrays and SQL text that the record and manager
 * use, plus helpers that read single columns from a Cursor by name. Positional order matters: the
 * placeholders of the insert and update statements must line up with the bind indexes used in
 * UnitStatisticsIndividualBaseRecord.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividual

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.UnitStatisticType

/**
 * Constants and cursor get methods for the UNIT_STATISTICS_INDIVIDUAL Table.
 */
object UnitStatisticsIndividualConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "UNIT_STATISTICS_INDIVIDUAL"
    /**
     * Qualified by database name, unlike the FULL_C_ column names below, which are qualified by
     * table only.
     */
    const val FULL_TABLE = "ldstoolz" + "." + "UNIT_STATISTICS_INDIVIDUAL"

    const val C_ID = "_id"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_STATISTIC_TYPE = "STATISTIC_TYPE"

    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID
    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + "." + C_LDS_INDIVIDUAL_ID
    const val FULL_C_STATISTIC_TYPE = TABLE + "." + C_STATISTIC_TYPE

    /**
     * The base record's getValues emits values in this same order.
     */
    val ALL_COLUMNS : Array<String> = arrayOf (
        C_ID,
        C_UNIT_ID,
        C_LDS_INDIVIDUAL_ID,
        C_STATISTIC_TYPE
    )

    val ALL_COLUMNS_FULL : Array<String> = arrayOf (
        FULL_C_ID,
        FULL_C_UNIT_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_STATISTIC_TYPE
    )

    const val PRIMARY_KEY_COLUMN = C_ID

    const val DROP_TABLE = "DROP TABLE IF EXISTS UNIT_STATISTICS_INDIVIDUAL;"
    /**
     * STATISTIC_TYPE is the only nullable column; both foreign keys point at keys of other tables.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS UNIT_STATISTICS_INDIVIDUAL (_id INTEGER PRIMARY KEY  AUTOINCREMENT,UNIT_ID INTEGER NOT NULL,LDS_INDIVIDUAL_ID INTEGER NOT NULL,STATISTIC_TYPE INTEGER,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id),FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID));"
    const val INSERT_STATEMENT = "INSERT INTO UNIT_STATISTICS_INDIVIDUAL (UNIT_ID,LDS_INDIVIDUAL_ID,STATISTIC_TYPE) VALUES (?,?,?)"
    /**
     * Placeholder 4 is the row's id, bound last by bindUpdateStatement.
     */
    const val UPDATE_STATEMENT = "UPDATE UNIT_STATISTICS_INDIVIDUAL SET UNIT_ID=?, LDS_INDIVIDUAL_ID=?, STATISTIC_TYPE=? WHERE _id = ?"

    /**********************************************
     * Get column data
     *********************************************/
    fun getId(cursor: Cursor) : Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getUnitId(cursor: Cursor) : Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getLdsIndividualId(cursor: Cursor) : Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    /**
     * Same ordinal-to-enum conversion as the record, with UNKNOWN as the fallback.
     */
    fun getStatisticType(cursor: Cursor) : UnitStatisticType {
        return EnumUtil.ordinalToEnum(UnitStatisticType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_STATISTIC_TYPE)), UnitStatisticType.UNKNOWN)
    }

}
