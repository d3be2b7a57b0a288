/*
 * Streams a JSON array of custom lists from a file into the member database and replaces every
 * stored list. One database transaction deletes all lists, then parses each array element as
 * DtoCustomList and saves it through ListRepository. Any exception is logged and makes the result
 * false; otherwise the result is true.
 */
package org.valnoria.ldstools.model.sync.list

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.repository.list.ListRepository

class ListsSyncFileProcessor @Inject constructor(
    private val syncLocalSource: SyncLocalSource,
    private val listRepository: ListRepository,
    private val gson: Gson,
) {

    suspend fun processSyncFile(file: File?) = coroutineScope {
        try {
            JsonReader(FileReader(file)).use { reader ->
                reader.beginArray()
                syncLocalSource.withMemberDatabaseTransaction {
                    // All lists are cleared first so the file's contents become the complete set.
                    syncLocalSource.deleteAllLists()
                    // Elements are read one at a time from the open reader, so the whole file is
                    // never parsed at once.
                    while (reader.peek() != JsonToken.END_ARRAY) {
                        val list = gson.fromJson<DtoCustomList>(reader, DtoCustomList::class.java) ?: return@withMemberDatabaseTransaction false
                        listRepository.processAndSaveList(list)
                    }
                }
                reader.endArray()
            }

            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Lists" }
            false
        }
    }
}
