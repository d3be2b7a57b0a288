/*
 * Supplies Room with the INSERT OR REPLACE statement for CovenantPathFriend and binds one entity's
 * fields to its ten placeholders in column order. The DAO's insert and insertAll run it once per
 * entity inside their transaction.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend

@Suppress("CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName")
public class CovenantPathFriendInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<CovenantPathFriend>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `CovenantPathFriend` (`recordId`,`id`,`individualUuid`,`displayName`,`sortName`,`phone`,`email`,`removed`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathFriend) {
    statement.bindString(1, entity.recordId)
    statement.bindString(2, entity.id)
    // Nullable text fields are bound with bindNull rather than a string, so the column stores SQL
    // NULL, which the DAO's IS NULL filters rely on.
    val _tmpIndividualUuid: String? = entity.individualUuid
    if (_tmpIndividualUuid == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpIndividualUuid)
    }
    val _tmpDisplayName: String? = entity.displayName
    if (_tmpDisplayName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpDisplayName)
    }
    val _tmpSortName: String? = entity.sortName
    if (_tmpSortName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpSortName)
    }
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpPhone)
    }
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpEmail)
    }
    // Booleans are bound as 1 or 0; for example, removed = true binds 1 at position 8, and the DAO
    // reads it back as true through != 0.
    val _tmp: Int = if (entity.removed) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    val _tmp_1: Int = if (entity.dirty) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.syncing) 1 else 0
    statement.bindLong(10, _tmp_2.toLong())
  }
}
