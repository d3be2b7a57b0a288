/*
 * Implements TileDao against a RoomDatabase by binding parameters into SQLite statements and
 * mapping cursors back to Tile objects. Every enum crosses the database boundary through one
 * TileEnumConverters instance, so stored values are enum constant names. Writes go through
 * CoroutinesRoom.execute, and each one runs its statement inside its own begin, setSuccessful and
 * end transaction. Reads either run once or become a Flow that queries again when the Tile table
 * changes. Fixed-text statements are reused through SharedSQLiteStatement and follow the order
 * acquire, bind, execute, release. Only deleteTiles builds its SQL per call, because its
 * placeholder count depends on the list size.
 */
package org.valnoria.ldstools.database.home.tile

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.database.home.converter.TileEnumConverters
import org.valnoria.ldstools.database.home.entities.Tile

@Suppress(
    "UNCHECKED_CAST", "DEPRECATION"
)
public class TileDao_Impl(
    __db: RoomDatabase,
) : TileDao {
  private val __db: RoomDatabase

  /**
   * A single converter is used for every enum bind and read, so writes and reads agree on the name
   * strings.
   */
  private val __tileEnumConverters: TileEnumConverters = TileEnumConverters()

  /**
   * Runs one INSERT OR REPLACE per tile, matching the REPLACE conflict strategy declared on the
   * DAO.
   */
  private val __insertionAdapterOfTile: EntityInsertionAdapter<Tile>

  /**
   * Each SharedSQLiteStatement keeps one compiled statement for reuse: acquire hands it out and
   * release returns it, so every acquire below is paired with a release in a finally block.
   */
  private val __preparedStmtOfUpdateTileColor: SharedSQLiteStatement

  private val __preparedStmtOfUpdateTileOrder: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllTiles: SharedSQLiteStatement

  private val __preparedStmtOfUpdateAllSizeColor: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTile = object : EntityInsertionAdapter<Tile>(__db) {
      protected override fun createQuery(): String {
        // The column order here fixes the bind indexes in bind(): 1 is tileType, 2 width, 3
        // height, 4 color and 5 displayOrder.
        return "INSERT OR REPLACE INTO `Tile` (`tileType`,`width`,`height`,`color`,`displayOrder`) VALUES (?,?,?,?,?)"
      }

      // insert() calls this once per entity. Placeholders are 1-based, so a Tile with width 3,
      // height 2 and displayOrder 0 binds its type name at 1, 3 at 2, 2 at 3, its color name at 4
      // and 0 at 5.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Tile) {
        val _tmp: String?
        _tmp = __tileEnumConverters.fromTileTypeToString(entity.tileType)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        // The Ints are widened to Long because the statement offers only a 64-bit integer setter.
        statement.bindLong(2, entity.width.toLong())
        statement.bindLong(3, entity.height.toLong())
        val _tmp_1: String?
        _tmp_1 = __tileEnumConverters.fromTileColorToString(entity.color)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        statement.bindLong(5, entity.displayOrder.toLong())
      }
    }
    this.__preparedStmtOfUpdateTileColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Tile SET color = ? WHERE tileType = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateTileOrder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Tile SET displayOrder = ? WHERE tileType = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllTiles = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Tile"
        return _query
      }
    }
    // There is no WHERE clause, so the single width value goes to every row.
    this.__preparedStmtOfUpdateAllSizeColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Tile SET width = ?"
        return _query
      }
    }
  }

  /**
   * All tiles are written in one transaction, so an exception on any row rolls back the rows
   * written before it.
   */
  public override suspend fun insertTiles(entities: Collection<Tile>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTile.insert(entities)
        // This is reached only when every insert succeeded; without it, endTransaction rolls the
        // writes back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row count from executeUpdateDelete: 1 when a row with that tileType exists and 0
   * otherwise, since tileType is the primary key.
   */
  public override suspend fun updateTileColor(color: org.valroro.membertools.shared.sync.`data`.TileColor, tileType: TileType): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTileColor.acquire()
      // Arguments are bound in SQL order, with color at 1 and tileType at 2.
      var _argIndex: Int = 1
      val _tmp: String?
      _tmp = __tileEnumConverters.fromTileColorToString(color)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      val _tmp_1: String?
      _tmp_1 = __tileEnumConverters.fromTileTypeToString(tileType)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      // The outer finally returns the shared statement even when the update or the commit throws;
      // the inner finally closes the transaction first.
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
        __preparedStmtOfUpdateTileColor.release(_stmt)
      }
    }
  })

  /**
   * Only the given row gets the new number, and no other row is renumbered, so two tiles can end
   * up with the same displayOrder.
   */
  public override suspend fun updateTileOrder(displayOrder: Int, tileType: TileType): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTileOrder.acquire()
      var _argIndex: Int = 1
      // displayOrder is bound at 1 and tileType at 2, matching the SQL.
      _stmt.bindLong(_argIndex, displayOrder.toLong())
      _argIndex = 2
      val _tmp: String?
      _tmp = __tileEnumConverters.fromTileTypeToString(tileType)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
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
        __preparedStmtOfUpdateTileOrder.release(_stmt)
      }
    }
  })

  /**
   * Returns how many rows were removed, for example 0 on an empty table.
   */
  public override suspend fun deleteAllTiles(): Int = CoroutinesRoom.execute(__db, true, object :
      Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllTiles.acquire()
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
        __preparedStmtOfDeleteAllTiles.release(_stmt)
      }
    }
  })

  /**
   * Returns the number of rows changed, which is the number of rows in the table.
   */
  public override suspend fun updateAllSizeColor(width: Int): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAllSizeColor.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, width.toLong())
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
        __preparedStmtOfUpdateAllSizeColor.release(_stmt)
      }
    }
  })

  public override fun findTilesFlow(): Flow<List<Tile>> {
    // The query is acquired once and kept for the life of the Flow, because each emission runs the
    // same query again; it is released only in finalize below.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM Tile ORDER BY displayOrder", 0)
    // false means the read runs without a transaction. arrayOf("Tile") is the set of tables whose
    // invalidation makes Room rerun call() and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Tile"), object : Callable<List<Tile>> {
      public override fun call(): List<Tile> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws.
          val _cursorIndexOfTileType: Int = getColumnIndexOrThrow(_cursor, "tileType")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          // Sizing the list by getCount avoids regrowth; for example, 4 rows give a capacity of 4.
          val _result: MutableList<Tile> = ArrayList<Tile>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Tile
            val _tmpTileType: TileType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTileType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTileType)
            }
            // A stored name that matches no TileType, or a NULL column, becomes null here and
            // stops the whole read with IllegalStateException, because Tile.tileType is non-null.
            val _tmp_1: TileType? = __tileEnumConverters.fromStringToTileType(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.TileType', but it was NULL.")
            } else {
              _tmpTileType = _tmp_1
            }
            val _tmpWidth: Int
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
            val _tmpHeight: Int
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
            val _tmpColor: TileColor
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfColor)
            }
            // Unlike the type, an unknown or NULL color does not throw; it maps to
            // TileColor.UNKNOWN.
            _tmpColor = __tileEnumConverters.fromStringToTileColor(_tmp_2)
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            // The arguments follow Tile's declared constructor order.
            _item = Tile(_tmpTileType,_tmpWidth,_tmpHeight,_tmpColor,_tmpDisplayOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query's release is tied to the garbage collection of this callable, since the Flow may
      // rerun call() any number of times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same mapping as findTilesFlow but runs once, returning the rows sorted by
   * displayOrder.
   */
  public override suspend fun findTiles(): List<Tile> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM Tile ORDER BY displayOrder", 0)
    // Coroutine cancellation cancels the running query through this signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Tile>> {
      public override fun call(): List<Tile> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTileType: Int = getColumnIndexOrThrow(_cursor, "tileType")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          val _result: MutableList<Tile> = ArrayList<Tile>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Tile
            val _tmpTileType: TileType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTileType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTileType)
            }
            val _tmp_1: TileType? = __tileEnumConverters.fromStringToTileType(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.TileType', but it was NULL.")
            } else {
              _tmpTileType = _tmp_1
            }
            val _tmpWidth: Int
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
            val _tmpHeight: Int
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
            val _tmpColor: TileColor
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfColor)
            }
            _tmpColor = __tileEnumConverters.fromStringToTileColor(_tmp_2)
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _item = Tile(_tmpTileType,_tmpWidth,_tmpHeight,_tmpColor,_tmpDisplayOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released here rather than in a finalize, because this callable runs only
          // once.
          _statement.release()
        }
      }
    })
  }

  /**
   * The SQL is built per call because the IN list needs one placeholder per type; for example,
   * three types give IN (?,?,?) with indexes 1 to 3. Returns the number of rows deleted, and types
   * with no row add nothing to it.
   */
  public override suspend fun deleteTiles(tileTypes: List<TileType>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM Tile WHERE tileType IN (")
      val _inputSize: Int = tileTypes.size
      // With an empty list, no placeholder is appended.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled directly from the database rather than through a
      // SharedSQLiteStatement, since its text changes with the list size.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // _argIndex advances once per element, so a duplicate type takes its own placeholder, yet
      // its row is deleted and counted only once.
      for (_item: TileType in tileTypes) {
        val _tmp: String?
        _tmp = __tileEnumConverters.fromTileTypeToString(_item)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex++
      }
      // The delete runs in its own transaction, like the other writes.
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // Returns an empty list because the converter is created directly in this class rather than
    // supplied to it. @JvmStatic lets Java callers reach this as a static method.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
