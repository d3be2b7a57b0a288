/*
 * Writes one MoveInFoundMailingAddress row, pairing a move-in id and an address id with the
 * address fields flattened out of the embedded MoveAddress. Room compiles the SQL from createQuery
 * and then calls bind for each entity, so the parameter positions used in bind must follow the
 * column order of the INSERT. Under INSERT OR REPLACE, SQLite deletes any existing row that
 * conflicts on a unique or primary key and inserts the new one in its place.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress

internal class MoveInFoundMailingAddressInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<MoveInFoundMailingAddress>(database) {
    /**
     * Fourteen positional placeholders, one per listed column; adding or reordering a column means
     * renumbering the bind calls to match.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MoveInFoundMailingAddress` (`moveInId`,`addressId`,`countryId`,`country`,`street1`,`street2`,`city`,`county`,`stateId`,`state`,`postalCode`,`formatted`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Positions 1 and 2 are the link ids, and 3 to 14 come from the embedded address. Each
     * nullable field is checked first and bound as SQL NULL when absent, so the column holds NULL.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: MoveInFoundMailingAddress) {
        statement.bindString(1, entity.moveInId)
        statement.bindString(2, entity.addressId)
        val _tmpaddress: MoveAddress = entity.address
        // SQLite integer binding takes a Long, so the Int country id is widened, for example 840
        // becomes 840L.
        statement.bindLong(3, _tmpaddress.countryId.toLong())
        statement.bindString(4, _tmpaddress.country)
        statement.bindString(5, _tmpaddress.street1)
        val _tmpstreet2: String? = _tmpaddress.street2
        if (_tmpstreet2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpstreet2)
        }
        statement.bindString(7, _tmpaddress.city)
        val _tmpcounty: String? = _tmpaddress.county
        if (_tmpcounty == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpcounty)
        }
        val _tmpstateId: Long? = _tmpaddress.stateId
        if (_tmpstateId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpstateId)
        }
        val _tmpstate: String? = _tmpaddress.state
        if (_tmpstate == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpstate)
        }
        val _tmppostalCode: String? = _tmpaddress.postalCode
        if (_tmppostalCode == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmppostalCode)
        }
        // formatted is non-null in MoveAddress and is bound directly, with no null branch.
        statement.bindString(12, _tmpaddress.formatted)
        val _tmplat: Double? = _tmpaddress.lat
        if (_tmplat == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, _tmplat)
        }
        val _tmplng: Double? = _tmpaddress.lng
        if (_tmplng == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, _tmplng)
        }
    }
}
