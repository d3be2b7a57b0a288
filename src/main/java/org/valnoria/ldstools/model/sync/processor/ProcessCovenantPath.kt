/*
 * Reads one covenant path record object and, when it has an id, replaces the stored record for
 * that id inside a member database transaction. A record with a null id is skipped but still
 * returns true.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import org.valnoria.ldstools.model.webservice.tools.dto.progressrecord.DtoCovenantPathRecord
import timber.log.Timber

context(CompiledSyncFileProcessor)
internal suspend fun JsonReader.processCovenantPath(): Boolean {
    try {
        val covenantPathRecord = gson.fromJson<DtoCovenantPathRecord>(this, DtoCovenantPathRecord::class.java)
        covenantPathRecord.id?.also { id ->
            syncLocalSource.withMemberDatabaseTransaction {
                // Dirty records are read before the delete so they can be passed along with the
                // new record; listOfNotNull turns a null result into an empty list.
                val covenantPathDirties = covenantPathRepository.getDirtyRecordsForId(id)

                covenantPathRepository.deleteCovenantPathRecordForId(id)
                covenantPathRepository.processAndSaveProgressRecord(covenantPathRecord, listOfNotNull(covenantPathDirties))
            }
        }

        return true
    } catch (exception: Exception) {
        Timber.e(exception, "Failed to process Personal Covenant Path")
        return false
    }
}
