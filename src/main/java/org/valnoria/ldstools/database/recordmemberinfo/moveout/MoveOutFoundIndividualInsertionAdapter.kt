/*
 * Writes one MoveOutFoundIndividual as an 11-column row of the MoveOutFoundIndividual table using
 * INSERT OR REPLACE. Strings pass through directly and the two booleans become 1 or 0.
 * DateTimeConverters turns birthDate into text, and helpers on the supplied MoveOutDao_Impl turn
 * the AgeGroup and Sex enums into text. Each nullable field is written as NULL when it is absent.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual

/**
 * The dao is used here only for its AgeGroup and Sex text conversions; no query runs through it.
 */
public class MoveOutFoundIndividualInsertionAdapter(
  database: RoomDatabase,
  private val dao: MoveOutDao_Impl,
) : EntityInsertionAdapter<MoveOutFoundIndividual>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveOutFoundIndividual` (`moveOutId`,`householdUuid`,`individualUuid`,`displayName`,`familyName`,`head`,`ageGroup`,`birthDate`,`mrn`,`sex`,`outOfUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveOutFoundIndividual) {
    statement.bindString(1, entity.moveOutId)
    statement.bindString(2, entity.householdUuid)
    statement.bindString(3, entity.individualUuid)
    statement.bindString(4, entity.displayName)
    statement.bindString(5, entity.familyName)
    // A true head binds 1 and a false one binds 0; outOfUnit at column 11 uses the same mapping.
    val _tmp: Int = if (entity.head) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    // ageGroup and sex may be null, and in that case their columns hold NULL rather than any enum
    // text.
    val _tmpAgeGroup: AgeGroup? = entity.ageGroup
    if (_tmpAgeGroup == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, dao.__AgeGroup_enumToString(_tmpAgeGroup))
    }
    val _tmpBirthDate: PartialDate? = entity.birthDate
    // A null birthDate, or one whose text form is null, leaves column 8 null.
    val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(_tmpBirthDate)
    if (_tmp_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_1)
    }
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
      statement.bindString(10, dao.__Sex_enumToString(_tmpSex))
    }
    val _tmp_2: Int = if (entity.outOfUnit) 1 else 0
    statement.bindLong(11, _tmp_2.toLong())
  }
}
