/*
 * Central names and SQL for the DATABASE_METADATA table, shared by the record and the manager. The
 * column constants feed the plain and table-qualified column lists and all the statements. A new
 * column therefore has to be added to ALL_COLUMNS, ALL_COLUMNS_FULL, the insert, update and create
 * SQL, and the record's bind indices together. The cursor getters read single fields by column
 * name, turning the type ordinal into DatabaseMetadataType and SQL NULL text into null.
 */
package org.valnoria.ldstools.domain.databasemetadata

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.DatabaseMetadataType

object DatabaseMetadataConst {

    const val DATABASE = "ldstoolz"

    const val TABLE = "DATABASE_METADATA"
    const val C_ID = "_id"
    const val C_DATABASE_METADATA_TYPE_ID = "DATABASE_METADATA_TYPE_ID"
    const val C_INT_VALUE = "INT_VALUE"
    const val C_TEXT_VALUE = "TEXT_VALUE"

    /**
     * FULL_TABLE puts the database name in front of the table, giving ldstoolz.DATABASE_METADATA;
     * the FULL_C_ names put the table in front of each column, e.g. DATABASE_METADATA._id.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_DATABASE_METADATA_TYPE_ID = "$TABLE.$C_DATABASE_METADATA_TYPE_ID"
    const val FULL_C_INT_VALUE = "$TABLE.$C_INT_VALUE"
    const val FULL_C_TEXT_VALUE = "$TABLE.$C_TEXT_VALUE"

    const val PRIMARY_KEY_COLUMN = C_ID

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_DATABASE_METADATA_TYPE_ID,
        C_INT_VALUE,
        C_TEXT_VALUE
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_DATABASE_METADATA_TYPE_ID,
        FULL_C_INT_VALUE,
        FULL_C_TEXT_VALUE
    )

    // Must match order of COLUMNS
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_DATABASE_METADATA_TYPE_ID,$C_INT_VALUE,$C_TEXT_VALUE) VALUES (?,?,?)"

    /**
     * The id is the fourth and last placeholder, matching index 4 in bindUpdateStatement.
     */
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_DATABASE_METADATA_TYPE_ID=?, $C_INT_VALUE=?, $C_TEXT_VALUE=? WHERE $C_ID = ?"

    /**
     * IF EXISTS makes dropping a table that is absent a no-op instead of an error.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    // Table schema
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS $TABLE (" +

                // ID column
                C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +

                // Other columns
                C_DATABASE_METADATA_TYPE_ID + " INTEGER," +
                C_INT_VALUE + " INTEGER NOT NULL," +
                C_TEXT_VALUE + " TEXT" +

                ");"

    /* Cursor getters */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    /**
     * Uses UNKNOWN as the fallback, the same as the record's setContent.
     */
    fun getDatabaseMetadataTypeId(cursor: Cursor): DatabaseMetadataType = EnumUtil
        .ordinalToEnum(DatabaseMetadataType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_DATABASE_METADATA_TYPE_ID)), DatabaseMetadataType.UNKNOWN)

    fun getIntValue(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_INT_VALUE))

    /**
     * Checks isNull first, so SQL NULL maps to a Kotlin null.
     */
    fun getTextValue(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_TEXT_VALUE))) {
        cursor.getString(cursor.getColumnIndexOrThrow(C_TEXT_VALUE))
    } else {
        null
    }
}
