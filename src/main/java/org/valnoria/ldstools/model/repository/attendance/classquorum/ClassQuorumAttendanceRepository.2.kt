/*
 * Keeps class and quorum attendance in the local member database in step with a remote attendance
 * service for the current report unit and its child units. Read methods return flows keyed on the
 * current report unit from user preferences, and flatMapLatest restarts them when that unit
 * changes. Local edits to attendance and visitor counts are stored as dirty rows, and a worker is
 * scheduled for the unit's proxy flag. postAttendance later gathers the dirty rows for all units
 * with that flag, sends them as per-unit, per-month updates, and stores the server's reply.
 * refreshAttendanceForCurrentUnitAsync posts pending edits first, then fetches every week back to
 * a configured number of previous quarters and replaces local data in one transaction; postLock
 * lets only one post run at a time.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceUpdate
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceWeek
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceWeekUpdate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.classquorumattendance.DisplayClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.model.data.report.classquorumattendance.VisitorSaveData
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Being a singleton means every injected caller shares the one postLock, so posts from the UI and
 * from workers cannot overlap within this instance.
 */
@Singleton
class ClassQuorumAttendanceRepository @Inject constructor(
    private val application: Application,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val classQuorumAttendanceRemoteSource: ClassQuorumAttendanceRemoteSource,
    private val toolsConfig: ToolsConfig,
    private val workScheduler: WorkScheduler,
    private val dateUtil: DateUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val featureRepository: FeatureRepository,
    private val unitRepository: UnitRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * True while a post body runs; synchronizePost sets it with compareAndSet and clears it in a
     * finally block.
     */
    private val postLock = AtomicBoolean(false)

    /**
     * searchText is fixed when this is called, so a new search needs a new call, while a change of
     * report unit restarts paging through flatMapLatest.
     */
    fun getSummaryFlow(orgUuid: String?, searchText: String): Flow<PagingData<ClassQuorumAttendanceSummary>> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        // Pages of 100 rows; with placeholders enabled the list knows its full size before every
        // row has loaded.
        val pagingConfig = PagingConfig(pageSize = 100, enablePlaceholders = true)

        // combine re-emits whenever the paging data or the photo setting changes. Inside the
        // mapping, class names are read once with first(), so they are a snapshot. Attendance
        // stays a live flow from DateUtil.sacramentWeekSunday onward.
        val members = combine(
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                if (searchText.isNotEmpty()) {
                    searchClassMembers(memberDatabase, pagingConfig, orgUuid, searchText, unitNumber)
                } else {
                    getClassMembers(memberDatabase, pagingConfig, orgUuid, unitNumber)
                }
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { pagingData: PagingData<Individual>, photoEnabled: Boolean ->
            pagingData.map { individual ->
                individual.toClassQuorumAttendanceSummary(
                    classes = memberDatabase.classRollDao().findClassNamesForIndividualFlow(individual.uuid, individual.unitNumber).first(),
                    attendance = memberDatabase.classQuorumAttendanceDao().findAttendanceForIndividualFlow(
                        individual.uuid,
                        individual.unitNumber,
                        DateUtil.sacramentWeekSunday,
                    ),
                    photoEnabled = photoEnabled,
                )
            }
        }

        // Upstream work, including the per-row class-name queries, runs on the IO dispatcher, and
        // collectors receive values on their own context.
        return members.flowOn(ioDispatcher)
    }

    /**
     * Pager calls the factory each time it needs a fresh PagingSource, so every generation queries
     * with the same text, org and unit.
     */
    private fun searchClassMembers(
        memberDatabase: MemberDatabase,
        pagingConfig: PagingConfig,
        orgUuid: String?,
        searchText: String,
        unitNumber: Long,
    ): Flow<PagingData<Individual>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            memberDatabase.individualDao().searchAllForClassPagingSource(
                query = searchText,
                orgUuid = orgUuid,
                unitNumber = unitNumber,
            )
        }
    ).flow

    private fun getClassMembers(
        memberDatabase: MemberDatabase,
        pagingConfig: PagingConfig,
        orgUuid: String?,
        unitNumber: Long,
    ): Flow<PagingData<Individual>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            memberDatabase.individualDao().findAllForClassPagingSource(orgUuid = orgUuid, unitNumber = unitNumber)
        }
    ).flow

    /**
     * Arguments are positional, so their order must match the ClassQuorumAttendanceSummary
     * constructor exactly.
     */
    private fun Individual.toClassQuorumAttendanceSummary(
        classes: List<String>,
        attendance: Flow<List<DisplayClassQuorumAttendance>>,
        photoEnabled: Boolean,
    ) = ClassQuorumAttendanceSummary(
        uuid,
        householdUuid,
        individualId,
        unitNumber,
        displayName,
        sortName,
        sex,
        classes,
        attendance,
        photoEnabled,
    )

    /**
     * A null orgUuid means the unit's attendance orgs are used; a given orgUuid lists the filters
     * under that org.
     */
    fun getClassFiltersFlow(orgUuid: String?): Flow<List<OrgFilter>> = userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
        if (orgUuid == null) {
            getClassFiltersForOrgs(unitNumber)
        } else {
            getClassFiltersForParentOrg(unitNumber = unitNumber, orgUuid = orgUuid)
        }
    }

    /**
     * The filter list depends on how many attendance orgs the unit has. With none it returns a
     * single "all classes" entry whose uuid is null. With one, that org is treated as the parent
     * and its children are listed. With two or more, it lists those orgs that have members.
     */
    private fun getClassFiltersForOrgs(unitNumber: Long): Flow<List<OrgFilter>> {
        val database = memberDatabaseWrapper.getDatabase()
        return database.classQuorumAttendanceOrgDao().findAllOrgUuidsByUnitNumberFlow(unitNumber).flatMapLatest { orgUuids ->
            when {
                orgUuids.isEmpty() -> flowOf(listOf(OrgFilter.ClassOrgFilter(null, application.getString(org.valnoria.ldstools.ux.common.R.string.all_classes))))
                orgUuids.size == 1 -> {
                    val orgUuid = orgUuids.first()
                    getClassFiltersForParentOrg(unitNumber = unitNumber, orgUuid = orgUuid)
                }

                else -> {
                    database.organizationDao().findAllOrgFiltersForUnitAndHasMembersFlow(unitNumber = unitNumber, orgUuids = orgUuids)
                }
            }
        }
    }

    /**
     * Lists filters for the orgs under orgUuid in the unit, restricted to those that have members.
     */
    private fun getClassFiltersForParentOrg(unitNumber: Long, orgUuid: String) =
        memberDatabaseWrapper.getDatabase().organizationDao().findAllOrgFiltersForParentUnitAndHasMembersFlow(unitNumber, orgUuid)

    /**
     * With no orgUuid, the unit's attendance org is used only when there is exactly one, because
     * singleOrNull gives null for zero or several.
     */
    fun getOrgFilterTypeFlow(orgUuid: String?): Flow<OrgFilterType> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        val orgUuidFlow: Flow<String?> = if (orgUuid == null) {
            userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
                memberDatabase.classQuorumAttendanceOrgDao().findAllOrgUuidsByUnitNumberFlow(unitNumber).map { it.singleOrNull() }
            }
        } else flowOf(orgUuid)

        return orgUuidFlow.mapLatest { uuid ->
            val org = uuid?.let { memberDatabase.organizationDao().findByUuidFlow(it).first() }
            if (org == null) {
                OrgFilterType.CurrentUnit
            } else {
                OrgFilterType.ClassWithNameChange(org.classNameOrDefault.orEmpty())
            }
        }
    }

    /**
     * isNullOrBlank treats a blank orgUuid like null here, unlike getOrgFilterTypeFlow, which
     * checks only for null.
     */
    fun getClassFilterTitleFlow(orgUuid: String?, includeAll: Boolean = false): Flow<String> {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        return userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
            val orgUuidsFlow = if (orgUuid.isNullOrBlank()) {
                memberDatabase.classQuorumAttendanceOrgDao().findAllOrgUuidsByUnitNumberFlow(unitNumber)
            } else flowOf(listOf(orgUuid))

            // Example: three org uuids give the n_classes string formatted with 3, one uuid gives
            // that org's live class name, and none gives "all classes" only when includeAll is
            // set, otherwise "".
            orgUuidsFlow.flatMapLatest { orgUuids ->
                when {
                    orgUuids.isEmpty() -> flowOf(if (includeAll) application.getString(org.valnoria.ldstools.ux.common.R.string.all_classes) else "")
                    orgUuids.size == 1 -> {
                        val singleOrgUuid = orgUuids.first()
                        memberDatabase.organizationDao().findByUuidFlow(singleOrgUuid)
                            .map { it?.classNameOrDefault.orEmpty() }
                    }

                    else -> flowOf(application.getString(org.valnoria.ldstools.ux.common.R.string.n_classes, orgUuids.size))
                }
            }
        }
    }

    /**
     * Filtering is possible only with two or more filters. Zero orgs yields exactly one "all
     * classes" entry, and a single org yields that org's own children, which may be one or many.
     */
    fun canFilterFlow(): Flow<Boolean> = userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
        getClassFiltersForOrgs(unitNumber)
    }.mapLatest {
        it.size > 1
    }

    fun getClassesFlow(individualUuid: String, unitNumber: Long) =
        memberDatabaseWrapper.getDatabase().classRollDao().findClassNamesForIndividualFlow(individualUuid, unitNumber)

    /**
     * Attendance is limited to dates from DateUtil.sacramentWeekSunday onward, the same bound used
     * by getSummaryFlow.
     */
    fun getAttendanceFlow(individualUuid: String, unitNumber: Long) =
        memberDatabaseWrapper.getDatabase().classQuorumAttendanceDao().findAttendanceForIndividualFlow(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            sinceDate = DateUtil.sacramentWeekSunday,
        )

    /**
     * Runs in the application scope, so the write and the scheduling still finish if the caller's
     * scope is cancelled. The result is the value returned by scheduleClassQuorumAttendanceUpdate,
     * or null when the unit has no proxy value.
     */
    fun updateAttendanceAsync(individualUuid: String, unitNumber: Long, date: LocalDate, attended: Boolean): Deferred<UUID?> = appScope.async {
        updateAttendance(individualUuid, unitNumber, date, attended)
    }

    private suspend fun updateAttendance(individualUuid: String, unitNumber: Long, date: LocalDate, attended: Boolean): UUID? = coroutineScope {
        val database = memberDatabaseWrapper.getDatabase()
        // The proxy flag decides which update worker is scheduled; when isProxyUnit returns null
        // nothing is written.
        val proxyUnit = database.churchUnitDao().isProxyUnit(unitNumber) ?: return@coroutineScope null
        // Un-marking attendance is stored as a row with removed set, not as a delete, so the
        // removal can be sent to the server as a removed individual.
        database.classQuorumAttendanceDao().insert(
            ClassQuorumAttendance(
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                date = date,
                removed = !attended,
                dirty = true,
            )
        )
        // Scheduled after the insert, so the row is already dirty when the worker reads it.
        workScheduler.scheduleClassQuorumAttendanceUpdate(proxyUnit)
    }

    /**
     * The change lists are returned whether or not the post succeeds, so the caller knows which
     * rows were involved.
     */
    suspend fun postAttendance(proxy: Boolean): PostAttendanceResponse = synchronizePost {
        var success = false
        var retry = false
        var changes = listOf<ClassQuorumAttendanceChangeId>()
        var visitorChanges = listOf<ClassQuorumAttendanceVisitorChange>()
        try {
            val database = memberDatabaseWrapper.getDatabase()
            val proxyUnits = database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
            val dirtyAttendance = database.classQuorumAttendanceDao().findAllDirtyForUnits(proxyUnits)
            val dirtyVisitors = database.classQuorumAttendanceVisitorDao().findAllDirtyForUnits(proxyUnits)

            // With nothing dirty it reports success with empty lists and makes no network call.
            if (dirtyAttendance.isEmpty() && dirtyVisitors.isEmpty()) return@synchronizePost PostAttendanceResponse(
                success = true,
                retry = false,
                classQuorumAttendanceChanges = changes,
                classQuorumVisitorChanges = visitorChanges,
            )

            // The keys are captured before sending, so the markDirtyAndSyncing calls below touch
            // only these rows, even if new edits arrive meanwhile.
            changes = dirtyAttendance.map { ClassQuorumAttendanceChangeId(it.unitNumber, it.individualUuid, it.date) }
            visitorChanges = dirtyVisitors.map { ClassQuorumAttendanceVisitorChange(it.unitNumber, it.type, it.date) }

            // Nested grouping: unit number, then date, then that unit's dirty rows for the date.
            val attendanceMap = dirtyAttendance
                .groupBy { it.unitNumber }
                .mapValues { unitEntry ->
                    unitEntry.value.groupBy { it.date }
                }

            // A unit that appears in both maps is handled once, since the keys form a set.
            // Example: dirty rows for unit 5 on two Sundays in March and one in April become two
            // updates for unit 5: one holds the two March weeks and the other holds the April
            // week.
            val visitorsMap = dirtyVisitors
                .groupBy { it.unitNumber }
                .mapValues { unitEntry ->
                    unitEntry.value.groupBy { it.date }
                }

            // One update per unit and month, holding that month's weeks
            val updates = (attendanceMap.keys + visitorsMap.keys).mapNotNull { unitNumber -> getDtoWeeks(attendanceMap[unitNumber], visitorsMap[unitNumber])?.groupBy { it.week.copy(day = null) }?.let { weekMap -> weekMap.mapNotNull { (month, weekList) -> DtoClassQuorumAttendanceUpdate(unitNumber, month, weekList) } } }.flatten()

            // Rows stay dirty but are flagged as syncing while the request is in flight.
            markDirtyAndSyncing(database, changes, visitorChanges, dirty = true, syncing = true)

            when (val response = classQuorumAttendanceRemoteSource.updateAttendance(updates, proxy)) {
                // For these errors the rows stay dirty and syncing is cleared, so a later post
                // sends them again. A retry is requested for every error here except NoToken.
                ClassQuorumAttendanceResponse.Error.Device,
                ClassQuorumAttendanceResponse.Error.NoNetwork,
                ClassQuorumAttendanceResponse.Error.Unknown,
                ClassQuorumAttendanceResponse.Error.NoToken,
                ClassQuorumAttendanceResponse.Error.Server,
                    -> {
                    markDirtyAndSyncing(database, changes, visitorChanges, dirty = true, syncing = false)
                    retry = response != ClassQuorumAttendanceResponse.Error.NoToken
                }

                // Without permission the rows are no longer dirty, so they will not be sent again,
                // but they stay in the local database.
                ClassQuorumAttendanceResponse.Error.NoPermission -> {
                    markDirtyAndSyncing(database, changes, visitorChanges, dirty = false, syncing = false)
                    Logger.w { "Failed to update class quorum attendance: No Permission" }
                }

                is ClassQuorumAttendanceResponse.Error.Request -> {
                    // A rejected request keeps the rows dirty, but retry stays false.
                    markDirtyAndSyncing(database, changes, visitorChanges, dirty = true, syncing = false)
                    val type = response.details?.data?.type
                    Logger.w { "Failed to update class quorum attendance: $type" }
                }

                is ClassQuorumAttendanceResponse.Success -> {
                    // The server's reply replaces local data through the same path a fetch uses,
                    // and only then is success set.
                    saveClassQuorumAttendance(response.data, database)
                    success = true
                }
            }
        } catch (e: Exception) {
            // Any exception leaves success and retry false, and the change lists keep whatever had
            // been built before the failure.
            Logger.e(e) { "Failed to post Class Quorum Attendance Changes" }
        }

        PostAttendanceResponse(
            success = success,
            retry = retry,
            classQuorumAttendanceChanges = changes,
            classQuorumVisitorChanges = visitorChanges,
        )
    }

    /**
     * Returns null when no date has content, and the caller's mapNotNull then drops that unit.
     * Example: a date with individual a attending, individual b removed and no visitor rows gives
     * present [a], removed [b] and null visitors.
     */
    private fun getDtoWeeks(attendanceMap: Map<LocalDate, List<ClassQuorumAttendance>>?, visitorsMap: Map<LocalDate, List<ClassQuorumAttendanceVisitor>>?): List<DtoClassQuorumAttendanceWeekUpdate>? {
        // Both key sets are Sets, so the plus is a union and a date present in both maps yields a
        // single week.
        val dates = attendanceMap?.keys.orEmpty() + visitorsMap?.keys.orEmpty()
        return dates.mapNotNull { date ->
            val present = mutableListOf<String>()
            val removed = mutableListOf<String>()
            attendanceMap?.get(date)?.forEach { attendance ->
                when {
                    attendance.removed -> removed.add(attendance.individualUuid)
                    else -> present.add(attendance.individualUuid)
                }
            }
            val visitors = visitorsMap?.get(date)?.mapToVisitors()

            // nullIfEmpty makes the DTO carry null instead of an empty list. A date with no
            // attendance and no visitors is skipped.
            if (present.isNotEmpty() || removed.isNotEmpty() || visitors != null) DtoClassQuorumAttendanceWeekUpdate(date.toPartialDate(), visitors, present.nullIfEmpty(), removed.nullIfEmpty()) else null
        }.nullIfEmpty()
    }

    /**
     * ensureActive after each unit stops between units on cancellation. Units saved before that
     * point stay committed, because each save has its own transaction.
     */
    private suspend fun saveClassQuorumAttendance(dtoAttendance: List<DtoClassQuorumAttendance>, database: MemberDatabase) = coroutineScope {
        dtoAttendance.forEach { dtoClassQuorumAttendance ->
            saveAttendance(dtoClassQuorumAttendance, database).also { ensureActive() }
        }
    }

    /**
     * Dirty rows for the unit are read before the transaction and passed into the week conversion
     * together with the server weeks.
     */
    suspend fun saveAttendance(dto: DtoClassQuorumAttendance, database: MemberDatabase = memberDatabaseWrapper.getDatabase()): Unit = coroutineScope {
        val unitNumber = dto.unitNumber
        val weeks = dto.weeks

        val dirtyAttendance = database.classQuorumAttendanceDao().findAllDirtyForUnits(listOf(unitNumber))
        val dirtyVisitors = database.classQuorumAttendanceVisitorDao().findAllDirtyForUnits(listOf(unitNumber))

        val attendanceData = mapAttendanceData(unitNumber, weeks, dirtyAttendance = dirtyAttendance, dirtyVisitors = dirtyVisitors)

        // Old-row cleanup, deletion of missing rows, the inserts and the unit's timestamp update
        // commit together or not at all.
        database.withTransaction {
            cleanUpOldQuarter(database)
            // The deletion runs only when the reply has at least one week date that parses;
            // otherwise existing rows are left alone.
            attendanceData.dates?.let {
                database.classQuorumAttendanceDao().deleteMissingAttendance(unitNumber, it)
            }
            attendanceData.insertList?.let { database.classQuorumAttendanceDao().insertAll(it) }
            attendanceData.weekList?.let { database.classQuorumAttendanceWeekDao().insertAll(it) }
            attendanceData.visitorsList?.let { database.classQuorumAttendanceVisitorDao().insertAll(it) }
            database.unitDataDao().updateClassQuorumAttendanceTime(unitNumber)
        }
    }

    /**
     * A week whose date is missing or does not parse adds no date and no week row, but its
     * attendance and visitors are still converted. editable is true only when the server sends
     * true explicitly, so null becomes false.
     */
    private fun mapAttendanceData(unitNumber: Long, weeks: List<DtoClassQuorumAttendanceWeek>?, dirtyAttendance: List<ClassQuorumAttendance>, dirtyVisitors: List<ClassQuorumAttendanceVisitor>): AttendanceData {
        val dates = mutableListOf<LocalDate>()
        val insertList = mutableListOf<ClassQuorumAttendance>()
        val insertVisitorsList = mutableListOf<ClassQuorumAttendanceVisitor>()
        val weekList = mutableListOf<ClassQuorumAttendanceWeek>()

        weeks?.forEach { week ->
            week
                .week
                ?.toNullableLocalDate()
                ?.let { date ->
                    dates.add(date)
                    weekList.add(ClassQuorumAttendanceWeek(unitNumber, date, week.editable == true))
                }
            insertList.addAll(week.toClassQuorumAttendance(unitNumber, dirtyAttendance))
            insertVisitorsList.addAll(week.toClassQuorumAttendanceVisitors(unitNumber, dirtyVisitors))
        }

        return AttendanceData(
            dates = dates.nullIfEmpty(),
            insertList = insertList.nullIfEmpty(),
            visitorsList = insertVisitorsList.nullIfEmpty(),
            weekList = weekList.nullIfEmpty(),
        )
    }

    /**
     * Example: with a setting of 1 in a quarter that starts in April, the base date is January 1.
     * dateUtil.getCurrentSunday then turns that date into the cutoff, and week and attendance rows
     * older than the cutoff are deleted.
     */
    private suspend fun cleanUpOldQuarter(database: MemberDatabase) {
        val previousQuarters = toolsConfig.classQuorumAttendancePreviousQuarters
        val numberOfQuartersSunday = dateUtil.getQuarter().minusQuarters(previousQuarters)
            .months
            .first().atDay(1)
            .let { dateUtil.getCurrentSunday(it) }
        database.classQuorumAttendanceWeekDao().deleteForOlderThanDate(numberOfQuartersSunday)
        database.classQuorumAttendanceDao().deleteForOlderThanDate(numberOfQuartersSunday)
    }

    /**
     * Both tables are updated in one transaction, so attendance and visitor flags never disagree.
     */
    private suspend fun markDirtyAndSyncing(
        database: MemberDatabase,
        ids: List<ClassQuorumAttendanceChangeId>,
        visitors: List<ClassQuorumAttendanceVisitorChange>,
        dirty: Boolean,
        syncing: Boolean,
    ) {
        database.withTransaction {
            database.classQuorumAttendanceDao().markDirtyChangesWithIds(ids, dirty = dirty, syncing = syncing)
            database.classQuorumAttendanceVisitorDao().markDirtyChangesWithIds(visitors, dirty = dirty, syncing = syncing)
        }
    }

    /**
     * Clears both dirty and syncing for the given keys, as the NoPermission branch does.
     */
    suspend fun markNotDirty(ids: List<ClassQuorumAttendanceChangeId>, visitors: List<ClassQuorumAttendanceVisitorChange>) {
        markDirtyAndSyncing(memberDatabaseWrapper.getDatabase(), ids, visitors, dirty = false, syncing = false)
    }

    // Waits for the post lock, giving up with an unsuccessful response after too many attempts
    private suspend inline fun synchronizePost(block: () -> PostAttendanceResponse): PostAttendanceResponse {
        var attempts = 0
        // attempts is checked before it is incremented, so the method gives up on the 52nd failed
        // compareAndSet, after 51 delays of 100 ms, which is about 5.1 seconds. Giving up returns
        // a response with success false, retry false and no changes.
        while (!postLock.compareAndSet(false, true)) {
            if (attempts++ > MAX_POST_AWAIT_ATTEMPTS) {
                return PostAttendanceResponse(
                    success = false,
                    retry = false,
                    classQuorumAttendanceChanges = listOf(),
                    classQuorumVisitorChanges = listOf(),
                )
            }
            delay(POST_DELAY_MS)
        }

        // Because the function is inline, the block may call suspend functions. The finally block
        // releases the lock even when the block throws, returns early with return@synchronizePost,
        // or is cancelled.
        try {
            return block()
        } finally {
            postLock.set(false)
        }
    }

    /**
     * Returns true for the no-op cases: maintenance, data already present, or no eligible unit.
     * Returns false when the post fails or the fetch returns null.
     */
    suspend fun refreshAttendanceForCurrentUnitAsync(force: Boolean): Deferred<Boolean> = appScope.async(ioDispatcher) {
        val previousQuarters = toolsConfig.classQuorumAttendancePreviousQuarters
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        val currentUnitNumber = userPreferenceDataSource.currentReportUnitNumberFlow.first()
        val currentSunday = dateUtil.getCurrentSunday()
        val numberOfQuartersSunday = dateUtil.getQuarter().minusQuarters(previousQuarters)
            .months
            .first().atDay(1)
            .let { dateUtil.getCurrentSunday(it) }

        if (toolsConfig.isInMaintenance()) return@async true

        // Without force, the fetch is skipped only when both the cutoff week and the current week
        // are already stored for the unit.
        if (!force) {
            val hasAnyWeekNumberOfQuarterBefore = memberDatabase.classQuorumAttendanceWeekDao().hasDateForUnit(currentUnitNumber, numberOfQuartersSunday)
            val hasCurrentWeek = memberDatabase.classQuorumAttendanceWeekDao().hasDateForUnit(currentUnitNumber, currentSunday)
            if (hasAnyWeekNumberOfQuarterBefore && hasCurrentWeek) {
                return@async true
            }
        }

        // The current unit and its child units are all candidates for the fetch.
        val childUnitNumbers = unitRepository.getChildUnitNumbersByParentUnitNumbers(unitNumbers = listOf(currentUnitNumber))

        val unitNumbers = childUnitNumbers + currentUnitNumber

        val units = featureRepository
            .getUnitWithProxyByUnitNumber(featureTypes = listOf(FeatureType.CLASS_QUORUM_ATTENDANCE), unitNumbers = unitNumbers)
            .groupBy { it.proxy }

        val proxyUnits = units[true].orEmpty()
        val nonProxyUnits = units[false].orEmpty()
        // The group that contains the current unit is used, and the non-proxy group wins if the
        // current unit appears in both. If it appears in neither, nothing is fetched.
        val unitToUse = when {
            nonProxyUnits.any { it.unitNumber == currentUnitNumber } -> nonProxyUnits
            proxyUnits.any { it.unitNumber == currentUnitNumber } -> proxyUnits
            else -> return@async true
        }

        if (unitToUse.isEmpty()) return@async true

        // groupBy on proxy guarantees that every unit in the group shares this flag.
        val proxy = unitToUse.first().proxy
        val unitIds = unitToUse.map { it.unitNumber }

        // Fetching only after a successful post means local dirty edits are sent before server
        // data is saved over them.
        val response = postAttendance(proxy)

        if (!response.success) return@async false

        // The count includes both end Sundays. Example: from January 5 to March 30 WEEKS.between
        // gives 12, so 13 weeks are requested.
        val numberOfWeeks = ChronoUnit.WEEKS.between(numberOfQuartersSunday, currentSunday) + 1
        val dtoAttendance = classQuorumAttendanceRemoteSource.fetchAttendance(unitIds, proxy, numberOfWeeks) ?: return@async false

        saveClassQuorumAttendance(dtoAttendance, memberDatabase)

        return@async true
    }

    suspend fun getLastOfflineMessageShown() = userPreferenceDataSource.classQuorumAttendanceLastOfflineMessageShown.first()

    /**
     * The default time is evaluated at each call, so it records when the message was shown.
     */
    fun setLastOfflineMessageShownAsync(time: OffsetDateTime = OffsetDateTime.now()): Job = appScope.launch {
        userPreferenceDataSource.setClassQuorumAttendanceLastOfflineMessageShown(time)
    }

    /**
     * Emits the visitors field of the unit's combined permissions, re-queried whenever the current
     * report unit changes.
     */
    fun getHasVisitorsPermissionFlow(): Flow<Long> = userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
        memberDatabaseWrapper.getDatabase().classQuorumAttendanceDao().findCombinedPermissionsForUnit(unitNumber).map {
            it.visitors
        }
    }

    /**
     * Each visitor type and date becomes a dirty row for the current report unit. The value is
     * converted with toInt, and nothing is saved when the unit has no proxy value.
     */
    fun saveVisitorCountAsync(changeMap: Map<VisitorType, VisitorSaveData>): Job = appScope.launch(ioDispatcher) {
        val unitNumber = userPreferenceDataSource.currentReportUnitNumberFlow.first()
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        val proxyUnit = memberDatabase.churchUnitDao().isProxyUnit(unitNumber) ?: return@launch

        val attendance = changeMap.flatMap { (type, visitorData) ->
            visitorData.values.map { (date, value) ->
                ClassQuorumAttendanceVisitor(
                    unitNumber = unitNumber,
                    type = type,
                    date = date,
                    count = value.toInt(),
                    dirty = true,
                )
            }
        }

        memberDatabase.classQuorumAttendanceVisitorDao().insertAll(attendance)

        workScheduler.scheduleClassQuorumAttendanceUpdate(proxyUnit)
    }

    /**
     * The database reads run once per unit emission, so later edits appear only when the unit flow
     * emits again. There is one map entry per permitted visitor type, and a week with no stored
     * row gets a count of 0.
     */
    fun getVisitorDataForUnit(): Flow<Map<VisitorType, List<VisitorAttendance>>> = userPreferenceDataSource.currentReportUnitNumberFlow.mapLatest { unitNumber ->
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        buildMap {
            val permissions = memberDatabase.classQuorumAttendancePermissionDao().findPermissionsForUnit(unitNumber, AttendancePermission.visitors)
            // The weeks are reversed from the DAO's order, and that order sets the order of each
            // VisitorAttendance list.
            val weeks = memberDatabase.classQuorumAttendanceWeekDao().findAttendanceWeeksForUnitNumber(unitNumber, DateUtil.sacramentWeekSunday).reversed()
            val weekDates = weeks.map { it.date }

            permissions.forEach { permission ->
                val attendance = memberDatabase.classQuorumAttendanceVisitorDao().findAllForUnitTypeAndDates(unitNumber, permission.type, weekDates)

                val attendanceMap = attendance.associateBy { it.date }
                put(
                    permission.type,
                    weeks.map { week ->
                        VisitorAttendance(
                            type = permission.type,
                            date = week.date,
                            count = attendanceMap[week.date]?.count ?: 0,
                            editable = week.editable,
                        )
                    }
                )
            }
        }
    }

    /**
     * An explicit unitNumber takes precedence, but the flow still restarts whenever the current
     * report unit emits.
     */
    fun getHasEditPermissionFlow(unitNumber: Long?): Flow<Boolean> = userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { currentUnitNumber ->
        memberDatabaseWrapper.getDatabase().classQuorumAttendanceDao().findCombinedEditPermissionsForUnit(unitNumber ?: currentUnitNumber).map {
            it.hasAnyEdit()
        }
    }

    suspend fun hasAnyEditPermissions() = memberDatabaseWrapper.getDatabase().classQuorumAttendanceDao().findAnyEditPermissions()

    /**
     * Each proxy flag value is checked on its own, so zero, one or two workers are scheduled.
     */
    suspend fun rescheduleUpdateWorkers() {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        if (memberDatabase.classQuorumAttendanceDao().hasDirtyRecords(false)) {
            workScheduler.scheduleClassQuorumAttendanceUpdate(false)
        }
        if (memberDatabase.classQuorumAttendanceDao().hasDirtyRecords(true)) {
            workScheduler.scheduleClassQuorumAttendanceUpdate(true)
        }
    }

    companion object {
        /**
         * With the 100 ms delay, this bounds the wait for the post lock to about five seconds.
         */
        private const val MAX_POST_AWAIT_ATTEMPTS = 50
        private const val POST_DELAY_MS = 100L
    }
}
