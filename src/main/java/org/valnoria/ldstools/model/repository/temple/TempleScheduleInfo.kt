/*
 * Summarizes schedules: whether any exist, how many there are, and the latest date, which may be
 * null.
 */
package org.valnoria.ldstools.model.repository.temple

import java.time.LocalDate

data class TempleScheduleInfo(
    val hasSchedule: Boolean,
    val count: Int,
    val lastScheduleDate: LocalDate?,
)
