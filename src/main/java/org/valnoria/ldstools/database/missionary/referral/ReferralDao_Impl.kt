/*
 * Saves, deletes and watches Referral rows in an SQLite table through Room. Writes go through one
 * shared insertion adapter, which binds 22 columns in a fixed order. Nullable fields are bound as
 * SQL NULL, and dates, times, status and meeting day are turned into strings first. Reads look up
 * cursor columns by name and rebuild Referral objects with the reverse conversions. Suspend
 * methods hand their work to CoroutinesRoom.execute, the two Flow queries run again whenever the
 * Referral table is invalidated, and deleteReferralByUuid blocks the calling thread. The two
 * DELETE statements are compiled once and then reused through acquire and release.
 */
package org.valnoria.ldstools.database.missionary.referral

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus

/**
 * Implements ReferralDao on top of the RoomDatabase passed to the constructor. The init block must
 * build the adapter and both shared statements before any method runs, because every method reads
 * these fields.
 */
@Suppress("UNCHECKED_CAST")
public class ReferralDao_Impl(
    __db: RoomDatabase,
) : ReferralDao {
    /**
     * The database that every query and transaction here runs against. The adapter and the shared
     * statements are built from the same instance, so their statements compile on its connections
     * and their changes invalidate its observers.
     */
    private val __db: RoomDatabase

    /**
     * Shared by insert and insertAll, so both use the same SQL and the same column binding order.
     */
    private val __insertionAdapterOfReferral: EntityInsertionAdapter<Referral>

    /**
     * Compiled once and handed out by acquire; each use must call release, or later calls cannot
     * reuse the compiled statement.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * Same acquire and release rule as the statement above, but this one carries one uuid
     * placeholder that is rebound on every call.
     */
    private val __preparedStmtOfDeleteReferralByUuid: SharedSQLiteStatement

    init {
        this.__db = __db
        // The adapter's createQuery and bind must agree on column order. Placeholder n in the SQL
        // is filled by bind index n.
        this.__insertionAdapterOfReferral = object : EntityInsertionAdapter<Referral>(__db) {
            // OR REPLACE means a new row that clashes on a unique or primary key column replaces
            // the stored row instead of failing the insert. Adding a column means adding one name,
            // one placeholder and one bind step at the matching index.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Referral` (`uuid`,`familyName`,`givenName`,`referralAssignedDate`,`status`,`statusDate`,`missionName`,`missionPhone`,`missionEmail`,`missionUnitNumber`,`assignedUnitNumber`,`assignedUnitName`,`assignedUnitAddress`,`assignedUnitLat`,`assignedUnitLng`,`assignedUnitMeetingDay`,`assignedUnitSacrament`,`assignedUnitFirstMeeting`,`assignedUnitContactName`,`assignedUnitContactPhone`,`assignedUnitContactPosition`,`cacheTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills all 22 placeholders for one entity, 1 through 22. Any index left unbound would
            // be sent as NULL by SQLite. uuid is the only value bound with no null check.
            protected override fun bind(statement: SupportSQLiteStatement, entity: Referral) {
                statement.bindString(1, entity.uuid)
                // Each nullable plain field follows this pattern: a null property becomes SQL
                // NULL, and otherwise the value is bound with the typed setter for its column.
                if (entity.familyName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.familyName!!)
                }
                if (entity.givenName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.givenName!!)
                }
                // Dates are stored as text produced by DateTimeConverters. The null check is made
                // on the converter's result, so a null from the converter is stored as NULL
                // whatever the input was.
                val _tmp: String? =
                    org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromOffsetDateTimeToString(entity.referralAssignedDate)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                // The status enum is turned into text by MissionaryEnumConverters before binding.
                // As with dates, a null result becomes a NULL column.
                val _tmp_1: String? =
                    org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromReferralStatusToString(entity.status)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_1)
                }
                val _tmp_2: String? =
                    org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromOffsetDateTimeToString(entity.statusDate)
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_2)
                }
                if (entity.missionName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.missionName!!)
                }
                if (entity.missionPhone == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.missionPhone!!)
                }
                if (entity.missionEmail == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, entity.missionEmail!!)
                }
                // Unit numbers are bound as 64-bit INTEGER values through bindLong. The reading
                // side reads them back with getLong.
                if (entity.missionUnitNumber == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, entity.missionUnitNumber!!)
                }
                if (entity.assignedUnitNumber == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, entity.assignedUnitNumber!!)
                }
                if (entity.assignedUnitName == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, entity.assignedUnitName!!)
                }
                if (entity.assignedUnitAddress == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, entity.assignedUnitAddress!!)
                }
                // Latitude and longitude are bound as REAL through bindDouble. Null means no
                // coordinate; it does not mean zero.
                if (entity.assignedUnitLat == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(14, entity.assignedUnitLat!!)
                }
                if (entity.assignedUnitLng == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(15, entity.assignedUnitLng!!)
                }
                // The property is copied once into a local, so the null check and the conversion
                // see the same value. Unlike the converter fields, null is tested before
                // converting.
                val _tmpAssignedUnitMeetingDay: DayOfWeek? = entity.assignedUnitMeetingDay
                if (_tmpAssignedUnitMeetingDay == null) {
                    statement.bindNull(16)
                } else {
                    // Stores the constant's name, for example DayOfWeek.SUNDAY becomes "SUNDAY".
                    // __DayOfWeek_stringToEnum expects exactly these names when reading back.
                    val _tmp_3: String = __DayOfWeek_enumToString(_tmpAssignedUnitMeetingDay)
                    statement.bindString(16, _tmp_3)
                }
                // Both meeting times are LocalTime values stored as text by
                // DateTimeConverters.fromLocalTimeToString.
                val _tmp_4: String? =
                    org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromLocalTimeToString(entity.assignedUnitSacrament)
                if (_tmp_4 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmp_4)
                }
                val _tmp_5: String? =
                    org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromLocalTimeToString(entity.assignedUnitFirstMeeting)
                if (_tmp_5 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmp_5)
                }
                if (entity.assignedUnitContactName == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, entity.assignedUnitContactName!!)
                }
                if (entity.assignedUnitContactPhone == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, entity.assignedUnitContactPhone!!)
                }
                if (entity.assignedUnitContactPosition == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, entity.assignedUnitContactPosition!!)
                }
                // cacheTime is stored as text. findOldestCacheTime takes MIN over this column, and
                // SQLite compares these strings as text.
                val _tmp_6: String? =
                    org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromOffsetDateTimeToString(entity.cacheTime)
                if (_tmp_6 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmp_6)
                }
            }
        }
        // Has no WHERE clause, so executing it removes every row in Referral.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM Referral"
                return _query
            }
        }
        // The single placeholder is bound to the uuid argument on each call to
        // deleteReferralByUuid.
        this.__preparedStmtOfDeleteReferralByUuid = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM Referral WHERE uuid = ?"
                return _query
            }
        }
    }

    /**
     * Suspends while Room runs the Callable with its transaction flag set. The explicit
     * begin/commit/end makes the whole array land together or not at all: if any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back. An empty array commits
     * without writing anything.
     */
    public override suspend fun insert(referral: Array<out Referral>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfReferral.insert(referral)
                // Marks the transaction for commit. It is reached only when every row was
                // inserted; without it, endTransaction would roll back.
                __db.setTransactionSuccessful()
            } finally {
                // Runs on success and on failure, so the transaction is always closed and the
                // connection is not left inside it.
                __db.endTransaction()
            }
        }
    })

    /**
     * Same transaction pattern as insert, but takes a List, so a whole batch commits together or
     * not at all.
     */
    public override suspend fun insertAll(referrals: List<Referral>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfReferral.insert(referrals)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Returns the number of rows removed by executeUpdateDelete. For example, a table of 5 rows
     * returns 5 and an empty table returns 0. Observers of Referral, including both Flows, are
     * notified after the commit.
     */
    public override suspend fun deleteAll(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            // The statement is acquired outside the transaction. The outer finally then releases
            // it even when begin or the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        }
    })

    /**
     * Not a suspend function; it blocks the caller's thread. It returns how many rows had this
     * uuid, which is 0 when none matched.
     */
    public override fun deleteReferralByUuid(uuid: String): Int {
        // A Room check that throws if this blocking call is made inside a suspending Room
        // transaction. Call it from plain blocking code.
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReferralByUuid.acquire()
        var _argIndex: Int = 1
        // The shared statement's only placeholder is rebound on every call, so a value left from
        // an earlier call is overwritten before executing.
        _stmt.bindString(_argIndex, uuid)
        try {
            __db.beginTransaction()
            try {
                val _result: Int = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Hands the statement back for reuse. This runs after the inner transaction has
            // already ended.
            __preparedStmtOfDeleteReferralByUuid.release(_stmt)
        }
    }

    /**
     * Returns a Flow of every row, newest statusDate first. statusDate is compared as stored text,
     * and SQLite places NULLs last in DESC order. The list is queried again each time the Referral
     * table is invalidated.
     */
    public override fun findAllFlow(): Flow<List<Referral>> {
        val _sql: String = "SELECT * FROM Referral ORDER BY statusDate DESC"
        // Acquired once when the Flow is created and reused for every emission. It is released
        // only in the Callable's finalize, not after each query.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Referral"), object : Callable<List<Referral>> {
            public override fun call(): List<Referral> {
                // Called with no cancellation signal. Each invalidation runs this full query again
                // and builds a new list.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are found by name, so the order of SELECT * does not matter. A
                    // missing column makes getColumnIndexOrThrow throw, and the emission fails.
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
                    val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
                    val _cursorIndexOfReferralAssignedDate: Int = getColumnIndexOrThrow(_cursor, "referralAssignedDate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfStatusDate: Int = getColumnIndexOrThrow(_cursor, "statusDate")
                    val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
                    val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
                    val _cursorIndexOfMissionEmail: Int = getColumnIndexOrThrow(_cursor, "missionEmail")
                    val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
                    val _cursorIndexOfAssignedUnitNumber: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitNumber")
                    val _cursorIndexOfAssignedUnitName: Int = getColumnIndexOrThrow(_cursor, "assignedUnitName")
                    val _cursorIndexOfAssignedUnitAddress: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitAddress")
                    val _cursorIndexOfAssignedUnitLat: Int = getColumnIndexOrThrow(_cursor, "assignedUnitLat")
                    val _cursorIndexOfAssignedUnitLng: Int = getColumnIndexOrThrow(_cursor, "assignedUnitLng")
                    val _cursorIndexOfAssignedUnitMeetingDay: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitMeetingDay")
                    val _cursorIndexOfAssignedUnitSacrament: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitSacrament")
                    val _cursorIndexOfAssignedUnitFirstMeeting: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitFirstMeeting")
                    val _cursorIndexOfAssignedUnitContactName: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactName")
                    val _cursorIndexOfAssignedUnitContactPhone: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactPhone")
                    val _cursorIndexOfAssignedUnitContactPosition: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactPosition")
                    val _cursorIndexOfCacheTime: Int = getColumnIndexOrThrow(_cursor, "cacheTime")
                    // getCount sizes the list up front. An empty table gives an empty list, never
                    // null.
                    val _result: MutableList<Referral> = ArrayList<Referral>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Referral
                        val _tmpUuid: String
                        // uuid is read without an isNull check, unlike every other column.
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpFamilyName: String?
                        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                            _tmpFamilyName = null
                        } else {
                            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
                        }
                        val _tmpGivenName: String?
                        if (_cursor.isNull(_cursorIndexOfGivenName)) {
                            _tmpGivenName = null
                        } else {
                            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
                        }
                        val _tmpReferralAssignedDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfReferralAssignedDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfReferralAssignedDate)
                        }
                        // The converter receives null when the column is NULL. What it returns for
                        // null or for text it cannot parse is decided by DateTimeConverters.
                        _tmpReferralAssignedDate = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp)
                        val _tmpStatus: ReferralStatus?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
                        }
                        // The stored status text goes back through MissionaryEnumConverters, the
                        // reverse of the conversion used when binding.
                        _tmpStatus = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToReferralStatus(_tmp_1)
                        val _tmpStatusDate: OffsetDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfStatusDate)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatusDate)
                        }
                        _tmpStatusDate = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp_2)
                        val _tmpMissionName: String?
                        if (_cursor.isNull(_cursorIndexOfMissionName)) {
                            _tmpMissionName = null
                        } else {
                            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
                        }
                        val _tmpMissionPhone: String?
                        if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
                            _tmpMissionPhone = null
                        } else {
                            _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
                        }
                        val _tmpMissionEmail: String?
                        if (_cursor.isNull(_cursorIndexOfMissionEmail)) {
                            _tmpMissionEmail = null
                        } else {
                            _tmpMissionEmail = _cursor.getString(_cursorIndexOfMissionEmail)
                        }
                        val _tmpMissionUnitNumber: Long?
                        if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
                            _tmpMissionUnitNumber = null
                        } else {
                            // Read with getLong, matching the bindLong used on insert.
                            _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
                        }
                        val _tmpAssignedUnitNumber: Long?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitNumber)) {
                            _tmpAssignedUnitNumber = null
                        } else {
                            _tmpAssignedUnitNumber = _cursor.getLong(_cursorIndexOfAssignedUnitNumber)
                        }
                        val _tmpAssignedUnitName: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitName)) {
                            _tmpAssignedUnitName = null
                        } else {
                            _tmpAssignedUnitName = _cursor.getString(_cursorIndexOfAssignedUnitName)
                        }
                        val _tmpAssignedUnitAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitAddress)) {
                            _tmpAssignedUnitAddress = null
                        } else {
                            _tmpAssignedUnitAddress = _cursor.getString(_cursorIndexOfAssignedUnitAddress)
                        }
                        val _tmpAssignedUnitLat: Double?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitLat)) {
                            _tmpAssignedUnitLat = null
                        } else {
                            // Each coordinate is read with getDouble only when the column is not
                            // NULL, so a missing value stays null instead of becoming 0.0.
                            _tmpAssignedUnitLat = _cursor.getDouble(_cursorIndexOfAssignedUnitLat)
                        }
                        val _tmpAssignedUnitLng: Double?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitLng)) {
                            _tmpAssignedUnitLng = null
                        } else {
                            _tmpAssignedUnitLng = _cursor.getDouble(_cursorIndexOfAssignedUnitLng)
                        }
                        val _tmpAssignedUnitMeetingDay: DayOfWeek?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitMeetingDay)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAssignedUnitMeetingDay)
                        }
                        // NULL maps to null without calling the mapper. Any other text must
                        // exactly match a constant name: "SUNDAY" works, but "Sunday" throws
                        // IllegalArgumentException and fails the whole query.
                        _tmpAssignedUnitMeetingDay = if (_tmp_3 == null) null else __DayOfWeek_stringToEnum(_tmp_3)
                        val _tmpAssignedUnitSacrament: LocalTime?
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitSacrament)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAssignedUnitSacrament)
                        }
                        // Sacrament and first-meeting times are parsed back to LocalTime by
                        // DateTimeConverters.fromStringToLocalTime.
                        _tmpAssignedUnitSacrament = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToLocalTime(_tmp_4)
                        val _tmpAssignedUnitFirstMeeting: LocalTime?
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitFirstMeeting)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAssignedUnitFirstMeeting)
                        }
                        _tmpAssignedUnitFirstMeeting = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToLocalTime(_tmp_5)
                        val _tmpAssignedUnitContactName: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactName)) {
                            _tmpAssignedUnitContactName = null
                        } else {
                            _tmpAssignedUnitContactName = _cursor.getString(_cursorIndexOfAssignedUnitContactName)
                        }
                        val _tmpAssignedUnitContactPhone: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactPhone)) {
                            _tmpAssignedUnitContactPhone = null
                        } else {
                            _tmpAssignedUnitContactPhone = _cursor.getString(_cursorIndexOfAssignedUnitContactPhone)
                        }
                        val _tmpAssignedUnitContactPosition: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactPosition)) {
                            _tmpAssignedUnitContactPosition = null
                        } else {
                            _tmpAssignedUnitContactPosition = _cursor.getString(_cursorIndexOfAssignedUnitContactPosition)
                        }
                        val _tmpCacheTime: OffsetDateTime?
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfCacheTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCacheTime)
                        }
                        _tmpCacheTime = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp_6)
                        // The 22 arguments are passed by position. They must follow the parameter
                        // order of Referral's constructor, which here matches the column order
                        // used on insert.
                        _item =
                                Referral(_tmpUuid,_tmpFamilyName,_tmpGivenName,_tmpReferralAssignedDate,_tmpStatus,_tmpStatusDate,_tmpMissionName,_tmpMissionPhone,_tmpMissionEmail,_tmpMissionUnitNumber,_tmpAssignedUnitNumber,_tmpAssignedUnitName,_tmpAssignedUnitAddress,_tmpAssignedUnitLat,_tmpAssignedUnitLng,_tmpAssignedUnitMeetingDay,_tmpAssignedUnitSacrament,_tmpAssignedUnitFirstMeeting,_tmpAssignedUnitContactName,_tmpAssignedUnitContactPhone,_tmpAssignedUnitContactPosition,_tmpCacheTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed even when reading or converting a row throws.
                    _cursor.close()
                }
            }

            // The shared query is released only when this Callable is garbage collected. Its
            // lifetime therefore follows the Flow object, not any single collection.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the matching Referral, or null when no row has this uuid. It queries again after any
     * change to the Referral table, including changes to other uuids, so the same value may be
     * emitted again.
     */
    public override fun findReferralFlow(uuid: String): Flow<Referral?> {
        val _sql: String = "SELECT * FROM Referral WHERE uuid = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bound once when the Flow is created. Every later re-query looks up this same uuid.
        _statement.bindString(_argIndex, uuid)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Referral"), object : Callable<Referral?> {
            public override fun call(): Referral? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
                    val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
                    val _cursorIndexOfReferralAssignedDate: Int = getColumnIndexOrThrow(_cursor, "referralAssignedDate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfStatusDate: Int = getColumnIndexOrThrow(_cursor, "statusDate")
                    val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
                    val _cursorIndexOfMissionPhone: Int = getColumnIndexOrThrow(_cursor, "missionPhone")
                    val _cursorIndexOfMissionEmail: Int = getColumnIndexOrThrow(_cursor, "missionEmail")
                    val _cursorIndexOfMissionUnitNumber: Int = getColumnIndexOrThrow(_cursor, "missionUnitNumber")
                    val _cursorIndexOfAssignedUnitNumber: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitNumber")
                    val _cursorIndexOfAssignedUnitName: Int = getColumnIndexOrThrow(_cursor, "assignedUnitName")
                    val _cursorIndexOfAssignedUnitAddress: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitAddress")
                    val _cursorIndexOfAssignedUnitLat: Int = getColumnIndexOrThrow(_cursor, "assignedUnitLat")
                    val _cursorIndexOfAssignedUnitLng: Int = getColumnIndexOrThrow(_cursor, "assignedUnitLng")
                    val _cursorIndexOfAssignedUnitMeetingDay: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitMeetingDay")
                    val _cursorIndexOfAssignedUnitSacrament: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitSacrament")
                    val _cursorIndexOfAssignedUnitFirstMeeting: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitFirstMeeting")
                    val _cursorIndexOfAssignedUnitContactName: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactName")
                    val _cursorIndexOfAssignedUnitContactPhone: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactPhone")
                    val _cursorIndexOfAssignedUnitContactPosition: Int = getColumnIndexOrThrow(_cursor,
                            "assignedUnitContactPosition")
                    val _cursorIndexOfCacheTime: Int = getColumnIndexOrThrow(_cursor, "cacheTime")
                    val _result: Referral?
                    if (_cursor.moveToFirst()) {
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpFamilyName: String?
                        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                            _tmpFamilyName = null
                        } else {
                            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
                        }
                        val _tmpGivenName: String?
                        if (_cursor.isNull(_cursorIndexOfGivenName)) {
                            _tmpGivenName = null
                        } else {
                            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
                        }
                        val _tmpReferralAssignedDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfReferralAssignedDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfReferralAssignedDate)
                        }
                        // Uses the same converter mapping as findAllFlow, so both Flows give equal
                        // objects for the same row.
                        _tmpReferralAssignedDate = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp)
                        val _tmpStatus: ReferralStatus?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
                        }
                        _tmpStatus = org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters.fromStringToReferralStatus(_tmp_1)
                        val _tmpStatusDate: OffsetDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfStatusDate)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatusDate)
                        }
                        _tmpStatusDate = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp_2)
                        val _tmpMissionName: String?
                        if (_cursor.isNull(_cursorIndexOfMissionName)) {
                            _tmpMissionName = null
                        } else {
                            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
                        }
                        val _tmpMissionPhone: String?
                        if (_cursor.isNull(_cursorIndexOfMissionPhone)) {
                            _tmpMissionPhone = null
                        } else {
                            _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone)
                        }
                        val _tmpMissionEmail: String?
                        if (_cursor.isNull(_cursorIndexOfMissionEmail)) {
                            _tmpMissionEmail = null
                        } else {
                            _tmpMissionEmail = _cursor.getString(_cursorIndexOfMissionEmail)
                        }
                        val _tmpMissionUnitNumber: Long?
                        if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
                            _tmpMissionUnitNumber = null
                        } else {
                            _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber)
                        }
                        val _tmpAssignedUnitNumber: Long?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitNumber)) {
                            _tmpAssignedUnitNumber = null
                        } else {
                            _tmpAssignedUnitNumber = _cursor.getLong(_cursorIndexOfAssignedUnitNumber)
                        }
                        val _tmpAssignedUnitName: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitName)) {
                            _tmpAssignedUnitName = null
                        } else {
                            _tmpAssignedUnitName = _cursor.getString(_cursorIndexOfAssignedUnitName)
                        }
                        val _tmpAssignedUnitAddress: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitAddress)) {
                            _tmpAssignedUnitAddress = null
                        } else {
                            _tmpAssignedUnitAddress = _cursor.getString(_cursorIndexOfAssignedUnitAddress)
                        }
                        val _tmpAssignedUnitLat: Double?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitLat)) {
                            _tmpAssignedUnitLat = null
                        } else {
                            _tmpAssignedUnitLat = _cursor.getDouble(_cursorIndexOfAssignedUnitLat)
                        }
                        val _tmpAssignedUnitLng: Double?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitLng)) {
                            _tmpAssignedUnitLng = null
                        } else {
                            _tmpAssignedUnitLng = _cursor.getDouble(_cursorIndexOfAssignedUnitLng)
                        }
                        val _tmpAssignedUnitMeetingDay: DayOfWeek?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitMeetingDay)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAssignedUnitMeetingDay)
                        }
                        // Same exact-name rule as findAllFlow. A stored value that is not a
                        // DayOfWeek name throws and fails this emission.
                        _tmpAssignedUnitMeetingDay = if (_tmp_3 == null) null else __DayOfWeek_stringToEnum(_tmp_3)
                        val _tmpAssignedUnitSacrament: LocalTime?
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitSacrament)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAssignedUnitSacrament)
                        }
                        _tmpAssignedUnitSacrament = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToLocalTime(_tmp_4)
                        val _tmpAssignedUnitFirstMeeting: LocalTime?
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitFirstMeeting)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAssignedUnitFirstMeeting)
                        }
                        _tmpAssignedUnitFirstMeeting = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToLocalTime(_tmp_5)
                        val _tmpAssignedUnitContactName: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactName)) {
                            _tmpAssignedUnitContactName = null
                        } else {
                            _tmpAssignedUnitContactName = _cursor.getString(_cursorIndexOfAssignedUnitContactName)
                        }
                        val _tmpAssignedUnitContactPhone: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactPhone)) {
                            _tmpAssignedUnitContactPhone = null
                        } else {
                            _tmpAssignedUnitContactPhone = _cursor.getString(_cursorIndexOfAssignedUnitContactPhone)
                        }
                        val _tmpAssignedUnitContactPosition: String?
                        if (_cursor.isNull(_cursorIndexOfAssignedUnitContactPosition)) {
                            _tmpAssignedUnitContactPosition = null
                        } else {
                            _tmpAssignedUnitContactPosition = _cursor.getString(_cursorIndexOfAssignedUnitContactPosition)
                        }
                        val _tmpCacheTime: OffsetDateTime?
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfCacheTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCacheTime)
                        }
                        _tmpCacheTime = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp_6)
                        // Built from the first matching row, with the same positional constructor
                        // call as findAllFlow.
                        _result =
                                Referral(_tmpUuid,_tmpFamilyName,_tmpGivenName,_tmpReferralAssignedDate,_tmpStatus,_tmpStatusDate,_tmpMissionName,_tmpMissionPhone,_tmpMissionEmail,_tmpMissionUnitNumber,_tmpAssignedUnitNumber,_tmpAssignedUnitName,_tmpAssignedUnitAddress,_tmpAssignedUnitLat,_tmpAssignedUnitLng,_tmpAssignedUnitMeetingDay,_tmpAssignedUnitSacrament,_tmpAssignedUnitFirstMeeting,_tmpAssignedUnitContactName,_tmpAssignedUnitContactPhone,_tmpAssignedUnitContactPosition,_tmpCacheTime)
                    } else {
                        // The empty-result case. Observers see null, for example after
                        // deleteReferralByUuid removes this row.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // As in findAllFlow, the statement is freed only when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * MIN over an empty table still returns one row whose value is NULL, so this returns null when
     * there are no referrals. MIN skips NULL cacheTime values, and it compares the stored strings
     * as text.
     */
    public override suspend fun findOldestCacheTime(): OffsetDateTime? {
        val _sql: String = "SELECT MIN(cacheTime) FROM Referral"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<OffsetDateTime?> {
            public override fun call(): OffsetDateTime? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: OffsetDateTime?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        // The text minimum is handed to
                        // DateTimeConverters.fromStringToOffsetDateTime. A NULL column reaches the
                        // converter as null.
                        _result = org.valnoria.ldstools.database.core.converter.DateTimeConverters.fromStringToOffsetDateTime(_tmp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Unlike the Flow queries, this one-shot statement is released right after its
                    // single use.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns true when the table holds any row. For example, 3 rows give a COUNT of 3, so true,
     * and an empty table gives 0, so false.
     */
    public override suspend fun hasReferrals(): Boolean {
        val _sql: String = "SELECT COUNT(1) FROM Referral"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            public override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        // COUNT never yields NULL, so the value is read with getInt and no isNull
                        // check.
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        // Only reached if the cursor had no row. An empty cursor is treated as an
                        // empty table.
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is released right after this one-shot query, as in
                    // findOldestCacheTime.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Maps each of the seven constants to its exact name. The when has no else branch, so it must
     * cover every DayOfWeek value.
     */
    private fun __DayOfWeek_enumToString(_value: DayOfWeek): String = when (_value) {
        DayOfWeek.MONDAY -> "MONDAY"
        DayOfWeek.TUESDAY -> "TUESDAY"
        DayOfWeek.WEDNESDAY -> "WEDNESDAY"
        DayOfWeek.THURSDAY -> "THURSDAY"
        DayOfWeek.FRIDAY -> "FRIDAY"
        DayOfWeek.SATURDAY -> "SATURDAY"
        DayOfWeek.SUNDAY -> "SUNDAY"
    }

    /**
     * The reverse of __DayOfWeek_enumToString. Matching is exact and case-sensitive, and any other
     * text, including an empty string, throws IllegalArgumentException.
     */
    private fun __DayOfWeek_stringToEnum(_value: String): DayOfWeek = when (_value) {
        "MONDAY" -> DayOfWeek.MONDAY
        "TUESDAY" -> DayOfWeek.TUESDAY
        "WEDNESDAY" -> DayOfWeek.WEDNESDAY
        "THURSDAY" -> DayOfWeek.THURSDAY
        "FRIDAY" -> DayOfWeek.FRIDAY
        "SATURDAY" -> DayOfWeek.SATURDAY
        "SUNDAY" -> DayOfWeek.SUNDAY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    _value)
    }

    /**
     * getRequiredConverters returns an empty list, so this DAO declares no type-converter
     * instances that must be supplied to the database.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
