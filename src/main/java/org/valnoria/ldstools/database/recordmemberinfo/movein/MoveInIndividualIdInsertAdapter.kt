/*
 * Upserts one MoveInIndividualId link that pairs a move-in id with an individual's UUID; both
 * values are required and bound as text.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInIndividualId

class MoveInIndividualIdInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveInIndividualId>(database) {
  /**
   * With OR REPLACE, inserting a pair that clashes on a unique key overwrites the stored row
   * rather than raising an error.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveInIndividualId` (`moveInId`,`individualUuid`) VALUES (?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveInIndividualId) {
    statement.bindString(1, entity.moveInId)
    statement.bindString(2, entity.individualUuid)
  }
}
