/*
 * Writes SyncStateEntity objects into the SyncState table. EntityInsertionAdapter compiles the
 * INSERT OR REPLACE from createQuery and calls bind once per entity, filling its six placeholders
 * in column order before each execution.
 */
package org.valnoria.ldstools.database.sync.state

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.sync.entities.SyncStateEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SyncStateInsertionAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<SyncStateEntity>(__db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `SyncState` (`feature`,`unitNumber`,`date`,`version`,`epoch`,`proxy`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: SyncStateEntity) {
    statement.bindString(1, entity.feature)
    statement.bindLong(2, entity.unitNumber)
    // The date goes through DateTimeConverters. A null result is stored as SQL NULL rather than
    // failing the insert.
    val _tmp: String? = DateTimeConverters.Companion.fromPartialDateToString(entity.date)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    statement.bindString(4, entity.version)
    statement.bindLong(5, entity.epoch)
    // proxy is stored as 1 or 0, the same form the DAO binds in its queries and reads back.
    val _tmp_1: Int = if (entity.proxy) 1 else 0
    statement.bindLong(6, _tmp_1.toLong())
  }
}
