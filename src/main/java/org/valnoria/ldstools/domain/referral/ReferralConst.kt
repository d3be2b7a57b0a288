/*
 * Holds the schema of the REFERRAL table in the missionary_referrals database: names, SQL text and
 * per-column readers for an Android Cursor. The manager classes take their table, key, column list
 * and statements from here. Each reader finds its column by name and turns the raw value into its
 * Kotlin type. Date columns go through DBToolsJodaFormatter as stored longs. Enum columns go
 * through EnumUtil as ordinals. The other nullable columns return null for SQL NULL.
 */
package org.valnoria.ldstools.domain.referral

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.ReferralStatus
import org.valnoria.ldstools.domain.types.UnitMissionLeaderType

object ReferralConst {
    const val DATABASE = "missionary_referrals"
    const val TABLE = "REFERRAL"
    /**
     * Evaluates to "missionary_referrals.REFERRAL", the table name qualified by its database name.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    /**
     * Uses the "_id" key name that Android cursor adapters look for.
     */
    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = PRIMARY_KEY_COLUMN
    const val C_PERSON_ID = "PERSON_ID"
    const val C_FIRST_NAME = "FIRST_NAME"
    const val C_LAST_NAME = "LAST_NAME"
    const val C_REFERRAL_ASSIGNED_DATE = "REFERRAL_ASSIGNED_DATE"
    const val C_STATUS = "STATUS"
    const val C_LAST_STATUS_DATE = "LAST_STATUS_DATE"
    const val C_MISSION_NAME = "MISSION_NAME"
    const val C_MISSION_PHONE = "MISSION_PHONE"
    const val C_MISSION_EMAIL = "MISSION_EMAIL"
    const val C_ASSIGNED_UNIT_ID = "ASSIGNED_UNIT_ID"
    const val C_MISSIONARY_EMAIL = "MISSIONARY_EMAIL"
    const val C_MISSIONARY_PHONE = "MISSIONARY_PHONE"
    const val C_MISSION_LEADER_TYPE = "MISSION_LEADER_TYPE"
    const val C_MISSION_LEADER_NAME = "MISSION_LEADER_NAME"
    const val C_MISSION_LEADER_PHONE = "MISSION_LEADER_PHONE"
    const val C_MISSION_LEADER_EMAIL = "MISSION_LEADER_EMAIL"
    const val C_MESSAGE = "MESSAGE"

    /**
     * Prefixed with the table name, not the database name, so "REFERRAL._id" stays unambiguous
     * when a query joins other tables.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_PERSON_ID = TABLE + "." + C_PERSON_ID
    const val FULL_C_FIRST_NAME = TABLE + "." + C_FIRST_NAME
    const val FULL_C_LAST_NAME = TABLE + "." + C_LAST_NAME
    const val FULL_C_REFERRAL_ASSIGNED_DATE = TABLE + "." + C_REFERRAL_ASSIGNED_DATE
    const val FULL_C_STATUS = TABLE + "." + C_STATUS
    const val FULL_C_LAST_STATUS_DATE = TABLE + "." + C_LAST_STATUS_DATE
    const val FULL_C_MISSION_NAME = TABLE + "." + C_MISSION_NAME
    const val FULL_C_MISSION_PHONE = TABLE + "." + C_MISSION_PHONE
    const val FULL_C_MISSION_EMAIL = TABLE + "." + C_MISSION_EMAIL
    const val FULL_C_ASSIGNED_UNIT_ID = TABLE + "." + C_ASSIGNED_UNIT_ID
    const val FULL_C_MISSIONARY_EMAIL = TABLE + "." + C_MISSIONARY_EMAIL
    const val FULL_C_MISSIONARY_PHONE = TABLE + "." + C_MISSIONARY_PHONE
    const val FULL_C_MISSION_LEADER_TYPE = TABLE + "." + C_MISSION_LEADER_TYPE
    const val FULL_C_MISSION_LEADER_NAME = TABLE + "." + C_MISSION_LEADER_NAME
    const val FULL_C_MISSION_LEADER_PHONE = TABLE + "." + C_MISSION_LEADER_PHONE
    const val FULL_C_MISSION_LEADER_EMAIL = TABLE + "." + C_MISSION_LEADER_EMAIL
    const val FULL_C_MESSAGE = TABLE + "." + C_MESSAGE

    /**
     * Eighteen names, including _id, in the order of CREATE_TABLE. The readers below look columns
     * up by name, so a projection may hold them in any order.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_PERSON_ID, C_FIRST_NAME, C_LAST_NAME, C_REFERRAL_ASSIGNED_DATE, C_STATUS, C_LAST_STATUS_DATE, C_MISSION_NAME, C_MISSION_PHONE, C_MISSION_EMAIL, C_ASSIGNED_UNIT_ID, C_MISSIONARY_EMAIL, C_MISSIONARY_PHONE, C_MISSION_LEADER_TYPE, C_MISSION_LEADER_NAME, C_MISSION_LEADER_PHONE, C_MISSION_LEADER_EMAIL, C_MESSAGE)
    /**
     * The same eighteen columns in the same order, each qualified as in FULL_C_ID.
     */
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_PERSON_ID, FULL_C_FIRST_NAME, FULL_C_LAST_NAME, FULL_C_REFERRAL_ASSIGNED_DATE, FULL_C_STATUS, FULL_C_LAST_STATUS_DATE, FULL_C_MISSION_NAME, FULL_C_MISSION_PHONE, FULL_C_MISSION_EMAIL, FULL_C_ASSIGNED_UNIT_ID, FULL_C_MISSIONARY_EMAIL, FULL_C_MISSIONARY_PHONE, FULL_C_MISSION_LEADER_TYPE, FULL_C_MISSION_LEADER_NAME, FULL_C_MISSION_LEADER_PHONE, FULL_C_MISSION_LEADER_EMAIL, FULL_C_MESSAGE)

    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    /**
     * PERSON_ID is the only column besides the key declared NOT NULL. Dates are INTEGER columns
     * holding longs, and STATUS and MISSION_LEADER_TYPE are INTEGER columns holding enum ordinals.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE +
            " (_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_PERSON_ID + " TEXT NOT NULL," +
            C_FIRST_NAME + " TEXT," +
            C_LAST_NAME + " TEXT," +
            C_REFERRAL_ASSIGNED_DATE + " INTEGER," +
            C_STATUS + " INTEGER," +
            C_LAST_STATUS_DATE + " INTEGER," +
            C_MISSION_NAME + " TEXT," +
            C_MISSION_PHONE + " TEXT," +
            C_MISSION_EMAIL + " TEXT," +
            C_ASSIGNED_UNIT_ID + " INTEGER," +
            C_MISSIONARY_EMAIL + " TEXT," +
            C_MISSIONARY_PHONE + " TEXT," +
            C_MISSION_LEADER_TYPE + " INTEGER," +
            C_MISSION_LEADER_NAME + " TEXT," +
            C_MISSION_LEADER_PHONE + " TEXT," +
            C_MISSION_LEADER_EMAIL + " TEXT," +
            C_MESSAGE + " TEXT);"

    /**
     * Seventeen placeholders, one per column listed. _id is left out, so AUTOINCREMENT assigns it,
     * and values must be bound in exactly this column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
            C_PERSON_ID + "," +
            C_FIRST_NAME + "," +
            C_LAST_NAME + "," +
            C_REFERRAL_ASSIGNED_DATE + "," +
            C_STATUS + "," +
            C_LAST_STATUS_DATE + "," +
            C_MISSION_NAME + "," +
            C_MISSION_PHONE + "," +
            C_MISSION_EMAIL + "," +
            C_ASSIGNED_UNIT_ID + "," +
            C_MISSIONARY_EMAIL + "," +
            C_MISSIONARY_PHONE + "," +
            C_MISSION_LEADER_TYPE + "," +
            C_MISSION_LEADER_NAME + "," +
            C_MISSION_LEADER_PHONE + "," +
            C_MISSION_LEADER_EMAIL + "," +
            C_MESSAGE + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Seventeen SET placeholders in the insert order, then an eighteenth for _id in the WHERE
     * clause. The id must be bound last, or the wrong row is changed.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " +
            C_PERSON_ID + "=?, " +
            C_FIRST_NAME + "=?, " +
            C_LAST_NAME + "=?, " +
            C_REFERRAL_ASSIGNED_DATE + "=?, " +
            C_STATUS + "=?, " +
            C_LAST_STATUS_DATE + "=?, " +
            C_MISSION_NAME + "=?, " +
            C_MISSION_PHONE + "=?, " +
            C_MISSION_EMAIL + "=?, " +
            C_ASSIGNED_UNIT_ID + "=?, " +
            C_MISSIONARY_EMAIL + "=?, " +
            C_MISSIONARY_PHONE + "=?, " +
            C_MISSION_LEADER_TYPE + "=?, " +
            C_MISSION_LEADER_NAME + "=?, " +
            C_MISSION_LEADER_PHONE + "=?, " +
            C_MISSION_LEADER_EMAIL + "=?, " +
            C_MESSAGE + "=? WHERE " + C_ID + " = ?"

    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks
        // the column, and every reader here shares this.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getPersonId(cursor: Cursor): String {
        // No NULL check, unlike the readers below, because CREATE_TABLE declares this column NOT
        // NULL.
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PERSON_ID))
    }

    fun getFirstName(cursor: Cursor): String? {
        // Tests for SQL NULL first, so a missing name comes back as null rather than whatever
        // getString yields for NULL.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_FIRST_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_FIRST_NAME)) else null
    }

    fun getLastName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_LAST_NAME)) else null
    }

    fun getReferralAssignedDate(cursor: Cursor): DateTime? {
        // The NULL test matters more for longs: without it a NULL date would be converted from
        // whatever getLong returns for NULL instead of yielding null.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_REFERRAL_ASSIGNED_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_REFERRAL_ASSIGNED_DATE))) else null
    }

    fun getStatus(cursor: Cursor): ReferralStatus {
        // Reads the stored ordinal and passes UNKNOWN as the fallback for an ordinal with no
        // matching constant. Because ordinals are stored, reordering or inserting ReferralStatus
        // constants changes how existing rows read.
        return EnumUtil.ordinalToEnum(ReferralStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS)), ReferralStatus.UNKNOWN)
    }

    fun getLastStatusDate(cursor: Cursor): DateTime? {
        // Same NULL-then-convert path as the assigned date.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_STATUS_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_LAST_STATUS_DATE))) else null
    }

    fun getMissionName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_NAME)) else null
    }

    fun getMissionPhone(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_PHONE)) else null
    }

    fun getMissionEmail(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_EMAIL)) else null
    }

    fun getAssignedUnitId(cursor: Cursor): Long? {
        // Returns a nullable Long, so a NULL unit id is kept apart from a stored value of 0.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ASSIGNED_UNIT_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_ASSIGNED_UNIT_ID)) else null
    }

    fun getMissionaryEmail(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSIONARY_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSIONARY_EMAIL)) else null
    }

    fun getMissionaryPhone(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSIONARY_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSIONARY_PHONE)) else null
    }

    fun getMissionLeaderType(cursor: Cursor): UnitMissionLeaderType {
        // Same ordinal mapping as getStatus, falling back to UnitMissionLeaderType.UNKNOWN. Stored
        // rows depend on that enum's constant order.
        return EnumUtil.ordinalToEnum(UnitMissionLeaderType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_TYPE)), UnitMissionLeaderType.UNKNOWN)
    }

    fun getMissionLeaderName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_NAME)) else null
    }

    fun getMissionLeaderPhone(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_PHONE)) else null
    }

    fun getMissionLeaderEmail(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_LEADER_EMAIL)) else null
    }

    fun getMessage(cursor: Cursor): String? {
        // The free-text message column, read like the other nullable text columns.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MESSAGE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MESSAGE)) else null
    }
}
