/*
 * Streams a JSON array of notifications, deserializing each element with gson and saving it inside
 * the notification database transaction block; any exception is logged and turned into false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.valnoria.ldstools.model.webservice.tools.dto.DtoNotification
import timber.log.Timber

internal suspend fun CompiledSyncFileProcessor.processNotifications(reader: JsonReader): Boolean = try {
    reader.beginArray()
    syncLocalSource.withNotificationDatabaseTransaction {
        // Peeking stops at the closing bracket, so an empty array saves nothing and still returns
        // true.
        while (reader.peek() != JsonToken.END_ARRAY) {
            val dto = gson.fromJson<DtoNotification>(reader, DtoNotification::class.java)
            notificationRepository.saveNotification(dto)
        }
    }
    reader.endArray()
    true
} catch (e: Exception) {
    Timber.e(e, "Failed to process Notifications")
    false
}
