/*
 * Keeps a unit's sacrament attendance in the local member database in step with a remote source. A
 * local edit writes a week row, recalculates that month's percentage and schedules an update
 * worker. postSacramentAttendance marks dirty weeks as syncing, sends them grouped by unit and
 * month, and then sets their flags according to the response. Fetches are gated by a stored etag
 * and a recheck interval, and saveAttendance keeps unsent local edits in editable months instead
 * of taking the server values. The dirty and syncing flags on week rows are the state shared by
 * the edit, post and fetch paths.
 */
package org.valnoria.ldstools.model.repository.sacrament

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonthUpdate
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceWeekUpdate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.sync.EtagType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek
import org.valnoria.ldstools.database.member.entities.sync.SyncEtag
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceMonthData
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.report.toSacramentAttendanceMonth
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceSyncingFlags
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Injected with the application scope, so saves and fetches launched here are not cancelled with
 * the caller. Every read and write goes through memberDatabaseWrapper.database, which is looked up
 * again on each call.
 */
@Reusable
class SacramentAttendanceRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val sacramentAttendanceRemoteSource: SacramentAttendanceRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val dateUtil: DateUtil,
    internal val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Follows the selected report unit number and switches to that unit's row whenever the
     * preference changes. Null numbers and units missing from the database are filtered out, so
     * the flow emits nothing until both exist.
     */
    fun getCurrentUnitFlow(): Flow<ChurchUnit> = userPreferenceDataSource.currentReportUnitNumberFlow.filterNotNull()
        .flatMapLatest { memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(it) }.filterNotNull()

    /**
     * Returns the launched Job so a caller can wait for the write. If isProxyUnit gives null for
     * the unit, nothing is saved and no worker is scheduled.
     */
    fun saveAttendanceAsync(unitNumber: Long, date: LocalDate, attendance: Int?): Job = appScope.launch(ioDispatcher) {
        val month = date.toYearMonth()
        val memberDatabase = memberDatabaseWrapper.database
        val isProxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber) ?: return@launch
        // The week write and the month recalculation share one transaction, so the stored month
        // percentage always matches its weeks.
        memberDatabase.withTransaction {
            memberDatabase.sacramentAttendanceWeekDao()
                .updateAttendance(unitNumber, month, date.dayOfMonth, attendance)
            memberDatabase.sacramentAttendanceMonthDao().calculatePercentageForMonth(unitNumber, month)
        }
        // Runs after the commit so the worker finds the new dirty week. The proxy flag picks which
        // of the two update workers is scheduled.
        workScheduler.scheduleSacramentAttendanceUpdate(isProxy)
    }

    /**
     * The month list is observed, and each emission is mapped to display data. The months are
     * those after the current month minus TOTAL_MONTHS_TO_SHOW; for a current month of June, that
     * boundary is May of the previous year.
     */
    fun getAttendanceFlow(
        unitNumber: Long,
        today: LocalDate = LocalDate.now(),
    ): Flow<List<SacramentAttendanceMonthData>> {
        val memberDatabase = memberDatabaseWrapper.database
        val currentMonth = YearMonth.now()
        // Months before this boundary are shown without week rows. Months from it onward load
        // their weeks.
        val firstUpdatableMonth = dateUtil.getPreviousQuarterYearMonth(currentMonth)
        return combine(
            memberDatabase.sacramentAttendanceMonthDao()
                .findMonthsAfterMonthFlow(unitNumber, currentMonth.minusMonths(TOTAL_MONTHS_TO_SHOW)),
            memberDatabase.sacramentAttendanceWeekDao()
                .findCurrentWeekFlow(unitNumber, currentMonth, today.dayOfMonth),
        ) { months, currentWeek ->
            months.map { month ->
                SacramentAttendanceMonthData(
                    month = month,
                    weeks = if (month.month.isBefore(firstUpdatableMonth)) {
                        emptyList()
                    } else {
                        // This query is a plain suspend call inside the transform, so week lists
                        // are read again only when the month list or the current week emits.
                        memberDatabase.sacramentAttendanceWeekDao()
                            .findAllWeeksForMonth(unitNumber, month.month)
                    },
                    currentWeek =
                        currentWeek.takeIf { currentWeek?.month == month.month },
                )
            }
        }
    }

    /**
     * Returns success, whether a retry is wanted, and the weeks that were read as dirty. The
     * caller can pass those weeks to markNotDirty after a success.
     */
    suspend fun postSacramentAttendance(proxy: Boolean): SacramentAttendanceWorkerResponse = coroutineScope {
        var success = false
        var retry = false
        var dirtyWeeks: List<SacramentAttendanceWeek> = emptyList()
        try {
            val memberDatabase = memberDatabaseWrapper.database
            // The dirty weeks are read and flagged dirty and syncing in one transaction, so an
            // edit cannot land between the read and the flag update.
            val sacramentAttendanceUpdates = memberDatabase.withTransaction {
                dirtyWeeks = memberDatabase.sacramentAttendanceWeekDao().findAllDirtyWeeks(proxy)
                memberDatabase.sacramentAttendanceWeekDao().markWeeksAsSyncing(
                    dirtyWeeks
                        .map { SacramentAttendanceSyncingFlags(it.unitNumber, it.month, it.day, true, true) },
                )
                // Builds one update per unit and month pair. For example, two dirty weeks in one
                // month of a unit plus one in another month give two updates, the first carrying
                // two weeks.
                dirtyWeeks.groupBy { it.unitNumber to it.month }
                    .map { (key, weeks) ->
                        val (unitNumber, month) = key
                        DtoSacramentAttendanceMonthUpdate(
                            unitNumber = unitNumber,
                            month = PartialDate.newInstance(month.year, month.monthValue),
                            weeks = weeks.map { week ->
                                DtoSacramentAttendanceWeekUpdate(
                                    week = PartialDate.newInstance(
                                        month.year,
                                        month.monthValue,
                                        week.day,
                                    ),
                                    value = week.value,
                                )
                            },
                        )
                    }
            }
            // The network call runs outside any transaction, so other writes are not blocked and a
            // fetch arriving meanwhile sees the syncing flags set above; the flag updates below
            // commit together, and a thrown exception resets the syncing flags in the catch below.
            val response = sacramentAttendanceRemoteSource.updateAttendance(
                sacramentAttendanceUpdates,
                proxy,
            )
            memberDatabase.withTransaction {
                when (response) {
                    // On these errors the weeks stay dirty with syncing cleared, so a later post
                    // sends them again. Retry is requested for all of them except NoToken.
                    SacramentAttendanceResponse.Error.Unknown,
                    SacramentAttendanceResponse.Error.NoToken,
                    SacramentAttendanceResponse.Error.Device,
                    SacramentAttendanceResponse.Error.Server,
                    SacramentAttendanceResponse.Error.NoNetwork,
                    -> {
                        memberDatabase.sacramentAttendanceWeekDao().markWeeksAsSyncing(
                            dirtyWeeks.map {
                                SacramentAttendanceSyncingFlags(
                                    it.unitNumber,
                                    it.month,
                                    it.day,
                                    true,
                                    false,
                                )
                            },
                        )
                        retry = response != SacramentAttendanceResponse.Error.NoToken
                    }

                    is SacramentAttendanceResponse.Error.Request -> {
                        memberDatabase.sacramentAttendanceWeekDao().markWeeksAsSyncing(
                            dirtyWeeks.map {
                                SacramentAttendanceSyncingFlags(
                                    it.unitNumber,
                                    it.month,
                                    it.day,
                                    true,
                                    false,
                                )
                            },
                        )
                        Logger.w { "Failed to update sacrament attendance: ${response.details?.data?.type}" }
                    }

                    // Both flags are cleared, so these edits are no longer treated as dirty and
                    // are not sent again.
                    SacramentAttendanceResponse.Error.NoPermission -> {
                        memberDatabase.sacramentAttendanceWeekDao().markWeeksAsSyncing(
                            dirtyWeeks.map {
                                SacramentAttendanceSyncingFlags(
                                    it.unitNumber,
                                    it.month,
                                    it.day,
                                    false,
                                    false,
                                )
                            },
                        )
                        Logger.w("Failed to update sacrament attendance: No Permission")
                    }

                    is SacramentAttendanceResponse.Success -> {
                        // The returned months are stored in the same transaction as the response
                        // handling. The sent weeks keep the flags set before the request;
                        // markNotDirty clears flags for a list of weeks such as the one returned.
                        saveAttendance(memberDatabase, response.data)
                        success = true
                    }

                    else -> Unit
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the request, sets the weeks back to dirty and not
            // syncing. runCatching keeps a failure in that reset from escaping. If the throw comes
            // before the dirty weeks are read, the list is empty and nothing is reset.
            Logger.e("Failed to post Sacrament Attendance", e)
            runCatching {
                memberDatabaseWrapper.database.sacramentAttendanceWeekDao().markWeeksAsSyncing(
                    dirtyWeeks.map { SacramentAttendanceSyncingFlags(it.unitNumber, it.month, it.day, true, false) },
                )
            }
        }
        // success and retry stay false unless a branch above set them before any exception.
        SacramentAttendanceWorkerResponse(success, retry, dirtyWeeks)
    }

    /**
     * Clears both flags for the given weeks without rewriting their values; a week whose value
     * changed locally after it was read stays dirty so it is sent again.
     */
    suspend fun markNotDirty(weeks: List<SacramentAttendanceWeek>): Unit = coroutineScope {
        val memberDatabase = memberDatabaseWrapper.database
        memberDatabase.withTransaction {
            val weekDao = memberDatabase.sacramentAttendanceWeekDao()
            weekDao.markWeeksAsSyncing(
                weeks.groupBy { it.unitNumber to it.month }.flatMap { (key, sent) ->
                    val current = weekDao.findAllWeeksForMonth(key.first, key.second)
                    sent.map { week ->
                        val unchanged = current.firstOrNull { it.day == week.day }?.value == week.value
                        SacramentAttendanceSyncingFlags(week.unitNumber, week.month, week.day, !unchanged, false)
                    }
                },
            )
        }
    }

    /**
     * Uses the current unit number preference, not the report unit used by getCurrentUnitFlow, and
     * suspends until it is non-null. The Deferred carries fetchAttendanceForUnit's result.
     */
    fun fetchAttendanceForCurrentUnitAsync(force: Boolean): Deferred<Boolean> = appScope.async(ioDispatcher) {
        val unitNumber = userPreferenceDataSource.currentUnitNumberFlow.filterNotNull().first()
        fetchAttendanceForUnit(unitNumber, force)
    }

    private suspend fun fetchAttendanceForUnit(
        unitNumber: Long,
        force: Boolean,
    ): Boolean = coroutineScope {
        // During maintenance it reports success without contacting the remote source.
        if (toolsConfig.isInMaintenance()) return@coroutineScope true
        val memberDatabase = memberDatabaseWrapper.database
        // A unit not found in the database gives false.
        val isProxy = memberDatabase.churchUnitDao().isProxyUnit(unitNumber) ?: return@coroutineScope false
        val etagDate = memberDatabase.syncEtagDao().findEtag(EtagType.SACRAMENT_ATTENDANCE, unitNumber)
        // Skip the fetch while the last sync is still recent enough
        if (!force && etagDate != null && etagDate.date?.plusSeconds(toolsConfig.ministeringRecheckSeconds)
                ?.isAfter(OffsetDateTime.now()) == true
        ) {
            // For example, with a recheck of 3600 seconds and a last sync ten minutes ago, the
            // stored date plus 3600 seconds is still after now, so the fetch is skipped. An etag
            // row with a null date never skips.
            return@coroutineScope true
        }
        // The stored etag is sent along with the request, and the reply gives back a response list
        // and the new etag.
        val (response, currentEtag) =
            sacramentAttendanceRemoteSource.getAttendanceForUnit(unitNumber, etagDate?.etag, isProxy)
        memberDatabase.withTransaction {
            // A blank etag is not stored, so the next fetch sends the previous one. Storing now as
            // the date restarts the recheck window.
            if (!currentEtag.isNullOrBlank()) {
                memberDatabase.syncEtagDao().insert(
                    SyncEtag(EtagType.SACRAMENT_ATTENDANCE, unitNumber, currentEtag, OffsetDateTime.now()),
                )
            }
            if (response != null) {
                saveAttendance(memberDatabase, response)
            }
        }
        // True when months came back or a new etag was stored. False only when both are missing.
        response != null || currentEtag.isNullOrBlank().not()
    }

    /**
     * Takes the database from the caller, and both callers invoke it inside their own transaction,
     * so the dirty checks and inserts commit with the rest of that work.
     */
    internal suspend fun saveAttendance(
        memberDatabase: MemberDatabase,
        sacramentAttendance: List<DtoSacramentAttendanceMonth>,
    ): Unit = coroutineScope {
        val attendanceMonths = mutableListOf<SacramentAttendanceMonth>()
        val attendanceWeeks = mutableListOf<SacramentAttendanceWeek>()
        // A month that fails conversion is skipped together with all its weeks. A week without a
        // day is dropped.
        sacramentAttendance.forEach { sacramentAttendanceMonth ->
            val month = sacramentAttendanceMonth.toSacramentAttendanceMonth() ?: return@forEach
            attendanceMonths.add(month)
            attendanceWeeks.addAll(
                sacramentAttendanceMonth.weeks?.mapNotNull { sacramentAttendanceWeek ->
                    val day = sacramentAttendanceWeek.week?.day ?: return@mapNotNull null
                    // Local edits that have not been sent yet are kept instead of the server values
                    if (month.editable && memberDatabase.sacramentAttendanceWeekDao()
                            .isAttendanceDirtyAndNotSyncing(month.unitNumber, month.month, day)
                    ) {
                        null
                    } else {
                        SacramentAttendanceWeek(
                            unitNumber = month.unitNumber,
                            month = month.month,
                            day = day,
                            value = sacramentAttendanceWeek.value,
                        )
                    }
                } ?: emptyList(),
            )
        }
        // Months and weeks are collected first and inserted in two batches, months before weeks.
        memberDatabase.sacramentAttendanceMonthDao().insertAll(attendanceMonths)
        memberDatabase.sacramentAttendanceWeekDao().insertAll(attendanceWeeks)
    }

    /**
     * Checks the non-proxy and proxy sets separately and schedules a worker for each set that has
     * dirty weeks. For example, if only proxy weeks are dirty, only the proxy worker is scheduled.
     */
    suspend fun rescheduleUpdateWorkers() {
        val memberDatabase = memberDatabaseWrapper.database
        if (memberDatabase.sacramentAttendanceWeekDao().hasDirtyAttendance(false)) {
            workScheduler.scheduleSacramentAttendanceUpdate(false)
        }
        if (memberDatabase.sacramentAttendanceWeekDao().hasDirtyAttendance(true)) {
            workScheduler.scheduleSacramentAttendanceUpdate(true)
        }
    }

    companion object {
        /**
         * The number of months subtracted from the current month to find the oldest month shown by
         * getAttendanceFlow.
         */
        private const val TOTAL_MONTHS_TO_SHOW = 13L
    }
}
