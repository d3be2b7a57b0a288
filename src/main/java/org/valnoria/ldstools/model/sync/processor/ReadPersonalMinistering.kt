/*
 * Replaces stored personal ministering entries with those read from a streamed JSON array. The
 * proxy flag goes to the delete and to every save, and failures are logged and return false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.ministering.DtoMinisteringMember
import timber.log.Timber

internal suspend fun CompiledSyncFileProcessor.processPersonalMinistering(
    reader: JsonReader,
    proxy: Boolean,
): Boolean = try {
    reader.beginArray()
    syncLocalSource.withMemberDatabaseTransaction {
        // The delete runs before reading, so an empty array leaves no personal ministering rows
        // for this proxy value.
        ministeringRepository.deletePersonalMinistering(proxy = proxy)
        while (reader.peek() != JsonToken.END_ARRAY) {
            val dto = gson.fromJson<DtoMinisteringMember>(reader, DtoMinisteringMember::class.java)
            ministeringRepository.savePersonalMinistering(dto, proxy = proxy)
        }
    }
    reader.endArray()
    true
} catch (e: Exception) {
    Timber.e(e, "Failed to process Personal Ministering")
    false
}
