/*
 * Writes one MoveOutFoundAddress as a row of the MoveOutFoundAddress table. Its embedded
 * MoveAddress is flattened into twelve columns that follow moveOutId and addressId. Because of
 * INSERT OR REPLACE, a row that conflicts with an existing row on a unique key replaces that row
 * instead of failing.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress

public class MoveOutFoundAddressInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveOutFoundAddress>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveOutFoundAddress` (`moveOutId`,`addressId`,`countryId`,`country`,`street1`,`street2`,`city`,`county`,`stateId`,`state`,`postalCode`,`formatted`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices follow the column order in createQuery: 1–2 are the ids and 3–14 are the address
   * parts. Here address is not nullable, so countryId, country, street1, city and formatted are
   * always bound with values. Each nullable part gets NULL when absent; for example, county = null
   * and lat = 40.5 write NULL to 8 and 40.5 to 13.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveOutFoundAddress) {
    statement.bindString(1, entity.moveOutId)
    statement.bindString(2, entity.addressId)
    val _tmpAddress: MoveAddress = entity.address
    // countryId is an Int and is widened with toLong for bindLong; stateId is already a Long, and
    // lat and lng are bound as doubles rather than as text.
    statement.bindLong(3, _tmpAddress.countryId.toLong())
    statement.bindString(4, _tmpAddress.country)
    statement.bindString(5, _tmpAddress.street1)
    val _tmpStreet2: String? = _tmpAddress.street2
    if (_tmpStreet2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpStreet2)
    }
    statement.bindString(7, _tmpAddress.city)
    val _tmpCounty: String? = _tmpAddress.county
    if (_tmpCounty == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpCounty)
    }
    val _tmpStateId: Long? = _tmpAddress.stateId
    if (_tmpStateId == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpStateId)
    }
    val _tmpState: String? = _tmpAddress.state
    if (_tmpState == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpState)
    }
    val _tmpPostalCode: String? = _tmpAddress.postalCode
    if (_tmpPostalCode == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpPostalCode)
    }
    statement.bindString(12, _tmpAddress.formatted)
    val _tmpLat: Double? = _tmpAddress.lat
    if (_tmpLat == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmpLat)
    }
    val _tmpLng: Double? = _tmpAddress.lng
    if (_tmpLng == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, _tmpLng)
    }
  }
}
