/*
 * Keeps local missionary, referral and mission-leader data in step with the remote service and
 * turns it into flows for the UI. Sync code hands DTO lists to the save, process and delete
 * methods; the mapping extensions at the bottom drop records that lack required fields. Referrals
 * go through a Store: its fetcher either calls the service or skips the call while referrals are
 * still fresh, and its source of truth reads from and writes to the missionary database. The
 * missionary flows follow the current unit preferences, look up whether the units are proxy, and
 * then set each missionary's photo ref from the matching use case.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.compose.ui.graphics.Color
import androidx.room.withTransaction
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import dagger.Reusable
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.dto.DtoCompanionship
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoMissionary
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.missionary.ServingMissionary
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.domain.missionary.GetAssignedMissionaryPhotoRefUseCase
import org.valnoria.ldstools.domain.missionary.GetReferralMissionaryPhotoRefUseCase
import org.valnoria.ldstools.domain.missionary.GetServingMissionaryPhotoRefUseCase
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.source.MissionaryRemoteSource
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile
import org.valnoria.mobile.ext.refreshFlow
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader
import org.valroro.membertools.shared.sync.data.Sex

/**
 * Reads and writes two Room databases: missionary rows and referrals live in the missionary
 * database, while proxy flags and serving-missionary links live in the member database. Remote
 * calls and background work run in appScope on ioDispatcher.
 */
@Reusable
class MissionaryRepository @Inject constructor(
    private val toolsConfig: ToolsConfig,
    internal val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val missionaryRemoteSource: MissionaryRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val missionaryPreferenceDataSource: MissionaryPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val getAssignedMissionaryPhotoRefUseCase: GetAssignedMissionaryPhotoRefUseCase,
    private val getServingMissionaryPhotoRefUseCase: GetServingMissionaryPhotoRefUseCase,
    internal val getReferralMissionaryPhotoRefUseCase: GetReferralMissionaryPhotoRefUseCase,
    internal val analytics: Analytics,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * A companionship expands into one row for each pair of unit and missionary, so two units with
     * two missionaries give four rows.
     */
    suspend fun saveAssignedMissionaries(dtos: List<DtoCompanionship>) {
        val assignedMissionaries: List<Missionary> = dtos.flatMap { it.mapToMissionaryAssigned() }
        missionaryDatabaseWrapper.database.missionaryDao().insertAll(assignedMissionaries)
    }

    /**
     * Writes two tables: the missionary rows first, then matching ServingMissionary rows (uuid and
     * unit number) in the member database. Each insert goes to its own database and is not wrapped
     * in a shared transaction.
     */
    suspend fun saveServingMissionaries(dtos: List<DtoMissionary>) {
        // DTOs that lack a uuid, unit number, a valid sex or type, or a name are dropped here, so
        // they get no ServingMissionary row either.
        val servingMissionaries: List<Missionary> = dtos.mapNotNull { it.mapToMissionaryServing() }
        val memberServingMissionaries = servingMissionaries.map { ServingMissionary(it.uuid, it.unitNumber) }

        missionaryDatabaseWrapper.database.missionaryDao().insertAll(servingMissionaries)
        memberDatabaseWrapper.database.servingMissionaryDao().insertAll(memberServingMissionaries)
    }

    /**
     * Streams referrals from the store's cached data without forcing a refresh; the key always has
     * force = false.
     */
    fun getReferrals(): Flow<StoreResponse<List<ReferralWithMissionaries>>> = referralStore.stream(
        StoreRequest.cached(
            key = ReferralKey(force = false),
            refresh = false
        )
    )

    /**
     * Built with the caller's force flag. When force is false, fetchReferralsIfNeeded can still
     * skip the network call if the last fetch lies within the wait time.
     */
    fun refreshReferrals(force: Boolean): Flow<StoreResponse<List<ReferralWithMissionaries>>> = referralStore.refreshFlow(ReferralKey(force))

    /**
     * The Store reads referrals through this method. The result is rebuilt on each emission from
     * the referral table and on each change to the photo-download preference, so turning photos on
     * refreshes the list.
     */
    private fun findAllReferralsWithMissionaries(): Flow<List<ReferralWithMissionaries>> {
        val db = missionaryDatabaseWrapper.database
        return combine(
            db.referralDao().findAllFlow(),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { referrals, downloadDirectoryPhotos ->
            referrals.map { referral ->
                val missionaries = db.referralMapDao().findAllMissionariesForReferral(referral.uuid)
                // Photo refs are only looked up when directory photos are downloaded; otherwise
                // each missionary keeps the photoRef the DAO returned.
                if (downloadDirectoryPhotos) {
                    // Referral photos are always requested with proxy set to false.
                    missionaries.forEach { it.photoRef = getReferralMissionaryPhotoRefUseCase(it.uuid, false) }
                }
                ReferralWithMissionaries(referral, missionaries)
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * The timestamp is taken once before the transaction, so every referral in this batch gets the
     * same fetch time.
     */
    suspend fun processAndSaveReferrals(dtos: List<DtoReferral>) {
        val db = missionaryDatabaseWrapper.database
        val lastReferralFetchTime = OffsetDateTime.now()

        // Room's withTransaction commits the whole batch together or rolls it all back if any step
        // throws.
        db.withTransaction {
            processAndSaveReferralsFromDtos(db, dtos, lastReferralFetchTime)
        }
    }

    /**
     * Returns at once with a flow in the Loading state, and the submission then runs in appScope.
     * It therefore keeps going if the caller stops collecting, and later results show up as new
     * values of the state flow.
     */
    fun submitReferralAsync(
        name: String,
        email: String?,
        phone: String?,
        socialMedia: List<SocialMediaProfile>,
        address: String?,
        coordinates: DtoCoordinates?,
        countryCode: Long,
        language: LDSLanguage?,
        message: String?,
        fromContactInfo: ContactInfo,
        fromPhone: Phone?,
        fromEmail: Email?,
        unitType: String?,
        missionaryRegistrationData: String?
    ): Flow<StoreResponse<String>> {
        // A StateFlow keeps only its latest value, so a collector that subscribes late sees the
        // current state and not the earlier Loading value.
        val submitResponse = MutableStateFlow<StoreResponse<String>>(StoreResponse.Loading(origin = ResponseOrigin.Fetcher))

        // A null address or null coordinates makes requireNotNull throw IllegalArgumentException
        // inside the try, and the catch turns that into an Error.Exception response.
        appScope.launch(ioDispatcher) {
            try {
                // A failed response from the service is reported as an error message, not an
                // exception.
                submitReferralRequest(
                    friendName = name,
                    friendEmail = email,
                    friendPhone = phone,
                    socialMedia = socialMedia,
                    address = requireNotNull(address),
                    coordinates = requireNotNull(coordinates),
                    countryId = countryCode,
                    language = language,
                    message = message.orEmpty(),
                    contactInfo = fromContactInfo,
                    phone = fromPhone,
                    email = fromEmail,
                    unitType = unitType,
                    missionaryType = missionaryRegistrationData,
                    flow = submitResponse,
                )
            } catch (e: Exception) {
                // Any exception, including those from requireNotNull, becomes the flow's final
                // value with Fetcher as its origin.
                submitResponse.value = StoreResponse.Error.Exception(e, origin = ResponseOrigin.Fetcher)
            }
        }

        return submitResponse
    }

    /**
     * This is the Store writer. A null list, which the fetcher emits when it skips the network,
     * writes nothing and leaves the existing referrals in place.
     */
    private suspend fun processAndSaveReferrals(dtoReferralData: DtoReferralData) {
        coroutineScope {
            dtoReferralData.list?.let { dtoReferralList ->
                processAndSaveReferrals(dtoReferralList)
            }
        }
    }

    /**
     * Hands the repository itself to a top-level processAndSaveReferral with the same name, which
     * is a different overload from this method. The result is a nullable String.
     */
    internal suspend fun processAndSaveReferral(dtoMissionaryReferral: DtoReferral): String? =
        coroutineScope {
            // The referral, its missionaries and their map rows share one transaction, so a
            // referral is never visible without its missionaries.
            processAndSaveReferral(dtoMissionaryReferral, this@MissionaryRepository)
        }

    /**
     * Local rows are removed only when the remote delete returns true. On false nothing local
     * changes, and the Deferred completes with false.
     */
    fun removeReferralAsync(referral: Referral): Deferred<Boolean> = appScope.async {
        val deleted = missionaryRemoteSource.deleteReferral(referral.uuid)

        if (deleted) {
            cleanupReferral(referral.uuid)
        }

        deleted
    }

    /**
     * Runs CleanupReferralAction on the missionary database for one uuid and returns its Int
     * result.
     */
    private suspend fun cleanupReferral(uuid: String): Int = coroutineScope {
        CleanupReferralAction(missionaryDatabaseWrapper.database, uuid)()
    }

    /**
     * Like findAllReferralsWithMissionaries but for one uuid. It emits null when the referral does
     * not exist. There is no flowOn here, so the DAO and photo calls run in the collector's
     * context.
     */
    fun getMissionaryReferralWithMissionariesFlow(uuid: String): Flow<ReferralWithMissionaries?> {
        val db = missionaryDatabaseWrapper.database
        return combine(
            db.referralDao().findReferralFlow(uuid),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { referral, downloadDirectoryPhotos ->
            referral?.let {
                val missionaries = db.referralMapDao().findAllMissionariesForReferral(referral.uuid)
                if (downloadDirectoryPhotos) {
                    missionaries.forEach { it.photoRef = getReferralMissionaryPhotoRefUseCase(it.uuid, false) }
                }
                ReferralWithMissionaries(referral, missionaries)
            }
        }
    }

    /**
     * Emits exactly one value: null if the service returns nothing or every decoded path is empty,
     * otherwise the polygons, their combined bounds and the given color.
     */
    fun getMissionBoundariesFlow(missionUnitNumber: Long, color: Color): Flow<UnitMapBoundary?> = flow {
        val missionBoundaryDto = missionaryRemoteSource.getMissionBoundaries(listOf(missionUnitNumber))

        if (missionBoundaryDto == null) {
            emit(null)
            return@flow
        }

        val latLngBoundsBuilder = LatLngBounds.Builder()
        // Each boundary item is an encoded polyline string. Decoding it gives a list of LatLng,
        // and every point is also added to the bounds builder, so the bounds cover all polygons of
        // all boundaries.
        val polygons = missionBoundaryDto.mapNotNull { dtoBoundary ->
            dtoBoundary.boundary?.flatMap { multiBoundary ->
                multiBoundary.map { multiBoundaryItem ->
                    val decoded = PolyUtil.decode(multiBoundaryItem)
                    decoded.forEach { latlng ->
                        latLngBoundsBuilder.include(latlng)
                    }
                    decoded
                }
            }
        }
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // building is only done after at least one non-empty path has been found.
        if (polygons.none { boundary -> boundary.any { it.isNotEmpty() } }) {
            emit(null)
            return@flow
        }
        val bounds = latLngBoundsBuilder.build()

        emit(UnitMapBoundary(bounds, polygons, color))
    }.flowOn(ioDispatcher)

    /**
     * flatMapLatest drops the work for the old unit as soon as the current missionary unit
     * changes. A null unit number passes an empty list to the second stage as its units.
     */
    fun getAssignedMissionariesFlow(): Flow<List<Missionary>> {
        return userPreferenceDataSource.currentMissionaryUnitNumberFlow
            .flatMapLatest { missionaryUnitNumber ->
                missionaryUnitNumber?.let {
                    // The transform is handed the flow collector and emits the units for this unit
                    // number.
                    flow { AssignedUnitFlatMapTransform(this@MissionaryRepository)(this, missionaryUnitNumber) }
                } ?: flowOf(emptyList())
            }.flatMapLatest { units ->
                flow { AssignedMissionariesFlatMapTransform(this@MissionaryRepository)(this, units) }
            }
            .mapLatest { (missionaryList, proxy) ->
                missionaryList.forEach { missionary ->
                    missionary.photoRef = getAssignedMissionaryPhotoRefUseCase(missionary.uuid, proxy)
                }
                // mapLatest cancels unfinished photo lookups when a newer list arrives. The list
                // objects are changed in place before they are emitted.
                missionaryList
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Assigned missionaries of one area, with photo refs that depend on whether any unit in that
     * area is proxy.
     */
    fun getAssignedMissionariesForProsAreaIdFlow(prosAreaId: Long): Flow<List<Missionary>> {
        val proxyFlow = missionaryDatabaseWrapper.database.missionaryDao().findUnitNumbersForProsAreaIdFlow(prosAreaId)
            .flatMapLatest { unitNumbers: List<Long> ->
                if (unitNumbers.isNotEmpty()) {
                    // A single proxy unit among the area's units is enough to make proxy true for
                    // every missionary in the list.
                    memberDatabaseWrapper.database.churchUnitDao().areAnyUnitsProxyFlow(unitNumbers)
                } else {
                    // An area with no units skips the member-database query and counts as not
                    // proxy.
                    flowOf(false)
                }
            }

        return combine(
            proxyFlow,
            missionaryDatabaseWrapper.database.missionaryDao().findMissionariesForProsAreaIdAndTypeFlow(prosAreaId, SourceType.ASSIGNED)
        ) { proxy, missionaryList ->
            missionaryList.forEach { missionary ->
                missionary.photoRef = getAssignedMissionaryPhotoRefUseCase(missionary.uuid, proxy)
            }
            missionaryList
        }
        .flowOn(ioDispatcher)
    }

    /**
     * Same pipeline as getAssignedMissionariesFlow, except the serving photo use case also takes
     * each missionary's unit number.
     */
    fun getServingMissionariesFlow(): Flow<List<Missionary>> {
        return userPreferenceDataSource.currentMissionaryUnitNumberFlow
            .flatMapLatest { missionaryUnitNumber ->
                missionaryUnitNumber?.let {
                    flow { ServingUnitFlatMapTransform(this@MissionaryRepository)(this, missionaryUnitNumber) }
                } ?: flowOf(emptyList())
            }.flatMapLatest { units ->
                flow { ServingMissionariesFlatMapTransform(this@MissionaryRepository)(this, units) }
            }
            .mapLatest { (missionaryList, proxy) ->
                missionaryList.forEach { missionary ->
                    missionary.photoRef = getServingMissionaryPhotoRefUseCase(missionary.unitNumber, missionary.uuid, proxy)
                }
                missionaryList
            }
            .flowOn(ioDispatcher)
    }

    /**
     * A getter with no backing field, so each access builds a new flow chain.
     */
    val assignedMissionariesForReportUnitFlow: Flow<List<Missionary>> get() {
        // The report unit preference, not the missionary unit, chooses the assigned missionaries
        // here; a null report unit gives an empty list.
        val missionariesFlow = userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { missionaryUnitNumber ->
                missionaryUnitNumber?.let { unitNumber ->
                    missionaryDatabaseWrapper.database.missionaryDao().findMissionariesForUnitsAndTypeFlow(listOf(unitNumber), SourceType.ASSIGNED)
                } ?: flowOf(emptyList())
            }.flatMapLatest { missionaryList ->
                if (missionaryList.isNotEmpty()) {
                    // Unit numbers are made distinct before the proxy query. For example, three
                    // missionaries in units 5, 5 and 7 query units [5, 7].
                    memberDatabaseWrapper.database.churchUnitDao()
                        .areAnyUnitsProxyFlow(missionaryList.map { it.unitNumber }.distinct())
                        .map { Pair(missionaryList, it) }
                } else {
                    // An empty list skips the proxy query and pairs with false.
                    flowOf(Pair(missionaryList, false))
                }
            }

        // Recombines whenever the missionaries, the proxy flag or the photo-download preference
        // changes. Unlike the other flows, this one runs on Dispatchers.Default.
        return combine(
            missionariesFlow,
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { (missionaryList, photoFlag), downloadDirectoryPhotos ->
            // Photo refs are only set when photos are downloaded
            if (downloadDirectoryPhotos) {
                missionaryList.forEach { missionary ->
                    missionary.photoRef = getAssignedMissionaryPhotoRefUseCase(missionary.uuid, photoFlag)
                }
            }
            missionaryList
        }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Looks up a returned-missionary display row by both the mission era uuid and the individual
     * uuid.
     */
    fun getDisplayReturnedMissionary(missionEraUuid: String, individualUuid: String) =
        missionaryDatabaseWrapper.database.returnedMissionaryDao()
            .findDisplayForIdsFlow(missionEraUuid, individualUuid)

    suspend fun deleteAllMissionLeaders(proxy: Boolean) {
        missionaryDatabaseWrapper.database.missionLeaderDao().deleteAllForProxy(proxy)
    }

    /**
     * A null DTO list is treated as empty, and it is processed inside one transaction so all the
     * leader rows commit together.
     */
    suspend fun processAndSaveMissionLeaders(dtos: List<DtoMissionEra>?, proxy: Boolean) {
        val db = missionaryDatabaseWrapper.database
        db.withTransaction {
            processAndSaveMissionLeaders(db, proxy, dtos.orEmpty())
        }
    }

    suspend fun hasMissionLeaders(): Boolean {
        return missionaryDatabaseWrapper.database.missionLeaderDao().hasMissionLeaders()
    }

    /**
     * A null unitNumbers means every local unit with the given proxy flag. A non-null list, even
     * an empty one, is passed through as it is. Only ASSIGNED rows are deleted.
     */
    suspend fun deleteAssignedData(unitNumbers: List<Long>?, proxy: Boolean) {
        val allLocalUnitNumbers: List<Long> = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        missionaryDatabaseWrapper.database.missionaryDao()
            .deleteBySourceTypeAndUnits(SourceType.ASSIGNED, unitNumbers ?: allLocalUnitNumbers)
    }

    /**
     * Same rule as deleteAssignedData, but only SERVING rows are deleted.
     */
    suspend fun deleteServingData(unitNumbers: List<Long>?, proxy: Boolean) {
        val allLocalUnitNumbers: List<Long> = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        missionaryDatabaseWrapper.database.missionaryDao()
            .deleteBySourceTypeAndUnits(SourceType.SERVING, unitNumbers ?: allLocalUnitNumbers)
    }

    /**
     * Referral data is never deleted for proxy; only the non-proxy call clears it.
     */
    suspend fun deleteReferralsData(proxy: Boolean) {
        if (proxy) {
            return
        }

        DeleteReferralsDataAction(missionaryDatabaseWrapper.database)()
    }

    /**
     * Emits a photo ref for one missionary and follows changes to that missionary's row.
     */
    fun getMissionaryPhotoRefFlow(missionaryUuid: String) =
        missionaryDatabaseWrapper.database.missionaryDao().findMissionaryByUuidFlow(missionaryUuid)
            .mapLatest { missionary ->
                missionary?.run {
                    // A null proxy status from the member database (for example, no such unit)
                    // ends the lookup with null.
                    val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber) ?: return@run null

                    // Only full-time missionaries get a photo ref; every other mission type yields
                    // null.
                    if (missionary.missionaryType == MissionType.FULL_TIME) {
                        when (sourceType) {
                            // UNKNOWN source rows have no use case to ask, so they get null.
                            SourceType.UNKNOWN -> null
                            SourceType.ASSIGNED -> getAssignedMissionaryPhotoRefUseCase(uuid, isProxy)
                            SourceType.SERVING -> getServingMissionaryPhotoRefUseCase(unitNumber, uuid, isProxy)
                            // Unlike the referral list flows, which always pass false, this lookup
                            // passes the unit's real proxy status.
                            SourceType.REFERRAL -> getReferralMissionaryPhotoRefUseCase(uuid, isProxy)
                        }
                    } else {
                        null
                    }
                }
            }

    fun getMissionaryNameFlow(uuid: String) =
        missionaryDatabaseWrapper.database.missionaryDao().findNameByUuidFlow(uuid)

    suspend fun hasReferralsMissionaries(): Boolean =
        missionaryDatabaseWrapper.database.missionaryDao().hasMissionariesForType(SourceType.REFERRAL)

    suspend fun hasAssignedMissionaries(): Boolean =
        missionaryDatabaseWrapper.database.missionaryDao().hasMissionariesForType(SourceType.ASSIGNED)

    suspend fun hasServingMissionaries(): Boolean =
        missionaryDatabaseWrapper.database.missionaryDao().hasMissionariesForType(SourceType.SERVING)

    /**
     * Referral key: the fetcher reads force from it, while the reader and writer ignore it. Since
     * ReferralKey is a data class, only two keys exist (force true and false).
     */
    private val referralStore: Store<ReferralKey, List<ReferralWithMissionaries>> = StoreBuilder.from(
        fetcher = Fetcher.ofResultFlow { key: ReferralKey ->
            fetchReferralsIfNeeded(force = key.force)
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { findAllReferralsWithMissionaries() },
            writer = { _: ReferralKey, dtoReferralData: DtoReferralData -> processAndSaveReferrals(dtoReferralData) }
        )
    ).build()

    /**
     * Always emits exactly one FetcherResult. A Data result with a null list stands for a skipped
     * fetch, and the writer ignores it.
     */
    private fun fetchReferralsIfNeeded(force: Boolean): Flow<FetcherResult<DtoReferralData>> = flow {
        // The fetch is skipped during maintenance even when it is forced. When it is not forced,
        // fresh referrals also skip it.
        if (toolsConfig.isInMaintenance() || (!force && areReferralsFresh())) {
            emit(FetcherResult.Data(DtoReferralData(null)))
        } else {
            val fetch = missionaryRemoteSource.getReferrals()
            if (fetch is FetcherResult.Data<List<DtoReferral>>) {
                // The fetch time is stored only after a successful Data result, so a failed call
                // is retried on the next request instead of counting as fresh.
                missionaryPreferenceDataSource.updateLastReferralFetchTime()
            }
            // Wraps the DTO list in DtoReferralData for the Store's output type and passes errors
            // through unchanged in kind.
            val mapped: FetcherResult<DtoReferralData> = when (fetch) {
                is FetcherResult.Data -> FetcherResult.Data(DtoReferralData(fetch.value))
                is FetcherResult.Error.Exception -> FetcherResult.Error.Exception(fetch.error)
                is FetcherResult.Error.Message -> FetcherResult.Error.Message(fetch.message)
            }
            emit(mapped)
        }
    }

    /**
     * Fresh means the last fetch time lies within referralWaitTimeSeconds of now. For example,
     * with a 300-second wait, a fetch 120 seconds ago is fresh, one 400 seconds ago is not, and no
     * stored time is never fresh.
     */
    private suspend fun areReferralsFresh(): Boolean {
        return coroutineScope {
            val lastReferralLookup = missionaryPreferenceDataSource.getLastReferralFetchTimeFlow().first()
            lastReferralLookup != null && lastReferralLookup.isAfter(OffsetDateTime.now().minusSeconds(toolsConfig.referralWaitTimeSeconds))
        }
    }


    companion object {
        private const val NAME_MAX_SIZE = 60
    }

    /**
     * A null list marks a skipped fetch, while a non-null list, even an empty one, goes on to
     * processAndSaveReferrals(dtos).
     */
    internal data class DtoReferralData(val list: List<DtoReferral>?)

    private data class ReferralKey(val force: Boolean)
}


/**
 * Returns null when the era uuid, the leader's uuid or name, or the mission name is missing.
 * optedIn, dirty and syncing come from the existing local row when there is one, so a sync does
 * not overwrite local state. optedIn only falls back to the leader DTO, and then to null, when
 * there is no local row.
 */
internal fun DtoMissionEra.toMissionLeader(proxy: Boolean, oldData: MissionLeader?): MissionLeader? { return MissionLeader(
    eraUuid = uuid ?: return null,
    leaderUuid = leader?.uuid ?: return null,
    leaderName = leader?.preferredName ?: return null,
    missionName = mission?.name ?: return null,
    startDate = serviceStarted,
    endDate = serviceEnded,
    optedIn = oldData?.optedIn ?: leader?.optedIn ?: return null,
    proxy = proxy,
    dirty = oldData?.dirty ?: false,
    syncing = oldData?.syncing ?: false,
)
}

/**
 * Same as toMissionLeader but built from the spouse. The spouse row shares the era uuid and
 * differs only in leaderUuid and name.
 */
internal fun DtoMissionEra.toMissionSpouse(proxy: Boolean, oldData: MissionLeader?): MissionLeader? { return MissionLeader(
    eraUuid = uuid ?: return null,
    leaderUuid = spouse?.uuid ?: return null,
    leaderName = spouse?.preferredName ?: return null,
    missionName = mission?.name ?: return null,
    startDate = serviceStarted,
    endDate = serviceEnded,
    optedIn = oldData?.optedIn ?: spouse?.optedIn ?: return null,
    proxy = proxy,
    dirty = oldData?.dirty ?: false,
    syncing = oldData?.syncing ?: false,
)
}

/**
 * return@forEach leaves only the inner loop's lambda, so a bad missionary is skipped for this unit
 * while the others are still added. Unknown sex or type strings make valueOf throw; the exception
 * is caught, turned into null, and the missionary is skipped.
 */
private fun DtoCompanionship.mapToMissionaryAssigned(): List<Missionary> {
    val list = mutableListOf<Missionary>()
    // One entry per missionary for each unit the companionship is assigned to
    unitNumbers?.forEach { unitNumber ->
        missionaries?.forEach { dtoMissionary ->
            val missionary = Missionary(
                uuid = dtoMissionary.uuid ?: return@forEach,
                sourceType = SourceType.ASSIGNED,
                unitNumber = unitNumber,
                prosAreaId = areaId,
                sex = dtoMissionary.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return@forEach,
                missionaryType = dtoMissionary.type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return@forEach,
                preferredName = dtoMissionary.preferredName ?: return@forEach,
                sortName = dtoMissionary.sortName ?: dtoMissionary.displayName ?: dtoMissionary.preferredName ?: return@forEach,
                personalEmailAddress = dtoMissionary.email,
                personalPhoneNumber = dtoMissionary.phone,
                areaEmailAddress = email,
                areaPhoneNumber = phone,
                missionName = mission?.name,
                missionPhone = mission?.phone,
                missionAddress = mission?.address,
                missionUnitNumber = mission?.unitNumber,
                viewPhoto = true,
            )
            list.add(missionary)
        }
    }

    return list
}

/**
 * Returns null when the uuid, unit number, a valid sex or type, or the preferred name is missing.
 * sortName falls back to displayName and then to preferredName.
 */
private fun DtoMissionary.mapToMissionaryServing(): Missionary? {
    return Missionary(
        uuid = uuid ?: return null,
        sourceType = SourceType.SERVING,
        unitNumber = unitNumber ?: return null,
        prosAreaId = null,
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        missionaryType = type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        preferredName = preferredName ?: return null,
        sortName = sortName ?: displayName ?: preferredName ?: return null,
        personalEmailAddress = email,
        personalPhoneNumber = phone,
        areaEmailAddress = null,
        areaPhoneNumber = null,
        missionName = mission?.name,
        missionPhone = mission?.phone,
        missionAddress = mission?.address,
        missionUnitNumber = mission?.unitNumber,
        viewPhoto = true,
    )
}

/**
 * A null areaId yields an empty list. Otherwise areaId fills both unitNumber and prosAreaId, and
 * missionaries missing required fields are dropped by mapNotNull.
 */
internal fun DtoCompanionship.mapToMissionaryReferral(): List<Missionary> {
    val companionshipUuid = areaId ?: return emptyList()
    return missionaries?.mapNotNull { dtoMissionary ->
        Missionary(
            uuid = dtoMissionary.uuid ?: return@mapNotNull null,
            sourceType = SourceType.REFERRAL,
            unitNumber = companionshipUuid,
            prosAreaId = areaId,
            sex = dtoMissionary.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return@mapNotNull null,
            missionaryType = dtoMissionary.type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return@mapNotNull null,
            preferredName = dtoMissionary.preferredName ?: return@mapNotNull null,
            sortName = dtoMissionary.sortName ?: dtoMissionary.displayName ?: dtoMissionary.preferredName ?: return@mapNotNull null,
            personalEmailAddress = dtoMissionary.email,
            personalPhoneNumber = dtoMissionary.phone,
            areaEmailAddress = email,
            areaPhoneNumber = phone,
            missionName = mission?.name,
            missionPhone = mission?.phone,
            missionAddress = mission?.address,
            missionUnitNumber = mission?.unitNumber,
            viewPhoto = true,
        )
    } ?: emptyList()
}
