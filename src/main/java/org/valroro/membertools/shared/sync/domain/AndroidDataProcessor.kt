/*
 * Streams a sync JSON file one top-level field at a time and routes each field to a handler. Each
 * handler decodes the field's value with Moshi, saves it through the persister, and records which
 * features arrived as SyncData. Scalar metadata fields and removals replace the current
 * DataProcessorMetadata through a callback, while feature handlers add SyncData to it. When every
 * field has been read, the accumulated metadata goes to updateSyncMetadata. A failing field or an
 * IOException makes the whole call return null.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package org.valroro.membertools.shared.sync.domain

import co.touchlab.kermit.Logger
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.io.IOException
import okio.buffer
import org.valroro.membertools.shared.sync.SyncFiles
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.FeatureType.*
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewSection
import org.valroro.membertools.shared.sync.dto.DtoBoundary
import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoCompanionship
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoFamilyTempleRecommends
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringMember
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoMissionary
import org.valroro.membertools.shared.sync.dto.DtoMovedOutMember
import org.valroro.membertools.shared.sync.dto.DtoNotification
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valroro.membertools.shared.sync.dto.DtoOrganization
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoReturnedMissionary
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valroro.membertools.shared.sync.dto.DtoSyncIds
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleName
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valroro.membertools.shared.sync.dto.DtoTile
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitStatistics
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valroro.membertools.shared.sync.dto.mapToRemoveSyncStates
import org.valroro.membertools.shared.sync.metadata.SyncMetadataResult
import org.valroro.membertools.shared.sync.model.SyncData
import org.valroro.membertools.shared.sync.model.SyncState

/**
 * Every handler writes through `persister`. The four streaming handlers also pass this instance to
 * their read helpers.
 */
class AndroidDataProcessor(
    internal val persister: Persister
) : DataProcessor() {

    /**
     * Built on first use and shared by the feature handlers and the metadata processor, so both
     * decode with the same Moshi instance.
     */
    private val moshi: Moshi by lazy { MoshiFactory() }
    /**
     * Handles the scalar metadata fields such as epoch, uuid and the retry flags, using the same
     * Moshi instance.
     */
    private val metadataProcessor by lazy { MetadataProcessor(moshi) }

    /**
     * Returns whatever updateSyncMetadata produces from the collected metadata. It returns null if
     * the file cannot be read or if any field handler reports failure.
     */
    override suspend fun processSyncData(
        syncFiles: SyncFiles,
        syncStates: List<SyncState>,
        excludes: List<FeatureType>,
        refreshData: Boolean,
        proxy: Boolean,
        appVersion: String
    ): SyncMetadataResult? {

        return try {
            // The wipe runs before the file is opened, so a refresh stores only the data in this
            // file.
            if (refreshData) {
                persister.wipeAllData(proxy)
            }

            // This is a `var` because metadata handlers and processRemoves swap in new copies
            // through updateMetadata. The collector lambdas below capture the variable, not its
            // value, so after a swap they add to the newest instance.
            var metadata = DataProcessorMetadata()
            val updateMetadata = { m: DataProcessorMetadata ->
                metadata = m
            }
            // Adds a single feature marker to the current metadata.
            val syncDataCollector = { syncData: SyncData ->
                metadata.addSyncData(syncData)
            }
            // Adds a batch of markers, for example one per unit number, to the current metadata.
            val syncDataListCollector = { syncData: Collection<SyncData> ->
                metadata.addAllSyncData(syncData)
            }

            // `use` closes both the buffered source and the JsonReader on every exit, including
            // the early `return null` inside the loop.
            syncFiles.fileSystem.source(syncFiles.getDataPath(proxy)).buffer().use { source ->
                JsonReader.of(source).use { reader ->
                    reader.beginObject()
                    // The file must be a single JSON object. Each call to processField consumes
                    // exactly one name and its value, so the loop stops at the object's closing
                    // brace.
                    while (reader.peek() != JsonReader.Token.END_OBJECT) {
                        // The current `metadata` value is passed on each pass, so a handler sees
                        // any replacement made by an earlier field.
                        if (!processField(
                                reader,
                                metadata,
                                proxy,
                                updateMetadata,
                                syncDataCollector,
                                syncDataListCollector
                            )
                        ) {
                            // This stops the rest of the file from being read and skips
                            // updateSyncMetadata. Saves already made for earlier fields are not
                            // undone here.
                            return null
                        }
                    }
                    // The object is closed only after all fields succeed; the result of
                    // updateSyncMetadata is the value of the `use` blocks and so of the `try`.
                    reader.endObject()

                    // This is the last expression in both `use` blocks, so its result becomes the
                    // value of the `try` and the method's return value.
                    updateSyncMetadata(metadata, syncStates, excludes, proxy, appVersion)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception thrown while decoding or saving
            // reaches the caller.
            Logger.e("Unable to open sync file", e)
            // The null return tells the caller that no metadata result was produced.
            null
        }
    }

    /**
     * Reads one field name and dispatches its value, returning false to stop the sync. Most list
     * fields either record one marker per feature or map each item to SyncData and drop items that
     * map to null. "organizations" drops items without a unit number. For "units", a unit 123
     * whose parent is 456 yields SyncData(UNITS, 456), while a unit with no parent yields its own
     * number. "familyTempleRecommends" saves only when not proxied and has a no-op save step.
     * "features" records no marker.
     */
    private suspend fun processField(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        proxy: Boolean,
        updateMetadata: (DataProcessorMetadata) -> Unit,
        addSyncData: (SyncData) -> Unit,
        addAllSyncData: (Collection<SyncData>) -> Unit
    ): Boolean =
        when (reader.nextName()) {
            "epoch" -> metadataProcessor.processEpoch(reader, metadata, updateMetadata)
            "uuid" -> metadataProcessor.processUuid(reader, metadata, updateMetadata)
            "registered" -> metadataProcessor.processRegistered(reader, metadata, updateMetadata)
            "appSupported" -> metadataProcessor.processAppSupported(reader, metadata, updateMetadata)
            "manualRetry" -> metadataProcessor.processManualRetry(reader, metadata, updateMetadata)
            "automaticRetry" -> metadataProcessor.processAutomaticRetry(reader, metadata, updateMetadata)
            "failures" -> metadataProcessor.processFailures(reader, metadata, updateMetadata)
            "authorized" -> processAuthorized(reader, proxy)
            "removes" -> processRemoves(reader, metadata, proxy, updateMetadata)
            "settings" -> process<DtoSettings>(reader, { addSyncData(SyncData(SETTINGS)) }, { persister.saveSettings(it, proxy) })
            "lists" -> processList<DtoCustomList>(reader, { addSyncData(SyncData(LISTS)) }, { persister.saveLists(it, proxy) })
            "tiles" -> processList<DtoTile>(reader, { addSyncData(SyncData(TILES)) }, { persister.saveTiles(it, proxy) })
            "calendars" ->processList<DtoCalendar>(reader, { addSyncData(SyncData(CALENDARS)) }, { persister.saveCalendars(it, proxy) })
            "meetinghouses" ->processList<DtoLocation>(reader, { addSyncData(SyncData(MEETINGHOUSES)) }, { persister.saveMeetinghouses(it, proxy) })
            "missionEras" ->processList<DtoMissionEra>(reader, { addSyncData(SyncData(MISSIONS_ERAS)) }, { persister.saveMissionEras(it, proxy) })
            "countries" -> processList<DtoCountry>(reader, { addSyncData(SyncData(COUNTRIES)) }, { persister.saveCountries(it, proxy) })
            "temples" -> processList<DtoTemple>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() } ) }, { persister.saveTemples(it, proxy) } )
            "templeNames" -> processList<DtoTempleName>(reader, { addSyncData(SyncData(TEMPLES_NAMES)) }, { persister.saveTempleNames(it, proxy) })
            "templeSchedules" -> processTempleSchedules(reader, proxy, addAllSyncData)
            "templeRecommendStatus" -> processList<DtoTempleRecommendStatus>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveTempleRecommendStatus(it, proxy) })
            "ordinanceRecommends" -> processList<DtoOrdinanceRecommend>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveOrdinanceRecommends(it, proxy) })
            "familyTempleRecommends" -> process<DtoFamilyTempleRecommends>(reader, { if (!proxy) persister.saveFamilyTempleRecommends(it, false); addSyncData(SyncData(TEMPLE_RECOMMEND_FAMILY)) },
                {  })
            "unitStatistics" -> processList<DtoUnitStatistics>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveUnitStatistics(it, proxy) })
            "organizations" -> processList<DtoOrganization>(reader, { addAllSyncData(it.mapNotNull { it.unitNumber?.let { SyncData(ORGANIZATIONS, it) } }) }, { persister.saveOrganizations(it, proxy) })
            "quarterlyReports" -> processList<DtoQuarterlyReport>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveQuarterlyReports(it, proxy) })
            "sacramentAttendance" -> processList<DtoSacramentAttendanceMonth>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveSacramentAttendance(it, proxy) })
            "classQuorumAttendance" -> processList<DtoClassQuorumAttendance>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveClassQuorumAttendance(it, proxy) })
            "missionariesServing" -> processList<DtoMissionary>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveMissionariesServing(it, proxy) })
            "missionariesAssigned" -> processList<DtoCompanionship>(reader, { addAllSyncData(it.flatMap { it.mapToSyncData() }) }, { persister.saveMissionariesAssigned(it, proxy) })
            "notifications" -> processList<DtoNotification>(reader, { addSyncData(SyncData(NOTIFICATIONS)) }, { persister.saveNotifications(it, proxy) })
            "actionInterviews" -> processList<DtoActionInterviewSection>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveActionInterviews(it, proxy) })
            "referrals" -> processList<DtoReferral>(reader, { addSyncData(SyncData(REFERRALS)) }, { persister.saveReferrals(it, proxy) })
            "user" -> process<DtoUser>(reader, { addSyncData(SyncData(USER)) }, { persister.saveUser(it, proxy) })
            "boundaries" -> processList<DtoBoundary>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveBoundaries(it, proxy) })
            "features" -> processList<DtoFeaturesAccess>(reader, {  }, { persister.saveFeatures(it, proxy) })
            "returnedMissionaries" -> processList<DtoReturnedMissionary>(reader, { addSyncData(SyncData(MISSIONS_LEADERS)) }, { persister.saveReturnedMissionaries(it, proxy) })
            "missionLeaders" -> processList<DtoMissionEra>(reader, { addSyncData(SyncData(MISSIONS_LEADERS)) }, { persister.saveMissionLeaders(it, proxy) })
            "financesAccounts" -> processList<DtoFinanceAccount>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveFinancesAccounts(it, proxy) })
            "calendarEvents" -> processCalendarEvents(reader, proxy, addAllSyncData)
            "financesParticipants" -> processList<DtoParticipant>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveFinancesParticipants(it, proxy) })
            "financesReimbursements" -> processList<DtoReimbursement>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveFinancesReimbursements(it, proxy) })
            "financesExpenses" -> processFinancesExpenses(reader, proxy, addAllSyncData)
            "households" -> processHouseholds(reader, proxy, addAllSyncData)
            "ministeringSisters" -> processList<DtoMinisteringOrganization>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(MINISTERING_SISTERS) }) }, { persister.saveMinisteringSisters(it, proxy) })
            "ministeringSistersInterviews" -> processList<DtoMinisteringInterviews>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(MINISTERING_SISTERS_INTERVIEWS) }) }, { persister.saveMinisteringSistersInterviews(it, proxy) })
            "ministeringBrothers" -> processList<DtoMinisteringOrganization>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(MINISTERING_BROTHERS) }) }, { persister.saveMinisteringBrothers(it, proxy) })
            "ministeringBrothersInterviews" -> processList<DtoMinisteringInterviews>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(MINISTERING_BROTHERS_INTERVIEWS) }) }, { persister.saveMinisteringBrothersInterviews(it, proxy) })
            "ministeringAssignments" -> processList<DtoMinisteringMember>(reader, { addSyncData(SyncData(MINISTERING_ASSIGNMENTS)) }, { persister.saveMinisteringAssignments(it, proxy) })
            "membersMovedOut" -> processList<DtoMovedOutMember>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData() }) }, { persister.saveMembersMovedOut(it, proxy) })
            "covenantPathInvestigators" -> processList<DtoCovenantPathRecord>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(COVENANT_PATH_INVESTIGATORS) }) }, { persister.saveCovenantPathInvestigators(it, proxy) })
            "covenantPathMembers" -> processList<DtoCovenantPathRecord>(reader, { addAllSyncData(it.mapNotNull { it.mapToSyncData(COVENANT_PATH_MEMBERS) }) }, { persister.saveCovenantPathMembers(it, proxy) })
            "covenantPathFamily" -> processList<DtoCovenantPathRecord>(reader, { addSyncData(SyncData(COVENANT_PATH_FAMILY)) }, { persister.saveCovenantPathFamily(it, proxy) })
            "units" -> processList<DtoUnit>(reader, { addAllSyncData(it.mapNotNull { (it.parentUnit?.unitNumber ?: it.unitNumber)?.let { SyncData(UNITS, it) } }) }, { persister.saveUnits(it, proxy) })
            else -> {
                // Unknown field: skip its value and keep processing.
                reader.skipValue()
                // Unknown fields are skipped whole, even nested objects, so new server fields do
                // not fail the sync.
                true
            }
        }

    /**
     * An unauthorized response wipes all stored data for this proxy mode. Returning false then
     * makes processSyncData return null without reading further fields.
     */
    private suspend fun processAuthorized(reader: JsonReader, proxy: Boolean): Boolean {
        val authorized = reader.nextBoolean()
        if (!authorized) {
            persister.wipeAllData(proxy)
        }
        return authorized
    }

    /**
     * Decodes a single object of type T. `reified` lets Moshi build the adapter for the concrete
     * T. Because the function is `inline`, the lambdas run inside this suspend context.
     */
    private suspend inline fun <reified T> process(
        reader: JsonReader,
        function: (T) -> Unit,
        save: (T) -> Unit
    ): Boolean {
        // A JSON null (or a null decode) returns false, which aborts the whole sync rather than
        // skipping the field.
        val item = moshi.adapter<T>().fromJson(reader) ?: return false
        // The item is saved before its SyncData is recorded, so a feature is reported only after
        // its save call has returned.
        save(item)
        function(item)
        return true
    }

    /**
     * Works like `process` but for a JSON array decoded as List<T>. An empty array still reaches
     * `save` and `function` with an empty list, so single-marker features are still recorded.
     */
    private suspend inline fun <reified T> processList(
        reader: JsonReader,
        function: (List<T>) -> Unit,
        save: (List<T>) -> Unit
    ): Boolean {
        // A null value in place of the array returns false and stops the sync.
        val items = moshi.adapter<List<T>>().fromJson(reader) ?: return false
        // The list is saved before its markers are recorded, the same order as in `process`.
        save(items)
        function(items)
        return true
    }

    private suspend fun processRemoves(
        reader: JsonReader,
        metadata: DataProcessorMetadata,
        proxy: Boolean,
        updateMetadata: (DataProcessorMetadata) -> Unit
    ): Boolean {
        // Decodes all removal descriptors at once and deletes the matching stored data before the
        // metadata is updated.
        val items = moshi.adapter<List<DtoSyncIds>>().fromJson(reader) ?: return false
        persister.removeData(items, proxy)

        // This replaces the `removes` set with a new one rather than merging into it. Duplicate
        // sync states collapse because of the set. If "removes" appears twice in the file, only
        // the later one is kept.
        updateMetadata(
            metadata.copy(
                removes = items.flatMap { it.mapToRemoveSyncStates() }.toSet()
            )
        )
        return true
    }

    /**
     * Streams the households array element by element inside a persister transaction instead of
     * decoding it as one list. The helper fills `syncData` as it goes.
     */
    private suspend fun processHouseholds(
        reader: JsonReader,
        proxy: Boolean,
        addSyncData: (Collection<SyncData>) -> Unit
    ): Boolean {
        // The adapter decodes one household at a time for the helper.
        val adapter = moshi.adapter<DtoHousehold>()
        // A set, so households that produce the same SyncData are reported once.
        val syncData = mutableSetOf<SyncData>()

        // The array's brackets are consumed outside the transaction, so readHouseholds must stop
        // on the array's end without consuming it.
        reader.beginArray()
        // The helper's Boolean result becomes `success` and is returned to processField. A false
        // result aborts the sync.
        val success = persister.withHouseholdTransaction {
            readHouseholds(
                reader,
                adapter,
                this@AndroidDataProcessor,
                proxy,
                syncData,
            )
        }
        reader.endArray()

        // Whatever was collected is added to the metadata even when `success` is false. In that
        // case the caller returns null, so the metadata is discarded.
        addSyncData(syncData)
        return success
    }

    /**
     * Same streaming pattern as processHouseholds, applied to temple schedules with their own
     * transaction and helper.
     */
    private suspend fun processTempleSchedules(
        reader: JsonReader,
        proxy: Boolean,
        addSyncData: (Collection<SyncData>) -> Unit
    ): Boolean {
        // The adapter decodes one schedule element per read.
        val adapter = moshi.adapter<DtoTempleSchedule>()
        val syncData = mutableSetOf<SyncData>()

        // Opening and closing the array here leaves only the elements to readTempleSchedules.
        reader.beginArray()
        val success = persister.withTempleScheduleTransaction {
            readTempleSchedules(
                reader,
                adapter,
                this@AndroidDataProcessor,
                proxy,
                syncData,
            )
        }
        reader.endArray()

        // Schedules that map to the same SyncData are reported once.
        addSyncData(syncData)
        return success
    }

    /**
     * Same streaming pattern, applied to monthly expense records inside the expense transaction.
     */
    private suspend fun processFinancesExpenses(
        reader: JsonReader,
        proxy: Boolean,
        addSyncData: (Collection<SyncData>) -> Unit
    ): Boolean {
        val adapter = moshi.adapter<DtoExpenseMonth>()
        val syncData = mutableSetOf<SyncData>()

        // As with households, the brackets stay outside the transaction and the helper reads only
        // the elements.
        reader.beginArray()
        val success = persister.withExpenseTransaction {
            readFinancesExpenses(
                reader,
                adapter,
                this@AndroidDataProcessor,
                proxy,
                syncData,
            )
        }
        reader.endArray()

        // The collected expense markers are added before the success flag is returned.
        addSyncData(syncData)
        return success
    }

    /**
     * Same streaming pattern, applied to monthly calendar-event records inside the calendar events
     * transaction.
     */
    private suspend fun processCalendarEvents(
        reader: JsonReader,
        proxy: Boolean,
        addSyncData: (Collection<SyncData>) -> Unit
    ): Boolean {
        val adapter = moshi.adapter<DtoEventMonth>()
        val syncData = mutableSetOf<SyncData>()

        // The reader must be positioned at the array's start, which processField guarantees by
        // having just read the field name.
        reader.beginArray()
        val success = persister.withCalendarEventsTransaction {
            readCalendarEvents(
                reader,
                adapter,
                this@AndroidDataProcessor,
                proxy,
                syncData,
            )
        }
        reader.endArray()

        // The deduplicated calendar markers go to the metadata, and `success` decides whether
        // processing of the file continues.
        addSyncData(syncData)
        return success
    }
}
