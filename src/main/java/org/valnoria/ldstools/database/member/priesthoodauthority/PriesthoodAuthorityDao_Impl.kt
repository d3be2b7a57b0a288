/*
 * Stores and reads priesthood line-of-authority rows in the PriesthoodAuthority table through
 * Room, turning PriesthoodAuthorityEntity objects into SQL rows and turning rows back into
 * entries, offices or a yes/no flag. Writes are suspend functions that run one statement batch
 * inside a transaction. Reads return Flows that re-run their query whenever Room reports a change
 * to the PriesthoodAuthority table. Enums are stored as their constant names, so the string
 * mapping used for writing and the `when` blocks used for reading must list the same names.
 */
package org.valnoria.ldstools.database.member.priesthoodauthority

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.priesthoodauthority.PriesthoodAuthorityEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "LocalVariableName", "REDUNDANT_NULLABLE")
public class PriesthoodAuthorityDao_Impl(
  __db: RoomDatabase,
) : PriesthoodAuthorityDao {
  /**
   * Database that every statement, transaction and Flow in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Builds and binds the INSERT statement used by insertAll; created once in init and reused for
   * each call.
   */
  private val __insertionAdapterOfPriesthoodAuthorityEntity: EntityInsertionAdapter<PriesthoodAuthorityEntity>

  /**
   * Pooled DELETE statement that deleteAllByProxy acquires and releases on each call, so the SQL
   * is compiled once and not rebuilt every time.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that conflicts with an existing row on a unique constraint
    // replaces that row rather than failing the insert.
    this.__insertionAdapterOfPriesthoodAuthorityEntity = object : EntityInsertionAdapter<PriesthoodAuthorityEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PriesthoodAuthority` (`key`,`uuid`,`line`,`name`,`priesthood`,`ordinationDate`,`birthDate`,`special`,`missing`,`proxy`,`number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 11 follow the column order in createQuery, so adding or
      // reordering a column means changing both places together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PriesthoodAuthorityEntity) {
        statement.bindString(1, entity.key)
        statement.bindString(2, entity.uuid)
        // The office is stored as its constant name, for example ELDER becomes "ELDER", and the
        // read paths parse that text back.
        statement.bindString(3, priesthoodOfficeToString(entity.line))
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpName)
        }
        val _tmpPriesthood: PriesthoodOffice? = entity.priesthood
        if (_tmpPriesthood == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, priesthoodOfficeToString(_tmpPriesthood))
        }
        val _tmp: PartialDate? = entity.ordinationDate
        // The converter's result decides NULL or text, so a date the converter maps to null is
        // stored as SQL NULL.
        val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        val _tmp_2: PartialDate? = entity.birthDate
        val _tmp_3: String? = DateTimeConverters.fromPartialDateToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_3)
        }
        val _tmpSpecial: PriesthoodAuthoritySpecialType? = entity.special
        if (_tmpSpecial == null) {
          statement.bindNull(8)
        } else {
          // This `when` has no else branch, so a new PriesthoodAuthoritySpecialType constant will
          // not compile until it gets its own stored name here and in the reader.
          val _tmp_4: String = when (_tmpSpecial) {
            PriesthoodAuthoritySpecialType.JESUS -> "JESUS"
            PriesthoodAuthoritySpecialType.PJJ -> "PJJ"
            PriesthoodAuthoritySpecialType.WITNESSES -> "WITNESSES"
          }
          statement.bindString(8, _tmp_4)
        }
        // Booleans are stored as integers: missing = true binds 1 and false binds 0, which the
        // reader turns back with `!= 0`.
        val _tmp_5: Int = if (entity.missing) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.proxy) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        // This value is the sort key for findPriesthoodAuthorityByUuidAndOfficesFlow's ORDER BY
        // number.
        statement.bindLong(11, entity.number.toLong())
      }
    }
    // The one placeholder takes the proxy flag as 1 or 0, matching how bind stores booleans.
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM PriesthoodAuthority WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * Room's execute runs the Callable off the caller's thread, and the explicit transaction makes
   * the whole collection commit together or not at all. If any row throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
   */
  public override suspend fun insertAll(priesthoodAuthority: Collection<PriesthoodAuthorityEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPriesthoodAuthorityEntity.insert(priesthoodAuthority)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose proxy flag equals the argument. For example, proxy = true binds 1 and
   * deletes only rows stored with proxy 1.
   */
  public override suspend fun deleteAllByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before binding and released in the outer finally, so it goes
      // back to the pool even when the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  })

  /**
   * Builds the IN list at call time with one placeholder per office. For offices [ELDER,
   * HIGH_PRIEST] the SQL becomes "... line IN (?,?) ORDER BY number" with 3 arguments: uuid at 1,
   * "ELDER" at 2 and "HIGH_PRIEST" at 3.
   */
  public override fun findPriesthoodAuthorityByUuidAndOfficesFlow(uuid: String,
      offices: List<PriesthoodOffice>): Flow<List<PriesthoodAuthorityEntry>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM PriesthoodAuthority WHERE uuid = ? AND line IN (")
    val _inputSize: Int = offices.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY number")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    // The query is taken from Room's pool and bound once here, and every re-run of the Flow reuses
    // these same bound arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Office arguments start at 2 because position 1 already holds the uuid.
    var _argIndex_1: Int = 2
    for (_item: PriesthoodOffice in offices) {
      val _tmp: String = priesthoodOfficeToString(_item)
      _statement.bindString(_argIndex_1, _tmp)
      _argIndex_1++
    }
    // createFlow re-invokes call whenever the PriesthoodAuthority table is invalidated, for
    // example after insertAll or deleteAllByProxy. finalize hands the pooled query back only when
    // this Callable is garbage collected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PriesthoodAuthority"), object : Callable<List<PriesthoodAuthorityEntry>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<PriesthoodAuthorityEntry> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Only seven columns are looked up, because key, uuid, proxy and number are not part of
          // PriesthoodAuthorityEntry. A missing column throws here rather than producing a wrong
          // index.
          val _cursorIndexOfLine: Int = getColumnIndexOrThrow(_cursor, "line")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPriesthood: Int = getColumnIndexOrThrow(_cursor, "priesthood")
          val _cursorIndexOfOrdinationDate: Int = getColumnIndexOrThrow(_cursor, "ordinationDate")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _cursorIndexOfSpecial: Int = getColumnIndexOrThrow(_cursor, "special")
          val _cursorIndexOfMissing: Int = getColumnIndexOrThrow(_cursor, "missing")
          val _result: MutableList<PriesthoodAuthorityEntry> = ArrayList<PriesthoodAuthorityEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PriesthoodAuthorityEntry
            val _tmpLine: PriesthoodOffice
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfLine)
            // line is read without a null check, so it is expected to be non-null. Any text
            // outside the nine names written by priesthoodOfficeToString throws and ends this
            // query run with an exception.
            _tmpLine = when (_tmp) {
              "DEACON" -> PriesthoodOffice.DEACON
              "TEACHER" -> PriesthoodOffice.TEACHER
              "PRIEST" -> PriesthoodOffice.PRIEST
              "ELDER" -> PriesthoodOffice.ELDER
              "HIGH_PRIEST" -> PriesthoodOffice.HIGH_PRIEST
              "BISHOP" -> PriesthoodOffice.BISHOP
              "PATRIARCH" -> PriesthoodOffice.PATRIARCH
              "SEVENTY" -> PriesthoodOffice.SEVENTY
              "APOSTLE" -> PriesthoodOffice.APOSTLE
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfPriesthood)) {
              _tmpPriesthood = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfPriesthood)
              _tmpPriesthood = when (_tmp_1) {
                "DEACON" -> PriesthoodOffice.DEACON
                "TEACHER" -> PriesthoodOffice.TEACHER
                "PRIEST" -> PriesthoodOffice.PRIEST
                "ELDER" -> PriesthoodOffice.ELDER
                "HIGH_PRIEST" -> PriesthoodOffice.HIGH_PRIEST
                "BISHOP" -> PriesthoodOffice.BISHOP
                "PATRIARCH" -> PriesthoodOffice.PATRIARCH
                "SEVENTY" -> PriesthoodOffice.SEVENTY
                "APOSTLE" -> PriesthoodOffice.APOSTLE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
              }
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfOrdinationDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOrdinationDate)
            }
            // A NULL column reaches the converter as null; whatever the converter returns becomes
            // the entry's date.
            val _tmpOrdinationDate: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmpBirthDate: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp_3)
            val _tmpSpecial: PriesthoodAuthoritySpecialType?
            if (_cursor.isNull(_cursorIndexOfSpecial)) {
              _tmpSpecial = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfSpecial)
              _tmpSpecial = when (_tmp_4) {
                "JESUS" -> PriesthoodAuthoritySpecialType.JESUS
                "PJJ" -> PriesthoodAuthoritySpecialType.PJJ
                "WITNESSES" -> PriesthoodAuthoritySpecialType.WITNESSES
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_4)
              }
            }
            // Any nonzero integer counts as true, matching the 1 and 0 that bind writes.
            val _tmpMissing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfMissing)
            _tmpMissing = _tmp_5 != 0
            // The constructor's argument order (name, line, birthDate, special, priesthood,
            // ordinationDate, missing) differs from the column order, so check it against
            // PriesthoodAuthorityEntry before changing either side.
            _item = PriesthoodAuthorityEntry(_tmpName,_tmpLine,_tmpBirthDate,_tmpSpecial,
                _tmpPriesthood,_tmpOrdinationDate,_tmpMissing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * DISTINCT returns each office at most once per uuid. With no ORDER BY, SQL does not fix the
   * order of the list.
   */
  public override fun findPriesthoodLinesByUuidFlow(uuid: String): Flow<List<PriesthoodOffice>> {
    val _sql: String = "SELECT DISTINCT line FROM PriesthoodAuthority WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PriesthoodAuthority"), object : Callable<List<PriesthoodOffice>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<PriesthoodOffice> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<PriesthoodOffice> = ArrayList<PriesthoodOffice>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PriesthoodOffice
            val _tmp: String
            // Index 0 is safe here because the query selects exactly one column.
            _tmp = _cursor.getString(0)
            _item = when (_tmp) {
              "DEACON" -> PriesthoodOffice.DEACON
              "TEACHER" -> PriesthoodOffice.TEACHER
              "PRIEST" -> PriesthoodOffice.PRIEST
              "ELDER" -> PriesthoodOffice.ELDER
              "HIGH_PRIEST" -> PriesthoodOffice.HIGH_PRIEST
              "BISHOP" -> PriesthoodOffice.BISHOP
              "PATRIARCH" -> PriesthoodOffice.PATRIARCH
              "SEVENTY" -> PriesthoodOffice.SEVENTY
              "APOSTLE" -> PriesthoodOffice.APOSTLE
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * COUNT(1) always yields one row, so the result is true when the uuid has at least one row. For
   * example, a count of 3 gives true and a count of 0 gives false.
   */
  public override fun hasPriesthoodLineOfAuthorityFlow(uuid: String): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM PriesthoodAuthority WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PriesthoodAuthority"), object : Callable<Boolean> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Writes each office as its constant name. Because the `when` is exhaustive, a new
     * PriesthoodOffice constant will not compile until it is mapped here, but the read-side `when`
     * blocks must also be updated by hand.
     */
    private fun priesthoodOfficeToString(_value: PriesthoodOffice): String = when (_value) {
      PriesthoodOffice.DEACON -> "DEACON"
      PriesthoodOffice.TEACHER -> "TEACHER"
      PriesthoodOffice.PRIEST -> "PRIEST"
      PriesthoodOffice.ELDER -> "ELDER"
      PriesthoodOffice.HIGH_PRIEST -> "HIGH_PRIEST"
      PriesthoodOffice.BISHOP -> "BISHOP"
      PriesthoodOffice.PATRIARCH -> "PATRIARCH"
      PriesthoodOffice.SEVENTY -> "SEVENTY"
      PriesthoodOffice.APOSTLE -> "APOSTLE"
    }
  }
}
