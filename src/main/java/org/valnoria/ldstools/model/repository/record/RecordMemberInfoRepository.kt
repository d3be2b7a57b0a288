/*
 * Saves, lists and posts pending priesthood ordinations and ordination recommendations, keeping
 * local rows in the record database and handing network posts to background workers. Action
 * methods such as recordOrdinationAsync and recommendOrdinationAsync build an entity and ask the
 * work scheduler to enqueue a worker. The scheduler's onRequestCreated callback then stores the
 * row with that worker's id. postOrdination, postOrdinationRecommendation and
 * deleteOrdinationRecommendation take a row's keys and an attempt count, send the row, map the
 * response to a success/retry result and delete the row on success. Upkeep methods re-enqueue rows
 * whose worker is missing or has run more than once. Read methods combine preference and database
 * flows into candidate, officiant and pending lists.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import androidx.work.WorkInfo
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.toKotlinLocalDate
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendationUpdate
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdinationUpdate
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance
import org.valnoria.ldstools.model.data.record.OfficiatorResult
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceResult
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.record.data.OfficiatorResponse
import org.valnoria.ldstools.model.repository.record.data.RecordOrdinationResponse
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

/**
 * Dagger may hand the same instance to several injection sites, so shared state must be safe
 * across callers; the only mutable field is the atomic flag below.
 */
@Reusable
class RecordMemberInfoRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val recordMemberInfoRemoteSource: RecordMemberInfoRemoteSource,
    internal val featureRepository: FeatureRepository,
    internal val workScheduler: WorkScheduler,
    private val analytics: Analytics,
    private val networkUtil: NetworkUtil,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Guard for retrySendingOrdinationsAsync: true while a retry pass is running, so a second call
     * returns at once instead of cancelling and rescheduling the same workers twice.
     */
    private val rescheduleOrdinations = AtomicBoolean(false)

    /**
     * Replaces all stored recommendations for units whose proxy flag equals proxy with the given
     * DTOs, in one Room transaction, so readers never see the emptied table between the delete and
     * the inserts. A null list still runs the delete, which simply clears those units; for example
     * proxy=false with dtos=null removes the recommendations of every non-proxy unit.
     */
    suspend fun processAndSaveOrdinanceRecommends(dtos: List<DtoOrdinanceRecommend>?, proxy: Boolean) {
        val db = recordMemberInfoDatabaseWrapper.database
        // The unit list is read from the member database, which the transaction below does not
        // cover, so it is resolved before the transaction starts.
        val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        db.withTransaction {
            db.ordinationRecommendationDao().deleteAllForUnitNumbers(proxyUnitNumbers)
            dtos?.forEach { dtoOrdinanceRecommend ->
                saveOrdinationRecommendation(dtoOrdinanceRecommend, db)
            }
        }
    }

    /**
     * Same delete-then-insert replacement as processAndSaveOrdinanceRecommends, but for the DTO
     * type returned by fetchRecommendations. The list is non-null here, so an empty list clears
     * the matching units and inserts nothing.
     */
    private suspend fun saveOrdinationRecommendations(
        recommendations: List<DtoOrdinationRecommendation>,
        proxy: Boolean,
    ) {
        val db = recordMemberInfoDatabaseWrapper.database
        val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        db.withTransaction {
            db.ordinationRecommendationDao().deleteAllForUnitNumbers(proxyUnitNumbers)
            recommendations.forEach { dtoRecommendation ->
                saveOrdinationRecommendation(dtoRecommendation, db)
            }
        }
    }

    /**
     * Overload for DtoOrdinanceRecommend; a null dto does nothing. The db default lets outside
     * callers omit it, while the transactional loops pass the database they are working in.
     * Because the body runs in coroutineScope, the call returns only after every coroutine started
     * in that scope has finished.
     */
    internal suspend fun saveOrdinationRecommendation(dto: DtoOrdinanceRecommend?, db: RecordMemberInfoDatabase = recordMemberInfoDatabaseWrapper.database): Unit = coroutineScope {
        dto?.let { persistOrdinanceRecommend(it, this@RecordMemberInfoRepository, db) }
    }

    /**
     * Overload for DtoOrdinationRecommendation. Unlike the overload above, a null dto is passed on
     * to persistOrdinationRecommendation unchanged, so that function decides what null means.
     */
    suspend fun saveOrdinationRecommendation(dto: DtoOrdinationRecommendation?, db: RecordMemberInfoDatabase = recordMemberInfoDatabaseWrapper.database): Unit = coroutineScope {
        persistOrdinationRecommendation(dto, this@RecordMemberInfoRepository, db)
    }

    /**
     * Deletes recommendations for exactly the given units, outside any transaction and without
     * consulting proxy flags.
     */
    suspend fun deleteAllOrdinanceRecommendsForUnits(unitNumbers: List<Long>) {
        val db = recordMemberInfoDatabaseWrapper.database
        db.ordinationRecommendationDao().deleteAllForUnitNumbers(unitNumbers)
    }

    /**
     * Emits the record-member-info list for the currently selected unit. Each change of unit
     * cancels the previous unit's feature-access flow (flatMapLatest). A null unit number feeds an
     * empty feature list instead. Each feature-type list is then turned into items by a new
     * RecordMemberInfoListBuilder, and mapLatest drops a build still running when newer feature
     * types arrive.
     */
    fun getRecordMemberInfoForCurrentUnitFlow(): Flow<List<RecordMemberInfo>> =
        userPreferenceDataSource.currentUnitNumberFlow
            .flatMapLatest { unitNumber -> unitNumber?.let { UnitFeatureAccessFlow(this)(it) } ?: flowOf(emptyList()) }
            .mapLatest { featureTypes -> RecordMemberInfoListBuilder()(featureTypes) }

    /**
     * Follows the candidate-unit preference to the unit entity and pairs each unit with the
     * photo-download setting. Every new pair restarts emitOrdinanceCandidates, cancelling the run
     * for the old pair (transformLatest).
     */
    fun getCandidatesForOrdinanceFlow(ordinance: RecordOrdinanceType, searchText: String): Flow<OrdinanceCandidates?> {
        val db = memberDatabaseWrapper.database
        val unitFlow = recordMemberInfoPreferenceDataSource.currentCandidateUnitNumberFlow
            .flatMapLatest { unitNumber -> db.churchUnitDao().findByUnitNumberFlow(unitNumber) }
        // Wraps the search text as a SQL LIKE pattern that matches anywhere in the field: "ann"
        // becomes "%ann%". An empty search gives "%%".
        val wildcardQuery = "%$searchText%"
        return unitFlow.combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unit, downloadPhotos ->
            unit to downloadPhotos
        }.transformLatest { unitAndPhotos ->
            emitOrdinanceCandidates(wildcardQuery, db, ordinance, searchText, unitAndPhotos)
        }
    }

    /**
     * Checks the candidate's household against the same office list used for officiant searches,
     * so both answers agree for a given ordinance type.
     */
    fun candidateHasOfficiatorsInHouseholdFlow(individualUuid: String, unitNumber: Long, ordinance: RecordOrdinanceType): Flow<Boolean> {
        val priesthoodOffices = getOfficiantPriesthoodOfficesForOrdinance(ordinance)
        return memberDatabaseWrapper.database.ordinanceCandidateDao().candidateHasHouseholdOfficiatorsFlow(individualUuid, unitNumber, priesthoodOffices)
    }

    /**
     * Like getCandidatesForOrdinanceFlow, but limited to members holding an office that may
     * officiate, and the search text may be null.
     */
    fun getOfficiantsForOrdinanceAndUnitFlow(ordinance: RecordOrdinanceType, searchText: String?): Flow<OrdinanceCandidates?> {
        val db = memberDatabaseWrapper.database
        val priesthoodOffices = getOfficiantPriesthoodOfficesForOrdinance(ordinance)
        val unitFlow = recordMemberInfoPreferenceDataSource.currentCandidateUnitNumberFlow
            .flatMapLatest { unitNumber -> db.churchUnitDao().findByUnitNumberFlow(unitNumber) }

        // A null search gives an empty pattern, not "%%". The raw text is also passed on, so
        // UnitOrdinanceCandidatesFlow can tell "no search" apart from an empty one.
        val wildcardQuery = searchText?.let { "%$searchText%" }.orEmpty()
        return unitFlow.combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unit, downloadPhotos ->
            unit to downloadPhotos
        }.flatMapLatest { unitAndPhotos ->
            UnitOrdinanceCandidatesFlow(wildcardQuery, db, priesthoodOffices, searchText)(unitAndPhotos)
        }
    }

    /**
     * Offices accepted as officiator: RECORD_MELCHIZEDEK accepts the six offices listed first.
     * Every other record type also accepts PRIEST, seven in all. DEACON and TEACHER are in neither
     * list.
     */
    private fun getOfficiantPriesthoodOfficesForOrdinance(ordinance: RecordOrdinanceType) = when (ordinance) {
        RecordOrdinanceType.RECORD_MELCHIZEDEK -> listOf(
            PriesthoodOffice.BISHOP,
            PriesthoodOffice.ELDER,
            PriesthoodOffice.SEVENTY,
            PriesthoodOffice.HIGH_PRIEST,
            PriesthoodOffice.PATRIARCH,
            PriesthoodOffice.APOSTLE,
        )
        else -> listOf(
            PriesthoodOffice.PRIEST,
            PriesthoodOffice.BISHOP,
            PriesthoodOffice.ELDER,
            PriesthoodOffice.SEVENTY,
            PriesthoodOffice.HIGH_PRIEST,
            PriesthoodOffice.PATRIARCH,
            PriesthoodOffice.APOSTLE,
        )
    }

    /**
     * Officiant candidates restricted to the household of one individual in one fixed unit, rather
     * than the unit chosen in preferences.
     */
    fun getOfficiantsForOrdinanceAndIndividualsHouseholdFlow(
        ordinance: RecordOrdinanceType,
        unitNumber: Long,
        individualUuid: String,
    ): Flow<OrdinanceCandidates?> {
        val db = memberDatabaseWrapper.database
        val priesthoodOffices = getOfficiantPriesthoodOfficesForOrdinance(ordinance)
        // combine emits only after both the unit and the photo setting have produced a value.
        // After that, any change to either restarts emitOfficiantCandidates, and transformLatest
        // cancels the run for the older pair.
        return db.churchUnitDao().findByUnitNumberFlow(unitNumber)
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unitEntity, downloadPhotos ->
                unitEntity to downloadPhotos
            }
            .transformLatest { unitAndPhotos ->
                emitOfficiantCandidates(db, individualUuid, priesthoodOffices, unitAndPhotos)
            }
    }

    /**
     * A null MRN fails locally without any network call. Only the MRN-specific error maps to
     * Error. Every other non-success response, including other error kinds, maps to NoData, so a
     * rejected number is reported differently from a lookup that could not be completed.
     */
    suspend fun lookUpOfficiatorByMrn(mrn: String?): OfficiatorResult {
        if (mrn == null) return OfficiatorResult.Error
        return when (val result = recordMemberInfoRemoteSource.lookUpOfficiatorByMrn(mrn)) {
            is OfficiatorResponse.Success -> OfficiatorResult.Data(result.officiator)
            is OfficiatorResponse.Error.Mrn -> OfficiatorResult.Error
            else -> OfficiatorResult.NoData
        }
    }

    /**
     * Runs in the application scope on the IO dispatcher, so the save is not cancelled with the
     * caller's scope. The returned Job lets callers wait, but they are not required to.
     */
    @Suppress("LongParameterList")
    fun recordOrdinationAsync(
        individual: DisplayIndividual,
        office: PriesthoodOffice,
        date: LocalDate,
        officiatorMrn: String,
        officiatorOption: OfficiatorOption,
        officiatorDetails: DisplayIndividual?,
        recommendationType: OrdinanceType,
        originator: RecordOriginator,
        source: RecordSource,
    ) = appScope.launch(ioDispatcher) {
        recordOrdination(
            individual = individual,
            office = office,
            date = date,
            officiatorMrn = officiatorMrn,
            officiatorOption = officiatorOption,
            officiatorDetails = officiatorDetails,
            recommendationType = recommendationType,
            originator = originator,
            source = source,
        )
    }

    /**
     * Builds a pending Ordination from the form values and schedules the record worker, which
     * saves the row. It then clears the recommendation that led to it. An office that
     * getOrdinanceType rejects throws before anything is scheduled or deleted.
     */
    @Suppress("LongParameterList")
    private suspend fun recordOrdination(
        individual: DisplayIndividual,
        office: PriesthoodOffice,
        date: LocalDate,
        officiatorMrn: String,
        officiatorOption: OfficiatorOption,
        officiatorDetails: DisplayIndividual?,
        recommendationType: OrdinanceType,
        originator: RecordOriginator,
        source: RecordSource,
    ) {
        val db = recordMemberInfoDatabaseWrapper.database
        // The recorded type comes from the office actually chosen, which may differ from
        // recommendationType.
        val propType = getOrdinanceType(office)
        // The row starts with no error and no worker id. The worker id is filled in by the
        // scheduling callback, and online stores connectivity at the moment of recording for the
        // later analytics event.
        val ordination = Ordination(
            unitNumber = individual.unitNumber,
            individualUuid = individual.uuid,
            type = getOrdinanceType(office),
            individualId = individual.individualId,
            displayName = individual.displayName,
            sortName = individual.sortName,
            date = date,
            officiatorMrn = officiatorMrn,
            officiatorOption = officiatorOption,
            officiatorPriesthood = officiatorDetails?.priesthoodOffice,
            officiatorName = officiatorDetails?.displayName,
            officiatorBirthData = officiatorDetails?.birthDate,
            originator = originator,
            source = source,
            timestamp = Instant.now(),
            online = networkUtil.isConnected(),
            error = null,
            workerId = null,
        )

        // The row is saved inside onRequestCreated, as a copy carrying the new worker's id as a
        // string. The callback reports whether insert returned any row ids.
        workScheduler.scheduleRecordOrdinationWorker(
            ordination = ordination,
            onRequestCreated = { workerId ->
                db.ordinationDao().insert(ordination.copy(workerId = workerId.toString())).isNotEmpty()
            },
        )

        // A recommendation for a different office leaves a pending ordinance of that type behind
        if (recommendationType != propType) {
            // For example, a recommendation of ORDAIN_TEACHER recorded with office PRIEST gives
            // propType ORDAIN_PRIEST. Any stored ORDAIN_TEACHER ordination for that member is then
            // deleted, while the new ORDAIN_PRIEST row is left alone.
            db.ordinationDao()
                .deleteOrdinance(individual.unitNumber, individual.uuid, recommendationType)
        }

        // The recommendation under the recommended type is removed in every case, whether or not
        // the recorded office matched it.
        db.ordinationRecommendationDao().deleteRecommendation(individual.unitNumber, individual.uuid, recommendationType)
    }

    /**
     * Launched in the application scope without the IO dispatcher, unlike recordOrdinationAsync,
     * so it runs on that scope's own dispatcher.
     */
    fun resubmitOrdinationAsync(unitNumber: Long, individualUuid: String, type: OrdinanceType) = appScope.launch {
        resubmitOrdination(unitNumber, individualUuid, type)
    }

    private suspend fun resubmitOrdination(unitNumber: Long, individualUuid: String, type: OrdinanceType) {
        val db = recordMemberInfoDatabaseWrapper.database
        // A missing row means there is nothing to resend, so the call ends quietly.
        val ordination = db.ordinationDao().findOrdination(unitNumber, individualUuid, type) ?: return

        // Enqueues a fresh worker for the stored row and saves the row again with the new worker
        // id, so later lookups by worker id find it.
        workScheduler.scheduleRecordOrdinationWorker(
            ordination = ordination,
            onRequestCreated = { workerId ->
                db.ordinationDao().insert(ordination.copy(workerId = workerId.toString())).isNotEmpty()
            },
        )
    }

    /**
     * Only the nine listed offices can be recorded or recommended. Any other office throws
     * IllegalArgumentException, which stops recordOrdination and recommendOrdination before
     * scheduling.
     */
    private fun getOrdinanceType(office: PriesthoodOffice): OrdinanceType = when (office) {
        PriesthoodOffice.DEACON -> OrdinanceType.ORDAIN_DEACON
        PriesthoodOffice.TEACHER -> OrdinanceType.ORDAIN_TEACHER
        PriesthoodOffice.PRIEST -> OrdinanceType.ORDAIN_PRIEST
        PriesthoodOffice.BISHOP -> OrdinanceType.ORDAIN_BISHOP
        PriesthoodOffice.ELDER -> OrdinanceType.ORDAIN_ELDER
        PriesthoodOffice.SEVENTY -> OrdinanceType.ORDAIN_SEVENTY
        PriesthoodOffice.HIGH_PRIEST -> OrdinanceType.ORDAIN_HIGH_PRIEST
        PriesthoodOffice.PATRIARCH -> OrdinanceType.ORDAIN_PATRIARCH
        PriesthoodOffice.APOSTLE -> OrdinanceType.ORDAIN_APOSTLE
        else -> throw IllegalArgumentException("Invalid Priesthood Office: $office")
    }

    /**
     * Sends one pending ordination, found by unit, member and type, and returns whether it
     * succeeded and whether a retry makes sense. attempt is passed through to the remote source
     * unchanged. The work runs on the IO dispatcher.
     */
    suspend fun postOrdination(
        unitNumber: Long,
        uuid: String,
        ordinance: OrdinanceType,
        attempt: Int,
    ): RecordOrdinanceResult = withContext(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // If the row is gone, for example deleted after being scheduled, it reports failure
        // without retry so the caller stops.
        val pendingOrdinance = db.ordinationDao().findPendingOrdinance(unitNumber, uuid, ordinance)
            ?: return@withContext RecordOrdinanceResult(
                success = false,
                retry = false,
            )

        // A null proxy flag means the unit is not in the member database; the post is abandoned
        // without setting retry, so it is not treated as a transient error.
        val askForProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber) ?: return@withContext RecordOrdinanceResult(
            success = false,
            retry = false,
        )

        // The request is built from the stored row, not from the method arguments. The date is
        // converted from java.time to kotlinx.datetime.
        val recordOrdinationUpdate = DtoRecordOrdinationUpdate(
            unitNumber = pendingOrdinance.unitNumber,
            memberUuid = pendingOrdinance.individualUuid,
            type = pendingOrdinance.type,
            date = pendingOrdinance.date.toKotlinLocalDate(),
            officiatorMrn = pendingOrdinance.officiatorMrn,
        )

        // Transient failures (device, network, server, unknown) ask for a retry and leave the row
        // untouched.
        val result = when (val response = recordMemberInfoRemoteSource.postOrdination(recordOrdinationUpdate, askForProxy, attempt)) {
            RecordOrdinationResponse.Error.Device,
            RecordOrdinationResponse.Error.NoNetwork,
            RecordOrdinationResponse.Error.Server,
            RecordOrdinationResponse.Error.Unknown,
            -> RecordOrdinanceResult(
                success = false,
                retry = true,
            )
            // The server already has this ordination. The row stays, now carrying the
            // ALREADY_RECORDED error, and a non-fatal crash log is written. A retry would fail the
            // same way, so none is requested.
            RecordOrdinationResponse.Error.AlreadyRecorded -> {
                db.ordinationDao().updateError(unitNumber, uuid, ordinance, RecordValidationType.ALREADY_RECORDED)
                Logger.e(CrashLogException("Record Ordination")) { "Record Ordination Error ${RecordValidationType.ALREADY_RECORDED}" }
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            is RecordOrdinationResponse.Error.Request -> {
                // A rejected request stores the validation type from the response on the row and
                // logs it.
                db.ordinationDao().updateError(unitNumber, uuid, ordinance, response.type)
                Logger.e(CrashLogException("Record Ordination")) { "Record Ordination Error ${response.type}" }
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            // A missing token is stored on the row without a crash log. Such rows are the ones
            // rescheduleNoTokenWorkers deals with.
            RecordOrdinationResponse.Error.NoToken -> {
                db.ordinationDao().updateError(unitNumber, uuid, ordinance, RecordValidationType.NO_TOKEN)
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            // NoPermission is treated as success, so the row is deleted below. Only a real Success
            // carries member data to apply.
            RecordOrdinationResponse.Error.NoPermission,
            is RecordOrdinationResponse.Success,
            -> {
                val data = (response as? RecordOrdinationResponse.Success)?.data
                if (data != null) {
                    val memberDb = memberDatabaseWrapper.database
                    // The member data in the response is applied inside one member-database
                    // transaction, so readers never see a partial update.
                    memberDb.withTransaction { updateMemberData(data, memberDb) }
                }
                RecordOrdinanceResult(
                    success = true,
                    retry = false,
                )
            }
        }

        // On success the pending row is deleted. The analytics event uses values read from the row
        // before the post, so the deletion does not affect it.
        if (result.success) {
            db.ordinationDao().deleteOrdinance(unitNumber, uuid, ordinance)
            analytics.logEvent(
                "Record Ordinance - Ordination Recorded",
                Analytics.RecordMemberInfo.getRecordParams(
                    type = pendingOrdinance.type,
                    originator = pendingOrdinance.originator,
                    source = pendingOrdinance.source,
                    recordedTimestamp = pendingOrdinance.timestamp,
                    online = pendingOrdinance.online,
                )
            )
        }

        return@withContext result
    }

    /**
     * error is nullable here, unlike updateOrdinationRecommendationError, so null can be written
     * to a pending ordination.
     */
    suspend fun updatePendingOrdinanceError(unitNumber: Long, individualUuid: String, ordinance: OrdinanceType, error: RecordValidationType?) {
        val db = recordMemberInfoDatabaseWrapper.database
        db.ordinationDao().updateError(unitNumber, individualUuid, ordinance, error)
    }

    /**
     * Runs in the application scope on its default dispatcher. Nothing prevents two passes from
     * overlapping.
     */
    fun verifyOrdinationsAreScheduledAsync() = appScope.launch {
        verifyOrdinationsAreScheduled()
    }

    // Reschedules pending items whose worker no longer exists
    private suspend fun verifyOrdinationsAreScheduled() {
        val db = recordMemberInfoDatabaseWrapper.database

        // Rows with a null workerId are skipped by the ?.also below. Only rows whose stored worker
        // id has no WorkInfo get a new worker.
        val ordinations = db.ordinationDao().findAllPendingForType(OrdinanceType.ORDINATIONS)
        ordinations.forEach { ordination ->
            ordination.workerId?.also { workerId ->
                workScheduler.getWorkerInfo(workerId) ?: run {
                    workScheduler.scheduleRecordOrdinationWorker(
                        ordination = ordination,
                        onRequestCreated = { newWorkerId ->
                            db.ordinationDao().insert(ordination.copy(workerId = newWorkerId.toString())).isNotEmpty()
                        },
                    )
                }
            }
        }

        // Recommendations get the same check, but the kind of worker depends on the deleted mark.
        // Because the test is deleted == true, a null mark counts as not deleted.
        val ordinationsRecommendations = db.ordinationRecommendationDao().findAllPendingForType(OrdinanceType.ORDINATIONS)
        ordinationsRecommendations.forEach { recommendation ->
            recommendation.workerId?.also { workerId ->
                workScheduler.getWorkerInfo(workerId) ?: run {
                    if (recommendation.deleted == true) {
                        workScheduler.scheduleDeleteRecommendOrdinationWorker(
                            unitNumber = recommendation.unitNumber,
                            individualUuid = recommendation.individualUuid,
                            type = recommendation.type,
                            onRequestCreated = { newWorkerId ->
                                db.ordinationRecommendationDao().insert(recommendation.copy(workerId = newWorkerId.toString())).isNotEmpty()
                            },
                        )
                    } else {
                        workScheduler.scheduleRecommendOrdinationWorker(
                            recommendation = recommendation,
                            onRequestCreated = { newWorkerId ->
                                db.ordinationRecommendationDao().insert(recommendation.copy(workerId = newWorkerId.toString())).isNotEmpty()
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * compareAndSet lets exactly one caller switch the flag from false to true. The finally block
     * clears it even if the pass throws or is cancelled, so later calls are not locked out.
     */
    fun retrySendingOrdinationsAsync() = appScope.launch {
        if (!rescheduleOrdinations.compareAndSet(false, true)) return@launch
        try {
            retrySendingOrdinations()
        } finally {
            rescheduleOrdinations.set(false)
        }
    }

    // Replaces enqueued workers that have already been retried with freshly scheduled ones
    private suspend fun retrySendingOrdinations() {
        val db = recordMemberInfoDatabaseWrapper.database

        // Only enqueued workers with runAttemptCount above 1 are replaced. A worker on its first
        // attempt (count 1) is left alone; one waiting after two runs (count 2) is cancelled and
        // rescheduled.
        workScheduler.getEnqueuedWorkerInfos("RecordOrdinationWorker.TAG").forEach { workInfo ->
            if (workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 1) {
                // A worker with no matching row is not cancelled.
                db.ordinationDao().findByWorkerId(workInfo.id.toString())
                    ?.also { ordination ->
                        if (workScheduler.cancelWorker(workInfo.id)) {
                            workScheduler.scheduleRecordOrdinationWorker(
                                ordination = ordination,
                                onRequestCreated = { workerId ->
                                    db.ordinationDao().insert(ordination.copy(workerId = workerId.toString())).isNotEmpty()
                                },
                            )
                        }
                    }
            }
        }

        // Recommendation workers are handled the same way, with rows looked up in the
        // recommendation table.
        workScheduler.getEnqueuedWorkerInfos("RecommendOrdinationWorker.TAG").forEach { workInfo ->
            if (workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 1) {
                db.ordinationRecommendationDao().findByWorkerId(workInfo.id.toString())
                    ?.also { recommendation ->
                        if (workScheduler.cancelWorker(workInfo.id)) {
                            workScheduler.scheduleRecommendOrdinationWorker(
                                recommendation = recommendation,
                                onRequestCreated = { workerId ->
                                    db.ordinationRecommendationDao().insert(recommendation.copy(workerId = workerId.toString())).isNotEmpty()
                                },
                            )
                        }
                    }
            }
        }

        // Delete workers also look up the recommendation table, because a recommendation marked
        // for deletion keeps its row, holding the delete worker's id, until the delete succeeds.
        workScheduler.getEnqueuedWorkerInfos("DeleteRecommendOrdinationWorker.TAG").forEach { workInfo ->
            if (workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 1) {
                db.ordinationRecommendationDao().findByWorkerId(workInfo.id.toString())
                    ?.also { recommendation ->
                        if (workScheduler.cancelWorker(workInfo.id)) {
                            workScheduler.scheduleDeleteRecommendOrdinationWorker(
                                unitNumber = recommendation.unitNumber,
                                individualUuid = recommendation.individualUuid,
                                type = recommendation.type,
                                onRequestCreated = { workerId ->
                                    db.ordinationRecommendationDao().insert(recommendation.copy(workerId = workerId.toString())).isNotEmpty()
                                },
                            )
                        }
                    }
            }
        }
    }

    /**
     * Reads the preference's current value once instead of observing it.
     */
    suspend fun showOfflineNotice() = recordMemberInfoPreferenceDataSource.showOfflineNoticeFlow.first()

    /**
     * Only turning the notice off is logged to analytics. Turning it back on is saved silently.
     */
    fun setShowOfflineNoticeAsync(show: Boolean) = appScope.launch(ioDispatcher) {
        recordMemberInfoPreferenceDataSource.setShowOfflineNotice(show)
        if (!show) {
            analytics.logEvent("Record Ordinance - Don't Show Again Selected")
        }
    }

    fun recommendOrdinationAsync(
        individual: DisplayIndividual,
        office: PriesthoodOffice,
        interviewDate: LocalDate,
        source: RecordSource,
    ) = appScope.launch(ioDispatcher) {
        recommendOrdination(
            individual = individual,
            office = office,
            interviewDate = interviewDate,
            source = source,
        )
    }

    /**
     * Builds a pending recommendation, converting the interview date to kotlinx.datetime. No
     * worker id or deleted mark is set here; the row is saved by the scheduling callback with the
     * new worker id.
     */
    private suspend fun recommendOrdination(
        individual: DisplayIndividual,
        office: PriesthoodOffice,
        interviewDate: LocalDate,
        source: RecordSource,
    ) {
        val db = recordMemberInfoDatabaseWrapper.database
        val recommendation = OrdinationRecommendation(
            unitNumber = individual.unitNumber,
            individualUuid = individual.uuid,
            type = getOrdinanceType(office),
            individualId = individual.individualId,
            displayName = individual.displayName,
            sortName = individual.sortName,
            interviewDate = interviewDate.toKotlinLocalDate(),
            source = source,
            timestamp = Instant.now(),
            online = networkUtil.isConnected(),
        )
        workScheduler.scheduleRecommendOrdinationWorker(
            recommendation = recommendation,
            onRequestCreated = { workerId ->
                db.ordinationRecommendationDao().insert(recommendation.copy(workerId = workerId.toString())).isNotEmpty()
            },
        )
    }

    /**
     * Resends a stored recommendation. If it no longer exists, nothing is scheduled.
     */
    fun resubmitRecommendationAsync(unitNumber: Long, individualUuid: String, type: OrdinanceType) = appScope.launch(ioDispatcher) {
        resubmitRecommendation(unitNumber, individualUuid, type)
    }

    private suspend fun resubmitRecommendation(unitNumber: Long, individualUuid: String, type: OrdinanceType) {
        val db = recordMemberInfoDatabaseWrapper.database
        val recommendation = db.ordinationRecommendationDao().findRecommendation(unitNumber, individualUuid, type) ?: return
        workScheduler.scheduleRecommendOrdinationWorker(
            recommendation = recommendation,
            onRequestCreated = { workerId ->
                db.ordinationRecommendationDao().insert(recommendation.copy(workerId = workerId.toString())).isNotEmpty()
            },
        )
    }

    /**
     * Same flow as postOrdination, for recommendations. The differences: a success response
     * carries no member data to apply, and the analytics event always reports the WARD originator.
     */
    suspend fun postOrdinationRecommendation(
        unitNumber: Long,
        individualUuid: String,
        ordinance: OrdinanceType,
        attempt: Int,
    ): RecordOrdinanceResult = withContext(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // If the row is gone, nothing is posted and no retry is requested.
        val pendingOrdinationRecommendation =
            db.ordinationRecommendationDao().findRecommendation(unitNumber, individualUuid, ordinance)
                ?: return@withContext RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )

        // As in postOrdination, a unit missing from the member database ends the post with no
        // retry.
        val askForProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber) ?: return@withContext RecordOrdinanceResult(
            success = false,
            retry = false,
        )

        val recommendOrdinationUpdate = DtoOrdinationRecommendationUpdate(
            interviewDate = pendingOrdinationRecommendation.interviewDate,
            memberUuid = pendingOrdinationRecommendation.individualUuid,
            type = pendingOrdinationRecommendation.type,
            unitNumber = pendingOrdinationRecommendation.unitNumber,
        )

        val result = when (
            val response = recordMemberInfoRemoteSource.postOrdinationRecommendation(recommendOrdinationUpdate, askForProxy, attempt)
        ) {
            // Transient failures ask for a retry and leave the row and its error untouched.
            RecordOrdinationResponse.Error.Device,
            RecordOrdinationResponse.Error.NoNetwork,
            RecordOrdinationResponse.Error.Server,
            RecordOrdinationResponse.Error.Unknown,
            -> {
                RecordOrdinanceResult(
                    success = false,
                    retry = true,
                )
            }
            // The recommendation already exists on the server. The error is stored on the row and
            // logged, and no retry is requested.
            RecordOrdinationResponse.Error.AlreadyRecorded -> {
                db.ordinationRecommendationDao()
                    .updateError(unitNumber, individualUuid, ordinance, RecordValidationType.ALREADY_RECORDED)
                Logger.e(CrashLogException("Recommend Ordination")) { "Recommend Ordination Error ${RecordValidationType.ALREADY_RECORDED}" }
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            is RecordOrdinationResponse.Error.Request -> {
                db.ordinationRecommendationDao().updateError(unitNumber, individualUuid, ordinance, response.type)
                Logger.e(CrashLogException("Recommend Ordination")) { "Recommend Ordination Error ${response.type}" }
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            // A missing token is stored on the row without a crash log.
            RecordOrdinationResponse.Error.NoToken -> {
                db.ordinationRecommendationDao()
                    .updateError(unitNumber, individualUuid, ordinance, RecordValidationType.NO_TOKEN)
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            // NoPermission counts as success here as well, so the local row is deleted below.
            RecordOrdinationResponse.Error.NoPermission,
            is RecordOrdinationResponse.Success,
            -> {
                RecordOrdinanceResult(
                    success = true,
                    retry = false,
                )
            }
        }

        if (result.success) {
            db.ordinationRecommendationDao().deleteRecommendation(unitNumber, individualUuid, ordinance)

            analytics.logEvent(
                "Record Ordinance - Ordination Recommended",
                Analytics.RecordMemberInfo.getRecordParams(
                    type = pendingOrdinationRecommendation.type,
                    originator = RecordOriginator.WARD,
                    source = pendingOrdinationRecommendation.source,
                    recordedTimestamp = pendingOrdinationRecommendation.timestamp,
                    online = pendingOrdinationRecommendation.online,
                )
            )
        }

        return@withContext result
    }

    /**
     * Unlike updatePendingOrdinanceError, error cannot be null, so a recommendation's error cannot
     * be cleared through this method.
     */
    suspend fun updateOrdinationRecommendationError(unitNumber: Long, individualUuid: String, ordinance: OrdinanceType, error: RecordValidationType) {
        val db = recordMemberInfoDatabaseWrapper.database
        db.ordinationRecommendationDao().updateError(unitNumber, individualUuid, ordinance, error)
    }

    fun getAaronicPriesthoodOrdinations(showProposed: Boolean, showPending: Boolean): Flow<List<PendingOrdinance>> =
        getOrdinationsFlow(showProposed, showPending, OrdinanceType.AARONIC_PRIESTHOOD)

    fun getMelchizedekPriesthoodOrdinations(showProposed: Boolean, showPending: Boolean): Flow<List<PendingOrdinance>> =
        getOrdinationsFlow(showProposed, showPending, OrdinanceType.MELCHIZEDEK_PRIESTHOOD)

    /**
     * Picks one of four queries from the two flags. Error rows are included in every case. For
     * example showProposed=false and showPending=true returns error and pending rows but not
     * proposed ones; both false returns error rows only.
     */
    private fun getOrdinationsFlow(
        showProposed: Boolean,
        showPending: Boolean,
        types: List<OrdinanceType>,
    ) = recordMemberInfoDatabaseWrapper.database.run {
        when {
            showProposed && showPending -> ordinationDao().findAllErrorProposedAndPendingOrdinationsByTypeFlow(types)
            showProposed -> ordinationDao().findAllErrorAndProposedOrdinationsByTypeFlow(types)
            showPending -> ordinationDao().findAllErrorAndPendingOrdinationsByTypeFlow(types)
            else -> ordinationDao().findAllErrorOrdinationsByTypeFlow(types)
        }
    }

    fun getPhotosEnabledFlow(): Flow<Boolean> = devicePreferenceDataSource.downloadDirectoryPhotosFlow

    /**
     * A null type emits a single null without touching the database.
     */
    fun getOrdinationRecommendationFlow(type: OrdinanceType?, individualUuid: String, unitNumber: Long): Flow<OrdinationRecommendation?> {
        if (type == null) {
            return flowOf(null)
        }
        return recordMemberInfoDatabaseWrapper.database.ordinationRecommendationDao().findRecommendationFlow(unitNumber, individualUuid, type)
    }

    suspend fun getOrdinationRecommendation(type: OrdinanceType, individualUuid: String, unitNumber: Long): OrdinationRecommendation? =
        recordMemberInfoDatabaseWrapper.database.ordinationRecommendationDao().findRecommendation(unitNumber, individualUuid, type)

    suspend fun getOrdination(type: OrdinanceType, individualUuid: String, unitNumber: Long): Ordination? =
        recordMemberInfoDatabaseWrapper.database.ordinationDao().findOrdination(unitNumber, individualUuid, type)

    fun deleteOrdinationAsync(unitNumber: Long, individualUuid: String, type: OrdinanceType) = appScope.launch {
        deleteOrdination(unitNumber, individualUuid, type)
    }

    /**
     * Deletes the local ordination at once, then schedules a remote delete of the recommendation.
     * The callback marks the recommendation row as deleted with the new worker id and reports true
     * only if at least one row was updated.
     */
    private suspend fun deleteOrdination(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType,
    ) {
        val db = recordMemberInfoDatabaseWrapper.database

        db.ordinationDao().deleteOrdinance(unitNumber, individualUuid, type)
        workScheduler.scheduleDeleteRecommendOrdinationWorker(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            type = type,
            onRequestCreated = { workerId ->
                db.ordinationRecommendationDao().markDeleted(unitNumber, individualUuid, type, workerId.toString()) > 0
            },
        )
    }

    fun removeOrdinationRecommendationAsync(unitNumber: Long, individualUuid: String, type: OrdinanceType) = appScope.launch {
        removeOrdinationRecommendation(unitNumber, individualUuid, type)
    }

    /**
     * Removes the recommendation row locally only; nothing is scheduled and the server is not
     * contacted.
     */
    suspend fun removeOrdinationRecommendation(unitNumber: Long, individualUuid: String, type: OrdinanceType) {
        val db = recordMemberInfoDatabaseWrapper.database

        db.ordinationRecommendationDao().deleteRecommendation(unitNumber, individualUuid, type)
    }

    /**
     * Performs the remote delete for a recommendation marked as deleted and removes the local row
     * when the outcome counts as done. Only the member uuid is sent; unit and type are used just
     * to find and delete the local row.
     */
    suspend fun deleteOrdinationRecommendation(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType,
        attempt: Int,
    ): RecordOrdinanceResult = withContext(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // Verify that the recommendation still exists
        db.ordinationRecommendationDao().findRecommendation(unitNumber, individualUuid, type)
            ?: return@withContext RecordOrdinanceResult(
                success = false,
                retry = false,
            )

        // A unit missing from the member database abandons the delete without retry, and the row
        // stays.
        val askForProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber) ?: return@withContext RecordOrdinanceResult(
            success = false,
            retry = false,
        )

        when (
            val response = recordMemberInfoRemoteSource.deleteOrdinationRecommendation(individualUuid, askForProxy, attempt)
        ) {
            // Transient failures return at once, which skips the also step; with success false it
            // would not delete anyway.
            RecordOrdinationResponse.Error.Device,
            RecordOrdinationResponse.Error.NoNetwork,
            RecordOrdinationResponse.Error.Server,
            RecordOrdinationResponse.Error.Unknown,
            -> {
                return@withContext RecordOrdinanceResult(
                    success = false,
                    retry = true,
                )
            }
            is RecordOrdinationResponse.Error.Request -> {
                // A rejected delete request is logged but counted as success, so the local row is
                // removed and the delete is not tried again.
                Logger.e(CrashLogException("Recommend Ordination")) { "Recommend Ordination Error ${response.type}" }
                RecordOrdinanceResult(
                    success = true,
                    retry = false,
                )
            }
            // A missing token fails without retry. Unlike the post methods, no error is stored on
            // the row.
            RecordOrdinationResponse.Error.NoToken -> {
                Logger.e(CrashLogException("Recommend Ordination")) { "Recommend Ordination Error ${RecordValidationType.NO_TOKEN}" }
                RecordOrdinanceResult(
                    success = false,
                    retry = false,
                )
            }
            // Already recorded, no permission and success all count as done for a delete.
            RecordOrdinationResponse.Error.AlreadyRecorded,
            RecordOrdinationResponse.Error.NoPermission,
            is RecordOrdinationResponse.Success,
            -> {
                RecordOrdinanceResult(
                    success = true,
                    retry = false,
                )
            }
        }.also { result ->
            if (result.success) {
                db.ordinationRecommendationDao().deleteRecommendation(unitNumber, individualUuid, type)
            }
        }
    }

    /**
     * Returns a state flow that starts as Loading and is updated from a coroutine in the
     * application scope. Because it is a StateFlow, a late collector sees only the latest state,
     * which may already be the final Data or Error.
     */
    fun refreshRecommendations(): Flow<StoreResponse<Boolean>> = MutableStateFlow<StoreResponse<Boolean>>(StoreResponse.Loading(ResponseOrigin.Fetcher)).apply {
        appScope.launch {
            val proxyUnits = featureRepository.hasProxyAccess(FeatureType.manageRecords)
            // Fetches once for each proxy flag the user may manage records for. The first failure
            // sets an Error naming that flag and stops, so later flags are not fetched. An empty
            // list goes straight to Data(true).
            proxyUnits.forEach { isProxy ->
                if (!getOrdinationRecommendations(isProxy)) {
                    value = StoreResponse.Error.Message(
                        "Failed to fetch ordination recommendations proxy: $isProxy",
                        origin = ResponseOrigin.Fetcher,
                    )
                    return@launch
                }
            }
            value = StoreResponse.Data(true, origin = ResponseOrigin.Fetcher)
        }
    }

    /**
     * Returns true only if the fetch succeeded and the results were saved. A fetcher error returns
     * false. Any exception thrown while fetching, casting or saving is logged and also returns
     * false.
     */
    private suspend fun getOrdinationRecommendations(proxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            when (val result = recordMemberInfoRemoteSource.fetchRecommendations(proxy)) {
                is FetcherResult.Data<*> -> {
                    // The cast is unchecked: a list of a different element type is not detected
                    // here, and only fails later, inside the try, when an element is used.
                    val dtoOrdinationRecommendations = result.value as List<DtoOrdinationRecommendation>
                    saveOrdinationRecommendations(dtoOrdinationRecommendations, proxy = proxy)
                }

                is FetcherResult.Error -> return@withContext false
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Ordination Recommendations" }
            false
        }
    }

    fun findWorkerIdForOrdinationFlow(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType?,
    ): Flow<String?> {
        if (type == null) {
            return flowOf(null)
        }
        // Emits the stored worker id for the ordination; a null type gives one null without a
        // query.
        return recordMemberInfoDatabaseWrapper.database.ordinationDao().findWorkerIdFlow(unitNumber, individualUuid, type)
    }

    /**
     * A null id completes with false without calling the scheduler. A string that is not a UUID
     * makes UUID.fromString throw inside the async block.
     */
    fun cancelOrdinationWorkerAsync(workerId: String?): Deferred<Boolean> = appScope.async {
        workerId?.let { workScheduler.cancelWorker(UUID.fromString(it)) } ?: false
    }

    /**
     * A null id gives a flow holding a single null, so callers can collect it either way.
     */
    fun getWorkInfoFlow(workerId: String?): Flow<WorkInfo?> =
        workerId?.let { workScheduler.getWorkerInfoFlow(it) } ?: flowOf(null)

    suspend fun rescheduleNoTokenWorkers() {
        // Hands this repository to the database's rescheduleNoTokenWorkers so it can use the
        // repository's members.
        recordMemberInfoDatabaseWrapper.database.rescheduleNoTokenWorkers(this)
    }

    /**
     * Explicit unit numbers take priority. Null falls back to every unit whose proxy flag equals
     * proxy. The proxy lookup runs in both cases.
     */
    suspend fun deleteOrdinationRecommendations(unitNumbers: List<Long>?, proxy: Boolean) {
        val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        recordMemberInfoDatabaseWrapper.database.ordinationRecommendationDao().deleteAllForUnitNumbers(unitNumbers ?: proxyUnitNumbers)
    }

    /**
     * Maps the ordinance to a record feature and checks access for the unit or its parent. Any
     * other type, including null and the bishop, seventy, patriarch and apostle ordinations,
     * returns false without a feature check.
     */
    suspend fun userHasRecordPermission(type: OrdinanceType?, unitNumber: Long): Boolean {
        val unit = memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber)
        // A unit not found in the member database uses -1 as the parent. For example, unit 1234
        // with parent 500 checks [1234, 500], while an unknown unit 1234 checks [1234, -1].
        val parentUnitNumber = unit?.parentUnitNumber ?: -1L

        val featureType = when (type) {
            OrdinanceType.BAPTISM, OrdinanceType.CONFIRMATION -> FeatureType.RECORD_BAPTISM_CONFIRMATION
            OrdinanceType.ORDAIN_DEACON, OrdinanceType.ORDAIN_TEACHER, OrdinanceType.ORDAIN_PRIEST -> FeatureType.RECORD_PRIESTHOOD_AARONIC
            OrdinanceType.ORDAIN_ELDER, OrdinanceType.ORDAIN_HIGH_PRIEST -> FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK
            else -> return false
        }

        return featureRepository.hasAccessForUnits(
            featureType = featureType,
            unitNumbers = listOf(unitNumber, parentUnitNumber),
        )
    }

}
