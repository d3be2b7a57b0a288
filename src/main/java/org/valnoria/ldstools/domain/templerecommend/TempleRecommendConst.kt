/*
 * Collects the TEMPLE_RECOMMEND table's plain and qualified column names, its create and drop DDL,
 * and the prepared insert and update SQL used by the manager and the record. It also provides
 * cursor readers that decode single columns the same way the record's setContent does. The INSERT
 * and UPDATE placeholders follow the order LDS_INDIVIDUAL_ID, STATUS_TYPE_ID, EXPIRATION_DATE. The
 * record's bind methods rely on that order, so the SQL and the bind indexes must change together.
 */
package org.valnoria.ldstools.domain.templerecommend

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

object TempleRecommendConst {
    const val TABLE = "TEMPLE_RECOMMEND"
    /**
     * Prefixed with the database name, while the FULL_C_ names carry only the table prefix.
     */
    const val FULL_TABLE = "ldstoolz.TEMPLE_RECOMMEND"
    const val C_ID = "_id"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_STATUS = "STATUS_TYPE_ID"
    const val C_EXPIRATION_DATE = "EXPIRATION_DATE"
    const val FULL_C_ID = "TEMPLE_RECOMMEND._id"
    const val FULL_C_LDS_INDIVIDUAL_ID = "TEMPLE_RECOMMEND.LDS_INDIVIDUAL_ID"
    const val FULL_C_STATUS = "TEMPLE_RECOMMEND.STATUS_TYPE_ID"
    const val FULL_C_EXPIRATION_DATE = "TEMPLE_RECOMMEND.EXPIRATION_DATE"
    const val PRIMARY_KEY_COLUMN = "_id"
    /**
     * Order matches the array from getValues. Arrays are mutable, so the record hands out clones
     * of these rather than the arrays themselves.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_LDS_INDIVIDUAL_ID, C_STATUS, C_EXPIRATION_DATE)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_STATUS, FULL_C_EXPIRATION_DATE)
    /**
     * LDS_INDIVIDUAL_ID is NOT NULL and references INDIVIDUAL. STATUS_TYPE_ID and EXPIRATION_DATE
     * may be NULL, and the readers below handle a NULL date.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_RECOMMEND (_id INTEGER PRIMARY KEY  AUTOINCREMENT,LDS_INDIVIDUAL_ID INTEGER NOT NULL,STATUS_TYPE_ID INTEGER,EXPIRATION_DATE INTEGER,FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID));"
    const val DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_RECOMMEND;"
    const val INSERT_STATEMENT = "INSERT INTO TEMPLE_RECOMMEND (LDS_INDIVIDUAL_ID,STATUS_TYPE_ID,EXPIRATION_DATE) VALUES (?,?,?)"
    const val UPDATE_STATEMENT = "UPDATE TEMPLE_RECOMMEND SET LDS_INDIVIDUAL_ID=?, STATUS_TYPE_ID=?, EXPIRATION_DATE=? WHERE _id = ?"
    const val DATABASE = "ldstoolz"

    fun getId(cursor: Cursor): Long {
        // Like every reader here, it throws IllegalArgumentException if the cursor lacks the
        // column.
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
    }

    /**
     * Uses the same UNKNOWN fallback as the record's setContent.
     */
    fun getStatus(cursor: Cursor): TempleRecommendStatus {
        return EnumUtil.ordinalToEnum(TempleRecommendStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("STATUS_TYPE_ID")), TempleRecommendStatus.UNKNOWN)
    }

    /**
     * A NULL column gives null instead of converting whatever getLong would return.
     */
    fun getExpirationDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("EXPIRATION_DATE"))) {
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("EXPIRATION_DATE")))
        } else null
    }
}
