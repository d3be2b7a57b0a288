/*
 * Writes one MoveOutFoundUnit as a four-column row (moveOutId, unitNumber, name, sort) with INSERT
 * OR REPLACE.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit

public class MoveOutFoundUnitInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveOutFoundUnit>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveOutFoundUnit` (`moveOutId`,`unitNumber`,`name`,`sort`) VALUES (?,?,?,?)"

  /**
   * unitNumber and sort are widened with toLong for bindLong, and none of the four columns is ever
   * bound as NULL.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveOutFoundUnit) {
    statement.bindString(1, entity.moveOutId)
    statement.bindLong(2, entity.unitNumber.toLong())
    statement.bindString(3, entity.name)
    statement.bindLong(4, entity.sort.toLong())
  }
}
