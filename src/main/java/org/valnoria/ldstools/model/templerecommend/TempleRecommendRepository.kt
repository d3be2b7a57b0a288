/*
 * Keeps a member's temple recommend data and settings in step across local preferences, the member
 * database, the remote source and the background work scheduler. Reads are exposed as flows that
 * combine preference flows with database-backed flows; each emission is handed to helper flat-map
 * and combiner objects, so a change in any source produces a new result. Writes such as dev
 * overrides, reminder settings and signing are launched on the application scope, so they keep
 * running after the caller's scope is cancelled. Signing is stored locally first and then posted
 * by a scheduled update, and a signed-but-unposted dirty flag ties these steps together. Sync
 * results are saved in database transactions, and the digital recommend is saved only for
 * non-proxy data.
 */
package org.valnoria.ldstools.model.templerecommend

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.time.LocalDate
import java.time.YearMonth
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
import kotlinx.coroutines.flow.flow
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

@Reusable
class TempleRecommendRepository @Inject constructor(
    private val templeRecommendDataSource: TempleRecommendDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val templeRecommendRemoteSource: TempleRecommendRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val toolsConfig: ToolsConfig,
    private val workScheduler: WorkScheduler,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The getter builds a new combined flow on each access, and it emits again whenever the dev
     * settings, the user's recommend data or the user UUID changes; flatMapLatest cancels the work
     * for an old UUID as soon as a new one arrives.
     */
    val devSettingsFlow: Flow<RecommendDevSettings>
        get() = combine(
            templeRecommendDataSource.devSettingsFlow,
            getTempleRecommendDataFlow(null, useUserUuid = true),
            userPreferenceDataSource.getUuidFlow().flatMapLatest { uuid ->
                flow { TempleRecommendDevSettingsFlatMap(this@TempleRecommendRepository).emit(this, uuid) }
            },
        ) { devSettings, tempRecData, templeRecommend ->
            TempleRecommendDevSettingsCombiner.combine(devSettings, tempRecData, templeRecommend)
        }

    /**
     * These setters return the launched Job, so a caller can join it if it must wait for the write
     * to finish.
     */
    fun resetDevSettingsAsync() = appScope.launch { templeRecommendDataSource.resetDevSettings() }

    fun resetRecommendExpiringNotificationAsync() = appScope.launch { templeRecommendDataSource.resetRecommendExpiringNotification() }

    fun setDevStatusAsync(recommendStatus: TempleRecommendStatus?) = appScope.launch { templeRecommendDataSource.setDevStatus(recommendStatus) }

    fun setDevTypeAsync(type: TempleRecommendType?) = appScope.launch { templeRecommendDataSource.setDevType(type) }

    // Stores the dev expiration in the background; null clears it
    fun setDevExpirationAsync(daysToAdd: Long?) {
        // The date is worked out when the coroutine runs, from the system clock; for example,
        // daysToAdd 30 stores today plus 30 days.
        appScope.launch {
            if (daysToAdd == null)
                templeRecommendDataSource.setDevExpiration(null)
            else
                templeRecommendDataSource.setDevExpiration(LocalDate.now().plusDays(daysToAdd))
        }
    }

    suspend fun clearTempleRecommendPreferences() {
        templeRecommendDataSource.clear()
    }

    /**
     * Runs on the IO dispatcher and completes with whatever toggleReminderEnabled returns, so
     * callers can await the new state.
     */
    fun toggleReminderEnabledAsync(): Deferred<Boolean> = appScope.async(ioDispatcher) {
        templeRecommendDataSource.toggleReminderEnabled()
    }

    fun setRecommendReminderEnabledAsync(userOptedIn: Boolean) = appScope.launch {
        templeRecommendDataSource.setReminderEnabled(enabled = userOptedIn)
    }

    /**
     * The user's own recommend with the dev settings applied over it.
     */
    val userRecommendDataFlow: Flow<TempleRecommendData?>
        get() = combine(
            getTempleRecommendDataFlow(null, useUserUuid = true),
            templeRecommendDataSource.devSettingsFlow,
        ) { recData, devSettings ->
            applyRecommendDevSettings(recData, devSettings)
        }

    /**
     * The JVM name keeps this function from clashing with the getUserRecommendDataFlow getter that
     * Kotlin generates for the property above.
     */
    @JvmName("userRecommendDataFlowOf") fun getUserRecommendDataFlow() = userRecommendDataFlow

    suspend fun getLocalLeaderOrganization(): DisplayOrganization? {
        return withContext(ioDispatcher) {
            // first() takes the current self ID and suspends until one is available; with no unit
            // number the lookup ends with null.
            val unitNumber = userPreferenceDataSource.getSelfIdFlow().first().unitNumber ?: return@withContext null

            // Looks up the unit's organization of the configured type; a missing row gives null
            // instead of an error.
            memberDatabaseWrapper.database
                .organizationDao()
                .findOrgByUnitAndOrgType(unitNumber, toolsConfig.templeRecommendOrgType)
                ?.let {
                    DisplayOrganization(it.uuid, it.unitNumber, it.name, toolsConfig.templeRecommendOrgType)
                }
        }
    }

    /**
     * Prompts only when the user holds a current recommend and has not yet been marked as aware of
     * the reminder.
     */
    suspend fun shouldPromptForRecommendReminder(): Boolean {
        if (!userHasRecommend()) return false

        val userAwareOfReminder = templeRecommendDataSource.userAwareOfReminderFlow.first()
        return !userAwareOfReminder
    }

    val reminderEnabledFlow: Flow<Boolean>
        get() = templeRecommendDataSource.reminderEnabledFlow

    /**
     * Flips only the dev signed flag and schedules no update, unlike signRecommendAsync.
     */
    fun toggleRecommendSignedAsync(): Job = appScope.launch {
        templeRecommendDataSource.toggleDevSigned()
    }

    /**
     * The local signed state is saved before the update is scheduled, so the scheduled work finds
     * it already set.
     */
    fun signRecommendAsync(): Job = appScope.launch {
        templeRecommendDataSource.signDigitalRecommend()
        workScheduler.scheduleDigitalRecommendUpdate()
    }

    /**
     * The early return inside try leaves the whole function; any exception is logged and reported
     * as failure with no retry, while a normal remote response passes through unchanged, including
     * its retry flag.
     */
    suspend fun postRecommendSigned(): BasicWorkerResponse {
        return try {
            val signed = templeRecommendDataSource.recommendSignedFlow.first()
            if (!signed) {
                // Nothing to post when the recommend is not signed
                return BasicWorkerResponse(success = false, retry = false)
            }
            val response = templeRecommendRemoteSource.signRecommend()
            if (response.success) {
                // The dirty flag is cleared only after success, so an unposted signature stays
                // dirty and rescheduleNoTokenWorkers will queue the update again.
                templeRecommendDataSource.clearSignedDirtyFlag()
            }
            response
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post Recommend Signed" }
            BasicWorkerResponse(success = false, retry = false)
        }
    }

    suspend fun resetSignedIfDirty() {
        templeRecommendDataSource.resetSignedIfDirty()
    }

    /**
     * Queues the update again only while a local signature is still marked as not posted.
     */
    suspend fun rescheduleNoTokenWorkers() {
        if (templeRecommendDataSource.getSignedDirty()) {
            workScheduler.scheduleDigitalRecommendUpdate()
        }
    }

    suspend fun removeFamilyData(proxy: Boolean) {
        // Digital recommend preferences are cleared first, and only for non-proxy data; the
        // database rows are then removed in a single transaction, so a failure leaves no partial
        // removal.
        removeDigitalRecommendData(proxy)

        val database = memberDatabaseWrapper.database
        database.withTransaction {
            removeFamilyData(database, proxy)
        }
    }

    suspend fun processAndSaveFamilyTempleRecommends(
        dto: DtoFamilyTempleRecommends,
        proxy: Boolean,
    ) {
        // A null recommends list saves nothing, not even the digital recommend; entries that map
        // to null are dropped, and an empty list still runs the transaction.
        dto.recommends?.map { it.toFamilyRecommendEntity(proxy) }?.filterNotNull()?.let { familyEntities ->
            val database = memberDatabaseWrapper.database
            database.withTransaction {
                processAndSaveFamilyTempleRecommends(database, proxy, familyEntities)
            }

            // The digital recommend is saved after the family rows commit, and only for non-proxy
            // data.
            if (!proxy) {
                dto.digital?.let { processAndSaveRecommend(it) }
            }
        }
    }

    fun getTempleRecommendStatusFlow(
        reportSection: TempleRecommendStatusSection,
        reportFilter: TempleRecommendReportFilter,
    ): Flow<TempleRecommendStatusData> {
        val database = memberDatabaseWrapper.database
        // A null report unit number maps to an empty flow, so combine emits nothing until a unit
        // number is set.
        return combine(
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                unitNumber?.let { churchUnitFlowByUnitNumber(database, it) } ?: emptyFlow()
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { unit, downloadDirectoryPhotos ->
            TempleRecommendStatusPairCombiner.combine(unit, downloadDirectoryPhotos)
        }.flatMapLatest { pair ->
            flow { TempleRecommendStatusSectionFlatMap(this@TempleRecommendRepository, reportSection, reportFilter).emit(this, pair) }
        }
    }

    fun getTempleRecommendDataFlow(
        individualUuid: String?,
        useUserUuid: Boolean = false,
    ): Flow<TempleRecommendData?> {
        // Built per call, so each collector of this flow gets its own flag for whether the
        // recommend read is the user's own.
        val isUserRecommendFlow = MutableStateFlow(false)
        // isUserRecommendFlow.value is read when the combiner runs, not captured with the emission
        // that triggered it.
        return combine(
            templeRecommendDataSource.digitalRecommendSighedAndSeedFlow,
            userPreferenceDataSource.getSelfIdFlow().flatMapLatest { selfId ->
                flow { TempleRecommendDataFlatMap(this@TempleRecommendRepository, individualUuid, useUserUuid, isUserRecommendFlow).emit(this, selfId) }
            },
            templeRecommendDataSource.devSettingsFlow,
        ) { digitalRecommendSighedAndSeed, templeRecommend, devSettings ->
            TempleRecommendDataCombiner.combine(digitalRecommendSighedAndSeed, templeRecommend, devSettings, isUserRecommendFlow.value)
        }
    }

    /**
     * Same unit and photo pairing as the report flow above, with the youth queries and no report
     * filter.
     */
    fun getYouthRecommendStatusFlow(
        reportSection: TempleRecommendStatusSection,
    ): Flow<TempleRecommendStatusData> {
        val database = memberDatabaseWrapper.database
        return combine(
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                unitNumber?.let { churchUnitFlowByUnitNumber(database, it) } ?: emptyFlow()
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { unit, downloadDirectoryPhotos ->
            pairChurchUnitWithPhotosEnabled(unit, downloadDirectoryPhotos)
        }.flatMapLatest { pair ->
            youthRecommendStatusFlow(this, reportSection, pair)
        }
    }

    private suspend fun removeDigitalRecommendData(proxy: Boolean) {
        if (!proxy) {
            templeRecommendDataSource.removeData()
        }
    }

    private suspend fun processAndSaveRecommend(digitalRecommendDto: DtoDigitalTempleRecommend?) {
        // A pending update worker means the recommend is being signed, so keep it marked as signed
        val digitalRecommendUpdateInFlight = workScheduler.getWorkerInfosByTag("DigitalRecommendUpdateWorker.TAG")
            .any { it.state in WorkScheduler.IN_FLIGHT_STATES }
        // A null DTO saves nothing; for example, an in-flight update worker plus a DTO with signed
        // false is saved with signed true.
        val digitalRecommendDtoToSave = digitalRecommendDto?.copy(
            signed = if (digitalRecommendUpdateInFlight) true else digitalRecommendDto.signed
        )
        digitalRecommendDtoToSave?.let { templeRecommendDataSource.saveDigitalRecommend(it) }
    }

    /**
     * Example: an ACTIVE, expiring recommend whose expiration month is the current month still
     * counts, because isBefore is false for the same YearMonth. A null expiration, missing data or
     * a NON_EXPIRING type returns false.
     */
    private suspend fun userHasRecommend(): Boolean {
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
