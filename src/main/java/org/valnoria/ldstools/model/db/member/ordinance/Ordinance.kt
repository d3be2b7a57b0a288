/*
 * Room entity for one ordinance record, tied to a member by the pair individualUuid and
 * householdUuid within a unit, with optional performed date, officiator and temple.
 */
package org.valnoria.ldstools.model.db.member.ordinance

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.model.data.OrdinanceType
import org.valnoria.ldstools.model.data.date.PartialDate

/**
 * With autoGenerate and a default id of 0, Room assigns a new id on insert, and a nonzero id lets
 * REPLACE inserts overwrite that row.
 */
@Entity(tableName = Ordinance.TABLE_NAME)
data class Ordinance (@PrimaryKey(autoGenerate = true) var id: Long = 0,
                      var individualUuid: String = "",
                      var householdUuid: String = "",
                      var unitNumber: Long = 0,
                      var type: OrdinanceType = OrdinanceType.UNKNOWN,
                      var performedDate: PartialDate? = null,
                      var officiator: String? = null,
                      var temple: String? = null) {

    companion object {
        const val TABLE_NAME = "Ordinance"
    }
}
