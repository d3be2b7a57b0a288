/*
 * Streams a JSON array of households into the member database in one transaction. Before reading,
 * it deletes stored households for refreshed units that are not listed in householdUnitFailures.
 * Returns false after logging any exception.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.household.DtoHousehold
import timber.log.Timber

context(CompiledSyncFileProcessor)
internal suspend fun JsonReader.processHouseholds(refreshHouseholdUnits: List<String>): Boolean {
    var count = 0

    try {
        beginArray()

        syncLocalSource.withMemberDatabaseTransaction {
            val deleteUnits = refreshHouseholdUnits - householdUnitFailures
            // The delete is skipped when nothing remains, as when refreshing [A] with failures
            // [A].
            if (deleteUnits.isNotEmpty()) {
                householdRepository.deleteHouseholdsForUnits(deleteUnits)
            }
            while (peek() != JsonToken.END_ARRAY) {
                val household = gson.fromJson<DtoHousehold>(this@processHouseholds, DtoHousehold::class.java)
                householdRepository.processAndSaveHousehold(household)
                count++
            }
            Timber.d("Processed $count households")
        }

        // The closing bracket is consumed after the transaction, once the loop has stopped at
        // END_ARRAY.
        endArray()
        return true
    } catch (exception: Exception) {
        Timber.e(exception, "Failed to process households")
        return false
    }
}
