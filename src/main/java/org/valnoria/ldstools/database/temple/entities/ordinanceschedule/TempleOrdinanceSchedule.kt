/*
 * Room row for one scheduled ordinance slot at a unit, combining type enums, an embedded partial
 * date, start and end minutes, an optional language and an update time.
 */
package org.valnoria.ldstools.database.temple.entities.ordinanceschedule

import androidx.room.Embedded
import androidx.room.Entity
import java.time.OffsetDateTime

import org.valroro.membertools.shared.sync.data.ScheduleGroupType
import org.valroro.membertools.shared.sync.data.ScheduleSubType
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate

/**
 * With a composite key, the same id may repeat under different unitNumbers.
 */
@Entity(
    tableName = "temple_ordinance_schedule",
    primaryKeys = ["id", "unitNumber"]
)
class TempleOrdinanceSchedule(
    val id: String,
    val unitNumber: Long,
    val ordinanceType: TempleOrdinanceScheduleType,
    val groupType: ScheduleGroupType,
    val subType: ScheduleSubType?,
    @Embedded
    val date: TemplePartialDate,
    val startMinute: Int,
    val endMinute: Int?,
    val language: LDSLanguage?,
    val lastUpdated: OffsetDateTime?,
)
