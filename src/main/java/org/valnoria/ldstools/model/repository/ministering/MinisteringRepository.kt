/*
 * Serves ministering data for the current report unit by putting Store4 caches over local database
 * flows, with one fetcher that downloads organizations from the remote source only when needed.
 * Each public stream method maps the unit-number preference through transformLatest, so changing
 * the unit cancels the old stream and opens one for the new key. Cached requests read local data,
 * and fresh requests run the fetcher and then the writer that saves organizations with their etag.
 * Interview edits are written locally first and an upload is scheduled. postMinisteringInterviews
 * then marks the dirty rows as syncing, posts them and merges the server's list back.
 */
package org.valnoria.ldstools.model.repository.ministering

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import java.time.OffsetDateTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviewUpdate
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringMember
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedData
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringInterviewPermissions
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.network.EtagData
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.repo.member.ministering.MinisteringSupervisor
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.work.ministering.MinisteringWorkScheduler
import org.valnoria.mobile.log.CrashLogException

@Reusable
class MinisteringRepository @Inject constructor(
    private val toolsConfig: ToolsConfig,
    internal val ministeringLocalSource: MinisteringLocalSource,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val ministeringWorkScheduler: MinisteringWorkScheduler,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Reader gives the saved organization data for the key's type and unit; after a fetch the
     * shared writer saves the organizations and the stream shows what this reader then yields.
     */
    internal val orgMinisteringStore: Store<OrgMinisteringKey, MinisteringOrgData> = ministeringStore { key ->
        ministeringLocalSource.getOrgData(
            type = key.ministeringType,
            unitNumber = key.unitNumber
        )
    }

    /**
     * The filter is part of the key, so cached reads with different filters are separate Store
     * entries even though every one of them fetches and writes the same organization rows.
     */
    internal val unassignedMinisteringStore: Store<FilteredMinisteringKey, List<DisplayUnassigned>> =
        ministeringStore { key ->
            ministeringLocalSource.findUnassignedForUnitAndTypeAndFilterFlow(
                unitNumber = key.unitNumber,
                type = key.ministeringType,
                filter = key.filter
            )
        }

    /**
     * Mirrors the unassigned store: same key shape and same fetch, with only the reader different.
     */
    internal val assignedMinisteringStore: Store<FilteredMinisteringKey, MinisteringAssignedData> =
        ministeringStore { key ->
            ministeringLocalSource.findAssignedForUnitAndTypeAndFilterFlow(
                unitNumber = key.unitNumber,
                type = key.ministeringType,
                filter = key.filter
            )
        }

    /**
     * Key carries district, page and search text for the reader, but the fetcher ignores them and
     * uses only type, unit and force.
     */
    internal val districtMinisteringStore: Store<DistrictMinisteringKey, MinisteringDistrictData> =
        ministeringStore { key ->
            ministeringLocalSource.findFilteredCompanionshipsForDistrictFlow(
                type = key.ministeringType,
                districtUuid = key.districtUuid,
                filter = key.page,
                searchText = key.searchText
            )
        }

    /**
     * All four stores share this fetcher and writer and differ only in the reader, so a refresh
     * through any store downloads and saves the whole organization list for that type and unit.
     * The writer passes data and etag as they come, including the null pair emitted when the fetch
     * is skipped.
     */
    private fun <Key : MinisteringKey, Output : Any> ministeringStore(reader: (Key) -> Flow<Output>): Store<Key, Output> =
        StoreBuilder
            .from(
                fetcher = Fetcher.ofResultFlow { key ->
                    fetchMinisteringOrgsIfNeeded(
                        force = key.force,
                        type = key.ministeringType,
                        unitNumber = key.unitNumber
                    )
                },
                sourceOfTruth = SourceOfTruth.of(
                    reader = reader,
                    writer = { key, localorgData: EtagData<List<DtoMinisteringOrganization>> ->
                        ministeringLocalSource.processAndSaveOrganizations(
                            type = key.ministeringType,
                            unitNumber = key.unitNumber,
                            dtoMinisteringOrganizations = localorgData.data,
                            etag = localorgData.etag
                        )
                    }
                )
            )
            .build()

    /**
     * Every unit returned by getUnits is sent in one request, and the request is marked proxy if
     * any of those units is a proxy.
     */
    private fun fetchMinisteringOrgsIfNeeded(
        force: Boolean,
        type: MinisteringType,
        unitNumber: Long,
    ): Flow<FetcherResult<EtagData<List<DtoMinisteringOrganization>>>> = flow {
        val etag = ministeringLocalSource.getOrgsEtag(type, unitNumber)
        val units = ministeringLocalSource.getUnits(unitNumber)
        val unitNumbers = units.map { it.unitNumber }
        val proxy = units.any { it.proxy }

        // Skips the network in maintenance, or when not forced and the stored etag is still inside
        // the recheck window; force bypasses the freshness check but never maintenance.
        if (
            toolsConfig.isInMaintenance() ||
            (!force && isMinisteringDataFresh(etagDate = etag?.date))
        ) {
            // A Data result with null data and null etag, not an error, so Store treats a skipped
            // fetch as a success and still calls the writer.
            emit(FetcherResult.Data(EtagData(null, null)))
            return@flow
        }

        // Sends the stored etag value with the request; whatever result the remote source returns,
        // data or error, goes straight to Store.
        emit(toolsRemoteSource.fetchMinisteringData(type, unitNumbers, etag?.value, proxy))
    }

    /**
     * With no etag date it returns false, so data that has never been fetched is always
     * downloaded. Example: with a recheck of 600 seconds at 12:00, an etag from 11:55 is after
     * 11:50 and counts as fresh, while one from 11:45 does not; exactly 11:50 is not after the
     * cutoff, so it counts as stale.
     */
    private fun isMinisteringDataFresh(etagDate: OffsetDateTime?): Boolean {
        etagDate ?: return false

        return etagDate.isAfter(OffsetDateTime.now().minusSeconds(toolsConfig.ministeringRecheckSeconds))
    }

    /**
     * These three save DTOs received elsewhere; unlike the Store writer, they pass no unit number
     * or etag.
     */
    suspend fun processAndSaveMinisteringOrganizations(
        type: MinisteringType,
        dtos: List<DtoMinisteringOrganization>,
    ) {
        ministeringLocalSource.processAndSaveOrganizations(type, dtos)
    }

    suspend fun processAndSaveMinisteringInterviews(
        type: MinisteringType,
        dtos: List<DtoMinisteringInterviews>,
    ) {
        ministeringLocalSource.processAndSaveMinisteringInterviews(type, dtos)
    }

    suspend fun processAndSavePersonalMinistering(
        dtos: List<DtoMinisteringMember>,
        proxy: Boolean,
    ) {
        ministeringLocalSource.processAndSavePersonalMinistering(dtos, proxy)
    }

    /**
     * Reads through the cache without asking for a refresh. A null unit number ends that transform
     * call without emitting, so nothing streams until a unit is set. The same applies to every
     * unit-driven method below.
     */
    fun getMinisteringOrgData(ministeringType: MinisteringType) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    orgMinisteringStore.stream(
                        StoreRequest.cached(
                            key = OrgMinisteringKey(ministeringType, it ?: return@transformLatest),
                            refresh = false
                        )
                    )
                )
            }

    /**
     * A fresh request always runs the fetcher. force only decides whether the freshness check is
     * skipped, so with force false this may still finish without downloading.
     */
    fun refreshMinisteringOrgData(ministeringType: MinisteringType, force: Boolean) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    orgMinisteringStore.stream(
                        StoreRequest.fresh(
                            key = OrgMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                force = force
                            )
                        )
                    )
                )
            }

    fun getUnassigned(ministeringType: MinisteringType, filter: String?) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    unassignedMinisteringStore.stream(
                        StoreRequest.cached(
                            key = FilteredMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                filter = filter
                            ),
                            refresh = false
                        )
                    )
                )
            }

    /**
     * Filter is null because the fetch does not use it; the values emitted are read with a null
     * filter.
     */
    fun refreshUnassigned(ministeringType: MinisteringType, force: Boolean) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    unassignedMinisteringStore.stream(
                        StoreRequest.fresh(
                            key = FilteredMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                filter = null,
                                force = force
                            )
                        )
                    )
                )
            }

    fun getAssigned(ministeringType: MinisteringType, filter: String?) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    assignedMinisteringStore.stream(
                        StoreRequest.cached(
                            key = FilteredMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                filter = filter
                            ),
                            refresh = false
                        )
                    )
                )
            }

    /**
     * Same as refreshUnassigned: the filter is null and only force changes the fetch.
     */
    fun refreshAssigned(ministeringType: MinisteringType, force: Boolean) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    assignedMinisteringStore.stream(
                        StoreRequest.fresh(
                            key = FilteredMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                filter = null,
                                force = force
                            )
                        )
                    )
                )
            }

    /**
     * Not backed by a Store, so this stream only reads local data and never starts a fetch.
     */
    fun findMinisteringDistrictPageDataFlow(uuid: String, type: MinisteringType) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    ministeringLocalSource.findMinisteringDistrictPageDataFlow(
                        unitNumber = it ?: return@transformLatest,
                        type = type,
                        uuid = uuid
                    )
                )
            }

    /**
     * Each distinct page or search text is a new Store key with its own cache entry.
     */
    fun getCompanionshipsForDistrictAndPage(
        ministeringType: MinisteringType,
        districtUuid: String,
        page: DistrictPage,
        searchText: String,
    ) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    districtMinisteringStore.stream(
                        StoreRequest.cached(
                            key = DistrictMinisteringKey(ministeringType, it ?: return@transformLatest, districtUuid, page, searchText),
                            refresh = false
                        )
                    )
                )
            }

    /**
     * Values emitted here come from reading the placeholder district key, not from a district the
     * caller chose.
     */
    fun refreshCompanionshipsForDistrictAndPage(
        ministeringType: MinisteringType,
        force: Boolean,
    ) =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .transformLatest {
                emitAll(
                    districtMinisteringStore.stream(
                        StoreRequest.fresh(
                            // The fetch only depends on the type and unit; the district values are placeholders
                            key = DistrictMinisteringKey(
                                ministeringType = ministeringType,
                                unitNumber = it ?: return@transformLatest,
                                districtUuid = "",
                                page = DistrictPage.values().first(),
                                searchText = "",
                                force = force
                            )
                        )
                    )
                )
            }

    /**
     * Reads straight from local data with no Store and no unit-number flow.
     */
    suspend fun getMinisteringDistrictSupervisor(districtUuid: String): MinisteringSupervisor? =
        ministeringLocalSource.findMinisteringDistrictSupervisor(districtUuid = districtUuid)

    /**
     * Runs in the application scope on the IO dispatcher, so the write outlives the caller's
     * scope. If markInterview reports failure, it logs and schedules no upload.
     */
    fun recordInterviewAsync(type: MinisteringType, unitNumber: Long, individualUuid: String, yearMonth: YearMonth): Job = appScope.launch(ioDispatcher) {
        ministeringLocalSource.markInterview(unitNumber = unitNumber, type = type, individualUuid = individualUuid, yearMonth = yearMonth)
            .also { success ->
                if (!success) {
                    Logger.e(CrashLogException("Unknown Proxy")) { "Failed to Insert Interview. Should never happen." }
                    return@launch
                }

                ministeringWorkScheduler.scheduleMinisteringInterviewUpdate(type, unitNumber, individualUuid)
            }
    }

    /**
     * Same as recordInterviewAsync but marks the month deleted; postMinisteringInterviews later
     * sends deleted rows in the removed list.
     */
    fun deleteInterviewAsync(type: MinisteringType, unitNumber: Long, individualUuid: String, yearMonth: YearMonth): Job = appScope.launch(ioDispatcher) {
        ministeringLocalSource.markDeleted(unitNumber = unitNumber, type = type, individualUuid = individualUuid, yearMonth = yearMonth)
            .also { success ->
                if (!success) {
                    Logger.e(CrashLogException("Unknown Proxy")) { "Failed to Update Interview. Should never happen." }
                    return@launch
                }

                ministeringWorkScheduler.scheduleMinisteringInterviewUpdate(type, unitNumber, individualUuid)
            }
    }

    /**
     * Returns a StateFlow that starts at Loading; the launched coroutine sets exactly one final
     * value. That value is Data in maintenance (no fetch) or on a Data fetch result, and an error
     * message otherwise. Late collectors see only the latest value.
     */
    fun refreshPersonalMinistering(): Flow<StoreResponse<Unit>> {
        val flow = MutableStateFlow<StoreResponse<Unit>>(StoreResponse.Loading(ResponseOrigin.Fetcher))

        appScope.launch {

            if (toolsConfig.isInMaintenance()) {
                flow.value = StoreResponse.Data(Unit, ResponseOrigin.Fetcher)
                return@launch
            }


            // Only whether the result is FetcherResult.Data matters here; its payload is not used.
            val refreshed = toolsRemoteSource.fetchPersonalMinisteringData()

            if (refreshed is FetcherResult.Data) {
                flow.value = StoreResponse.Data(Unit, ResponseOrigin.Fetcher)
                return@launch
            }

            flow.value = StoreResponse.Error.Message("Failed to fetch personal ministering", ResponseOrigin.Fetcher)
        }

        return flow
    }

    fun getAssignedMinistersFlow(unitNumber: Long, individualUuid: String) =
        ministeringLocalSource.getAssignedMinistersForIndividualFlow(unitNumber, individualUuid)

    fun getAssignmentForIndividualFlow(unitNumber: Long, individualUuid: String) =
        ministeringLocalSource.getAssignmentForIndividualFlow(unitNumber, individualUuid)

    /**
     * Re-emits whenever either the local edit permission or the proxy-edit preference changes,
     * passing both through the given combine transform.
     */
    fun getMinisteringPermissionsFlow(unitNumber: Long) =
        combine(
            ministeringLocalSource.canEditMinisteringInterviewsFlow(unitNumber),
            userPreferenceDataSource.getProxyEditFlow(),
            MinisteringRepositoryGetMinisteringPermissionsFlow()
        )

    fun getMinisteringInterviewsFlow(individualUuid: String, quarter: Quarter) =
        ministeringLocalSource.getMinisteringInterviewsFlow(individualUuid, quarter)

    fun hasMinisteringDataFlow(unitNumber: Long, individualUuid: String) =
        ministeringLocalSource.individualHasMinisteringInfoFlow(unitNumber, individualUuid)

    suspend fun deletePersonalMinisteringData(proxy: Boolean) {
        ministeringLocalSource.deletePersonalMinistering(proxy)
    }

    suspend fun deleteMinisteringData(type: MinisteringType, unitNumbers: List<Long>?, proxy: Boolean) {
        ministeringLocalSource.deleteMinisteringData(type, unitNumbers, proxy = proxy)
    }

    suspend fun deleteMinisteringInterviews(type: MinisteringType, unitNumbers: List<Long>?, proxy: Boolean) {
        ministeringLocalSource.deleteMinisteringInterviews(type, unitNumbers, proxy = proxy)
    }

    /**
     * Returns success plus the rows to treat as failed. An unknown unit gives (false, null),
     * nothing dirty gives (true, null), a failed post gives (false, the dirty rows) and success
     * gives (true, null). The second value is meant for processFailedInterviews.
     */
    suspend fun postMinisteringInterviews(type: MinisteringType, unitNumber: Long, individualUuid: String): Pair<Boolean, List<MinisteringInterview>?> {
        val proxy = ministeringLocalSource.isProxy(unitNumber) ?: return false to null

        val interviewsToRecord = ministeringLocalSource.findAllDirtyInterviews(type, unitNumber, individualUuid).takeIf { it.isNotEmpty() } ?: return true to null

        // Marks the rows syncing before the network call, so saveInterviews' dirty-not-syncing
        // query leaves out the rows being sent but keeps edits made while the call runs.
        ministeringLocalSource.updateInterviewsAsSyncing(type, unitNumber, individualUuid, interviewsToRecord.map { it.yearMonth }, true)

        // Deleted rows go to removed and the rest to interviews, and an empty list is sent as
        // null. Example: a kept March row and a deleted May row give interviews=[March] and
        // removed=[May].
        val interviewsGrouped = interviewsToRecord.groupBy { it.deleted }
        val update = DtoMinisteringInterviewUpdate(
            uuid = individualUuid,
            interviews = interviewsGrouped[false]?.map { it.yearMonth.toPartialDate() }?.takeIf { it.isNotEmpty() },
            removed = interviewsGrouped[true]?.map { it.yearMonth.toPartialDate() }?.takeIf { it.isNotEmpty() }
        )

        val response = toolsRemoteSource.postMinisteringInterviews(
            type = type,
            individualUuid = individualUuid,
            dto = update,
            proxy = proxy
        )

        val interviews = response?.interviews

        // Counts as failure when there is no response, no interview list, or the returned uuid
        // differs. The syncing flag is cleared so the rows are no longer excluded, and they are
        // handed back as failed.
        if (response == null || interviews == null || individualUuid != response.uuid) {
            ministeringLocalSource.updateInterviewsAsSyncing(
                type = type,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                yearMonths = interviewsToRecord.map { it.yearMonth },
                syncing = false
            )

            return false to interviewsToRecord
        }

        // On success, the server's interview list becomes the local set, merged with newer local
        // edits.
        saveInterviews(type, unitNumber, individualUuid, interviews)

        return true to null
    }

    /**
     * Builds a full replacement list: server dates converted to YearMonth with unconvertible ones
     * dropped, minus months that have a dirty, non-syncing local row, plus those local rows.
     * Example: the server returns Jan and Feb, and a Feb edit was made during the post, so a new
     * Jan row and the local Feb row are saved. A null list changes nothing.
     */
    private suspend fun saveInterviews(
        type: MinisteringType,
        unitNumber: Long,
        individualUuid: String,
        interviewDates: List<PartialDate>?,
    ) {
        if (interviewDates == null) {
            return
        }

        val dirtyInterviews = ministeringLocalSource.findAllDirtyNotSyncingInterviews(type, unitNumber, individualUuid)
        val interviewsToUpdate = interviewDates
            .mapNotNull { it.toYearMonth() }
            .filter { yearMonth -> dirtyInterviews.none { it.yearMonth == yearMonth } }
            .map { yearMonth -> MinisteringInterview(unitNumber, type, individualUuid, yearMonth) } + dirtyInterviews

        ministeringLocalSource.saveIndividualInterviews(type, unitNumber, individualUuid, interviewsToUpdate)
    }

    /**
     * Clears dirty and syncing on the given rows and saves them, so they stop counting as pending
     * uploads; null does nothing.
     */
    suspend fun processFailedInterviews(failedInterviews: List<MinisteringInterview>?) {
        if (failedInterviews == null) {
            return
        }

        ministeringLocalSource.saveInterviews(failedInterviews.map { it.copy(dirty = false, syncing = false) })
    }

    fun getMinisteringTypeForIndividualFlow(unitNumber: Long, individualUuid: String) =
        ministeringLocalSource.getMinisteringTypeForIndividualFlow(unitNumber, individualUuid)

    /**
     * Fields the fetcher reads from every key. force is part of data-class equality, so forced and
     * unforced requests are different cache keys.
     */
    internal interface MinisteringKey {
        val force: Boolean
        val unitNumber: Long
        val ministeringType: MinisteringType
    }

    internal data class OrgMinisteringKey(
        override val ministeringType: MinisteringType,
        override val unitNumber: Long,
        override val force: Boolean = false,
    ) : MinisteringKey

    internal data class FilteredMinisteringKey(
        override val ministeringType: MinisteringType,
        override val unitNumber: Long,
        val filter: String?,
        override val force: Boolean = false,
    ) : MinisteringKey

    internal data class DistrictMinisteringKey(
        override val ministeringType: MinisteringType,
        override val unitNumber: Long,
        val districtUuid: String,
        val page: DistrictPage,
        val searchText: String,
        override val force: Boolean = false,
    ) : MinisteringKey
}

/**
 * Carries only year and month; no day is set.
 */
internal fun YearMonth.toPartialDate(): PartialDate = PartialDate.newInstance(
    year = year,
    month = monthValue,
)
