/*
 * Streams event months from a JSON array the caller has already opened, saving each through the
 * persister and recording its month; the closing END_ARRAY is left for the caller to consume.
 */
package org.valroro.membertools.shared.sync.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Reads JSON objects as calendar events and stores the results.
 */
internal suspend fun readCalendarEvents(
  jsonReader: JsonReader,
  eventAdapter: JsonAdapter<DtoEventMonth>,
  dataProcessor: AndroidDataProcessor,
  isProxy: Boolean,
  calendarEvents: MutableSet<SyncData>
): Boolean {
  while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
    val eventMonth = eventAdapter.fromJson(jsonReader)
    // A JSON null stops the read with false, yet months saved before it stay persisted.
    if (eventMonth != null) {
      dataProcessor.persister.saveCalendarEvents(eventMonth, isProxy)
      eventMonth.month?.let { month ->
        calendarEvents.add(SyncData(FeatureType.CALENDARS_EVENTS, null, month))
      }
    } else return false
  }
  return true
}
