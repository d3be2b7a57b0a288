/*
 * Provides a MIDNIGHT time for kotlinx LocalTime and converts a nullable, possibly partial date
 * into a full java.time LocalDate.
 */
package org.valnoria.ldstools.model.repository.temple

import java.time.LocalDate
import kotlinx.datetime.LocalTime
import org.valroro.membertools.shared.sync.data.date.PartialDate

val LocalTime.Companion.MIDNIGHT
    get() = LocalTime(0, 0, 0, 0)

internal fun PartialDate?.toScheduleLocalDate(): LocalDate {
    return if (this != null && year != null && month != null && day != null) {
        LocalDate.of(year!!, month!!, day!!)
    } else {
        // A null receiver or any missing year, month or day gives year 0, January 1.
        LocalDate.of(0, 1, 1)
    }
}
