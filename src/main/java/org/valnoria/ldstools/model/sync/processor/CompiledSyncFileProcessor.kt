package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import kotlinx.coroutines.coroutineScope

import timber.log.Timber

/**
 * Reads one JSON array of temple schedules and saves each inside a single temple database
 * transaction. Returns false on any failure, after logging it.
 */
internal suspend fun CompiledSyncFileProcessor.processTempleSchedules(
    reader: JsonReader,
    templeScheduleIds: List<TempleScheduleDto>,
): Boolean = coroutineScope {
    var count = 0

    try {
        reader.beginArray()
        syncLocalSource.withTempleDatabaseTransaction {
            while (reader.peek() != JsonToken.END_ARRAY) {
                saveTempleSchedule(reader, templeScheduleIds)
                count++
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temple Schedules")
        return@coroutineScope false
    }

    // The array is closed only after the transaction block returns, so a malformed end still
    // reports failure.
    try {
        reader.endArray()
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temple Schedules")
        return@coroutineScope false
    }

    true
}
