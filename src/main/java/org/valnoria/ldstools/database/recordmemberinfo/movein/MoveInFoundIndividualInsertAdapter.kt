/*
 * Upserts a MoveInFoundIndividual row through 11 placeholders. Text and id fields are bound
 * directly, and the flags become 0 or 1. The age group and sex enums go through string helpers on
 * the shared MoveInDao_Impl, which is why the adapter holds that DAO.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual

class MoveInFoundIndividualInsertAdapter(
  database: RoomDatabase,
  private val `dao`: MoveInDao_Impl,
) : EntityInsertionAdapter<MoveInFoundIndividual>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveInFoundIndividual` (`moveInId`,`householdUuid`,`individualUuid`,`displayName`,`familyName`,`head`,`ageGroup`,`birthDate`,`mrn`,`sex`,`outOfUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveInFoundIndividual) {
    statement.bindString(1, entity.moveInId)
    statement.bindString(2, entity.householdUuid)
    statement.bindString(3, entity.individualUuid)
    statement.bindString(4, entity.displayName)
    statement.bindString(5, entity.familyName)
    // SQLite has no boolean type, so head is stored as 1 for true and 0 for false; outOfUnit at
    // column 11 follows the same rule.
    statement.bindLong(6, if (entity.head) 1L else 0L)
    // A null ageGroup is stored as NULL; otherwise the DAO helper's text form of the enum fills
    // column 7.
    val _tmpAgeGroup: AgeGroup? = entity.ageGroup
    if (_tmpAgeGroup == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, `dao`.__AgeGroup_enumToString(_tmpAgeGroup))
    }
    // A null birthDate, or one the converter turns into null, binds column 8 to NULL.
    val _tmpBirthDate: PartialDate? = entity.birthDate
    val _tmp: String? = DateTimeConverters.fromPartialDateToString(_tmpBirthDate)
    if (_tmp == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp)
    }
    // Optional mrn and sex bind NULL when absent, which keeps the slots of a reused statement from
    // holding a previous individual's values.
    val _tmpMrn: String? = entity.mrn
    if (_tmpMrn == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpMrn)
    }
    val _tmpSex: Sex? = entity.sex
    if (_tmpSex == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, `dao`.__Sex_enumToString(_tmpSex))
    }
    statement.bindLong(11, if (entity.outOfUnit) 1L else 0L)
  }
}
