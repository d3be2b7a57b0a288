/*
 * Writes a MoveOutFoundMailingAddress row through Room's insertion adapter. createQuery supplies
 * an INSERT OR REPLACE statement with fourteen placeholders, and bind fills them from the entity's
 * two ids and the fields of its nested address. Room calls bind on the compiled statement for each
 * entity before executing it, so the column order in the query and the bind indices must stay in
 * step.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress

@Suppress("FunctionName")
class MoveOutFoundMailingAddressInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MoveOutFoundMailingAddress>(database) {

    override fun createQuery(): String {
        // Placeholders are numbered 1 to 14 in column order, so moveOutId is 1 and lng is 14. OR
        // REPLACE means a row that clashes on a unique constraint is replaced instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `MoveOutFoundMailingAddress` (`moveOutId`,`addressId`,`countryId`,`country`,`street1`,`street2`,`city`,`county`,`stateId`,`state`,`postalCode`,`formatted`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: MoveOutFoundMailingAddress) {
        statement.bindString(1, entity.moveOutId)
        statement.bindString(2, entity.addressId)
        // address is read without a null check, so its required fields (countryId, country,
        // street1, city, formatted) are written on every insert, while the optional ones below may
        // become NULL.
        val _moveaddress = entity.address
        statement.bindLong(3, _moveaddress.countryId)
        statement.bindString(4, _moveaddress.country)
        statement.bindString(5, _moveaddress.street1)
        val _tmpStreet2 = _moveaddress.street2
        // Each nullable field gets an explicit bindNull when absent, because bindString, bindLong
        // and bindDouble take non-null values.
        if (_tmpStreet2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpStreet2)
        }
        statement.bindString(7, _moveaddress.city)
        val _tmpCounty = _moveaddress.county
        if (_tmpCounty == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpCounty)
        }
        val _tmpStateId = _moveaddress.stateId
        if (_tmpStateId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpStateId)
        }
        val _tmpState = _moveaddress.state
        if (_tmpState == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpState)
        }
        val _tmpPostalCode = _moveaddress.postalCode
        if (_tmpPostalCode == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpPostalCode)
        }
        statement.bindString(12, _moveaddress.formatted)
        val _tmpLat = _moveaddress.lat
        if (_tmpLat == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, _tmpLat)
        }
        val _tmpLng = _moveaddress.lng
        if (_tmpLng == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, _tmpLng)
        }
    }
}
