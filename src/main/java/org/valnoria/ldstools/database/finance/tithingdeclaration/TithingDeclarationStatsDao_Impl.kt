/*
 * Reads and writes rows of the TithingDeclarationStats table through Room. Writes go through one
 * insertion adapter, built in init, which binds each entity's eight fields to an INSERT OR REPLACE
 * statement; insertAll wraps that adapter in a transaction. Each read first builds its SQL, with
 * the IN (...) placeholder lists sized from the argument lists, then binds the arguments in
 * placeholder order. It then hands a Callable to CoroutinesRoom.createFlow, which runs the query
 * again whenever the table changes. The combined reads add up counts across units, while the other
 * reads return stored rows; all four map the same six columns into DeclarationStats.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class TithingDeclarationStatsDao_Impl(
  __db: RoomDatabase,
) : TithingDeclarationStatsDao {
  /**
   * Database whose transaction calls are used by insertAll and by InsertEntitiesCallable; it is
   * internal so that class in the same module can reach it.
   */
  internal val __db: RoomDatabase

  /**
   * Shared statement writer for entities, built once in init and reused for every insert.
   */
  internal val __insertionAdapterOfTithingDeclarationStatsEntity: EntityInsertionAdapter<TithingDeclarationStatsEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfTithingDeclarationStatsEntity = object : EntityInsertionAdapter<TithingDeclarationStatsEntity>(__db) {
      // OR REPLACE makes a row that clashes with an existing row's unique key overwrite it instead
      // of failing, so inserting the same stats again is not an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TithingDeclarationStats` (`unitNumber`,`year`,`type`,`potential`,`full`,`part`,`non`,`leaderDeclared`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds in the same order as the column list above, from unitNumber at index 1 to
      // leaderDeclared at index 8; type is stored as the enum name text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TithingDeclarationStatsEntity) {
        statement.bindLong(1, entity.unitNumber.value)
        statement.bindLong(2, entity.year.toLong())
        val _tmp: String = __TithingDeclarationStatType_enumToString(entity.type)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.potential.toLong())
        statement.bindLong(5, entity.full.toLong())
        statement.bindLong(6, entity.part.toLong())
        statement.bindLong(7, entity.non.toLong())
        val _tmpLeaderDeclared: Long? = entity.leaderDeclared
        // A missing leaderDeclared is stored as SQL NULL rather than 0, so SUM and the isNull
        // checks on read can tell an absent value from zero.
        if (_tmpLeaderDeclared == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLeaderDeclared.toLong())
        }
      }
    }
  }

  /**
   * Runs through CoroutinesRoom.execute with the transaction flag set. If any entity throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
   */
  public override suspend fun insertAll(entities: Collection<TithingDeclarationStatsEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTithingDeclarationStatsEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findCombinedDeclarationStatsForUnitsFlow(
    unitNumbers: List<UnitNumber>,
    year: Int,
    type: TithingDeclarationStatType,
  ): Flow<DeclarationStats> {
    // There is no GROUP BY, so the SUMs collapse all matching rows into one row; year is the
    // single bound year, because the WHERE clause fixes it.
    val _sql: String = buildString {
      append("""
        SELECT  
            year AS year,
            SUM(potential) AS potential,
            SUM(`full`) AS `full`,
            SUM(part) AS part,
            SUM(non) AS non,
            SUM(leaderDeclared) AS leaderDeclared
        FROM TithingDeclarationStats s
        WHERE year = ? AND unitNumber IN (""")
      // Adds one ? per unit number; an empty list leaves IN (), which SQLite treats as matching
      // nothing.
      appendPlaceholders(this, unitNumbers.size)
      append(") AND type = ")
      append("?")
      append("\n")
      append("        ")
    }
    // One year, one placeholder per unit and one type. With 3 units this is 5 arguments: year at
    // 1, units at 2 to 4, and type at 5 (2 + 3).
    val _argCount: Int = 1 + unitNumbers.size + 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    for (_item: UnitNumber in unitNumbers) {
      _statement.bindLong(_argIndex, _item.value)
      _argIndex++
    }
    _argIndex = 2 + unitNumbers.size
    val _tmpType: String = __TithingDeclarationStatType_enumToString(type)
    _statement.bindString(_argIndex, _tmpType)
    // The statement is acquired once and run again on every table invalidation, so it is released
    // only in finalize when the Callable is collected, not after each call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationStats"), object : Callable<DeclarationStats> {
      public override fun call(): DeclarationStats {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DeclarationStats
          // An aggregate without GROUP BY returns one row even when nothing matches, so this
          // branch is taken in that case too, with the SUMs NULL.
          if (_cursor.moveToFirst()) {
            // leaderDeclared is the only column checked with isNull; its SUM is NULL when every
            // matched row stored NULL there.
            _result = DeclarationStats(
              year = _cursor.getInt(0),
              potential = _cursor.getInt(1),
              full = _cursor.getInt(2),
              part = _cursor.getInt(3),
              non = _cursor.getInt(4),
              leaderDeclared = if (_cursor.isNull(5)) null else _cursor.getInt(5),
            )
          } else {
            // This is thrown inside the flow, so a collector receives it as an exception rather
            // than as a missing value.
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats>.")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findCombinedDeclarationStatsForYearsFlow(
    unitNumbers: List<UnitNumber>,
    years: List<Int>,
    type: TithingDeclarationStatType,
  ): Flow<List<DeclarationStats>> {
    // Same sums as the single-year query, but GROUP BY year gives one row per requested year that
    // has data, with the newest year first.
    val _sql: String = buildString {
      append("""
        SELECT 
            year AS year,
            SUM(potential) AS potential,
            SUM(`full`) AS `full`,
            SUM(part) AS part,
            SUM(non) AS non,
            SUM(leaderDeclared) AS leaderDeclared
        FROM TithingDeclarationStats
        WHERE year IN (""")
      appendPlaceholders(this, years.size)
      append(") AND unitNumber IN (")
      appendPlaceholders(this, unitNumbers.size)
      append(") AND type = ")
      append("?")
      append(" ")
      append("\n")
      append("        GROUP BY year")
      append("\n")
      append("        ORDER BY year DESC")
      append("\n")
      append("    ")
    }
    // Example: years [2023, 2022] and 3 units give 6 arguments: years at 1 to 2, units at 3 to 5
    // (from 1 + 2), and type at 6 (1 + 2 + 3).
    val _argCount: Int = years.size + unitNumbers.size + 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Int in years) {
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    _argIndex = 1 + years.size
    for (_item_1: UnitNumber in unitNumbers) {
      _statement.bindLong(_argIndex, _item_1.value)
      _argIndex++
    }
    _argIndex = 1 + years.size + unitNumbers.size
    val _tmpType: String = __TithingDeclarationStatType_enumToString(type)
    _statement.bindString(_argIndex, _tmpType)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationStats"), object : Callable<List<DeclarationStats>> {
      public override fun call(): List<DeclarationStats> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Capacity comes from the row count, which is at most one row per distinct requested
          // year.
          val _result: MutableList<DeclarationStats> = ArrayList<DeclarationStats>(_cursor.getCount())
          // Years with no matching rows produce no entry, so the list can be shorter than years,
          // or empty.
          while (_cursor.moveToNext()) {
            val _item_2: DeclarationStats
            _item_2 = DeclarationStats(
              year = _cursor.getInt(0),
              potential = _cursor.getInt(1),
              full = _cursor.getInt(2),
              part = _cursor.getInt(3),
              non = _cursor.getInt(4),
              leaderDeclared = if (_cursor.isNull(5)) null else _cursor.getInt(5),
            )
            _result.add(_item_2)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads one stored row rather than a sum. If no row matches the unit, year and type, the
   * Callable throws; if several match, only the first is used.
   */
  public override fun findDeclarationStatsFlow(
    unitNumber: UnitNumber,
    year: Int,
    type: TithingDeclarationStatType,
  ): Flow<DeclarationStats> {
    val _sql: String = "SELECT year, potential, `full`, part, non, leaderDeclared FROM TithingDeclarationStats WHERE year = ? AND unitNumber = ? AND type = ? ORDER BY year DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber.value)
    _argIndex = 3
    val _tmpType: String = __TithingDeclarationStatType_enumToString(type)
    _statement.bindString(_argIndex, _tmpType)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationStats"), object : Callable<DeclarationStats> {
      public override fun call(): DeclarationStats {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DeclarationStats
          if (_cursor.moveToFirst()) {
            _result = DeclarationStats(
              year = _cursor.getInt(0),
              potential = _cursor.getInt(1),
              full = _cursor.getInt(2),
              part = _cursor.getInt(3),
              non = _cursor.getInt(4),
              leaderDeclared = if (_cursor.isNull(5)) null else _cursor.getInt(5),
            )
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats>.")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findDeclarationStatsForYearsFlow(
    unitNumber: UnitNumber,
    years: List<Int>,
    type: TithingDeclarationStatType,
  ): Flow<List<DeclarationStats>> {
    // Per-unit rows for several years, newest first; there is no SUM, so each stored row maps to
    // exactly one DeclarationStats.
    val _sql: String = buildString {
      append("SELECT year, potential, `full`, part, non, leaderDeclared FROM TithingDeclarationStats WHERE year IN (")
      appendPlaceholders(this, years.size)
      append(") AND unitNumber = ")
      append("?")
      append(" AND type = ")
      append("?")
      append(" ORDER BY year DESC")
    }
    // Example: 2 years give 4 arguments: years at 1 to 2, the unit at 3 (1 + 2), and type at 4.
    val _argCount: Int = 1 + years.size + 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Int in years) {
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    _argIndex = 1 + years.size
    _statement.bindLong(_argIndex, unitNumber.value)
    _argIndex = 1 + years.size + 1
    val _tmpType: String = __TithingDeclarationStatType_enumToString(type)
    _statement.bindString(_argIndex, _tmpType)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationStats"), object : Callable<List<DeclarationStats>> {
      public override fun call(): List<DeclarationStats> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DeclarationStats> = ArrayList<DeclarationStats>(_cursor.getCount())
          // There may be fewer matches than requested years; an empty result gives an empty list,
          // not an error.
          while (_cursor.moveToNext()) {
            val _item_1: DeclarationStats
            _item_1 = DeclarationStats(
              year = _cursor.getInt(0),
              potential = _cursor.getInt(1),
              full = _cursor.getInt(2),
              part = _cursor.getInt(3),
              non = _cursor.getInt(4),
              leaderDeclared = if (_cursor.isNull(5)) null else _cursor.getInt(5),
            )
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Stores the constant's name as text. The when must cover every constant, so a constant added
     * to the enum stops this from compiling until it is mapped here.
     */
    private fun __TithingDeclarationStatType_enumToString(_value: TithingDeclarationStatType): String = when (_value)
        {
      TithingDeclarationStatType.ALL -> "ALL"
      TithingDeclarationStatType.ADULT -> "ADULT"
      TithingDeclarationStatType.MELCHIZEDEK -> "MELCHIZEDEK"
    }
  }
}
