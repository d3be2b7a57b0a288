/*
 * Streams temple schedules from an opened JSON array, saving each and recording a sync entry by
 * unit number and month; the closing END_ARRAY is left for the caller.
 */
package org.valroro.membertools.shared.sync.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Reads JSON objects as temple schedules and stores the results.
 */
internal suspend fun readTempleSchedules(
  jsonReader: JsonReader,
  templeAdapter: JsonAdapter<DtoTempleSchedule>,
  dataProcessor: AndroidDataProcessor,
  isProxy: Boolean,
  templeSchedules: MutableSet<SyncData>
): Boolean {
  while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
    val templeSchedule = templeAdapter.fromJson(jsonReader)
    // A null element ends the read with false; schedules saved earlier remain persisted.
    if (templeSchedule != null) {
      dataProcessor.persister.saveTempleSchedule(templeSchedule, isProxy)
      // Saved schedules missing unitNumber or month get no sync entry.
      templeSchedule.unitNumber?.let { unitNumber ->
        templeSchedule.month?.let { month ->
          templeSchedules.add(SyncData(FeatureType.TEMPLES_SCHEDULES, unitNumber, month))
        }
      }
    } else return false
  }
  return true
}
