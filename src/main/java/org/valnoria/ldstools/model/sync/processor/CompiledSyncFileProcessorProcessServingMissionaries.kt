/*
 * Streams a JSON array of serving missionaries into the missionary database inside one
 * transaction. Old rows for the requested units are cleared before the new ones are saved. Any
 * exception, from parsing or saving, is logged and returns false. Otherwise the result is true.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoMissionary
import timber.log.Timber

internal suspend fun CompiledSyncFileProcessor.processServingMissionaries(reader: JsonReader, refreshServingMissionaryUnits: List<Long>): Boolean {
    try {
        var count = 0
        reader.beginArray()
        syncLocalSource.withMissionaryDatabaseTransaction {
            // Units listed in servingMissionaryUnitFailures keep their existing rows. For example,
            // refresh units [1, 2, 3] with failures [2] deletes rows only for units 1 and 3.
            val unitIds = refreshServingMissionaryUnits - servingMissionaryUnitFailures
            syncLocalSource.deleteAllServingMissionariesForUnits(unitIds)

            // Each array element is parsed from the reader and saved one at a time until the
            // closing bracket.
            while (reader.peek() != JsonToken.END_ARRAY) {
                val missionary = gson.fromJson(reader, DtoMissionary::class.java)
                missionaryRepository.saveServingMissionary(missionary)
                count++
            }
        }
        // The array is closed only after the transaction block has consumed every element.
        reader.endArray()
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Serving Missionaries")
        return false
    }
    return true
}
