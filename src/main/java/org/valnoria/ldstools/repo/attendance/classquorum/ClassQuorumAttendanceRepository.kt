/*
 * Keeps class and quorum attendance and visitor counts in the local member database and syncs them
 * with the attendance web service. The read methods return Flows that follow the current report
 * unit number from user preferences and use flatMapLatest to switch to fresh DAO queries whenever
 * that unit changes. After local writes, rescheduleUpdateWorkers schedules upload work for any
 * account kind that has dirty records. postAttendance gathers dirty rows and groups them by unit
 * and week. It flags them as syncing, posts them, and then sets the flags by outcome, with
 * postLock letting only one post run at a time. refreshAttendanceForCurrentUnitAsync pulls server
 * data, prunes old quarters and saves the result.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.attendance.classquorum.ClassQuorumAttendanceService
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceUpdate
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendanceWeekUpdate
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumVisitors
import org.valroro.membertools.shared.sync.webservice.ProxyHeader
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.worker.FailureSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.repo.attendance.work.AttendanceWorkScheduler

/**
 * appScope and ioDispatcher run the fire-and-forget and Deferred work below, so that work is tied
 * to appScope and not to the caller's coroutine.
 */
class ClassQuorumAttendanceRepository(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val featureDatabaseWrapper: FeatureDatabaseWrapper,
    internal val classQuorumAttendanceService: ClassQuorumAttendanceService,
    internal val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    internal val toolsConfig: ToolsConfig,
    internal val userPreferenceDataSource: UserPreferenceDataSource,
    internal val workScheduler: AttendanceWorkScheduler,
    internal val stringResources: StringResources,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * Set by compareAndSet at the start of postAttendance and cleared in its finally block, so a
     * second concurrent post waits or gives up instead of sending the same dirty rows twice.
     */
    private val postLock = AtomicBoolean(false)

    /**
     * Resolved from the wrapper on every call instead of cached, so each DAO getter below uses
     * whatever database the wrapper returns at that moment.
     */
    private fun getMemberDatabase(): MemberDatabase = memberDatabaseWrapper.getDatabase()

    private fun getFeatureDatabase() = featureDatabaseWrapper.getDatabase()

    private fun getClassQuorumAttendanceDao() = getMemberDatabase().classQuorumAttendanceDao()

    private fun getClassQuorumAttendanceOrgDao() = getMemberDatabase().classQuorumAttendanceOrgDao()

    private fun getClassRollDao() = getMemberDatabase().classRollDao()

    /**
     * phaseDate is computed once, when the Flow is built, so a long-lived collector keeps querying
     * the week that was current at creation.
     */
    fun getAttendanceFlow(unitNumber: UnitNumber, individualUuid: String): Flow<ClassQuorumAttendance?> =
        getClassQuorumAttendanceDao().findAttendanceForIndividualFlow(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            phaseDate = DateUtil.getSacramentWeekSunday()
        )

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getClassFilterTitleFlow(classFilter: String?, isClassAttendance: Boolean): Flow<String?> {
        // The database is captured once, and every unit switch inside flatMapLatest queries this
        // same instance.
        val db = getMemberDatabase()
        // A null unit emits a single null title; a new unit cancels the previous class query and
        // starts one for that unit.
        return userPreferenceDataSource.getCurrentReportUnitNumberFlow()
            .flatMapLatest { unitNumber: UnitNumber? ->
                unitNumber
                    ?.let { db.classRollDao().findClassForUnitFlow(it, classFilter) }
                    ?.distinctUntilChanged()
                    ?.map {
                        // The flag only picks which title the class row builds; the class query
                        // itself is the same in both cases.
                        if (isClassAttendance) {
                            it.getClassAttendanceSummaryTitle(stringResources)
                        } else {
                            it.getPresidencySummaryTitle()
                        }
                    }
                    ?: flowOf(null)
            }
    }

    /**
     * With no unit the list is empty. A null filter lists the orgs found in the attendance org
     * table, and a non-null filter is used as a parent org uuid whose child orgs with members are
     * listed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getClassFiltersFlow(filter: String?) =
        userPreferenceDataSource.getCurrentReportUnitNumberFlow()
            .flatMapLatest { unitNumber: UnitNumber? ->
                when {
                    unitNumber == null -> flowOf(emptyList())
                    filter == null -> getClassFiltersForOrgs(unitNumber)
                    else -> getClassFiltersForParentOrg(unitNumber, filter)
                }
            }

    /**
     * Two chained queries: each new list of attendance org uuids cancels the previous filter query
     * and reruns it for exactly those uuids.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getClassFiltersForOrgs(unitNumber: UnitNumber) = getMemberDatabase().let { db ->
        db.classQuorumAttendanceOrgDao().findAllOrgUuidsByUnitNumberFlow(unitNumber)
            .flatMapLatest { orgUuids ->
                db.organizationDao().findAllOrgFiltersForUnitAndOrgsFlow(unitNumber, orgUuids)
            }
    }

    private fun getClassFiltersForParentOrg(unitNumber: UnitNumber, parentOrgUuid: String) =
        getMemberDatabase().organizationDao().findAllOrgFiltersForParentUnitAndHasMembersFlow(unitNumber, parentOrgUuid)

    fun getClassesFlow(unitNumber: UnitNumber, individualUuid: String) =
        getClassRollDao().findClassesForIndividualFlow(unitNumber, individualUuid)

    fun getEditableOrgUuidsFlow(unitNumber: UnitNumber): Flow<List<String>> =
        getClassQuorumAttendanceOrgDao().findAllEditableOrgUuidsFlow(unitNumber)

    /**
     * True only when the requested unit is also the current report unit and at least one editable
     * org exists. For example, passing unit A while B is current gives false whatever the count,
     * and a count going from 2 to 3 emits nothing new because of distinctUntilChanged.
     */
    fun getHasEditPermissionFlow(unitNumber: UnitNumber?): Flow<Boolean> =
        userPreferenceDataSource.getCurrentReportUnitNumberFlow()
            .flatMapLatest { currentUnitNumber: UnitNumber? ->
                if (currentUnitNumber == unitNumber && unitNumber != null) {
                    getClassQuorumAttendanceOrgDao().getEditableOrgUuidCountFlow(unitNumber)
                        .map { count -> count > 0 }
                        .distinctUntilChanged()
                } else {
                    flowOf(false)
                }
            }

    /**
     * Permission comes from the feature database, not the member database; with no current unit
     * the answer is false.
     */
    fun getHasVisitorsPermissionFlow(): Flow<Boolean> = userPreferenceDataSource.getCurrentReportUnitNumberFlow()
        .flatMapLatest { currentUnitNumber ->
            currentUnitNumber?.let { getFeatureDatabase().hasVisitorPermissionFlow(it) } ?: flowOf(false)
        }

    /**
     * Suspends until the preference flow emits, then returns only that first value.
     */
    suspend fun getLastOfflineMessageShown() =
        userPreferenceDataSource.getClassQuorumAttendanceLastOfflineMessageShown().first()

    /**
     * An explicit orgUuid wins. Otherwise the org uuid comes from the attendance table of the
     * current unit.
     */
    fun getOrgFilterTypeFlow(orgUuid: String?): Flow<OrgFilterType?> {
        val db = getMemberDatabase()
        val orgUuidFlow = orgUuid?.let { flowOf(orgUuid) }
            ?: userPreferenceDataSource.getCurrentReportUnitNumberFlow()
                .flatMapLatest { currentUnitNumber ->
                    currentUnitNumber?.let { db.classQuorumAttendanceDao().findOrgUuidFlowForUnit(it) } ?: flowOf(null)
                }

        // hasPersonsInOrg is a one-shot suspend query run per emitted uuid, and mapLatest cancels
        // it if a newer uuid arrives first.
        return orgUuidFlow.mapLatest { uuid ->
            when {
                uuid == null -> null
                db.classQuorumAttendanceDao().hasPersonsInOrg(uuid) -> OrgFilterType.HAS_PERSONS
                else -> OrgFilterType.NO_PERSONS
            }
        }
    }

    /**
     * The values are reversed and padded with zeros to five entries. For example, a DAO result of
     * [3, 2] becomes [2, 3] and then [2, 3, 0, 0, 0].
     */
    fun getSummaryAttendanceForIndividualFlow(
        unitNumber: UnitNumber,
        individualUuid: String,
    ): Flow<List<Int>> =
        getClassQuorumAttendanceDao().findSummaryAttendanceForIndividualFlow(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            phaseDate = DateUtil.getSacramentWeekSunday(),
            weeks = 5
        )
            .mapLatest { it.reversed() + List(5 - it.size) { 0 } }

    /**
     * searchText, classFilter and the week date are fixed for the lifetime of the returned Flow; a
     * new search needs a new call.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSummaryFlow(
        classFilter: String?,
        searchText: String,
    ): Flow<SummaryUiState> {
        val db = getMemberDatabase()
        val summaryFlow =
            userPreferenceDataSource.getCurrentReportUnitNumberFlow().flatMapLatest { unitNumber: UnitNumber? ->
                unitNumber?.let {
                    db.classQuorumAttendanceDao().findAllSummaryFlow(
                        unitNumber = unitNumber,
                        searchText = searchText,
                        phaseDate = DateUtil.getSacramentWeekSunday(),
                        classId = classFilter,
                    )
                } ?: flowOf(emptyList())
            }

        // Follows the same unit preference separately, so edit mode updates even when the
        // summaries do not.
        val editableOrgUuidsFlow = userPreferenceDataSource.getCurrentReportUnitNumberFlow()
            .flatMapLatest { unitNumber ->
                unitNumber?.let { db.classQuorumAttendanceOrgDao().findAllEditableOrgUuidsFlow(unitNumber) }
                    ?: flowOf(emptyList())
            }

        // combine emits nothing until both sources have emitted once. After that, each change on
        // either side rebuilds the state, with editMode true whenever any editable org uuid
        // exists.
        return combine(
            summaryFlow,
            editableOrgUuidsFlow,
        ) { summaries, editableOrgUuids ->
            SummaryUiState(summaries = summaries, editMode = editableOrgUuids.isNotEmpty())
        }
    }

    /**
     * The DAO call returns a plain value, not a Flow, so new data is read only when the unit
     * preference emits again and not when visitor rows change.
     */
    fun getVisitorDataForUnit(): Flow<VisitorDataForUnit?> =
        userPreferenceDataSource.getCurrentReportUnitNumberFlow()
            .mapLatest { currentReportUnitNumber ->
                currentReportUnitNumber?.let {
                    getMemberDatabase().classQuorumAttendanceVisitorDao().getVisitorDataForUnit(currentReportUnitNumber)
                }
            }

    /**
     * Clears both flags for exactly the given keys, using the same transactional helper as
     * postAttendance.
     */
    suspend fun markNotDirty(
        attendanceChanges: List<ClassQuorumAttendanceChangeId>,
        visitorChanges: List<ClassQuorumAttendanceVisitorChange>,
    ) {
        markDirtyAndSyncing(
            database = getMemberDatabase(),
            classQuorumAttendanceChanges = attendanceChanges,
            visitorChanges = visitorChanges,
            dirty = false,
            syncing = false,
        )
    }

    private suspend fun markDirtyAndSyncing(
        database: MemberDatabase,
        classQuorumAttendanceChanges: List<ClassQuorumAttendanceChangeId>,
        visitorChanges: List<ClassQuorumAttendanceVisitorChange>,
        dirty: Boolean,
        syncing: Boolean,
    ) {
        // One transaction, so every attendance and visitor flag update commits together or none
        // does. Attendance rows are keyed by unit, individual and date, and visitor rows by unit,
        // visitor type and date.
        database.withTransaction {
            classQuorumAttendanceChanges.forEach {
                database.classQuorumAttendanceDao().updateDirtyAndSyncing(it.unitNumber, it.individualUuid, it.date, dirty, syncing)
            }
            visitorChanges.forEach {
                database.classQuorumAttendanceVisitorDao().updateDirtyAndSyncing(it.unitNumber, it.type, it.date, dirty, syncing)
            }
        }
    }

    /**
     * Lock wait: the check uses the value before the increment, so the call gives up on the 52nd
     * failed compareAndSet after 51 delays of 100 ms, about 5.1 seconds. It then returns
     * FAILED_GET_LOCK without ever holding the lock.
     */
    suspend fun postAttendance(testaccount: Boolean): PostAttendanceResponse {
        var attempts = 0
        while (!postLock.compareAndSet(false, true)) {
            if (attempts++ > MAX_POST_AWAIT_ATTEMPTS) {
                return PostAttendanceResponse(
                    isSuccess = false,
                    retry = false,
                    failedSource = FailureSource.FAILED_GET_LOCK,
                    changedList = emptyList(),
                    changedVisitors = emptyList(),
                )
            }
            delay(POST_DELAY_MS)
        }

        // Results default to failure with no retry and empty change lists; a thrown exception
        // before the lists are built reports them empty.
        var isSuccess = false
        var retry = false
        var failedSource: FailureSource? = null
        var attendanceChangeList: List<ClassQuorumAttendanceChangeId> = emptyList()
        var visitorChangeList: List<ClassQuorumAttendanceVisitorChange> = emptyList()

        try {
            val db: MemberDatabase = getMemberDatabase()

            // Only units whose proxy setting matches testaccount are read, so test and regular
            // accounts post separately, each with its own proxy header.
            val unitNumbers: List<UnitNumber> =
                db.churchUnitDao().findAllUnitNumbersByProxy(testAccount = testaccount)
            val attendanceList: List<ClassQuorumAttendance> =
                db.classQuorumAttendanceDao().findAllDirtyForUnits(unitNumbers)
            val visitorList: List<ClassQuorumAttendanceVisitor> =
                db.classQuorumAttendanceVisitorDao().findAllDirtyForUnits(unitNumbers)

            // Nothing dirty counts as success. This return is inside try, so finally still
            // releases the lock.
            if (attendanceList.isEmpty() && visitorList.isEmpty()) {
                return PostAttendanceResponse(
                    isSuccess = true,
                    retry = false,
                    failedSource = null,
                    changedList = attendanceChangeList,
                    changedVisitors = visitorChangeList,
                )
            }

            // The keys of exactly the rows read here are kept, so every later flag change touches
            // only these rows.
            attendanceChangeList = attendanceList.map {
                ClassQuorumAttendanceChangeId(
                    unitNumber = it.unitNumber,
                    individualUuid = it.individualUuid,
                    date = it.date
                )
            }

            visitorChangeList = visitorList.map {
                ClassQuorumAttendanceVisitorChange(
                    unitNumber = it.unitNumber,
                    type = it.type,
                    date = it.date
                )
            }

            // Nested grouping: unit first, then date. The date becomes the week of each outgoing
            // update.
            val attendanceMap: Map<UnitNumber, Map<LocalDate, List<ClassQuorumAttendance>>> =
                attendanceList.groupBy { it.unitNumber }
                    .mapValues {
                        it.value.groupBy { record -> record.date }
                    }

            val visitorsMap: Map<UnitNumber, Map<LocalDate, List<ClassQuorumAttendanceVisitor>>> = visitorList
                .groupBy { it.unitNumber }
                .mapValues {
                    it.value.groupBy { record -> record.date }
                }

            // The union of unit keys lets a unit with only visitor changes still produce updates.
            // Units for which getDtoWeeks returns null are dropped, and each remaining unit yields
            // one update per distinct week. For example, unit U with attendance on W1 and W2 and
            // visitors on W2 gives two updates for U.
            val updatesDto: List<DtoClassQuorumAttendanceUpdate> = (attendanceMap.keys + visitorsMap.keys)
                .mapNotNull { unitNumber ->
                    getDtoWeeks(
                        attendanceWeeks = attendanceMap[unitNumber],
                        visitorWeeks = visitorsMap[unitNumber]
                    )?.groupBy {
                        it.week.copy()
                    }?.map { (week, updates) ->
                        DtoClassQuorumAttendanceUpdate(
                            unitNumber = unitNumber.value,
                            week = week,
                            weeklyUpdates = updates
                        )
                    }
                }.flatten()

            // Rows are flagged dirty and syncing before the network call, so the flags show that a
            // post is in flight.
            markDirtyAndSyncing(
                database = db,
                classQuorumAttendanceChanges = attendanceChangeList,
                visitorChanges = visitorChangeList,
                dirty = true,
                syncing = true,
            )

            val proxyHeader: ProxyHeader = getProxyHeaderUseCase(testAccount = testaccount)

            // Each outcome below decides the final flags and the retry value returned to the
            // caller.
            when (val response = classQuorumAttendanceService.postAttendance(updatesDto, proxyHeader)) {
                is ApiResponse.Success -> {
                    // This branch saves the returned attendance and leaves the dirty and syncing
                    // flags as they were set above; the returned change lists name those rows.
                    saveClassQuorumAttendance(response.data, db)
                    isSuccess = true
                }

                is ApiResponse.Failure -> {
                    // Transient failures keep the rows dirty but clear syncing, so a later post
                    // resends them. Retry is requested for all of them except a missing token.
                    when (response) {
                        is ApiResponse.Failure.Error.NoToken,
                        is ApiResponse.Failure.Error.Server,
                        is ApiResponse.Failure.Error.Unknown,
                        is ApiResponse.Failure.Exception -> {
                            markDirtyAndSyncing(
                                database = db,
                                classQuorumAttendanceChanges = attendanceChangeList,
                                visitorChanges = visitorChangeList,
                                dirty = true,
                                syncing = false,
                            )
                            failedSource = FailureSource.SERVER
                            retry = response !is ApiResponse.Failure.Error.NoToken
                        }

                        is ApiResponse.Failure.Error.Forbidden -> {
                            // Forbidden clears dirty, so these local changes are never offered for
                            // upload again, and retry stays false.
                            failedSource = FailureSource.FORBIDDEN
                            markDirtyAndSyncing(
                                database = db,
                                classQuorumAttendanceChanges = attendanceChangeList,
                                visitorChanges = visitorChangeList,
                                dirty = false,
                                syncing = false,
                            )
                            Logger.w("Failed to update class quorum attendance: No Permission")
                        }

                        is ApiResponse.Failure.Error.Client -> {
                            // A bad request keeps the rows dirty without asking for a retry, so
                            // they go out again only with the next post that runs for other
                            // reasons.
                            failedSource = FailureSource.BAD_REQUEST
                            markDirtyAndSyncing(
                                database = db,
                                classQuorumAttendanceChanges = attendanceChangeList,
                                visitorChanges = visitorChangeList,
                                dirty = true,
                                syncing = false,
                            )
                            Logger.w("Failed to update class quorum attendance: Bad Request")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the database, the proxy header or the grouping ends here as a
            // device failure with retry false.
            failedSource = FailureSource.DEVICE
            Logger.e("Failed to post Class Quorum Attendance Changes", e)
        } finally {
            // Released on every path, including the early success return and the exception path.
            postLock.set(false)
        }

        return PostAttendanceResponse(
            isSuccess = isSuccess,
            retry = retry,
            failedSource = failedSource,
            changedList = attendanceChangeList,
            changedVisitors = visitorChangeList,
        )
    }

    // Builds one update per week from the dirty attendance and visitor records; null when nothing is left to send
    private fun getDtoWeeks(
        attendanceWeeks: Map<LocalDate, List<ClassQuorumAttendance>>?,
        visitorWeeks: Map<LocalDate, List<ClassQuorumAttendanceVisitor>>?,
    ): List<DtoClassQuorumAttendanceWeekUpdate>? {
        // Weeks come from both maps, so a week with only visitor counts or only attendance changes
        // is still considered.
        val weeks = (attendanceWeeks?.keys ?: emptySet()) + (visitorWeeks?.keys ?: emptySet())
        return weeks.mapNotNull { week ->
            val presentUuids = mutableListOf<String>()
            val removedUuids = mutableListOf<String>()
            // The removed flag decides whether an individual is sent as absent or present for that
            // week.
            attendanceWeeks?.get(week)?.forEach { attendance ->
                if (attendance.removed) {
                    removedUuids.add(attendance.individualUuid.value)
                } else {
                    presentUuids.add(attendance.individualUuid.value)
                }
            }

            // Only the first record of each visitor type is used, and a missing type stays null.
            // For example, a single MEN record with count 4 gives men = 4 and nulls elsewhere;
            // with all five null, visitors is dropped.
            val visitors = visitorWeeks?.get(week)?.let { weekVisitors ->
                DtoClassQuorumVisitors(
                    children = weekVisitors.firstOrNull { it.type == VisitorType.CHILDREN }?.count,
                    youngWomen = weekVisitors.firstOrNull { it.type == VisitorType.YOUNG_WOMEN }?.count,
                    youngMen = weekVisitors.firstOrNull { it.type == VisitorType.YOUNG_MEN }?.count,
                    women = weekVisitors.firstOrNull { it.type == VisitorType.WOMEN }?.count,
                    men = weekVisitors.firstOrNull { it.type == VisitorType.MEN }?.count,
                ).takeUnless {
                    it.children == null && it.youngWomen == null && it.youngMen == null && it.women == null && it.men == null
                }
            }

            // A week with no present, no removed and no visitors is skipped. The outer nullIfEmpty
            // turns a result with no weeks left into null, which the caller's mapNotNull then
            // drops.
            if (presentUuids.isEmpty() && removedUuids.isEmpty() && visitors == null) {
                null
            } else {
                DtoClassQuorumAttendanceWeekUpdate(
                    week.toPartialDate(),
                    visitors,
                    presentUuids.nullIfEmpty(),
                    removedUuids.nullIfEmpty(),
                )
            }
        }.nullIfEmpty()
    }

    /**
     * Runs in appScope on the IO dispatcher and completes with false when no unit is selected or
     * the request fails. The test-account flag is looked up for the unit so the right proxy header
     * is used.
     */
    fun refreshAttendanceForCurrentUnitAsync(forceRefresh: Boolean): Deferred<Boolean> = appScope.async(ioDispatcher) {
        val unitNumber = userPreferenceDataSource.getCurrentReportUnitNumberFlow().first() ?: return@async false
        val db = getMemberDatabase()
        val testAccount = db.churchUnitDao().isTestAccount(unitNumber)
        val proxyHeader = getProxyHeaderUseCase(testAccount = testAccount)
        when (val response = classQuorumAttendanceService.getAttendance(unitNumber.value, forceRefresh, proxyHeader)) {
            is ApiResponse.Success -> {
                // Pruning runs before saving, so freshly downloaded weeks are written after the
                // old ones are deleted.
                cleanUpOldQuarter(db)
                saveAttendance(response.data)
                true
            }

            is ApiResponse.Failure -> false
        }
    }

    // Removes attendance older than the first Sunday of the oldest quarter that is still kept
    private suspend fun cleanUpOldQuarter(db: MemberDatabase) {
        val previousQuarters = toolsConfig.getClassQuorumAttendancePreviousQuarters()
        // previousQuarters comes from configuration; the cutoff is the Sunday that DateUtil
        // derives from the first day of the first month of that earlier quarter.
        val firstDay = DateUtil.getQuarter().minusQuarters(previousQuarters).months.first().atDay(1)
        val oldestSunday = DateUtil.getCurrentSunday(firstDay)
        // Both the week table and the attendance table are pruned with the same cutoff date.
        db.classQuorumAttendanceWeekDao().deleteForOlderThanDate(oldestSunday)
        db.classQuorumAttendanceDao().deleteForOlderThanDate(oldestSunday)
    }

    /**
     * Regular and test accounts are checked separately, and a worker is scheduled only for each
     * kind that has dirty rows.
     */
    suspend fun rescheduleUpdateWorkers() {
        val db = getMemberDatabase()
        if (db.classQuorumAttendanceDao().hasDirtyRecords(testAccount = false)) {
            workScheduler.scheduleClassQuorumAttendanceUpdate(testAccount = false)
        }

        if (db.classQuorumAttendanceDao().hasDirtyRecords(testAccount = true)) {
            workScheduler.scheduleClassQuorumAttendanceUpdate(testAccount = true)
        }
    }

    suspend fun saveAttendance(classQuorumAttendance: DtoClassQuorumAttendance, db: MemberDatabase = getMemberDatabase()) {
        // Attendance and visitors are saved in parallel child coroutines. The call returns once
        // both finish, and a failure in one cancels the other and is rethrown.
        coroutineScope {
            launch { db.classQuorumAttendanceDao().saveAttendance(classQuorumAttendance) }
            launch { db.classQuorumAttendanceVisitorDao().saveVisitors(classQuorumAttendance) }
        }
    }

    private suspend fun saveClassQuorumAttendance(attendanceList: List<DtoClassQuorumAttendance>, db: MemberDatabase) {
        // Each unit's attendance is saved in its own child coroutine, and all must complete before
        // the caller resumes.
        coroutineScope {
            attendanceList.forEach { launch { saveAttendance(it, db) } }
        }
    }

    /**
     * Fire-and-forget: with no current unit nothing is saved. Counts are stored for the date
     * DateUtil gives as the sacrament week Sunday, then upload workers are rescheduled.
     */
    fun saveVisitorCountAsync(classQuorumAttendanceVisitors: Map<VisitorType, Int>) {
        appScope.launch(ioDispatcher) {
            val unitNumber = userPreferenceDataSource.getCurrentReportUnitNumberFlow().first() ?: return@launch
            getMemberDatabase().classQuorumAttendanceVisitorDao().saveVisitorCounts(
                unitNumber,
                DateUtil.getSacramentWeekSunday(),
                classQuorumAttendanceVisitors,
            )
            rescheduleUpdateWorkers()
        }
    }

    /**
     * No dispatcher is passed here, unlike the other async methods, so it runs in appScope's own
     * context. Exceptions reach the caller only through await.
     */
    fun updateAttendanceAsync(
        unitNumber: UnitNumber,
        individualUuid: String,
        date: LocalDate,
        present: Boolean,
    ): Deferred<Unit> = appScope.async {
        getClassQuorumAttendanceDao().updateAttendance(unitNumber, individualUuid, date, present)
        rescheduleUpdateWorkers()
    }

    companion object {
        /**
         * With POST_DELAY_MS these bound how long postAttendance waits for another post to release
         * postLock.
         */
        private const val MAX_POST_AWAIT_ATTEMPTS = 50
        private const val POST_DELAY_MS = 100L
    }
}
