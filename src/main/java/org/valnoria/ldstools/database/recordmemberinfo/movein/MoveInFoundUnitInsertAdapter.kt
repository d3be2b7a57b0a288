/*
 * Upserts a MoveInFoundUnit row from five placeholders: the move-in id, the unit number, the name,
 * and an optional phone and email.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit

class MoveInFoundUnitInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveInFoundUnit>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveInFoundUnit` (`moveInId`,`unitNumber`,`name`,`phone`,`email`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveInFoundUnit) {
    statement.bindString(1, entity.moveInId)
    // unitNumber is converted with toLong because bindLong only takes a Long.
    statement.bindLong(2, entity.unitNumber.toLong())
    statement.bindString(3, entity.name)
    // Phone and email are optional; a null binds NULL, so the column is left empty rather than
    // carrying an old binding.
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpPhone)
    }
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpEmail)
    }
  }
}
