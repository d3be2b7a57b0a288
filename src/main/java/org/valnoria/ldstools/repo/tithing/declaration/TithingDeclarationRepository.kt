/*
 * Keeps tithing declarations for each unit and year in the local finance Room database, and syncs
 * them with the tithing declaration service. Read methods pass DAO queries straight through as
 * Flows or paged lists. postChangesForYear collects dirty member rows, flags them as syncing,
 * posts them with the proxy header for that year, and on success saves the server reply through
 * processAndSaveTithingDeclarations. That merge keeps any still-dirty local row's declaration and
 * refreshes only its member details. The Async methods are fire-and-forget: each launches its
 * matching block on appScope, so callers never wait for the work or see its errors.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import androidx.work.WorkInfo
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.individual.asIndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.worker.BasicWorkerResponse
import org.valnoria.ldstools.core.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.UnitDeclaration
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTithingDeclarationRepository
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationMemberEntry
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.database.finance.tithingdeclaration.PendingDeclarationEntry
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.repo.tithing.work.TithingDeclarationWorkScheduler
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoMemberDeclaration
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoMemberDeclarationUpdate
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoStatistics
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarations
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoTithingDeclarationsUpdate
import org.valroro.membertools.shared.service.tithingdeclaration.TithingDeclarationService
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Brings together three databases: finance for the declarations, member for fallback member
 * details, and feature for which units have the feature. It also holds the remote service, the
 * proxy-header use case, preferences and the work scheduler. appScope and ioDispatcher are used
 * only to launch background work, so that work outlives the caller.
 */
public class TithingDeclarationRepository(
    internal val financeDatabaseWrapper: FinanceDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val featureDatabaseWrapper: FeatureDatabaseWrapper,
    internal val tithingDeclarationService: TithingDeclarationService,
    internal val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    internal val toolsConfig: ToolsConfig,
    internal val financePreferenceDataSource: FinancePreferenceDataSource,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    internal val tithingDeclarationWorkScheduler: TithingDeclarationWorkScheduler,
) : DrawerTithingDeclarationRepository {

    companion object {
        /**
         * The member list pages with PAGE_SIZE * 3, so each page holds 300 rows.
         */
        private const val PAGE_SIZE = 100
    }

    internal val rescheduleTithingDeclarations = AtomicBoolean(false)

    /**
     * Reschedules queued upload workers so each one runs after a delay of 1 instead of its
     * original delay. The unit and year are read back from the worker's tags, because WorkInfo
     * keeps no input data.
     */
    internal suspend fun retrySendingTithingDeclarations() {
        val enqueuedWorkerInfos = tithingDeclarationWorkScheduler.getEnqueuedWorkerInfos("TithingDeclarationWorker.TAG")
        enqueuedWorkerInfos.forEach { workInfo ->
            val year = workInfo.tags.firstOrNull { it.startsWith("YEAR_") }?.substring(5)?.toIntOrNull()
                ?: return@forEach
            // substring(12) drops the twelve-character "UNIT_NUMBER_" prefix, so "UNIT_NUMBER_42"
            // gives UnitNumber(42).
            val unitNumber = workInfo.tags.firstOrNull { it.startsWith("UNIT_NUMBER_") }?.substring(12)?.toLongOrNull()?.let { UnitNumber(it) }
                ?: return@forEach

            // Only workers still waiting are touched; running, finished or blocked workers are
            // left alone.
            if (workInfo.state == WorkInfo.State.ENQUEUED) {
                // Cancel and reschedule
                if (tithingDeclarationWorkScheduler.cancelWorker(workInfo.id)) {
                    // A new worker is scheduled only if the cancel reported success, so a worker
                    // that started in the meantime is not duplicated.
                    tithingDeclarationWorkScheduler.scheduleTithingDeclarationUpdate(
                        year = year,
                        unitNumber = unitNumber,
                        initialDelay = 1,
                    )
                }
            }
        }
    }

    /**
     * Converts the raw uuid strings and sets the syncing flag to isSyncing for just these members
     * of the given year and unit. Other rows of that year keep their flags.
     */
    private suspend fun markDirtyAndSyncing(database: FinanceDatabase, servedIds: List<String>, year: Int, unitNumber: UnitNumber, isSyncing: Boolean) {
        database.tithingDeclarationMemberDao()
            .updateDirtyAndSyncing(servedIds.map { IndividualUuid(it) }, year, unitNumber, isSyncing)
    }

    /**
     * A null member list or year list counts as empty. Years come from the PartialDate values, and
     * any value without a year part is dropped.
     */
    public suspend fun deleteTithingDeclarations(
        deletedMemberUuids: List<String>?,
        deletedYears: List<PartialDate>?,
        isProxy: Boolean,
    ) {
        val database = financeDatabaseWrapper.database
        // The block built by deleteTransaction runs inside one Room transaction, so all its
        // deletes commit or fail together.
        database.withTransaction(
            deleteTransaction(
                deletedMemberUuids.orEmpty(),
                deletedYears?.mapNotNull { it.year }.orEmpty(),
                database,
                isProxy
            )
        )
    }

    /**
     * Each read of this property asks the database wrapper again, so every caller gets a fresh
     * Flow.
     */
    public val availableYearsFlow: Flow<List<Int>>
        get() = financeDatabaseWrapper.database.tithingDeclarationYearDao().findAvailableYearsFlow()

    public fun getAvailableYearsForUnitFlow(unitNumber: UnitNumber): Flow<List<Int>> {
        return financeDatabaseWrapper.database.tithingDeclarationYearDao().findAvailableYearsForUnitFlow(unitNumber)
    }

    public suspend fun getAvailableYearsForUnits(
        unitNumbers: List<Long>,
    ): List<Int> {
        return financeDatabaseWrapper.database.tithingDeclarationYearDao().findAvailableYearsForUnits(unitNumbers.map { UnitNumber(it) })
    }

    public fun getCombinedDeclarationStatsForUnitsFlow(
        unitNumbers: List<Long>,
        year: Int,
        type: TithingDeclarationStatType,
    ): Flow<DeclarationStats> {
        return financeDatabaseWrapper.database.tithingDeclarationStatsDao()
            .findCombinedDeclarationStatsForUnitsFlow(unitNumbers.map { UnitNumber(it) }, year, type)
    }

    public fun getCombinedDeclarationStatsForYearsFlow(
        unitNumbers: List<Long>,
        years: List<Int>,
        type: TithingDeclarationStatType,
    ): Flow<List<DeclarationStats>> {
        return financeDatabaseWrapper.database.tithingDeclarationStatsDao()
            .findCombinedDeclarationStatsForYearsFlow(unitNumbers.map { UnitNumber(it) }, years, type)
    }

    public fun getCompletedFlow(
        year: Int,
        unitNumber: UnitNumber,
    ): Flow<Pair<Boolean, PartialDate?>> {
        // A null completed date maps to (false, null), and a date d maps to (true, d). The flag
        // and the date therefore always agree.
        return financeDatabaseWrapper.database.tithingDeclarationYearDao().findCompletedDateFlow(year, unitNumber)
            .mapLatest { it?.let { true to it } ?: (false to null) }
    }

    public fun getCompletedPartialDateFlow(
        year: Int,
        unitNumber: UnitNumber,
    ): Flow<PartialDate?> {
        return financeDatabaseWrapper.database.tithingDeclarationMemberDao().findCompletePartialDateFlow(year, unitNumber)
    }

    public fun getDeclarationProgressFlow(year: Int, unitNumber: UnitNumber): Flow<DeclarationProgress?> {
        return financeDatabaseWrapper.database.tithingDeclarationMemberDao().findDeclarationProgressFlow(year, unitNumber)
    }

    public fun getDeclarationStatsFlow(
        unitNumber: UnitNumber,
        year: Int,
        type: TithingDeclarationStatType,
    ): Flow<DeclarationStats> {
        return financeDatabaseWrapper.database.tithingDeclarationStatsDao()
            .findDeclarationStatsFlow(unitNumber, year, type)
    }

    public fun getDeclarationStatsForYearsFlow(
        unitNumber: UnitNumber,
        years: List<Int>,
        type: TithingDeclarationStatType,
    ): Flow<List<DeclarationStats>> {
        return financeDatabaseWrapper.database.tithingDeclarationStatsDao()
            .findDeclarationStatsForYearsFlow(unitNumber, years, type)
    }

    public fun getEntriesByHouseholdIdFlow(year: Int, householdId: String): Flow<List<DeclarationMemberEntry>> =
        financeDatabaseWrapper.database.tithingDeclarationMemberDao()
            .findEntriesByHouseholdIdFlow(year, householdId)

    public fun getEntryByMemberUuidFlow(
        year: Int,
        individualUuid: IndividualUuid,
    ): Flow<DeclarationMemberEntry> {
        return financeDatabaseWrapper.database.tithingDeclarationMemberDao().findEntriesByMemberUuidFlow(year, individualUuid)
    }

    public fun getInfoLastShownDateFlow(): Flow<LocalDate?> =
        financePreferenceDataSource.tithingDeclarationInfoLastShownFlow

    public fun getIsYearCompleteFlow(year: Int, unitNumber: UnitNumber): Flow<Boolean> =
        financeDatabaseWrapper.database.tithingDeclarationMemberDao().findIsYearCompleteFlow(year, unitNumber)

    /**
     * The filters are fixed for the life of the returned Flow. A new search text, sort or filter
     * needs a new call, and with it a new Pager.
     */
    public fun getMemberListFlow(
        isProxy: Boolean,
        unitNumber: UnitNumber,
        year: Int,
        searchText: String,
        sort: TithingDeclarationSort,
        status: TithingDeclarationStatus?,
        memberFilter: TithingDeclarationStatType,
        declarer: Declarer?,
        declared: Boolean? = null,
    ): Flow<PagingData<DeclarationMemberEntry>> {
        val database = financeDatabaseWrapper.database
        // Room invalidation makes the Pager call the factory again for a fresh source, each built
        // with the same filters.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE * 3),
            pagingSourceFactory = memberListPagingSourceFactory(database, isProxy, unitNumber, year, searchText, sort, status, memberFilter, declarer, declared),
        ).flow
    }

    public fun getPendingFlow(): Flow<Boolean> =
        financeDatabaseWrapper.database.tithingDeclarationMemberDao().findHasDirtyRecordsFlow()

    public fun getTithingDeclarationSortFlow(): Flow<TithingDeclarationSort?> =
        financePreferenceDataSource.tithingDeclarationSortFlow

    /**
     * A unit qualifies if it has either the view or the record tithing declaration feature.
     */
    override suspend fun getTithingDeclarationUnitNumbers(): List<Long> {
        return featureDatabaseWrapper.database.featureDao()
            .findUnitsByFeatureTypes(listOf(FeatureType.TITHING_DECLARATIONS, FeatureType.RECORD_TITHING_DECLARATIONS))
    }

    public fun getUnitEntriesFlow(year: Int, unitNumbers: List<Long>): Flow<List<UnitDeclaration>> {
        return financeDatabaseWrapper.database.tithingDeclarationYearDao().findUnitDeclarationsFlow(year, unitNumbers.map { UnitNumber(it) })
    }

    /**
     * Called from the upload worker. success is true only when the server accepted the post and
     * its reply was saved. retry asks the worker to run again, and is set only for transient
     * failures. Any thrown exception gives false for both.
     */
    public suspend fun postChangesForYear(year: Int, unitNumber: UnitNumber): BasicWorkerResponse {
        var success = false
        var rescheduleWork = false
        try {
            val database = financeDatabaseWrapper.database
            // The proxy flag stored for the year decides which proxy header the post carries.
            val isProxy = database.tithingDeclarationYearDao().isProxyForYear(year, unitNumber)
            val dirtyDeclarations = database.tithingDeclarationMemberDao().getDirtyEntriesForYear(year, unitNumber)
            // One update is built for each dirty row of this unit and year.
            val memberDeclarationUpdates = dirtyDeclarations.map { entity ->
                val status = entity.status
                val declaredBy = entity.declaredBy
                // A row missing either status or declarer is sent with status, declarer and date
                // all null, so a half-filled declaration is never posted.
                if (status == null || declaredBy == null) {
                    DtoMemberDeclarationUpdate(
                        memberUuid = entity.memberUuid,
                        status = null,
                        declaredBy = null,
                        declaredDate = null,
                    )
                } else {
                    DtoMemberDeclarationUpdate(
                        memberUuid = entity.memberUuid,
                        status = status.name,
                        declaredBy = declaredBy.name,
                        declaredDate = entity.declaredDate,
                    )
                }
            }

            // An empty dirty list still builds and posts a request with no member updates.
            val request = DtoTithingDeclarationsUpdate(unitNumber.value, year, memberDeclarationUpdates)
            // These uuids are the rows whose syncing flag is set now and cleared again if the post
            // fails.
            val servedIds = memberDeclarationUpdates.map { it.memberUuid }

            // Rows are flagged before the network call, so while the request is in flight the UI
            // can show them as syncing.
            markDirtyAndSyncing(database, servedIds, year, unitNumber, true)
            val proxyHeader = getProxyHeaderUseCase(isProxy)
            when (val response = tithingDeclarationService.postTithingDeclarations(request, proxyHeader)) {
                is ApiResponse.Success -> {
                    // The reply is merged through the same path as a download, so server-side
                    // stats and member details arrive in one step.
                    processAndSaveTithingDeclarations(response.data, isProxy)
                    success = true
                }

                is ApiResponse.Failure -> {
                    when (response) {
                        is ApiResponse.Failure.Error.NoToken, is ApiResponse.Failure.Error.Server, is ApiResponse.Failure.Error.Unknown, is ApiResponse.Failure.Exception -> {
                            markDirtyAndSyncing(database, servedIds, year, unitNumber, false)
                            rescheduleWork = response !is ApiResponse.Failure.Error.NoToken
                        }

                        is ApiResponse.Failure.Error.Forbidden -> {
                            markDirtyAndSyncing(database, servedIds, year, unitNumber, false)
                            Logger.w("Failed to update class quorum attendance: No Permission")
                        }

                        is ApiResponse.Failure.Error.Client -> {
                            markDirtyAndSyncing(database, servedIds, year, unitNumber, false)
                            Logger.w("Failed to update class quorum attendance: Bad Request")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("Failed to post One Work Changes", e)
        }

        return BasicWorkerResponse(success = success, retry = rescheduleWork)
    }

    /**
     * Turns a server reply into year, stats and member rows and inserts them. A reply missing its
     * unit number or year saves nothing at all. Members with a pending local change keep that
     * change, and only their names, household and other details are refreshed.
     */
    public suspend fun processAndSaveTithingDeclarations(
        dtoTithingDeclarations: DtoTithingDeclarations,
        isProxy: Boolean,
    ) {
        val database = financeDatabaseWrapper.database
        var tithingDeclarationYearEntity: TithingDeclarationYearEntity? = null
        var tithingDeclarationStatsEntityList = emptyList<TithingDeclarationStatsEntity>()
        var tithingDeclarationMemberEntityList = emptyList<TithingDeclarationMemberEntity>()

        dtoTithingDeclarations.run {
            // return@run leaves only the run block; tithingDeclarationYearEntity stays null, which
            // later makes the method return before any insert.
            val unitNumber = unitNumber ?: return@run
            val year = year ?: return@run
            val yearEntity = TithingDeclarationYearEntity(
                unitNumber = UnitNumber(unitNumber),
                year = year,
                completedDate = completedDate,
                proxy = isProxy,
            )

            tithingDeclarationYearEntity = yearEntity

            // One entry each for all members, adults and Melchizedek members. An entry is null if
            // its DTO is absent or any of its counts is missing.
            val statsList = listOf(
                stats?.let { stats ->
                    stats.mapToStatsEntity(yearEntity.unitNumber, yearEntity.year, TithingDeclarationStatType.ALL)
                },
                adultStats?.let { stats ->
                    stats.mapToStatsEntity(yearEntity.unitNumber, yearEntity.year, TithingDeclarationStatType.ADULT)
                },
                melchizedekStats?.let { stats ->
                    stats.mapToStatsEntity(yearEntity.unitNumber, yearEntity.year, TithingDeclarationStatType.MELCHIZEDEK)
                },
            )
            // Stats are saved only as a full set of three. If any one is null, the empty list is
            // inserted and the stored stats for that year stay as they were.
            if (statsList.all { it != null }) {
                tithingDeclarationStatsEntityList = statsList.filterNotNull()
            }

            val dirtyMembers = database.tithingDeclarationMemberDao().findAllDirtyMembers(
                year = yearEntity.year,
                unitNumber = yearEntity.unitNumber,
            )

            // Local details are looked up only for members the server sent without a display name.
            // Every other member gets details of null and relies on the DTO fields alone.
            val detailEntries = memberDatabaseWrapper.database.individualDao()
                .findDetailsByUuids(
                    unitNumber = yearEntity.unitNumber,
                    individualUuids = members?.filter { it.displayName == null }
                        ?.mapNotNull { it.memberUuid?.asIndividualUuid() }
                        .orEmpty(),
                )

            // The household header is the uppercase first letter of the sort name, or the display
            // name, of the first member in each run of equal householdId. The run check assumes
            // members arrive grouped by household. For example, "smith, ann" then "smith, bob" in
            // household 7 both get "S". The first member with a null householdId never starts a
            // run, so it gets a null header here.
            var currentHousehold: Int? = null
            var currentHeader: String? = null
            tithingDeclarationMemberEntityList = members?.mapIndexedNotNull { index, dtoTithingDeclarationsMember ->
                if (dtoTithingDeclarationsMember.householdId != currentHousehold) {
                    currentHousehold = dtoTithingDeclarationsMember.householdId
                    currentHeader = (dtoTithingDeclarationsMember.sortName
                        ?: dtoTithingDeclarationsMember.displayName)?.firstOrNull()?.uppercaseChar()?.toString()
                }
                val memberUuid = dtoTithingDeclarationsMember.memberUuid?.asIndividualUuid() ?: return@mapIndexedNotNull null
                // Both lookups are linear scans of their lists, matched on uuid and unit.
                val dirtyEntity = dirtyMembers.find {
                    it.memberUuid == memberUuid && it.unitNumber == yearEntity.unitNumber
                }
                val details = detailEntries.find {
                    it.uuid == memberUuid && it.unitNumber == yearEntity.unitNumber
                }

                // In the dirty case, each detail field prefers the server value, then the local
                // member record, then the stored value. householdOrder falls back to the member's
                // position in the reply.
                if (dirtyEntity != null) {
                    // Keep the pending local declaration and refresh only the member details
                    dirtyEntity.copy(
                        displayName = dtoTithingDeclarationsMember.displayName ?: details?.displayName ?: dirtyEntity.displayName,
                        sortName = dtoTithingDeclarationsMember.sortName ?: dtoTithingDeclarationsMember.displayName
                        ?: details?.sortName ?: dirtyEntity.sortName,
                        sex = dtoTithingDeclarationsMember.sex?.toSexEnum() ?: details?.sex ?: dirtyEntity.sex,
                        birthDate = dtoTithingDeclarationsMember.birthDate ?: details?.birthdate ?: dirtyEntity.birthDate,
                        melchizedek = dtoTithingDeclarationsMember.melchizedek ?: details?.melchizedek ?: dirtyEntity.melchizedek,
                        adult = dtoTithingDeclarationsMember.adult ?: details?.adult ?: dirtyEntity.adult,
                        householdId = dtoTithingDeclarationsMember.getHouseholdId(
                            dirtyEntity.unitNumber,
                            dirtyEntity.year,
                        ) ?: details?.householdUuid?.value ?: dirtyEntity.householdId,
                        householdHeader = currentHeader ?: details?.familyName?.first()?.uppercaseChar()?.toString()
                        ?: dirtyEntity.householdHeader,
                        householdOrder = details?.householdOrder ?: index,
                    )
                } else {
                    // Status and declarer names the app does not know become null. A new row then
                    // has no declaration, and postChangesForYear would treat it as blank.
                    val status = dtoTithingDeclarationsMember.status?.toTithingDeclarationStatus()
                    val declaredBy = dtoTithingDeclarationsMember.declaredBy?.toDeclarer()
                    // New rows are written as neither dirty nor syncing, since they match the
                    // server.
                    TithingDeclarationMemberEntity(
                        unitNumber = yearEntity.unitNumber,
                        year = yearEntity.year,
                        memberUuid = memberUuid,
                        status = status,
                        declarer = declaredBy,
                        displayName = dtoTithingDeclarationsMember.displayName ?: details?.displayName ?: return@mapIndexedNotNull null,
                        sortName = dtoTithingDeclarationsMember.sortName ?: dtoTithingDeclarationsMember.displayName
                        ?: details?.sortName ?: return@mapIndexedNotNull null,
                        sex = dtoTithingDeclarationsMember.sex?.toSexEnum() ?: details?.sex,
                        birthDate = dtoTithingDeclarationsMember.birthDate ?: details?.birthdate,
                        melchizedek = dtoTithingDeclarationsMember.melchizedek ?: details?.melchizedek,
                        adult = dtoTithingDeclarationsMember.adult ?: details?.adult,
                        householdId = dtoTithingDeclarationsMember.getHouseholdId(yearEntity.unitNumber, yearEntity.year) ?: details?.householdUuid?.value,
                        householdHeader = currentHeader ?: details?.familyName?.firstOrNull()?.uppercaseChar()?.toString(),
                        householdOrder = details?.householdOrder ?: index,
                        lastModified = PartialDate.now(),
                        dirty = false,
                        syncing = false,
                    )
                }
            }.orEmpty()
        }

        // The year row is written first, then the stats, then the members. These are three
        // separate calls.
        database.tithingDeclarationYearDao().insert(tithingDeclarationYearEntity ?: return)
        database.tithingDeclarationStatsDao().insertAll(tithingDeclarationStatsEntityList)
        database.tithingDeclarationMemberDao().insertAll(tithingDeclarationMemberEntityList)
    }

    /**
     * This method returns a [SharedFlow] that represents the `isSyncing` status.
     * Use this flow to observe changes in the syncing state.
     */
    public fun refreshTithingDeclarationAsync(
        unitNumber: UnitNumber,
        currentHouseholdCount: Int?,
    ): SharedFlow<Boolean> {
        // Starts true because the refresh is launched right away. The block receives this flow so
        // it can report when syncing ends.
        val isSyncing = MutableStateFlow(true)
        appScope.launch(ioDispatcher) {
            refreshTithingDeclarationAsyncBlock(unitNumber, currentHouseholdCount, isSyncing)
        }
        // Backed by a StateFlow, so a late collector still gets the latest syncing state first.
        return isSyncing.asSharedFlow()
    }

    public fun retrySendingTithingDeclarationsAsync() {
        // Unlike the other launches, this one uses appScope's own dispatcher rather than
        // ioDispatcher.
        appScope.launch {
            retrySendingTithingDeclarationsAsyncBlock()
        }
    }

    public fun setInfoLastShownDateAsync(date: LocalDate) {
        // The date preference is written in the background; readers see it through
        // getInfoLastShownDateFlow.
        appScope.launch(ioDispatcher) {
            setInfoLastShownDateAsyncBlock(date)
        }
    }

    public fun setTithingDeclarationSortAsync(sort: TithingDeclarationSort) {
        // The sort preference is written in the background; readers see it through
        // getTithingDeclarationSortFlow.
        appScope.launch(ioDispatcher) {
            setTithingDeclarationSortAsyncBlock(sort)
        }
    }

    public fun updateTithingDeclarationsAsync(
        pendingEntries: List<PendingDeclarationEntry>,
        year: Int,
        unitNumber: UnitNumber,
    ) {
        // Returns at once, and the caller is not told whether the update succeeded. The block
        // takes pendingEntries last, in a different order from this method.
        appScope.launch(ioDispatcher) {
            updateTithingDeclarationsAsyncBlock(year, unitNumber, pendingEntries)
        }
    }
}

/**
 * Makes a household id unique across units and years. For example, unit 12 and household 7 give
 * "12-<year>-7". A missing householdId gives null, so callers fall back to the local household
 * uuid.
 */
fun DtoMemberDeclaration.getHouseholdId(unitNumber: UnitNumber, year: Int) =
    householdId?.let { householdId -> "${unitNumber.value}-${year}-${householdId}" }

/**
 * Any missing count among potential, full, part or non yields null instead of a row with zeros.
 * leaderDeclared is copied unchanged.
 */
fun DtoStatistics.mapToStatsEntity(unitNumber: UnitNumber, year: Int, type: TithingDeclarationStatType): TithingDeclarationStatsEntity? {
    return TithingDeclarationStatsEntity(
        unitNumber = unitNumber,
        year = year,
        type = type,
        potential = potential ?: return null,
        full = full ?: return null,
        part = part ?: return null,
        non = non ?: return null,
        leaderDeclared = leaderDeclared,
    )
}

/**
 * The server's sex, status and declarer names as enums; an unknown name gives null.
 */
private fun String.toSexEnum(): Sex? = Sex.fromString(this)

/**
 * Matches the exact enum name, so a name that differs only in letter case gives null.
 */
private fun String.toTithingDeclarationStatus(): TithingDeclarationStatus? =
    TithingDeclarationStatus.entries.firstOrNull { it.name == this }

/**
 * Uses the same exact, case-sensitive name match as the status conversion.
 */
private fun String.toDeclarer(): Declarer? = Declarer.entries.firstOrNull { it.name == this }
