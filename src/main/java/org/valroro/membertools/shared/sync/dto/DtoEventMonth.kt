/*
 * Holds one month of calendar events as serializable data, with the month written and read through
 * PartialDateSerializer. mapToSyncData turns a present month into a sync record for the
 * calendar-events feature; the events list plays no part in it.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.calendar.DtoEvent

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoEventMonth(
    @Serializable(PartialDateSerializer::class)
    val month: PartialDate?,
    val events: List<DtoEvent>?
) {
    internal fun mapToSyncData(): SyncData? {
        // A null month gives null, so no sync record is made without a date.
        return month?.let {
            SyncData(
                feature = FeatureType.CALENDARS_EVENTS,
                date = month
            )
        }
    }
}
