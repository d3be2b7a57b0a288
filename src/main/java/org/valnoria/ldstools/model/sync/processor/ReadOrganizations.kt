/*
 * Streams a JSON array of organizations into the member database. It first clears stored
 * organizations for the requested units, except those in orgUnitFailures, then saves each element
 * with a running sort position. Errors are logged and yield false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.organization.DtoOrganization
import timber.log.Timber

internal suspend fun CompiledSyncFileProcessor.processOrganizations(reader: JsonReader, refreshOrgsUnits: List<Long>): Boolean = try {
    // Position is shared across the transaction block so ordering keeps counting from where it left off
    var orderBy = 0L
    reader.beginArray()
    syncLocalSource.withMemberDatabaseTransaction {
        // List subtraction drops failed units from the delete. For example, a refresh of [1, 2, 3]
        // with failures [2] deletes only units 1 and 3.
        val orgUnitsToUpdate = (refreshOrgsUnits - orgUnitFailures)
        if (orgUnitsToUpdate.isNotEmpty()) {
            syncLocalSource.deleteOrganizationsForUnits(orgUnitsToUpdate)
        }
        while (reader.peek() != JsonToken.END_ARRAY) {
            val dto = gson.fromJson<DtoOrganization>(reader, DtoOrganization::class.java)
            // Postfix increment passes the current value before raising it, so positions run 0, 1,
            // 2 in array order.
            organizationRepository.processAndSaveOrganization(dto, orderBy++)
        }
    }
    reader.endArray()
    true
} catch (e: Exception) {
    Timber.e(e, "Failed to process Organizations")
    false
}
