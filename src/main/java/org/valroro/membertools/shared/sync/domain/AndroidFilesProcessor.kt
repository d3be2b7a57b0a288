/*
 * Reads a sync directory's sync.json as a stream, one top-level field at a time, and builds a
 * FilesProcessorMetadata from it. The processFilesJson loop hands each field name to processField,
 * which sends it to a per-field handler. Each handler parses its value and passes a modified copy
 * of the current metadata to the updateMetadata callback, which replaces the local var. A handler
 * returning false stops the read, and the whole result is null.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package org.valroro.membertools.shared.sync.domain

import co.touchlab.kermit.Logger
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.buffer
import org.valroro.membertools.shared.sync.data.date.PartialDateJsonAdapter
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valroro.membertools.shared.sync.dto.DtoSyncFailures
import org.valroro.membertools.shared.sync.dto.DtoSyncIds
import org.valroro.membertools.shared.sync.dto.mapToRemoveSyncStates
import org.valroro.membertools.shared.util.io.Decompressor
import org.valroro.membertools.shared.util.io.OkioDecompressor

class AndroidFilesProcessor(decompressor: Decompressor = OkioDecompressor) :
    FilesProcessor(decompressor) {

    /**
     * Built lazily, so a sync.json holding only uuid, epoch or unknown keys never builds the Moshi
     * instance.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(PartialDateJsonAdapter())
            .build()
    }

    override suspend fun processFilesJson(fileSystem: FileSystem, dir: Path): FilesProcessorMetadata? {
        return try {
            var metadata = FilesProcessorMetadata()

            fileSystem.source(dir.resolve("sync.json")).buffer().use { source ->

                JsonReader
                    .of(source)
                    .use { reader ->

                        reader.beginObject()
                        // Each call to processField must consume exactly one name and its whole
                        // value; otherwise the next peek falls out of step with the JSON.
                        while (reader.peek() != JsonReader.Token.END_OBJECT) {

                            // The metadata passed in is the latest snapshot, so each handler's
                            // copy keeps fields set by earlier keys. A repeated key overwrites the
                            // earlier value.
                            val isSuccess = processField(
                                reader,
                                metadata,
                                fileSystem,
                                dir,
                                updateMetadata = { metadata = it }
                            )

                            // Stop reading and report no metadata when a field can't be parsed
                            if (!isSuccess) {
                                // Returns null from the reader's use block, and the outer use
                                // block then yields that null.
                                return@use null
                            }
                        }

                        // Fails with an exception if the object is not properly closed, so
                        // truncated JSON does not yield metadata.
                        reader.endObject()

                        metadata
                    }
            }
        } catch (e: IOException) {
            // Only IOException is caught, which in Moshi includes JsonEncodingException for
            // malformed JSON. Type errors such as JsonDataException propagate to the caller.
            Logger.e(e) { "Unable to open files sync file" }
            null
        }
    }

    @Suppress("ReturnCount")
    private fun processField(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        fileSystem: FileSystem,
        dir: Path,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean = when (reader.nextName()) {
        "uuid" -> processUuid(reader, metadata, updateMetadata)
        "epoch" -> processEpoch(reader, metadata, updateMetadata)
        "failures" -> processFailures(reader, metadata, updateMetadata)
        "removes" -> processRemoves(reader, metadata, fileSystem, dir, updateMetadata)
        "features" -> processFeatures(reader, metadata, updateMetadata)
        else -> {
            // Unknown keys are skipped and still count as success, so new server fields don't
            // break parsing.
            reader.skipValue()
            true
        }
    }

    private fun processUuid(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean {
        val uuid = reader.nextString()
        updateMetadata(metadata.copy(uuid = uuid))
        return true
    }

    private fun processEpoch(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean {
        // Moshi's nextLong also accepts a numeric string, such as "42".
        val epoch = reader.nextLong()
        updateMetadata(metadata.copy(epoch = epoch))
        return true
    }

    private fun processFailures(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean {
        val failures = moshi.adapter<List<DtoSyncFailures>?>().fromJson(reader)

        return if (failures != null) {
            // Each DTO may expand to several entries. toSet drops duplicates.
            updateMetadata(metadata.copy(failures = failures.flatMap { it.mapToSyncData() }.toSet()))
            true
        } else {
            false
        }
    }

    private fun processRemoves(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        fileSystem: FileSystem,
        dir: Path,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean {
        val removes = moshi.adapter<List<DtoSyncIds>>().fromJson(reader)

        return if (removes != null) {
            // removeData runs before the metadata is updated, so its effects remain even if a
            // later field aborts the read and null is returned.
            removeData(fileSystem, dir, removes)

            updateMetadata(metadata.copy(removes = removes.flatMap { it.mapToRemoveSyncStates() }.toSet()))

            true
        } else {
            false
        }
    }

    private fun processFeatures(
        reader: JsonReader,
        metadata: FilesProcessorMetadata,
        updateMetadata: (FilesProcessorMetadata) -> Unit,
    ): Boolean {
        val features = moshi.adapter<List<DtoFeaturesAccess>>().fromJson(reader)

        return if (features != null) {
            // The features list is stored as syncData, not under a field named features.
            updateMetadata(metadata.copy(syncData = features.flatMap { it.mapToFilesSyncData() }.toSet()))
            true
        } else {
            false
        }
    }
}
