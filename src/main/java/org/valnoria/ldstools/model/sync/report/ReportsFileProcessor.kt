/*
 * Streams a reports sync JSON file and hands each top-level key to a handler that reads its value
 * from the shared JsonReader. Class quorum attendance records are deserialized one at a time and
 * saved inside one member-database transaction. The failures and failure-details handlers set a
 * shared failed flag. processSyncFile returns true only when parsing finishes without an exception
 * and that flag is unset. Each handler must consume its whole value so the reader stops at the
 * next key.
 */
package org.valnoria.ldstools.model.sync.report

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoReportFailure
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository

class ReportsFileProcessor @Inject constructor(
    private val syncLocalSource: SyncLocalSource,
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val gson: Gson,
) {

    companion object {
        private const val ACCESS = "access"
        private const val CLASS_QUORUM_ATTENDANCE = "classQuorumAttendance"
        private const val FAILURES = "failures"
        private const val FAILURE_DETAILS = "failureDetails"
    }

    /**
     * Written only by the failure handlers; it lives on the instance, so it persists across calls
     * to processSyncFile.
     */
    private var failed: Boolean = false

    suspend fun processSyncFile(file: File, unitNumbers: List<Long>) = coroutineScope {
        try {
            JsonReader(FileReader(file)).use { reader ->
                reader.beginObject()
                while (reader.peek() != JsonToken.END_OBJECT) {
                    val n = reader.nextName()
                    when (n) {
                        // The access value is skipped without being read.
                        ACCESS -> reader.skipValue()
                        FAILURE_DETAILS -> processFailureDetails(reader)
                        FAILURES -> processFailures(reader)
                        CLASS_QUORUM_ATTENDANCE -> processClassQuorumAttendance(reader, unitNumbers)
                        else -> {
                            // Unknown keys are logged and skipped so the loop can continue with
                            // the next key.
                            Logger.i { "Failed to process [$n] for Reports" }
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
            !failed
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process reports for Unit: $unitNumbers" }
            false
        }
    }

    /**
     * Deserializes each array element straight from the stream and saves it. Errors are logged and
     * not rethrown, so they leave failed unchanged.
     */
    private suspend fun processClassQuorumAttendance(reader: JsonReader, unitNumbers: List<Long>) {
        reader.beginArray()
        try {
            var count = 0
            syncLocalSource.withMemberDatabaseTransaction {
                while (reader.peek() != JsonToken.END_ARRAY) {
                    gson.fromJson<DtoClassQuorumAttendance>(reader, DtoClassQuorumAttendance::class.java).also { attendance ->
                        classQuorumAttendanceRepository.saveAttendance(attendance)
                    }
                    // Used only for the debug log below.
                    count++
                }
                Logger.d { "Processed $count Class Quorum Attendance for Units: $unitNumbers" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Class Quorum Attendance Units: $unitNumbers" }
        } finally {
            // Closes the array so the outer loop resumes at the next key.
            reader.endArray()
        }
    }


    /**
     * Each entry is a feature name string.
     */
    private suspend fun processFailures(reader: JsonReader) = coroutineScope {
        try {
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                // A name that matches no FeatureType constant becomes null, so unrecognized names
                // are ignored.
                val featureType = reader.nextString()?.let {
                    try {
                        FeatureType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only a recognized feature name marks the sync as failed.
                featureType?.let { failed = true }
            }
            reader.endArray()
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Report Failures" }
            // A malformed failures value also counts as a failed sync.
            failed = true
        }
        return@coroutineScope
    }

    private suspend fun processFailureDetails(reader: JsonReader) = coroutineScope {
        try {
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                // Any non-null failure detail object marks the sync as failed, but a JSON null
                // entry does not.
                gson.fromJson<DtoReportFailure?>(reader, DtoReportFailure::class.java)?.let { failed = true }
            }
            reader.endArray()
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Report Failure Details" }
            failed = true
        }
    }
}
