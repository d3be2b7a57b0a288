/*
 * Maps a TempleNameEntity onto the three placeholders of an INSERT OR REPLACE into TempleName;
 * EntityInsertionAdapter compiles the query once and calls bind for each entity.
 */
package org.valnoria.ldstools.database.temple.name

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity

internal class TempleNameInsertionAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<TempleNameEntity>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TempleName` (`unitNumber`,`name`,`sortName`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: TempleNameEntity) {
    // Bind indexes start at 1 and must follow the column order given in createQuery.
    statement.bindLong(1, entity.unitNumber)
    statement.bindString(2, entity.name)
    statement.bindString(3, entity.sortName)
  }
}
