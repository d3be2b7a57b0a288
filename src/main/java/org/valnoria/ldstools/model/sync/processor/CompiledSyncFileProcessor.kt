/*
 * Reads a compiled sync file, which is one JSON object whose top-level fields are streamed one at
 * a time, and passes each field's value to the repository that stores that kind of data.
 * processSyncFile drives the loop, processField picks a handler by field name, and the two failure
 * handlers lower instance-level success flags and record failed unit numbers. Those flags and
 * lists are shared by all fields of a file, so what a failures entry does depends on whether
 * failureDetails was read before it. Reading stops at the first handler that returns false, or as
 * soon as authorized is read as false, and the flags are then packed into SyncFileResults.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.sync.ext.containsAny
import org.valnoria.ldstools.model.webservice.tools.dto.DtoFailureDetail
import org.valnoria.ldstools.model.webservice.tools.dto.SyncType
import timber.log.Timber

/**
 * Streams a JSON array of temple schedules and saves each element through saveTempleSchedule
 * inside one temple database transaction. It returns false if opening the array, any save, or
 * closing the array throws. The array is closed only after the transaction block returns, so a bad
 * closing token is caught as a separate failure.
 */
internal suspend fun CompiledSyncFileProcessor.processTempleSchedules(
    reader: JsonReader,
    templeScheduleIds: List<TempleScheduleDto>,
): Boolean = coroutineScope {
    var count = 0

    try {
        reader.beginArray()
        syncLocalSource.withTempleDatabaseTransaction {
            // The loop stops when the next token is the closing bracket, so an empty array saves
            // nothing and still returns true.
            while (reader.peek() != JsonToken.END_ARRAY) {
                saveTempleSchedule(reader, templeScheduleIds)
                count++
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temple Schedules")
        return@coroutineScope false
    }

    try {
        reader.endArray()
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Temple Schedules")
        return@coroutineScope false
    }

    true
}

class CompiledSyncFileProcessor @Inject constructor(
    private val gson: Gson,
    private val syncLocalSource: SyncLocalSource,
    private val householdRepository: HouseholdRepository,
    private val organizationRepository: OrganizationRepository,
    private val reportRepository: ReportRepository,
    private val ministeringRepository: MinisteringRepository,
    private val missionaryRepository: MissionaryRepository,
    private val templeRepository: TempleRepository,
    private val notificationRepository: NotificationRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val userPrefs: UserPrefs,
) {

    /**
     * Unit numbers that failureDetails reported as failed, kept per sync type. An empty list makes
     * handleFailure fail the whole category.
     */
    private val householdUnitFailures: MutableList<Long> = mutableListOf()
    private val orgUnitFailures: MutableList<Long> = mutableListOf()
    private val templeDetailsUnitFailures: MutableList<Long> = mutableListOf()
    private val templeScheduleUnitFailures: MutableList<Long> = mutableListOf()
    private val assignedMissionaryUnitFailures: MutableList<Long> = mutableListOf()
    private val servingMissionaryUnitFailures: MutableList<Long> = mutableListOf()

    /**
     * The flags start true, so a file without an authorized field or without failure entries
     * reports full success. The failure handlers only ever set them to false.
     */
    private var authorized = true
    private var criticalSuccess = true
    private var nonCriticalSuccess = true
    private var templeSuccess = true
    private var missionarySuccess = true
    private var reportsAccessSuccess = true
    private var personalMinisteringSuccess = true
    private var notificationSuccess = true
    private var personalCovenantPathSuccess = true

    suspend fun processSyncFile(
        file: File,
        criticalUnits: List<Long>,
        nonCriticalUnits: List<Long>,
        refreshHouseholdUnits: List<Long>,
        refreshOrgsUnits: List<Long>,
        refreshAssignedMissionaryUnits: List<Long>,
        refreshServingMissionaryUnits: List<Long>,
        templeDetailIds: List<Long>,
        templeScheduleIds: List<Long>,
        proxy: Boolean,
    ): SyncFileResults = coroutineScope {
        // use closes the reader and the FileReader under it on every exit, including the early
        // returns below.
        JsonReader(FileReader(file)).use { reader ->
            reader.beginObject()
            // Fields are handled in file order, so the per-unit decisions in failureDetails only
            // take effect if that field comes before failures.
            while (reader.peek() != JsonToken.END_OBJECT) {
                val currentField = reader.nextName()

                val success = processField(
                    currentField,
                    reader,
                    criticalUnits,
                    nonCriticalUnits,
                    refreshHouseholdUnits,
                    refreshOrgsUnits,
                    refreshAssignedMissionaryUnits,
                    refreshServingMissionaryUnits,
                    templeDetailIds,
                    templeScheduleIds,
                    proxy
                )
                // If authorized was read as false, reading ends at once, and
                // SyncFileResults(false) leaves every other flag at its default of false.
                if (!authorized) return@coroutineScope SyncFileResults(false)
                // If any handler fails, the remaining fields are not read. The result keeps
                // authorized and reports every category as failed through the constructor
                // defaults.
                if (!success) return@coroutineScope SyncFileResults(authorized)
            }

            SyncFileResults(
                authorized = authorized,
                criticalSuccess = criticalSuccess,
                nonCriticalSuccess = nonCriticalSuccess,
                templeSuccess = templeSuccess,
                missionarySuccess = missionarySuccess,
                reportsAccessSuccess = reportsAccessSuccess,
                personalMinisteringSuccess = personalMinisteringSuccess,
                notificationSuccess = notificationSuccess,
                personalCovenantPathSuccess = personalCovenantPathSuccess,
            )
        }
    }

    /**
     * Returns the handler's result for data and failure fields. For everything else it returns
     * true: authorized, uuid, the epoch fields and unknown names, whose values are skipped so the
     * reader lands on the next name.
     */
    private suspend fun processField(
        currentField: String,
        reader: JsonReader,
        criticalUnits: List<Long>,
        nonCriticalUnits: List<Long>,
        refreshHouseholdUnits: List<Long>,
        refreshOrgsUnits: List<Long>,
        refreshAssignedMissionaryUnits: List<Long>,
        refreshServingMissionaryUnits: List<Long>,
        templeDetailIds: List<Long>,
        templeScheduleIds: List<Long>,
        proxy: Boolean,
    ): Boolean = coroutineScope {
        when (currentField) {
            UUID -> reader.skipValue()
            // The value is only stored here, and processSyncFile checks it right after this call
            // returns.
            AUTHORIZED -> authorized = reader.nextBoolean()
            FAILURES -> return@coroutineScope processFailures(reader)
            FAILURE_DETAILS -> return@coroutineScope processFailureDetails(reader, criticalUnits, nonCriticalUnits)

            HOUSEHOLDS -> return@coroutineScope processHouseholds(reader, refreshHouseholdUnits)
            ORGANIZATIONS -> return@coroutineScope processOrganizations(reader, refreshOrgsUnits)

            REPORTS_ACCESS -> return@coroutineScope processReportsAccess(reader, proxy)

            MINISTERING -> return@coroutineScope processPersonalMinistering(reader, proxy)

            MISSIONARIES_ASSIGNED -> return@coroutineScope processAssignedMissionaries(reader, refreshAssignedMissionaryUnits)
            MISSIONARIES_SERVING -> return@coroutineScope processServingMissionaries(reader, refreshServingMissionaryUnits)

            TEMPLES -> return@coroutineScope processTempleDetails(reader, templeDetailIds)
            TEMPLE_SCHEDULES -> return@coroutineScope processTempleSchedules(reader, templeScheduleIds)

            NOTIFICATIONS -> return@coroutineScope processNotifications(reader)

            COVENANT_PATH -> return@coroutineScope processCovenantPath(reader)

            TO_EPOCH,
            FROM_EPOCH,
            -> reader.skipValue()

            else -> {
                Timber.e("Unknown field [$currentField] for this processor")
                reader.skipValue()
            }
        }
        true
    }

    /**
     * Reads an array of sync type names and lowers the matching flags. A name that is not a
     * SyncType constant becomes null and is only logged by handleFailure. Any read error is logged
     * and returns false, which stops processing of the whole file.
     */
    private fun processFailures(
        reader: JsonReader,
    ): Boolean {
        try {
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                val type = reader.nextString()?.let { try { SyncType.valueOf(it) } catch (e: Exception) { null } }
                handleFailure(type)
            }

            reader.endArray()
            return true
        } catch (e: Exception) {
            Timber.e(e, "Failed to process Failures")
            return false
        }
    }

    /**
     * For households and organizations, both the critical and the non-critical flag drop only if
     * no failureDetails entry of that type was read earlier. Otherwise the units were already
     * judged: if details listed household unit 12, found only in nonCriticalUnits, criticalSuccess
     * stays true. Had failures come first, both flags would be false.
     */
    private fun handleFailure(failure: SyncType?) {
        when (failure) {
            SyncType.HOUSEHOLDS -> if (householdUnitFailures.isEmpty()) {
                criticalSuccess = false
                nonCriticalSuccess = false
            }

            SyncType.ORGANIZATIONS -> if (orgUnitFailures.isEmpty()) {
                criticalSuccess = false
                nonCriticalSuccess = false
            }

            // handleFailureDetail sets templeSuccess to false whenever it records a temple entry,
            // and this branch sets it to false when either list is empty. Either way, a listed
            // temple type always leaves the flag false.
            SyncType.TEMPLES,
            SyncType.TEMPLES_SCHEDULES,
            -> {
                if (templeDetailsUnitFailures.isEmpty()) {
                    templeSuccess = false
                }
                if (templeScheduleUnitFailures.isEmpty()) {
                    templeSuccess = false
                }
            }

            // This follows the same pattern as temples: a listed missionary type always leaves
            // missionarySuccess false.
            SyncType.MISSIONARIES_ASSIGNED,
            SyncType.MISSIONARIES_SERVING,
            -> {
                if (assignedMissionaryUnitFailures.isEmpty()) {
                    missionarySuccess = false
                }
                if (servingMissionaryUnitFailures.isEmpty()) {
                    missionarySuccess = false
                }
            }

            // These categories have no per-unit details, so a listed type fails the whole
            // category.
            SyncType.MINISTERING -> personalMinisteringSuccess = false
            SyncType.REPORTS_ACCESS -> reportsAccessSuccess = false
            SyncType.NOTIFICATIONS -> notificationSuccess = false
            SyncType.COVENANT_PATH -> personalCovenantPathSuccess = false
            else -> Timber.e("Unknown Failure $failure for this Processor")
        }
    }

    /**
     * Deserializes each array element into a DtoFailureDetail with Gson, straight from the stream,
     * and applies it. Any exception, including the one thrown for SyncType.ALL, is caught here and
     * returns false, which makes processSyncFile report every category as failed.
     */
    private fun processFailureDetails(
        reader: JsonReader,
        criticalUnits: List<Long>,
        nonCriticalUnits: List<Long>,
    ): Boolean {
        try {
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {

                val failureDetail = gson.fromJson<DtoFailureDetail>(reader, DtoFailureDetail::class.java)

                handleFailureDetail(failureDetail, criticalUnits, nonCriticalUnits)
            }
            reader.endArray()
            return true
        } catch (e: Exception) {
            Timber.e(e, "Failed to process Failure Details")
            return false
        }
    }

    /**
     * Records the failed unit numbers so that a later failures entry of the same type is treated
     * as a partial failure rather than a total one.
     */
    private fun handleFailureDetail(
        failure: DtoFailureDetail,
        criticalUnits: List<Long>,
        nonCriticalUnits: List<Long>,
    ) {
        when (failure.type) {
            SyncType.ALL -> {
                // there was a catastrophic failure
                throw IllegalStateException("Catastrophic Failure")
            }

            SyncType.HOUSEHOLDS -> {
                householdUnitFailures.addAll(failure.unitNumbers)

                // The critical and non-critical flags are judged separately against the two unit
                // lists the caller passed, so one failure may clear one flag, both or neither.
                if (failure.unitNumbers.containsAny(criticalUnits)) {
                    criticalSuccess = false
                }
                if (failure.unitNumbers.containsAny(nonCriticalUnits)) {
                    nonCriticalSuccess = false
                }
            }

            SyncType.ORGANIZATIONS -> {
                orgUnitFailures.addAll(failure.unitNumbers)

                if (failure.unitNumbers.containsAny(criticalUnits)) {
                    criticalSuccess = false
                }
                if (failure.unitNumbers.containsAny(nonCriticalUnits)) {
                    nonCriticalSuccess = false
                }
            }

            // Temple and missionary failures clear their flag no matter which units failed.
            SyncType.TEMPLES -> {
                templeDetailsUnitFailures.addAll(failure.unitNumbers)
                templeSuccess = false
            }

            SyncType.TEMPLES_SCHEDULES -> {
                templeScheduleUnitFailures.addAll(failure.unitNumbers)
                templeSuccess = false
            }

            SyncType.MISSIONARIES_ASSIGNED -> {
                assignedMissionaryUnitFailures.addAll(failure.unitNumbers)
                missionarySuccess = false
            }

            SyncType.MISSIONARIES_SERVING -> {
                servingMissionaryUnitFailures.addAll(failure.unitNumbers)
                missionarySuccess = false
            }

            else -> Timber.e("Unknown Failure $failure")
        }
    }

    /**
     * Each handler from here down passes the reader, positioned at the field's value, to one
     * repository. That repository must consume the whole value and return whether it succeeded,
     * and a false result stops processSyncFile.
     */
    private suspend fun processHouseholds(
        reader: JsonReader,
        refreshHouseholdUnits: List<Long>,
    ): Boolean = coroutineScope {
        householdRepository.processHouseholdsResponse(reader, refreshHouseholdUnits)
    }

    private suspend fun processOrganizations(
        reader: JsonReader,
        refreshOrgsUnits: List<Long>,
    ): Boolean = coroutineScope {
        organizationRepository.processOrganizationsResponse(reader, refreshOrgsUnits)
    }

    /**
     * proxy is passed through unchanged to the reports and ministering repositories.
     */
    private suspend fun processReportsAccess(
        reader: JsonReader,
        proxy: Boolean,
    ): Boolean = coroutineScope {
        reportRepository.processReportsAccessResponse(reader, proxy)
    }

    private suspend fun processPersonalMinistering(
        reader: JsonReader,
        proxy: Boolean,
    ): Boolean = coroutineScope {
        ministeringRepository.processPersonalMinistering(reader, proxy)
    }

    private suspend fun processAssignedMissionaries(
        reader: JsonReader,
        refreshAssignedMissionaryUnits: List<Long>,
    ): Boolean = coroutineScope {
        missionaryRepository.processAssignedMissionariesResponse(reader, refreshAssignedMissionaryUnits)
    }

    private suspend fun processServingMissionaries(
        reader: JsonReader,
        refreshServingMissionaryUnits: List<Long>,
    ): Boolean = coroutineScope {
        missionaryRepository.processServingMissionariesResponse(reader, refreshServingMissionaryUnits)
    }

    private suspend fun processTempleDetails(
        reader: JsonReader,
        templeDetailIds: List<Long>,
    ): Boolean = coroutineScope {
        templeRepository.processTempleDetailsResponse(reader, templeDetailIds)
    }

    private suspend fun processTempleSchedules(
        reader: JsonReader,
        templeScheduleIds: List<Long>,
    ): Boolean = coroutineScope {
        templeRepository.processTempleSchedulesResponse(reader, templeScheduleIds)
    }

    private suspend fun processNotifications(
        reader: JsonReader,
    ): Boolean = coroutineScope {
        notificationRepository.processNotificationsResponse(reader)
    }

    private suspend fun processCovenantPath(
        reader: JsonReader,
    ): Boolean = coroutineScope {
        covenantPathRepository.processCovenantPathResponse(reader)
    }

    /**
     * Every flag except authorized defaults to false, so the short constructor calls in
     * processSyncFile report failure for all categories.
     */
    data class SyncFileResults(
        val authorized: Boolean,
        val criticalSuccess: Boolean = false,
        val nonCriticalSuccess: Boolean = false,
        val templeSuccess: Boolean = false,
        val missionarySuccess: Boolean = false,
        val reportsAccessSuccess: Boolean = false,
        val personalMinisteringSuccess: Boolean = false,
        val notificationSuccess: Boolean = false,
        val personalCovenantPathSuccess: Boolean = false,
    )

    /**
     * These are the top-level field names that processField matches. Matching uses String
     * equality, so it is exact and case-sensitive.
     */
    companion object {
        private const val UUID = "uuid"
        private const val AUTHORIZED = "authorized"
        private const val FAILURES = "failures"
        private const val FAILURE_DETAILS = "failureDetails"

        private const val HOUSEHOLDS = "households"
        private const val ORGANIZATIONS = "organizations"

        private const val REPORTS_ACCESS = "reportsAccess"

        private const val MINISTERING = "ministering"

        private const val MISSIONARIES_ASSIGNED = "missionariesAssigned"
        private const val MISSIONARIES_SERVING = "missionariesServing"

        private const val TEMPLES = "temples"
        private const val TEMPLE_SCHEDULES = "templeSchedules"

        private const val NOTIFICATIONS = "notifications"

        private const val COVENANT_PATH = "covenantPath"

        /**
         * These fields are read past and skipped, not used.
         */
        private const val TO_EPOCH = "toEpoch"
        private const val FROM_EPOCH = "fromEpoch"
    }
}
