/*
 * Inserts a pairing of a moveOutId with an individualUuid into MoveOutIndividualId, replacing any
 * row that conflicts on a unique key.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId

public class MoveOutIndividualIdInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveOutIndividualId>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveOutIndividualId` (`moveOutId`,`individualUuid`) VALUES (?,?)"

  /**
   * Both values are non-null strings: index 1 is moveOutId and index 2 is individualUuid, matching
   * the column order in createQuery.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveOutIndividualId) {
    statement.bindString(1, entity.moveOutId)
    statement.bindString(2, entity.individualUuid)
  }
}
