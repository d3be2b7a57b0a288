/*
 * Each processor consumes one JSON value from the reader, builds a copy of the given
 * DataProcessorMetadata with one field replaced, and hands it to updateMetadata instead of
 * returning it. The Boolean result tells the caller whether an update was applied. The reader must
 * already be positioned at the value for that field. The opt-in covers Moshi's reified adapter
 * call.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package org.valroro.membertools.shared.sync.domain

import co.touchlab.kermit.Logger
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.dto.DtoSyncFailures
import org.valroro.membertools.shared.sync.model.SyncData

/** Metadata processor that reads metadata values from a JSON reader */
class MetadataProcessor internal constructor(private val moshi: Moshi) {
    /** Processor for failed sync processing */
    internal fun processFailures(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // The adapter reads the whole JSON array; a JSON null gives null here.
        val failures: List<DtoSyncFailures>? =
            moshi.adapter<List<DtoSyncFailures>?>().fromJson(reader)
        // On null the elvis branch returns false and updateMetadata is never called.
        failures?.let {
            // Flattens every entry's mapped SyncData into one list, so two entries mapping to 2
            // and 3 items give 5; toSet then drops duplicates.
            val syncData = it.fold(mutableListOf<SyncData>()) { list, dtoSyncFailures ->
                list.apply { addAll(dtoSyncFailures.mapToSyncData()) }
            }
            // copy is shallow, so the new metadata shares the same private sync data set as the
            // old one.
            updateMetadata(metadata.copy(failures = syncData.toSet()))
        } ?: return false
        return true
    }

    /** Processor for manual retry datetime */
    internal fun processManualRetry(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // The string is consumed before parsing, so the reader has moved past it even when parsing
        // fails.
        val manualRetry = reader.nextString()
        try {
            updateMetadata(metadata.copy(manualRetry = Instant.parse(manualRetry)))
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Unable to parse manualRetry time" }
            // A malformed time is logged and reported as false, leaving the metadata unchanged.
            return false
        }
        return true
    }

    /** Processor for automatic retry datetime */
    internal fun processAutomaticRetry(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // Same flow as processManualRetry, for the automatic retry field.
        val automaticRetry = reader.nextString()
        try {
            updateMetadata(metadata.copy(automaticRetry = Instant.parse(automaticRetry)))
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Unable to parse automaticRetry time" }
            return false
        }
        return true
    }

    /** Processor for member registered status  */
    internal fun processRegistered(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // A non-boolean token makes nextBoolean throw; that exception is not caught here, unlike
        // the retry parsers.
        val registered = reader.nextBoolean()
        updateMetadata(metadata.copy(registered = registered))
        return true
    }

    /** Processor for application supported status  */
    internal fun processAppSupported(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        val appSupported = reader.nextBoolean()
        updateMetadata(metadata.copy(appSupported = appSupported))
        return true
    }

    /** Processor for sync uuid */
    internal fun processUuid(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        val uuid = reader.nextString()
        updateMetadata(metadata.copy(uuid = uuid))
        return true
    }

    /** Processor for sync epoch */
    internal fun processEpoch(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // A value that is not a long throws instead of returning false.
        val epoch = reader.nextLong()
        updateMetadata(metadata.copy(epoch = epoch))
        return true
    }
}
