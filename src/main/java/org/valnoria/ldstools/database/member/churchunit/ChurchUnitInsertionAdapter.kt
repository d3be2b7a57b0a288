/*
 * Writes a ChurchUnit into the Unit table with INSERT OR REPLACE, binding nine fields to the
 * placeholders in column order; EntityInsertionAdapter's insert methods take the SQL from
 * createQuery and call bind once per entity.
 */
package org.valnoria.ldstools.database.member.churchunit

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

@Suppress("UNCHECKED_CAST")
internal class ChurchUnitInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<ChurchUnit>(database) {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `Unit` (`unitNumber`,`unitType`,`name`,`countryId`,`parentUnitNumber`,`isStakeUnit`,`thumbnailsDownloaded`,`subscribed`,`proxy`) VALUES (?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Indexes are 1-based and must follow the column order in createQuery; SQLite has no boolean
   * type, so each flag is stored as 1 or 0.
   */
  protected override fun bind(statement: SupportSQLiteStatement, value: ChurchUnit) {
    statement.bindLong(1, value.unitNumber)
    statement.bindString(2, value.unitType)
    statement.bindString(3, value.name)
    statement.bindLong(4, value.countryId)
    statement.bindLong(5, value.parentUnitNumber)
    val _tmp: Int = if (value.isStakeUnit) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmp_1: Int = if (value.thumbnailsDownloaded) 1 else 0
    statement.bindLong(7, _tmp_1.toLong())
    val _tmp_2: Int = if (value.subscribed) 1 else 0
    statement.bindLong(8, _tmp_2.toLong())
    val _tmp_3: Int = if (value.proxy) 1 else 0
    statement.bindLong(9, _tmp_3.toLong())
  }
}
