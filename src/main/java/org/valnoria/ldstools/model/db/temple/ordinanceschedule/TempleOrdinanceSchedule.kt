/*
 * Room row for one scheduled ordinance session at a temple unit: its type, group and sub type,
 * date, start minute, optional end minute, optional language, and when it was last refreshed. The
 * schedule DAO filters these rows by unit, by the date split into year, month and day, and by
 * minute of the day, so 9:30 is start minute 570. The version 5 migration added lastUpdated as a
 * nullable column.
 */
package org.valnoria.ldstools.model.db.temple.ordinanceschedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType

/**
 * Each instance defaults to a fresh random UUID id, so rows built separately never replace each
 * other on insert.
 */
@Entity
data class TempleOrdinanceSchedule(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var unitNumber: Long = 0,
    var ordinanceType: TempleOrdinanceScheduleType = TempleOrdinanceScheduleType.UNKNOWN,
    var groupType: TempleOrdinanceScheduleGroupType = TempleOrdinanceScheduleGroupType.UNKNOWN,
    var subType: TempleOrdinanceScheduleSubType = TempleOrdinanceScheduleSubType.UNKNOWN,
    var date: PartialDate = PartialDate(0),
    var startMinute: Int = 0,
    var endMinute: Int? = null,
    var language: LDSLanguage? = null,
    var lastUpdated: OffsetDateTime? = null,
)
