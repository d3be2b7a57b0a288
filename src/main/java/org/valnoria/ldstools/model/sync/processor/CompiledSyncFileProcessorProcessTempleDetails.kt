/*
 * Streams a JSON array of temples into the temple database inside one transaction. When no
 * templeDetailIds are given, the call is treated as a full refresh and clears temples for
 * subscribed units first. Every temple in the call gets the same sync timestamp. Failures are
 * logged and return false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.temple.DtoTemple
import timber.log.Timber
import java.time.OffsetDateTime

internal suspend fun CompiledSyncFileProcessor.processTempleDetails(
    reader: JsonReader,
    templeDetailIds: List<String>?
): Boolean {
    try {
        var count = 0
        reader.beginArray()
        syncLocalSource.withTempleDatabaseTransaction {
            // A non-empty id list means a targeted update, so no temples are deleted.
            if (templeDetailIds.isNullOrEmpty()) {
                // If it's a refresh, then delete all temples in units not updated
                val unitPartitionedTemples = userPrefs.getUnitSubscriptions() - templeDetailsUnitFailures

                templeRepository.deleteTemples(unitPartitionedTemples)
            }

            // The timestamp is taken once, so all temples saved in this call share it.
            val lastSyncDate = OffsetDateTime.now()

            while (reader.peek() != JsonToken.END_ARRAY) {
                val temple = gson.fromJson(reader, DtoTemple::class.java)
                templeRepository.processAndSaveTemple(temple, lastSyncDate)
                count++
            }
            Timber.d("Processed $count temples")
        }
        reader.endArray()
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temples")
        return false
    }
    return true
}
