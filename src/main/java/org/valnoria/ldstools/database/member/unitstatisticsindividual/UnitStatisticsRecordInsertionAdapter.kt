/*
 * Turns one UnitStatisticsRecord into an INSERT OR REPLACE, binding unitNumber, uuid and the type
 * string in that order; UnitStatisticsRecordDao_Impl uses it for insert and insertAll.
 */
package org.valnoria.ldstools.database.member.unitstatisticsindividual

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromUnitStatisticTypeToString
import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord

@Suppress("ktlint")
public class UnitStatisticsRecordInsertionAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<UnitStatisticsRecord>(__db) {
  /**
   * OR REPLACE replaces a row that conflicts on a unique key instead of aborting the transaction.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UnitStatisticsRecord` (`unitNumber`,`uuid`,`type`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: UnitStatisticsRecord) {
    statement.bindLong(1, entity.unitNumber)
    statement.bindString(2, entity.uuid)
    // A type the converter maps to null is stored as NULL.
    val _tmp: String? = fromUnitStatisticTypeToString(entity.type)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
  }
}
