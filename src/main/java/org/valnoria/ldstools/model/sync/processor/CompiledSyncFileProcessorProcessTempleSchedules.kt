/*
 * Streams a JSON array of temple schedules into the temple database inside one transaction. A null
 * or empty templeScheduleIds list marks a refresh, which first deletes schedules for subscribed
 * units that did not fail. The schedules are saved with one shared timestamp. Exceptions are
 * logged and return false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.temple.DtoTempleSchedule
import timber.log.Timber
import java.time.OffsetDateTime

internal suspend fun CompiledSyncFileProcessor.processTempleSchedules(
    reader: JsonReader,
    templeScheduleIds: List<String>?
): Boolean {
    try {
        var count = 0
        reader.beginArray()
        syncLocalSource.withTempleDatabaseTransaction {
            // This single timestamp is passed to every schedule saved in this call.
            val lastSyncDate = OffsetDateTime.now()
            if (templeScheduleIds.isNullOrEmpty()) {
                // If it's a refresh, then delete all temple schedules for temples in units not updated
                val unitPartitionedTempleSchedules = userPrefs.getUnitSubscriptions() - templeScheduleUnitFailures

                templeRepository.deleteAllSchedulesForTemples(unitPartitionedTempleSchedules)
            }
            // Schedules are read and saved one element at a time until the array's end token.
            while (reader.peek() != JsonToken.END_ARRAY) {
                val templeSchedule = gson.fromJson(reader, DtoTempleSchedule::class.java)
                templeRepository.processAndSaveTempleSchedule(templeSchedule, lastSyncDate)
                count++
            }
            Timber.d("Processed $count temple schedules")
        }
        // This closes the array only after the transaction block has read all elements.
        reader.endArray()
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temple Schedules")
        return false
    }
    return true
}
