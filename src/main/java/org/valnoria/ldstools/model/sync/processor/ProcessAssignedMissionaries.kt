/*
 * Streams a JSON array of companionships into the missionary database inside one transaction,
 * after clearing stored assignments for the refreshed units. Returns true on success, or false
 * after logging any exception.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoCompanionship
import timber.log.Timber

context(CompiledSyncFileProcessor)
internal suspend fun JsonReader.processAssignedMissionaries(refreshAssignedMissionaryUnits: List<String>): Boolean {
    var count = 0

    try {
        beginArray()

        syncLocalSource.withMissionaryDatabaseTransaction {
            // Units in assignedMissionaryUnitFailures keep their existing rows; for example,
            // refreshing [A, B] with failures [B] deletes only A.
            val deleteUnits = refreshAssignedMissionaryUnits - assignedMissionaryUnitFailures
            syncLocalSource.deleteAllAssignedMissionariesForUnits(deleteUnits)
            // One companionship is read per array element until the closing bracket; endArray runs
            // only after the transaction block returns.
            while (peek() != JsonToken.END_ARRAY) {
                val companionship = gson.fromJson<DtoCompanionship>(this@processAssignedMissionaries, DtoCompanionship::class.java)
                missionaryRepository.saveAssignedCompanionship(companionship)
                count++
            }
        }

        endArray()
        return true
    } catch (exception: Exception) {
        Timber.e(exception, "Failed to process Assigned Missionaries")
        return false
    }
}
