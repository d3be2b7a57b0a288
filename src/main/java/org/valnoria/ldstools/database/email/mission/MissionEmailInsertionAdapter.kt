/*
 * Binds one MissionEmail to the six placeholders of an INSERT OR REPLACE, so inserting an existing
 * id replaces that row. Slot numbers follow the order of the column list.
 */
package org.valnoria.ldstools.database.email.mission

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.email.entities.mission.MissionEmail

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MissionEmailInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<MissionEmail>(database) {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MissionEmail` (`id`,`missionEraUuid`,`cc`,`subject`,`body`,`workerId`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MissionEmail) {
    statement.bindString(1, entity.id)
    val _tmpMissionEraUuid: String? = entity.missionEraUuid.value
    // A null inner value makes error throw IllegalStateException, which aborts the insert and
    // rolls back its transaction.
    if (_tmpMissionEraUuid == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column.")
    } else {
      statement.bindString(2, _tmpMissionEraUuid)
    }
    // The Boolean is stored as 1 or 0, and reads turn any non-zero value back into true.
    val _tmp: Int = if (entity.cc) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    statement.bindString(4, entity.subject)
    statement.bindString(5, entity.body)
    val _tmpWorkerId: String? = entity.workerId
    // A missing workerId is stored as SQL NULL, which the reads map back to null.
    if (_tmpWorkerId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpWorkerId)
    }
  }
}
