/*
 * Writes TempleOpenStatus rows with INSERT OR REPLACE, so a status whose unitNumber already exists
 * overwrites the stored one. Nullable fields are bound as SQL NULL rather than given a default.
 * open becomes 1, 0 or NULL, and date is turned into text by DateTimeConverters, with a null
 * result bound as NULL. These encodings must stay in step with the reads in
 * TempleOpenStatusDao_Impl.findByUnitNumber.
 */
package org.valnoria.ldstools.database.temple.open

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus

internal class TempleOpenStatusInsertionAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<TempleOpenStatus>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TempleOpenStatus` (`unitNumber`,`open`,`date`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: TempleOpenStatus) {
    statement.bindLong(1, entity.unitNumber)
    val _tmp: Int?
    val _tmpOpen: Boolean? = entity.open
    if (_tmpOpen == null) {
      _tmp = null
    } else {
      // Booleans are stored as integers, matching the non-zero test used when reading.
      _tmp = if (_tmpOpen) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmp.toLong())
    }
    val _tmpDate: LocalDate? = entity.date
    // The converter is called even for a null date, and whatever it returns decides between a
    // string and NULL.
    val _tmpDate_1: String? = DateTimeConverters.fromLocalDateToString(_tmpDate)
    if (_tmpDate_1 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpDate_1)
    }
  }
}
