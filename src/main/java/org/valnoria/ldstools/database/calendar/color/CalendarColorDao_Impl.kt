package org.valnoria.ldstools.database.calendar.color

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.database.calendar.converter.CalendarEnumConverters
import org.valnoria.ldstools.database.calendar.entities.color.CalendarColor

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CalendarColorDao_Impl(
  __db: RoomDatabase,
) : CalendarColorDao {
  private val db: RoomDatabase

  private val __insertionAdapterOfCalendarColor: EntityInsertionAdapter<CalendarColor>

  private val __preparedStmtOfDeleteByBuilding: SharedSQLiteStatement
  init {
    this.db = __db
    this.__insertionAdapterOfCalendarColor = object : EntityInsertionAdapter<CalendarColor>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CalendarColor` (`color`,`building`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CalendarColor) {
        val _tmp: String? = CalendarEnumConverters.fromCalendarColorToString(entity.color)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: Int = if (entity.building) 1 else 0
        statement.bindLong(2, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfDeleteByBuilding = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CalendarColor WHERE building = ?"
        return _query
      }
    }
  }

  public override suspend fun insert(calendarColor: Array<CalendarColor>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfCalendarColor.insert(calendarColor)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(calendarColors: List<CalendarColor>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfCalendarColor.insert(calendarColors)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByBuilding(building: Boolean): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByBuilding.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (building) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByBuilding.release(_stmt)
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
