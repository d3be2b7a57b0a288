package org.valnoria.ldstools.model.db.member.ministeringdistrict

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.MinisteringType.UNKNOWN

/**
 * Room table of ministering districts keyed by uuid. unitNumber and type scope it for per-unit and
 * per-type queries and deletes; syncTime marks when the row was last refreshed.
 */
@Entity
data class MinisteringDistrict(

    @PrimaryKey
    var uuid: String = "",

    var type: MinisteringType = UNKNOWN,

    var name: String = "",

    var supervisorUuid: String? = null,

    var unitNumber: Long = 0L,

    // True if you have permission to view ministering records at the assigned ministering district for other units
    var viewInterviews: Boolean = false,

    // True if you have permission to edit ministering records at the assigned ministering district for other units
    var editInterviews: Boolean = false,

    var syncTime: OffsetDateTime? = null

)
