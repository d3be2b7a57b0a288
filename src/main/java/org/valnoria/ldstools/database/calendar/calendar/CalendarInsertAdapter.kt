/*
 * Turns a Calendar into the eleven bound values of an INSERT OR REPLACE statement, which Room's
 * EntityInsertionAdapter compiles once and reuses for each entity it inserts. Nullable text goes
 * in as NULL, booleans as 1 or 0, and the color and type enums as strings.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.calendar.converter.CalendarEnumConverters
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar

class CalendarInsertAdapter (
  database: RoomDatabase,
  private val dao: CalendarDao_Impl,
) : EntityInsertionAdapter<Calendar>(database) {
  /**
   * Column order here fixes the bind indexes, from id at 1 to needSync at 11, and must match bind
   * below.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Calendar` (`id`,`unitId`,`name`,`color`,`colorHex`,`displayed`,`subscribable`,`subscribed`,`type`,`proxy`,`needSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Calendar) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.unitId)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpName)
    }
    // The color goes through CalendarEnumConverters first; a null result binds NULL.
    val _tmpColor: String? = CalendarEnumConverters.fromCalendarColorToString(entity.color)
    if (_tmpColor == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpColor)
    }
    val _tmpColorHex: String? = entity.colorHex
    if (_tmpColorHex == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpColorHex)
    }
    // SQLite has no boolean type, so each flag is stored as an integer; for example, displayed =
    // true binds 1 at index 6.
    val _tmp: Int = if (entity.displayed) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmp_1: Int = if (entity.subscribable) 1 else 0
    statement.bindLong(7, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.subscribed) 1 else 0
    statement.bindLong(8, _tmp_2.toLong())
    // The type has no null branch; its string comes from the dao.
    statement.bindString(9, dao.__CalendarType_enumToString(entity.type))
    val _tmp_3: Int = if (entity.proxy) 1 else 0
    statement.bindLong(10, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.needSync) 1 else 0
    statement.bindLong(11, _tmp_4.toLong())
  }
}
