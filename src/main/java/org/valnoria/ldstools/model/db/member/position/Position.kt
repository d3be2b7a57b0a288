/*
 * Room entity for one Position row, which links an individual and household to a named, typed
 * position in a unit, with an optional partial start date and a set-apart flag.
 */
package org.valnoria.ldstools.model.db.member.position

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * Each index covers a column that PositionDao filters, joins or sorts on.
 */
@Entity(
    tableName = "Position",
    indices = [
        Index(value = ["individualUuid"]),
        Index(value = ["householdUuid"]),
        Index(value = ["name"]),
        Index(value = ["type"]),
        Index(value = ["activeDate"]),
        Index(value = ["unitNumber"]),
    ],
)
/**
 * uuid is the primary key, so the DAO's REPLACE inserts overwrite any row with the same uuid.
 */
data class Position(
    @PrimaryKey var uuid: String = "",
    var individualUuid: String = "",
    var householdUuid: String = "",
    var householdUnitNumber: Long = 0,
    var type: String = "",
    var name: String = "",
    var unitName: String = "",
    var unitNumber: Long = 0,
    var activeDate: PartialDate? = null,
    var setApart: Boolean = false,
)
