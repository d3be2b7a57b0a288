@file:JvmName("ActionsMessagesRepositoryKt")

package org.valnoria.ldstools.repo.actionsmessages

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Returns the date 30 days from now in the device's current time zone as a day-precision
 * PartialDate, dropping the time of day.
 */
internal fun generateExpirationDate(): PartialDate {
    val timeZoneId: TimeZone = TimeZone.currentSystemDefault()
    // A calendar period rather than a fixed duration: adding it in a zone keeps the local time
    // across DST shifts, e.g. 10:00 on 1 March becomes 10:00 on 31 March.
    val expirationPeriod = DateTimePeriod(days = 30)
    val date: LocalDateTime = Clock.System.now()
        .plus(expirationPeriod, timeZoneId)
        .toLocalDateTime(timeZoneId)

    return PartialDate.newInstance(
        year = date.year,
        month = date.monthNumber,
        day = date.dayOfMonth,
    )
}
