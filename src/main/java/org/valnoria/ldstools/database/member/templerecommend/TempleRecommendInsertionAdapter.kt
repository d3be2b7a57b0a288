/*
 * Writes TempleRecommendEntity rows into the TempleRecommend table with INSERT OR REPLACE, so an
 * entity whose key matches an existing row overwrites it. Room's EntityInsertionAdapter compiles
 * the SQL from createQuery and calls bind for each entity, which fills the eight placeholders in
 * the order of the column list.
 */
package org.valnoria.ldstools.database.member.templerecommend

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommendEntity

public class TempleRecommendInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<TempleRecommendEntity>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TempleRecommend` (`unitNumber`,`uuid`,`status`,`expiration`,`type`,`mobile`,`paper`,`proxy`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * Status, expiration and type pass through converters and bind SQL NULL when the converter
   * returns null. Mobile, paper and proxy bind as 1 for true and 0 for false.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: TempleRecommendEntity) {
    statement.bindLong(1, entity.unitNumber)
    statement.bindString(2, entity.uuid)
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(entity.status)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(entity.expiration)
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp_1)
    }
    val _tmp_2: String? = MemberEnumConverters.fromTempleRecommendTypeToString(entity.type)
    if (_tmp_2 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_2)
    }
    val _tmp_3: Int = if (entity.mobile) 1 else 0
    statement.bindLong(6, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.paper) 1 else 0
    statement.bindLong(7, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.proxy) 1 else 0
    statement.bindLong(8, _tmp_5.toLong())
  }
}
