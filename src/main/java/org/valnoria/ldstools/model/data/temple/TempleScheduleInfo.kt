/*
 * Turns an optional ordinance schedule into a TempleScheduleInfo holding the whole days from
 * startDay to its date.
 */
package org.valnoria.ldstools.model.data.temple

import java.time.Duration
import java.time.LocalDate

import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule

fun templeScheduleInfo(templeOrdinanceSchedule: TempleOrdinanceSchedule?, startDay: LocalDate): TempleScheduleInfo {
    val scheduleDate = templeOrdinanceSchedule?.date.toScheduleLocalDate()
    val daysFromNow = Duration.between(startDay.atStartOfDay(), scheduleDate.atStartOfDay()).toDays()
    // A date on or before startDay counts as unscheduled; one three days later gives isScheduled
    // true and daysFromNow 3.
    return if (daysFromNow <= 0) {
        TempleScheduleInfo(isScheduled = false, daysFromNow = 0, date = null)
    } else {
        TempleScheduleInfo(isScheduled = true, daysFromNow = daysFromNow.toInt(), date = scheduleDate)
    }
}
