/*
 * Exposes the user's, family's and unit's temple recommend data as reactive flows and persists
 * recommend data from the server. Most read flows combine a Room DAO query with preference flows
 * and turn the rows into display models, and the report flows also group them into sections. The
 * sign path needs a set order: signRecommendAsync stores the signature locally, sets
 * showCelebrationFlow and schedules update work, then postRecommendSigned sends it and clears the
 * dirty flag. processAndSaveRecommend keeps a recommend marked signed while that work is still in
 * flight. showCelebrationFlow is state held by each instance and shared by every flow built from
 * getTempleRecommendDataFlow.
 */
package org.valnoria.ldstools.model.templerecommend

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.dto.DtoDigitalTempleRecommend
import org.valroro.membertools.shared.sync.dto.DtoFamilyTempleRecommends
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecommendDevSettings
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.templerecommend.toFamilyRecommendEntity
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.ldstools.work.digitalrecommend.DigitalRecommendUpdateWorker

@Reusable
class TempleRecommendRepository @Inject constructor(
    private val templeRecommendDataSource: TempleRecommendDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val templeRecommendRemoteSource: TempleRecommendRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val toolsConfig: ToolsConfig,
    private val workScheduler: WorkScheduler,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    // Shared by every collector of getTempleRecommendDataFlow; set when the user signs, so the
    // next emission of the issued recommend runs the celebration once.
    private val showCelebrationFlow = MutableStateFlow(false)

    /**
     * A new combined flow is built on each access. It emits only after all three sources have
     * emitted, and it overlays the real status, expiration and type plus a last-updated string
     * onto the stored dev settings. When no user uuid is stored the last-updated text is "Never
     * uuid".
     */
    val templeDevSettingsFlow: Flow<RecommendDevSettings>
        get() = combine(
            templeRecommendDataSource.devSettingsFlow,
            getTempleRecommendDataFlow(null, useUserUuid = true),
            userPreferenceDataSource.getUuidFlow().flatMapLatest { uuid ->
                if (uuid != null) {
                    // Re-queried each time the uuid changes, because flatMapLatest cancels the
                    // query for the previous uuid.
                    memberDatabaseWrapper.database.templeRecommendDao()
                        .getByIndividualUuidWithPriorityFlow(uuid)
                        .mapLatest { it?.lastUpdated?.toNowString(useTimeForSmallIntervals = false).orIfEmpty("Never") }
                } else flowOf("Never uuid")
            },
        ) { devSettings, tempRecData, lastUpdated ->
            devSettings.copy(
                lastUpdatedString = lastUpdated,
                actualStatus = tempRecData?.status ?: TempleRecommendStatus.NONE,
                actualExpiration = tempRecData?.expiration,
                actualType = tempRecData?.type ?: TempleRecommendType.NONE,
            )
        }

    /**
     * Each of these setters launches in the application scope, so the write still runs if the
     * caller's own scope is cancelled before it finishes.
     */
    fun resetDevSettingsAsync() = appScope.launch { templeRecommendDataSource.resetDevSettings() }

    fun resetRecommendExpiringNotificationAsync() = appScope.launch { templeRecommendDataSource.resetRecommendExpiringNotification() }

    fun setDevStatusAsync(recommendStatus: TempleRecommendStatus?) = appScope.launch { templeRecommendDataSource.setDevStatus(recommendStatus) }

    fun setDevTypeAsync(type: TempleRecommendType?) = appScope.launch { templeRecommendDataSource.setDevType(type) }

    fun setDevExpirationAsync(daysToAdd: Long?) = appScope.launch {
        // Example: daysToAdd = 30 stores now plus 30 days, and null stores a null expiration.
        val newExpiration = daysToAdd?.let { Instant.now().plus(it, ChronoUnit.DAYS) }
        templeRecommendDataSource.setDevExpiration(newExpiration)
    }

    suspend fun clearTempleRecommendPreferences() {
        templeRecommendDataSource.clear()
    }

    /**
     * Runs on the IO dispatcher. The Deferred yields whatever Boolean the data source's toggle
     * returns.
     */
    fun toggleReminderEnabledAsync(): Deferred<Boolean> = appScope.async(ioDispatcher) {
        templeRecommendDataSource.toggleReminderEnabled()
    }

    fun setRecommendReminderEnabledAsync(userOptedIn: Boolean) = appScope.launch {
        templeRecommendDataSource.setReminderEnabled(userOptedIn = userOptedIn)
    }

    /**
     * When the dev override is on, the whole real recommend is replaced by one built from the dev
     * settings, so any other fields of the real data are not carried over.
     */
    fun getUserRecommendDataFlow(): Flow<TempleRecommendData?> = combine(
        getTempleRecommendDataFlow(null, useUserUuid = true),
        templeRecommendDataSource.devSettingsFlow,
    ) { recData, devSettings ->
        when {
            devSettings.useDevRecommend -> TempleRecommendData(
                status = devSettings.actualStatus,
                expiration = devSettings.actualExpiration,
                type = devSettings.actualType
            )

            else -> recData
        }
    }

    /**
     * Reads the signed-in user's unit number with dev settings ignored. It returns null when there
     * is no unit number or when no organization of the configured recommend type exists in that
     * unit.
     */
    suspend fun getLocalLeaderOrganization(): DisplayOrganization? {
        return withContext(ioDispatcher) {
            val unitNumber = userPreferenceDataSource.getSelfIdFlow(acceptDevSetting = false).first().unitNumber ?: return@withContext null

            memberDatabaseWrapper.database
                .organizationDao()
                .findOrgByUnitAndOrgType(unitNumber, toolsConfig.templeRecommendOrgType)
                ?.let {
                    DisplayOrganization(it.uuid, it.unitNumber, it.name, toolsConfig.templeRecommendOrgType)
                }
        }
    }

    /**
     * Prompts only users for whom userHasRecommend holds and who have not yet been marked aware of
     * the reminder.
     */
    suspend fun shouldPromptForRecommendReminder(): Boolean {
        if (!userHasRecommend()) return false

        val userAwareOfReminder = templeRecommendDataSource.userAwareOfReminderFlow.first()
        return !userAwareOfReminder
    }

    val reminderEnabledFlow: Flow<Boolean>
        get() = templeRecommendDataSource.reminderEnabledFlow

    fun toggleRecommendSignedAsync(): Job = appScope.launch {
        templeRecommendDataSource.toggleDevSigned()
    }

    /**
     * Order matters here. The local signature is stored first, so the scheduled update work finds
     * the recommend signed, and the celebration flag is raised before the next emission of
     * getTempleRecommendDataFlow.
     */
    fun signRecommendAsync(): Job = appScope.launch {
        templeRecommendDataSource.signDigitalRecommend()
        showCelebrationFlow.update { true }
        workScheduler.scheduleDigitalRecommendUpdate()
    }

    /**
     * If the recommend is not signed, or if anything throws, the result is a permanent failure,
     * which lets the caller stop retrying. Any other response from the remote source is returned
     * unchanged.
     */
    suspend fun postRecommendSigned(): BasicWorkerResponse {
        return try {
            val signed = templeRecommendDataSource.recommendSignedFlow.first()
            if (!signed) {
                // Nothing to post when the recommend is not signed
                return BasicWorkerResponse(success = false, permanent = true)
            }
            val response = templeRecommendRemoteSource.signRecommend()
            if (response.success) {
                // The dirty flag is cleared only after the server accepts the post, so
                // rescheduleNoTokenWorkers can schedule the upload again after a failure.
                templeRecommendDataSource.clearSignedDirtyFlag()
            }
            response
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post Recommend Signed" }
            BasicWorkerResponse(success = false, permanent = true)
        }
    }

    suspend fun resetSignedIfDirty() {
        templeRecommendDataSource.resetSignedIfDirty()
    }

    /**
     * Schedules the update work only while a local signature is still waiting to be posted.
     */
    suspend fun rescheduleNoTokenWorkers() {
        if (templeRecommendDataSource.getSignedDirty()) {
            workScheduler.scheduleDigitalRecommendUpdate()
        }
    }

    /**
     * Own (non-proxy) data also clears the digital recommend. Family rows are then deleted only
     * for the given proxy kind, so the other kind is left in place.
     */
    suspend fun removeFamilyData(proxy: Boolean) {
        removeDigitalRecommendData(proxy)

        val database = memberDatabaseWrapper.database
        database.withTransaction {
            database.familyRecommendDao().deleteByProxy(proxy)
        }
    }

    suspend fun processAndSaveFamilyTempleRecommends(
        dto: DtoFamilyTempleRecommends,
        proxy: Boolean,
    ) {
        // Nothing is done when the server sent no recommends list, and that includes skipping the
        // digital recommend. Entries that map to null are dropped.
        dto.recommends?.map { it.toFamilyRecommendEntity(proxy) }?.filterNotNull()?.let { familyEntities ->
            val database = memberDatabaseWrapper.database
            // The delete and the insert share one transaction, so observers of the family table
            // never see the list half replaced.
            database.withTransaction {
                database.familyRecommendDao().deleteByProxy(proxy)
                database.familyRecommendDao().insertAll(familyEntities)
            }

            // A digital recommend is only saved for the user's own data, never for proxy data.
            if (!proxy) {
                dto.digital?.let { processAndSaveRecommend(it) }
            }
        }
    }

    /**
     * Emits nothing until a report unit number is selected, because the null branch gives
     * emptyFlow and combine waits for every source.
     */
    fun getTempleRecommendStatusFlow(
        reportSection: TempleRecommendStatusSection,
        reportFilter: TempleRecommendReportFilter,
    ): Flow<TempleRecommendStatusData> {
        val database = memberDatabaseWrapper.database
        return combine(
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                unitNumber?.let {
                    database.templeRecommendDao().getTempleRecommendStatusDataFlow(unitNumber = unitNumber)
                } ?: emptyFlow()
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { statusData, downloadDirectoryPhotos ->
            statusData to downloadDirectoryPhotos
        }.flatMapLatest { (statusData, downloadDirectoryPhotos) ->
            flowOf(
                statusData.map { data ->
                    TempleRecommendStatusData(
                        associatedPersonUuid = data.associatedPersonUuid,
                        fullName = data.fullName,
                        positions = data.positions,
                        preferredName = data.preferredName,
                        recommendStatus = getRecommendStatus(data.templeRecommendStatus, data.templeRecommendExpiration),
                        listOrder = getListOrderStatus(data.templeRecommendStatus, data.templeRecommendExpiration),
                        recommendExpiration = data.templeRecommendExpiration,
                        recommendType = data.templeRecommendType,
                        expiresWithin90Days = data.templeRecommendExpiration?.let { it < LocalDate.now().plusDays(90) } ?: false,
                        expiredWithinPast90Days = data.templeRecommendExpiration?.let { it > LocalDate.now().minusDays(90) } ?: false,
                        photoUrl = data.photoUrl,
                        photo = if (downloadDirectoryPhotos) data.photo else null,
                    )
                }
                    .filter { item -> reportFilter.data.map { data -> data.flow }.any { it(item) } }
                    .let { filtered ->
                        when (reportSection) {
                            // Rows are sorted by list order and then by name before grouping, and
                            // groupBy keeps that order inside each group.
                            TempleRecommendStatusSection.NEEDS_RECOMMEND -> {
                                filtered
                                    .sortedWith(compareBy({ it.listOrder }, { it.preferredName }))
                                    .groupBy { it.listOrder }
                                    .toPersistentMap()
                            }

                            // Example with today as day 0: an ACTIVE row expiring on day 60 goes
                            // to the expiring-soon group, and one expiring on day 200 goes to
                            // NOT_EXPIRING. A date already past is also earlier than today plus
                            // 90, so it lands in the expiring-soon group as well.
                            TempleRecommendStatusSection.HAS_RECOMMEND -> {
                                filtered
                                    .sortedBy { it.preferredName }
                                    .groupBy {
                                        when (it.recommendStatus) {
                                            TempleRecommendStatus.ISSUED -> CurrentRecommends.LDS_TOOLS_PENDING_SIGNATURE
                                            TempleRecommendStatus.ACTIVE -> {
                                                // An ACTIVE row with no expiration date gets its own
                                                // group, whatever its type.
                                                if (it.recommendExpiration != null) {
                                                    when {
                                                        it.recommendType == TempleRecommendType.NON_EXPIRING -> CurrentRecommends.NOT_EXPIRING
                                                        it.expiresWithin90Days -> CurrentRecommends.EXPIRING_LESS_THAN_90_DAYS
                                                        else -> CurrentRecommends.NOT_EXPIRING
                                                    }
                                                } else {
                                                    CurrentRecommends.EXPIRATION_UNKNOWN
                                                }
                                            }

                                            // Statuses not listed here are grouped under a null
                                            // key.
                                            TempleRecommendStatus.EXPIRED, TempleRecommendStatus.ARCHIVED -> CurrentRecommends.EXPIRED
                                            else -> null
                                        }
                                    }
                                    .toPersistentMap()
                            }
                        }
                    }
            )
        }
    }

    /**
     * The record is chosen in one of three ways: an explicit individual uuid wins, then the user's
     * own uuid when useUserUuid is set, and otherwise the priority family member. The outer
     * combine then marks an issued recommend as signed when the stored signature matches it.
     */
    fun getTempleRecommendDataFlow(
        individualUuid: String?,
        useUserUuid: Boolean = false,
    ): Flow<TempleRecommendData?> {
        val digitalRecommendSighedAndSeedFlow = templeRecommendDataSource.digitalRecommendSighedAndSeedFlow
        return combine(
            digitalRecommendSighedAndSeedFlow,
            userPreferenceDataSource.getSelfIdFlow(acceptDevSetting = false)
                .flatMapLatest { idData ->
                    when {
                        // The self-id flow still has to emit before this query runs, even though
                        // its value is not used in this branch.
                        individualUuid != null -> {
                            memberDatabaseWrapper.database.templeRecommendDao()
                                .getPersonRecommendFlow(individualUuid)
                        }

                        // Emits null when the signed-in user has no individual uuid, so collectors
                        // still get a value.
                        useUserUuid -> {
                            idData.individualUuid
                                ?.let { idData.individualUuid }
                                ?.let { memberDatabaseWrapper.database.templeRecommendDao().getPersonRecommendFlow(it) }
                                ?: flowOf(null)
                        }

                        else -> {
                            // The family uuid list and the officer unit number are read once per
                            // self-id emission. They are not observed, so later family changes
                            // only take effect when the self id emits again.
                            val uuidList = memberDatabaseWrapper.database.familyRecommendDao().getIndividualUuidList()
                            val unitNumber = memberDatabaseWrapper.database.associatedPersonViewDao().getPriorityOfficerUnitNumber(uuidList)

                            flowOf(unitNumber to uuidList)
                                .flatMapLatest { (unitNumber, uuidList) ->
                                    memberDatabaseWrapper.database.templeRecommendDao().getPriorityUuidWithRecommendOrDigitalFlow(uuidList, unitNumber)
                                }
                                .distinctUntilChangedBy { it to it?.seed }
                                .onEach { recommendData ->
                                    if (recommendData == null || recommendData.seed != templeRecommendDataSource.digitalRecommendSighedAndSeedFlow.first().second) {
                                        showCelebrationFlow.update { false }
                                    }
                                }
                                .combine(showCelebrationFlow) { data, runCelebration ->
                                    when {
                                        // Example: when the row's seed equals the stored seed,
                                        // CELEBRATION is shown with runCelebration false. An
                                        // ISSUED row with another seed is shown as pending
                                        // signature and carries the current flag.
                                        data == null -> data
                                        data.seed == templeRecommendDataSource.digitalRecommendSighedAndSeedFlow.first().second -> data.copy(
                                            runCelebration = false,
                                            currentRecommends = CurrentRecommends.CELEBRATION,
                                        )

                                        data.status == TempleRecommendStatus.ISSUED -> data.copy(
                                            runCelebration = runCelebration,
                                            currentRecommends = CurrentRecommends.LDS_TOOLS_PENDING_SIGNATURE,
                                        )

                                        else -> data
                                    }.also {
                                        // Once an emission carries runCelebration = true, the flag
                                        // is reset. This re-emits the same data with false, so the
                                        // celebration runs on only one emission.
                                        if (it?.runCelebration == true) {
                                            showCelebrationFlow.update { false }
                                        }
                                    }
                                }
                        }
                    }
                },
            templeRecommendDataSource.devSettingsFlow,
            showCelebrationFlow,
        ) { digitalRecommendSighedAndSeed, recommendData, _, _ ->
            recommendData?.let {
                // devSettingsFlow and showCelebrationFlow take part in this combine only to force
                // re-evaluation, and their values are ignored.
                it.copy(
                    positions = it.positions,
                    currentRecommends = when {
                        // Three conditions must all hold: the recommend is ISSUED, the stored
                        // digital recommend is signed, and its seed matches this record. A
                        // signature stored for another seed leaves the value unchanged.
                        it.status == TempleRecommendStatus.ISSUED && digitalRecommendSighedAndSeed.first && it.seed == digitalRecommendSighedAndSeed.second -> {
                            CurrentRecommends.LDS_TOOLS_SIGNED
                        }

                        else -> it.currentRecommends
                    }
                )
            }
        }
    }

    /**
     * Builds the same sections as getTempleRecommendStatusFlow, but from the youth query and
     * without a report filter, so every row is kept.
     */
    fun getYouthRecommendStatusFlow(
        reportSection: TempleRecommendStatusSection,
    ): Flow<TempleRecommendStatusData> {
        val database = memberDatabaseWrapper.database
        return combine(
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                unitNumber?.let {
                    database.templeRecommendDao().getYouthTempleRecommendStatusDataFlow(unitNumber = unitNumber)
                } ?: emptyFlow()
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { statusData, downloadDirectoryPhotos ->
            statusData to downloadDirectoryPhotos
        }.flatMapLatest { (statusData, downloadDirectoryPhotos) ->
            flowOf(
                statusData.map { data ->
                    TempleRecommendStatusData(
                        associatedPersonUuid = data.associatedPersonUuid,
                        fullName = data.fullName,
                        positions = data.positions,
                        preferredName = data.preferredName,
                        recommendStatus = getRecommendStatus(data.templeRecommendStatus, data.templeRecommendExpiration),
                        listOrder = getListOrderStatus(data.templeRecommendStatus, data.templeRecommendExpiration),
                        recommendExpiration = data.templeRecommendExpiration,
                        recommendType = data.templeRecommendType,
                        expiresWithin90Days = data.templeRecommendExpiration?.let { it < LocalDate.now().plusDays(90) } ?: false,
                        expiredWithinPast90Days = data.templeRecommendExpiration?.let { it > LocalDate.now().minusDays(90) } ?: false,
                        photoUrl = data.photoUrl,
                        photo = if (downloadDirectoryPhotos) data.photo else null,
                    )
                }.let { filtered ->
                    when (reportSection) {
                        // Sorted by list order and then by name, and groupBy keeps that order
                        // inside each group.
                        TempleRecommendStatusSection.NEEDS_RECOMMEND -> {
                            filtered
                                .sortedWith(compareBy({ it.listOrder }, { it.preferredName }))
                                .groupBy { it.listOrder }
                                .toPersistentMap()
                        }

                        // The same status and expiration grouping as the adult report. For
                        // example, an ACTIVE NON_EXPIRING row with a date goes to NOT_EXPIRING,
                        // and a status with no match gets a null key.
                        TempleRecommendStatusSection.HAS_RECOMMEND -> {
                            filtered
                                .sortedBy { it.preferredName }
                                .groupBy {
                                    when (it.recommendStatus) {
                                        TempleRecommendStatus.ISSUED -> CurrentRecommends.LDS_TOOLS_PENDING_SIGNATURE
                                        TempleRecommendStatus.ACTIVE -> {
                                            if (it.recommendExpiration != null) {
                                                when {
                                                    it.recommendType == TempleRecommendType.NON_EXPIRING -> CurrentRecommends.NOT_EXPIRING
                                                    it.expiresWithin90Days -> CurrentRecommends.EXPIRING_LESS_THAN_90_DAYS
                                                    else -> CurrentRecommends.NOT_EXPIRING
                                                }
                                            } else {
                                                CurrentRecommends.EXPIRATION_UNKNOWN
                                            }
                                        }

                                        TempleRecommendStatus.EXPIRED, TempleRecommendStatus.ARCHIVED -> CurrentRecommends.EXPIRED
                                        else -> null
                                    }
                                }
                                .toPersistentMap()
                        }
                    }
                }
            )
        }
    }

    /**
     * Only the user's own digital recommend lives in the data source, so proxy removals leave it
     * alone.
     */
    private suspend fun removeDigitalRecommendData(proxy: Boolean) {
        if (!proxy) {
            templeRecommendDataSource.removeData()
        }
    }

    private suspend fun processAndSaveRecommend(digitalRecommendDto: DtoDigitalTempleRecommend?) {
        // A pending update worker means the recommend is being signed, so keep it marked as signed
        val digitalRecommendUpdateInFlight = workScheduler.getWorkerInfosByTag(DigitalRecommendUpdateWorker.TAG)
            .any { it.state in WorkScheduler.IN_FLIGHT_STATES }
        // A null DTO saves nothing.
        val digitalRecommendDtoToSave = digitalRecommendDto?.copy(
            signed = if (digitalRecommendUpdateInFlight) true else digitalRecommendDto.signed
        )
        digitalRecommendDtoToSave?.let { templeRecommendDataSource.saveDigitalRecommend(it) }
    }

    private suspend fun userHasRecommend(): Boolean {
        // Example: status ACTIVE, an expiring type and an expiration month equal to this month
        // give true, while last month gives false. A missing expiration, any status other than
        // ACTIVE, or a NON_EXPIRING type also gives false, and so does a null user recommend. The
        // check runs against getUserRecommendDataFlow, so the dev override is honoured.
        return withContext(ioDispatcher) {
            val currentDate = YearMonth.now()
            getUserRecommendDataFlow().first()?.let { templeRecommendData ->
                val expirationDate = templeRecommendData.expiration ?: return@withContext false
                when {
                    templeRecommendData.status != TempleRecommendStatus.ACTIVE -> false
                    templeRecommendData.type == TempleRecommendType.NON_EXPIRING -> false
                    expirationDate.isBefore(currentDate) -> false
                    else -> true
                }
            } ?: false
        }
    }

    companion object {
        val expiredStatuses = listOf(TempleRecommendStatus.ACTIVE, TempleRecommendStatus.EXPIRED, TempleRecommendStatus.ISSUED)
    }
}
