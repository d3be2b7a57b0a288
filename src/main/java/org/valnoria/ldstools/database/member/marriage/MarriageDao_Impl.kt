package org.valnoria.ldstools.database.member.marriage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.marriage.Marriage
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MarriageDao_Impl(
  __db: RoomDatabase,
) : MarriageDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMarriage: EntityInsertionAdapter<Marriage>

  private val __updateAdapterOfMarriage: EntityDeletionOrUpdateAdapter<Marriage>
  init {
    this.__db = __db
    this.__insertionAdapterOfMarriage = object : EntityInsertionAdapter<Marriage>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `Marriage` (`individualUuid`,`unitNumber`,`spouseUuid`,`spouseName`,`place`,`temple`,`spouseBirthYear`,`spouseBirthMonth`,`spouseBirthDay`,`performedYear`,`performedMonth`,`performedDay`,`sealingYear`,`sealingMonth`,`sealingDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Marriage) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.spouseUuid)
        statement.bindString(4, entity.spouseName)
        statement.bindString(5, entity.place)
        statement.bindString(6, entity.temple)
        val _tmpSpouseBirthDate: MemberPartialDateImpl? = entity.spouseBirthDate
        if (_tmpSpouseBirthDate != null) {
          val _tmpYear: Int? = _tmpSpouseBirthDate.year
          if (_tmpYear == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpSpouseBirthDate.month
          if (_tmpMonth == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpSpouseBirthDate.day
          if (_tmpDay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        val _tmpPerformedDate: MemberPartialDateImpl? = entity.performedDate
        if (_tmpPerformedDate != null) {
          val _tmpYear: Int? = _tmpPerformedDate.year
          if (_tmpYear == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpPerformedDate.month
          if (_tmpMonth == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpPerformedDate.day
          if (_tmpDay == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        val _tmpSealingDate: MemberPartialDateImpl? = entity.sealingDate
        if (_tmpSealingDate != null) {
          val _tmpYear: Int? = _tmpSealingDate.year
          if (_tmpYear == null) {
            statement.bindNull(13)
          } else {
            statement.bindLong(13, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpSealingDate.month
          if (_tmpMonth == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpSealingDate.day
          if (_tmpDay == null) {
            statement.bindNull(15)
          } else {
            statement.bindLong(15, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
      }
    }
    this.__updateAdapterOfMarriage = object : EntityDeletionOrUpdateAdapter<Marriage>(__db) {
      override fun createQuery(): String = "UPDATE OR ABORT `Marriage` SET `individualUuid` = ?,`unitNumber` = ?,`spouseUuid` = ?,`spouseName` = ?,`place` = ?,`temple` = ?,`spouseBirthYear` = ?,`spouseBirthMonth` = ?,`spouseBirthDay` = ?,`performedYear` = ?,`performedMonth` = ?,`performedDay` = ?,`sealingYear` = ?,`sealingMonth` = ?,`sealingDay` = ? WHERE `individualUuid` = ? AND `unitNumber` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Marriage) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.spouseUuid)
        statement.bindString(4, entity.spouseName)
        statement.bindString(5, entity.place)
        statement.bindString(6, entity.temple)
        val _tmpSpouseBirthDate: MemberPartialDateImpl? = entity.spouseBirthDate
        if (_tmpSpouseBirthDate != null) {
          val _tmpYear: Int? = _tmpSpouseBirthDate.year
          if (_tmpYear == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpSpouseBirthDate.month
          if (_tmpMonth == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpSpouseBirthDate.day
          if (_tmpDay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        val _tmpPerformedDate: MemberPartialDateImpl? = entity.performedDate
        if (_tmpPerformedDate != null) {
          val _tmpYear: Int? = _tmpPerformedDate.year
          if (_tmpYear == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpPerformedDate.month
          if (_tmpMonth == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpPerformedDate.day
          if (_tmpDay == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        val _tmpSealingDate: MemberPartialDateImpl? = entity.sealingDate
        if (_tmpSealingDate != null) {
          val _tmpYear: Int? = _tmpSealingDate.year
          if (_tmpYear == null) {
            statement.bindNull(13)
          } else {
            statement.bindLong(13, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpSealingDate.month
          if (_tmpMonth == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpSealingDate.day
          if (_tmpDay == null) {
            statement.bindNull(15)
          } else {
            statement.bindLong(15, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
        statement.bindString(16, entity.individualUuid)
        statement.bindLong(17, entity.unitNumber)
      }
    }
  }

  override suspend fun insert(vararg marriage: Marriage): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMarriage.insert(marriage)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(marriages: List<Marriage>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMarriage.insert(marriages)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateMarriage(marriage: Marriage): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMarriage.handle(marriage)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findByIndividualFlow(individualUuid: String): Flow<Marriage?> {
    val _sql: String = "SELECT * FROM marriage WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("marriage"), object : Callable<Marriage?> {
      public override fun call(): Marriage? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        return try {
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _columnIndexOfSpouseName: Int = getColumnIndexOrThrow(_cursor, "spouseName")
          val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_cursor, "place")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfSpouseBirthYear: Int = getColumnIndexOrThrow(_cursor, "spouseBirthYear")
          val _columnIndexOfSpouseBirthMonth: Int = getColumnIndexOrThrow(_cursor, "spouseBirthMonth")
          val _columnIndexOfSpouseBirthDay: Int = getColumnIndexOrThrow(_cursor, "spouseBirthDay")
          val _columnIndexOfPerformedYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfPerformedMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfPerformedDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          val _columnIndexOfSealingYear: Int = getColumnIndexOrThrow(_cursor, "sealingYear")
          val _columnIndexOfSealingMonth: Int = getColumnIndexOrThrow(_cursor, "sealingMonth")
          val _columnIndexOfSealingDay: Int = getColumnIndexOrThrow(_cursor, "sealingDay")
          val _result: Marriage?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpSpouseUuid: String
            _tmpSpouseUuid = _cursor.getString(_columnIndexOfSpouseUuid)
            val _tmpSpouseName: String
            _tmpSpouseName = _cursor.getString(_columnIndexOfSpouseName)
            val _tmpPlace: String
            _tmpPlace = _cursor.getString(_columnIndexOfPlace)
            val _tmpTemple: String
            _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            val _tmpSpouseBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfSpouseBirthYear) &&
                _cursor.isNull(_columnIndexOfSpouseBirthMonth) &&
                _cursor.isNull(_columnIndexOfSpouseBirthDay)) {
              _tmpSpouseBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfSpouseBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfSpouseBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfSpouseBirthDay)
              }
              _tmpSpouseBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPerformedYear) &&
                _cursor.isNull(_columnIndexOfPerformedMonth) &&
                _cursor.isNull(_columnIndexOfPerformedDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfPerformedYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfPerformedMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfPerformedDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpSealingDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfSealingYear) &&
                _cursor.isNull(_columnIndexOfSealingMonth) && _cursor.isNull(_columnIndexOfSealingDay)) {
              _tmpSealingDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfSealingYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfSealingMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfSealingDay)
              }
              _tmpSealingDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            _result =
                Marriage(_tmpIndividualUuid,_tmpUnitNumber,_tmpSpouseUuid,_tmpSpouseName,_tmpSpouseBirthDate,_tmpPerformedDate,_tmpPlace,_tmpSealingDate,_tmpTemple)
          } else {
            _result = null
          }
          _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findForIndividual(individualUuid: String, unitNumber: Long):
      Marriage? {
    val _sql: String = "SELECT * FROM marriage WHERE individualUuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Marriage?> {
      public override fun call(): Marriage? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        return try {
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfSpouseUuid: Int = getColumnIndexOrThrow(_cursor, "spouseUuid")
          val _columnIndexOfSpouseName: Int = getColumnIndexOrThrow(_cursor, "spouseName")
          val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_cursor, "place")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfSpouseBirthYear: Int = getColumnIndexOrThrow(_cursor, "spouseBirthYear")
          val _columnIndexOfSpouseBirthMonth: Int = getColumnIndexOrThrow(_cursor, "spouseBirthMonth")
          val _columnIndexOfSpouseBirthDay: Int = getColumnIndexOrThrow(_cursor, "spouseBirthDay")
          val _columnIndexOfPerformedYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfPerformedMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfPerformedDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          val _columnIndexOfSealingYear: Int = getColumnIndexOrThrow(_cursor, "sealingYear")
          val _columnIndexOfSealingMonth: Int = getColumnIndexOrThrow(_cursor, "sealingMonth")
          val _columnIndexOfSealingDay: Int = getColumnIndexOrThrow(_cursor, "sealingDay")
          val _result: Marriage?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpSpouseUuid: String
            _tmpSpouseUuid = _cursor.getString(_columnIndexOfSpouseUuid)
            val _tmpSpouseName: String
            _tmpSpouseName = _cursor.getString(_columnIndexOfSpouseName)
            val _tmpPlace: String
            _tmpPlace = _cursor.getString(_columnIndexOfPlace)
            val _tmpTemple: String
            _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            val _tmpSpouseBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfSpouseBirthYear) &&
                _cursor.isNull(_columnIndexOfSpouseBirthMonth) &&
                _cursor.isNull(_columnIndexOfSpouseBirthDay)) {
              _tmpSpouseBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfSpouseBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfSpouseBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfSpouseBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfSpouseBirthDay)
              }
              _tmpSpouseBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPerformedYear) &&
                _cursor.isNull(_columnIndexOfPerformedMonth) &&
                _cursor.isNull(_columnIndexOfPerformedDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfPerformedYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfPerformedMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfPerformedDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfPerformedDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpSealingDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfSealingYear) &&
                _cursor.isNull(_columnIndexOfSealingMonth) && _cursor.isNull(_columnIndexOfSealingDay)) {
              _tmpSealingDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfSealingYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfSealingMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfSealingDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfSealingDay)
              }
              _tmpSealingDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            _result =
                Marriage(_tmpIndividualUuid,_tmpUnitNumber,_tmpSpouseUuid,_tmpSpouseName,_tmpSpouseBirthDate,_tmpPerformedDate,_tmpPlace,_tmpSealingDate,_tmpTemple)
          } else {
            _result = null
          }
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
