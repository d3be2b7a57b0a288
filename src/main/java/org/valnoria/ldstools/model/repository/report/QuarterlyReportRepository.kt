/*
 * Connects two Room databases, the user's preferences, a remote tools service and a work scheduler
 * to read, refresh, verify and submit quarterly reports. The member database holds downloaded
 * report data, and the record-member-info database holds the user's local answers: section
 * verifications, convert answers, submission state and reminder dates. Most read flows start from
 * currentReportUnitNumberFlow and use transformLatest or flatMapLatest, so a change of unit
 * cancels the query for the previous unit. Refreshing resolves a unit, asks for more or fewer
 * quarters depending on what is stored, skips stale-free data and saves each downloaded report in
 * one transaction. The top-level extension functions map DTOs to entities, returning null when a
 * required field is missing.
 */
package org.valnoria.ldstools.model.repository.report

import android.app.Application
import androidx.room.withTransaction
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertData
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryIndividual
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportPersonnel
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertData
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmission
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerified
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.webservice.tools.source.SubmitQuarterlyReportResponse
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryData2
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryDataWithQuarter
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSectionData
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.quarterlyreport.detail.FilterButton
import org.valnoria.ldstools.ux.quarterlyreport.nullIfZero
import org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportStatusFilter
import org.valnoria.ldstools.work.WorkScheduler
import java.util.Locale
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportConvert
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportConvertUpdate
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportEntry
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportEntryPerson
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportSection
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportUpdate

/**
 * Singleton repository whose fire-and-forget writes run in the injected application scope and
 * return their Job, so callers can wait for a write or ignore it, and the work outlives any screen
 * scope.
 */
@Singleton
class QuarterlyReportRepository @Inject constructor(
    private val toolsRemoteSource: ToolsRemoteSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val notificationRepository: NotificationRepository,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    internal val workScheduler: WorkScheduler,
    internal val toolsConfig: ToolsConfig,
    private val application: Application,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    // region entries

    fun findAllEntriesForUnitAndReportAndPastQuartersFlow(
        unit: ChurchUnit,
        entryType: String,
        sectionId: Int
    ): Flow<List<QuarterlyReportEntryDataWithQuarter>> =
        memberDatabaseWrapper.database.quarterlyReportEntryDao()
            .findAllEntriesForUnitAndReportAndPastQuartersFlow(unit.unitNumber, entryType, sectionId)

    // endregion entries


    // region quarterlyReportDetail

    fun findAllSectionsForMostRecentQuarterFlow(unitNumber: Long?): Flow<List<QuarterlyReportSectionData>> =
        memberDatabaseWrapper.database.let { db ->
            userPreferenceDataSource.currentReportUnitNumberFlow
                .transformLatest { currentUnitNumber -> emitSectionsReportId(unitNumber, db, currentUnitNumber ?: 0) }
                .transformLatest { reportId -> emitReportSections(reportId, db) }
        }

    /**
     * Reads the entries of one section of one report straight from the DAO; no unit preference is
     * involved.
     */
    fun getEntriesForReportAndSectionFlow(reportId: String, sectionId: Int): Flow<List<QuarterlyReportEntryData2>> =
        memberDatabaseWrapper.database.quarterlyReportEntryDao().findAllEntriesForReportAndSectionFlow(reportId, sectionId)

    /**
     * The explicit unitNumber wins over the preference, and 0 is used when both are null; for
     * example, unitNumber 42 with preference 7 looks up unit 42.
     */
    fun getQuarterlyReportUnitFlow(unitNumber: Long?): Flow<ChurchUnit?> =
        userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest {
            // flowOf wraps a single lookup, so a new value is emitted only when the preference
            // changes, not when the unit row itself changes.
            flowOf(memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber ?: it ?: 0))
        }

    /**
     * The list of submissions for the current unit is regrouped into a map keyed by unit number
     * each time the inner flow emits.
     */
    fun getQuarterlyReportSubmissionFlow(): Flow<Map<Long, QuarterlyReportSubmission>> =
        userPreferenceDataSource.currentReportUnitNumberFlow.transformLatest { currentUnitNumber ->
            emitQuarterlyReportSubmissions(currentUnitNumber ?: 0, this@QuarterlyReportRepository)
        }.mapLatest { list -> list.mapQuarterlyReportSubmissionsByUnit() }


    /**
     * Both the explicit unitNumber and the preferred unit are passed to the helper, which decides
     * between them.
     */
    fun getUnitQuarterlyReportSubmissionFlow(unitNumber: Long? = null): Flow<QuarterlyReportSubmission?> =
        userPreferenceDataSource.currentReportUnitNumberFlow.transformLatest { currentUnitNumber ->
            emitUnitQuarterlyReportSubmission(this@QuarterlyReportRepository, unitNumber, currentUnitNumber ?: 0)
        }

    /**
     * Emits once the quarter before the one DateUtil reports at call time; a collector that stays
     * alive across a quarter boundary keeps the old value.
     */
    fun getCurrentQuarterFlow(): Flow<Quarter> = flowOf(DateUtil.getQuarter().minusQuarters(1))

    /**
     * The status filter is fixed for the life of the returned flow; only a change of the current
     * report unit restarts the query.
     */
    fun getQuarterlyReportPersonnelForParentUnitFlow(quarterlyReportStatusFilter: QuarterlyReportStatusFilter): Flow<List<QuarterlyReportPersonnel>> =
        userPreferenceDataSource.currentReportUnitNumberFlow.transformLatest { currentUnitNumber ->
            emitQuarterlyReportPersonnel(currentUnitNumber ?: 0, this@QuarterlyReportRepository, quarterlyReportStatusFilter)
        }

    // endregion quarterlyReportDetail

    // region reminder

    fun getQuarterlyReportEntryIndividuals(
        searchText: String,
        selectedFilters: List<FilterButton>,
        entryType: String,
        sectionId: Int,
        reportId: String
    ): Flow<List<QuarterlyReportEntryIndividual>> {
        // The search text is wrapped in percent signs for a SQL LIKE substring match. Exactly one
        // selected filter picks the included or remaining query; with no filters or both filters
        // the unfiltered query is used, so [ACTUAL, REMAINING] and [] give the same list.
        return memberDatabaseWrapper.database.let { db ->
            if (selectedFilters.size == 1) {
                // The when is used as a value without an else, so it compiles only because ACTUAL
                // and REMAINING cover every FilterButton value.
                when (selectedFilters.first()) {
                    FilterButton.ACTUAL -> {
                        db.quarterlyReportEntryDao()
                            .findQuarterlyReportEntryIncludedIndividualsFlow("%$searchText%", entryType, sectionId, reportId)
                    }

                    FilterButton.REMAINING -> {
                        db.quarterlyReportEntryDao()
                            .findQuarterlyReportEntryRemainingIndividuals("%$searchText%", entryType, sectionId, reportId)
                    }
                }
            } else {
                db.quarterlyReportEntryDao()
                    .findQuarterlyReportEntryIndividuals("%$searchText%", entryType, sectionId, reportId)
            }
        }
    }

    /**
     * Counts the individuals marked as included for this entry, emitting again whenever the DAO
     * flow does.
     */
    fun getQuarterlyReportEntryActualCountFlow(entryType: String, sectionId: Int, reportId: String): Flow<Int> =
        memberDatabaseWrapper.database.quarterlyReportEntryDao()
            .findQuarterlyReportEntryActualCountFlow(entryType, sectionId, reportId)

    /**
     * associate keeps the last row for a repeated unit number, giving at most one reminder date
     * per unit.
     */
    fun getQuarterlyReportRemindersFlow(): Flow<Map<Long, LocalDate>> = recordMemberInfoDatabaseWrapper.database
        .quarterlyReportReminderDao().findAllFlow().mapLatest { list -> list.associate { it.unitNumber to it.lastReminder } }

    /**
     * The date default is taken when the function is called, not when the launched insert runs.
     */
    fun updateLastReminderAsync(unitNumbers: List<Long>, date: LocalDate = LocalDate.now()): Job =
        appScope.launch { recordMemberInfoDatabaseWrapper.database.quarterlyReportReminderDao().insertAll(unitNumbers.map { QuarterlyReportReminderEntity(it, date) }) }

    // endregion reminder

    // region sync

    /**
     * Refresh quarterly report data in the appScope
     * @param unitNumber If passed, loads data for this unit instead of the current report unit
     * @return Progress Flow, true while loading
     */
    fun refreshQuarterlyReport(unitNumber: Long?): Flow<Boolean> {
        // The flow starts true so collectors see loading at once; the launched coroutine, not the
        // caller, drives it to false.
        val progressFlow = MutableStateFlow(true)
        appScope.launch {
            try {
                val memberDb = memberDatabaseWrapper.database

                // nullIfZero makes an explicit 0 count as absent, so refreshQuarterlyReport(0) and
                // refreshQuarterlyReport(null) both use the current report unit.
                val currentUnitId = unitNumber?.nullIfZero()
                    ?: userPreferenceDataSource.currentReportUnitNumberFlow.first()

                // An unknown unit ends the refresh without a network call; the finally block still
                // clears progress.
                val currentUnit = memberDb.churchUnitDao().findByUnitNumber(currentUnitId ?: 0) ?: return@launch

                // A stake requests the reports of the units returned by the parent-id query, while
                // any other unit requests only its own.
                val currentAndAllChildIds = if (!currentUnit.isStakeUnit) {
                    listOf(currentUnit.unitNumber)
                } else {
                    memberDb.churchUnitDao().findAllChildUnitIdsByParentIds(listOf(currentUnit.unitNumber))
                }

                // The number of quarters to request decides both the freshness check below and the
                // size of the download.
                val quartersToRequest = computeQuartersToRequestForUnit(currentAndAllChildIds, memberDb)

                // Skipping here avoids a network call when recent data was saved less than two
                // weeks ago.
                if (areQuartersFresh(quartersToRequest, currentAndAllChildIds, memberDb)) return@launch

                // A null response from the remote source ends the refresh without touching the
                // database.
                val dtoQuarterlyReports = toolsRemoteSource.getQuarterlyReports(currentAndAllChildIds, quartersToRequest, currentUnit.proxy) ?: return@launch

                // Saving every report in one transaction keeps observers from seeing a
                // half-applied download.
                memberDb.withTransaction {
                    dtoQuarterlyReports.forEach { processAndSaveQuarterlyReport(it, memberDb) }
                }
            } finally {
                // Runs on every exit path, including early returns, exceptions and cancellation,
                // so the progress flow cannot stay true.
                progressFlow.value = false
            }
        }
        return progressFlow
    }

    /**
     * Decides how many quarters to download: the last 2 when every unit already has a report for
     * each quarter in the rolling year, otherwise the whole rolling span.
     */
    private suspend fun computeQuartersToRequestForUnit(unitNumbers: List<Long>, database: MemberDatabase): Int {
        val quarterToRequestMin = DateUtil.getQuarter().minusQuarters(1)
        // The lower bound is the same quarter a year before the previous quarter, giving a span of
        // five quarters counted inclusively.
        val rollingQuarterMinDate = quarterToRequestMin.minusYears(1) // Roll back a year
        // Counts stored reports for these units whose quarter lies between the two bounds.
        val numberOfReports = database.quarterlyReportDao().findNumberOfReportsForUnits(
            unitNumbers,
            quarterToRequestMin.year,
            quarterToRequestMin.quarterValue,
            rollingQuarterMinDate.year,
            rollingQuarterMinDate.quarterValue
        )
        // Compute number of quarters
        val numQuarters = quarterToRequestMin.quartersBetween(rollingQuarterMinDate) + 1 // +1 to be inclusive

        // With 3 units and a span of 5 quarters, 15 stored reports lead to a request for 2
        // quarters, and 14 lead to a request for 5. An empty unit list needs 0 reports, so it
        // yields 2.
        return if (numberOfReports >= unitNumbers.size * numQuarters) {
            // We should have all records for all units over the rolling quarter, so just load the last few.
            2
        } else {
            numQuarters
        }
    }

    /**
     * Only a short request of 2 quarters can be fresh; a full rolling request always downloads.
     */
    private suspend fun areQuartersFresh(
        quartersToRequest: Int,
        unitNumbers: List<Long>,
        database: MemberDatabase
    ): Boolean {
        // If all the records in the last few quarters are fresh, don't load any more
        if (quartersToRequest > 2) return false
        // Freshness is judged only on the previous quarter, not on the second quarter that would
        // be requested.
        val quarterToRequestMin = DateUtil.getQuarter().minusQuarters(1)
        // No saved date for that quarter means nothing is stored, so the data counts as stale.
        val oldestLastSavedDate = database.quarterlyReportDao().findOldestLastSavedDateForQuarter(
            unitNumbers,
            quarterToRequestMin.year,
            quarterToRequestMin.quarterValue
        ) ?: return false

        // WEEKS.between counts whole weeks, so a save 13 days ago gives 1 and counts as fresh,
        // while 14 days gives 2 and triggers a download.
        return ChronoUnit.WEEKS.between(oldestLastSavedDate, LocalDate.now()) < 2L
    }

    /**
     * Returns 0 when no report unit is stored in preferences.
     */
    suspend fun getCurrentUnitNumber() = userPreferenceDataSource.currentReportUnitNumberFlow.first() ?: 0

    /**
     * A report counts as submitted exactly when the DAO finds a submission date for that unit and
     * quarter.
     */
    suspend fun getIsReportSubmitted(unitNumber: Long, previousQuarter: Quarter): Boolean =
        memberDatabaseWrapper.database.quarterlyReportDao().findQuarterlyReportSubmissionDate(unitNumber, previousQuarter.year, previousQuarter.quarterValue) != null

    /**
     * Call to process and save a downloaded report
     */
    internal suspend fun processAndSaveQuarterlyReport(dtoQuarterlyReport: DtoQuarterlyReport, database: MemberDatabase): Unit = coroutineScope {
        // The call is fully qualified because an unqualified call would resolve to this member of
        // the same name and recurse forever instead of reaching the package-level function.
        org.valnoria.ldstools.model.repository.report.processAndSaveQuarterlyReport(dtoQuarterlyReport, database)
    }

    // endregion sync

    // region verify


    fun getSectionsForMostRecentQuarterFlow(unitNumber: Long?): Flow<List<QuarterlyReportSection>> =
        memberDatabaseWrapper.database.let { memberDb ->
            userPreferenceDataSource.currentReportUnitNumberFlow
                .transformLatest { effectiveUnitNumber -> emitSectionsReportId(unitNumber, memberDb, effectiveUnitNumber ?: 0) }
                .transformLatest { reportId -> emitSectionsForReport(reportId, memberDb) }
        }


    /**
     * Convert rows downloaded with the report, from the member database.
     */
    fun getConvertsForReportFlow(reportId: String): Flow<List<QuarterlyReportConvertData>> =
        memberDatabaseWrapper.database.quarterlyReportConvertDao().findAllForReportFlow(reportId)

    /**
     * The user's local convert answers, re-keyed by uuid so each downloaded convert can find its
     * answer.
     */
    fun getRecordedConvertsForReportFlow(reportId: String): Flow<Map<String, QuarterlyReportRecordConvertData>> =
        recordMemberInfoDatabaseWrapper.database.quarterlyReportDao()
            .findAllConvertDataForReportFlow(reportId)
            .mapLatest { list -> recordedConvertsByUuid(list) }

    /**
     * Launched in the application scope so the write completes even if the calling screen goes
     * away.
     */
    fun updateConvertRecordAsync(attending: Boolean?, hadCalling: Boolean?, uuid: String, reportId: String): Job =
        appScope.launch {
            updateConvertRecord(attending, hadCalling, uuid, reportId)
        }

    /**
     * Writes the whole answer row for this report and uuid, including null values for answers not
     * given.
     */
    private suspend fun updateConvertRecord(attending: Boolean?, hadCalling: Boolean?, uuid: String, reportId: String) {
        recordMemberInfoDatabaseWrapper.database.quarterlyReportDao().insert(
            QuarterlyReportRecordConvertEntity(
                reportId,
                uuid,
                attending,
                hadCalling,
            )
        )
    }

    /**
     * Reads the report id from the member database, then watches verification flags for that
     * report in the record database.
     */
    fun getSectionVerifiedForMostRecentQuarterFlow(unitNumber: Long?): Flow<Map<Int, QuarterlyReportSectionVerified>> =
        memberDatabaseWrapper.database.let { memberDb ->
            recordMemberInfoDatabaseWrapper.database.let { recordMemberInfoDb ->
                userPreferenceDataSource.currentReportUnitNumberFlow
                    .transformLatest { currentUnitNumber -> emitSectionVerifiedReportId(unitNumber, memberDb, currentUnitNumber ?: 0) }
                    .transformLatest { reportId -> emitSectionVerifiedForReport(reportId, recordMemberInfoDb) }
            }
        }

    /**
     * Fire-and-forget wrapper; the returned Job lets a caller wait for the write.
     */
    fun setSectionVerifiedAsync(reportId: String, sectionId: Int, verified: Boolean): Job =
        appScope.launch { setSectionVerified(reportId, sectionId, verified) }

    /**
     * Any change to a section's verification moves the submission back to EDITING in the same
     * transaction as the flag write, so a report cannot stay submitted after a section changes.
     */
    private suspend fun setSectionVerified(reportId: String, sectionId: Int, verified: Boolean) {
        recordMemberInfoDatabaseWrapper.database.let { db ->
            db.withTransaction {
                updateRecordSubmission(reportId, QuarterlyReportSubmissionState.EDITING, db)
                db.quarterlyReportDao().insert(
                    QuarterlyReportSectionVerifiedEntity(reportId, sectionId, verified)
                )
            }
        }
    }

    /**
     * Report id comes from the member database, and the submission state comes from the record
     * database.
     */
    fun getSubmissionForMostRecentQuarterFlow(unitNumber: Long?): Flow<QuarterlyReportRecordSubmission?> =
        memberDatabaseWrapper.database.let { memberDb ->
            recordMemberInfoDatabaseWrapper.database.let { recordMemberInfoDb ->
                userPreferenceDataSource.currentReportUnitNumberFlow
                    .transformLatest { currentUnitNumber -> emitSubmissionReportId(unitNumber, memberDb, currentUnitNumber ?: 0) }
                    .transformLatest { reportId -> emitSubmissionForMostRecentQuarter(recordMemberInfoDb, reportId) }
            }
        }

    /**
     * Launched in the application scope so scheduling or cancelling the worker is not cut short by
     * the caller's lifecycle.
     */
    fun updateRecordSubmissionAsync(reportId: String, state: QuarterlyReportSubmissionState): Job =
        appScope.launch {
            updateRecordSubmission(reportId, state)
        }

    /**
     * Applies a state change. SUBMITTED schedules the report worker and stores its id with the
     * state; EDITING resets the stored submission and cancels any worker it held; other states do
     * nothing.
     */
    private suspend fun updateRecordSubmission(
        reportId: String,
        state: QuarterlyReportSubmissionState,
        database: RecordMemberInfoDatabase = recordMemberInfoDatabaseWrapper.database
    ) {
        val existingSubmission = database.quarterlyReportDao().findRecordSubmission(reportId)
        // A repeated request is a no-op, so setting EDITING twice does not reset the row or cancel
        // anything again. A missing row has a null state, so every state passes this check.
        if (existingSubmission?.state == state) return
        // The worker id is read before the reset below, because the reset may clear it.
        val existingWorkerId = existingSubmission?.workerId

        when (state) {
            QuarterlyReportSubmissionState.SUBMITTED -> {
                // The submission row is written in the scheduler's callback, so the stored
                // workerId is the id of the worker that was actually scheduled.
                workScheduler.scheduleQuarterlyReportWorker(reportId) { workId ->
                    database.withTransaction {
                        insertRecordSubmission(database, reportId, state, workId)
                    }
                }
            }

            QuarterlyReportSubmissionState.EDITING -> {
                database.withTransaction {
                    resetRecordSubmission(database, reportId, state)
                }
                // UUID.fromString throws IllegalArgumentException if the stored id is not UUID
                // text.
                existingWorkerId?.let { workScheduler.cancelWorker(UUID.fromString(it)) }
            }

            else -> Unit
        }
    }

    /**
     * Checks every stored unit for an editable report in the previous quarter, not only the
     * current report unit.
     */
    suspend fun canSubmitReport(): Boolean {
        val quarterToSubmit = DateUtil.getQuarter().minusQuarters(1)

        val memberDb = memberDatabaseWrapper.database
        return memberDb.quarterlyReportDao().hasEditableReportForQuarter(quarterToSubmit.year, quarterToSubmit.quarterValue)
    }

    /**
     * Submits one report on the IO dispatcher and returns two flags: the first is true only on
     * success, and the second is true only for device, network, unknown and server errors. A
     * missing report or unknown proxy status returns (false, false).
     */
    suspend fun sendReportToServer(reportId: String, attempt: Int): QuarterlyReportResponse = withContext(ioDispatcher) {

        val memberDb = memberDatabaseWrapper.database
        val recordMemberInfoDb = recordMemberInfoDatabaseWrapper.database

        val reportEntity = memberDb.quarterlyReportDao().findReportById(reportId)
            ?: return@withContext QuarterlyReportResponse(false, false)

        // The proxy flag is taken from the report's own unit, not from the current preference.
        val isProxy = memberDb.churchUnitDao().isProxyUnit(reportEntity.unitNumber)
            ?: return@withContext QuarterlyReportResponse(false, false)

        // The update carries the user's recorded convert answers from the record database.
        val convertEntities = recordMemberInfoDb.quarterlyReportDao().findAllConvertsForReportId(reportId)

        val quarterlyReport = reportEntity.toDtoQuarterlyReportUpdate(convertEntities)

        // The when has no else branch, so adding a new response type forces a decision about
        // whether it can be retried.
        when (val response = toolsRemoteSource.submitQuarterlyReport(quarterlyReport, isProxy, attempt)) {
            is SubmitQuarterlyReportResponse.Success -> {
                // The server copy of the report replaces the local one, then the report's local
                // records are removed in the other database; the two transactions are
                // separate, so the first can commit without the second.
                memberDb.withTransaction {
                    processAndSaveQuarterlyReport(
                        response.data,
                        memberDb
                    )
                }
                recordMemberInfoDb.withTransaction {
                    deleteReportRecords(recordMemberInfoDb, reportId)
                }
                // The first flag is true and the second is false: sent, nothing to retry.
                return@withContext QuarterlyReportResponse(true, false)
            }

            // These failures record no error and ask for another attempt, with the local records
            // left in place.
            SubmitQuarterlyReportResponse.Error.Device,
            SubmitQuarterlyReportResponse.Error.NoNetwork,
            SubmitQuarterlyReportResponse.Error.Unknown,
            SubmitQuarterlyReportResponse.Error.Server,
                -> {
                return@withContext QuarterlyReportResponse(false, true)
            }

            // Failures that cannot be retried store an error code on the submission row and return
            // (false, false).
            SubmitQuarterlyReportResponse.Error.NoToken -> {
                recordMemberInfoDb.quarterlyReportDao().updateSubmissionError(reportId, "NO_TOKEN")
                return@withContext QuarterlyReportResponse(false, false)
            }

            SubmitQuarterlyReportResponse.Error.Request -> {
                recordMemberInfoDb.quarterlyReportDao().updateSubmissionError(reportId, "OTHER")
                return@withContext QuarterlyReportResponse(false, false)
            }

            SubmitQuarterlyReportResponse.Error.NoPermission -> {
                recordMemberInfoDb.quarterlyReportDao().updateSubmissionError(reportId, "NO_PERMISSION")
                return@withContext QuarterlyReportResponse(false, false)
            }
        }
    }

    /**
     * Stores the enum's name in the same error column that sendReportToServer writes its literal
     * codes into.
     */
    suspend fun updateQuarterlyReportSubmissionError(reportId: String, error: QuarterlyReportSubmissionError) {
        recordMemberInfoDatabaseWrapper.database.quarterlyReportDao().updateSubmissionError(reportId, error.name)
    }

    /**
     * Calls the package-level overload that takes the database; it is selected by its extra
     * argument, so this is not recursion, and the transaction wraps all of its work.
     */
    suspend fun rescheduleNoTokenWorkers() {
        val recordMemberInfoDb = recordMemberInfoDatabaseWrapper.database
        recordMemberInfoDb.withTransaction {
            rescheduleNoTokenWorkers(recordMemberInfoDb)
        }
    }

    // endregion verify

    // region settings


    suspend fun getShowOfflineNotice(): Boolean =
        recordMemberInfoPreferenceDataSource.showOfflineNoticeFlow.first()

    /**
     * Runs on the IO dispatcher in the application scope so the preference write finishes
     * independently of the caller.
     */
    fun setShowOfflineNoticeAsync(show: Boolean): Job =
        appScope.launch(ioDispatcher) {
            recordMemberInfoPreferenceDataSource.setShowOfflineNotice(show)
        }

    /**
     * Reads the localized text from the application context, then creates a QUARTERLY_REPORT_SAVED
     * notification with it.
     */
    fun sendSavedQuarterlyReportMessageAsync(): Job =
        appScope.launch(ioDispatcher) {
            val quarterlyReportSavedMessage = application.getString(R.string.quarterly_report_saved_message)
            notificationRepository.createQuarterlyReportMessage(quarterlyReportSavedMessage, NotificationType.QUARTERLY_REPORT_SAVED)
        }

    // endregion settings
}


/**
 * Drops a convert without uuid or displayName. Priesthood and sex strings that are not enum names
 * become null rather than failing, and sortName is the lowercased displayName in the default
 * locale.
 */
fun DtoQuarterlyReportConvert.toQuarterlyReportConvertEntity(reportId: String): QuarterlyReportConvertEntity? {
    val uuid = uuid ?: return null
    val displayName = displayName ?: return null
    return QuarterlyReportConvertEntity(
        reportId = reportId,
        uuid = uuid,
        displayName = displayName,
        attendedSacramentMeeting = attendedSacramentMeeting,
        hadCalling = hadCalling,
        birthDate = birthDate,
        priesthood = priesthood?.let { try { PriesthoodOffice.valueOf(it) } catch (e: Exception) { null } },
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
        sortName = this.displayName?.lowercase(Locale.getDefault()) ?: return null
    )
}

/**
 * Returns null when type, name or actual is missing. displayOrder is the caller's list index, help
 * defaults to an empty string, and editable is true only for an explicit true, so null means
 * false.
 */
fun DtoQuarterlyReportEntry.toQuarterlyReportEntryEntity(reportId: String, sectionId: Int, index: Int): QuarterlyReportEntryEntity? {
    return QuarterlyReportEntryEntity(
        reportId = reportId,
        sectionId = sectionId,
        entryType = type ?: return null,
        name = name ?: return null,
        actual = actual ?: return null,
        potential = potential,
        displayOrder = index,
        help = help.orEmpty(),
        editable = editable == true
    )
}

/**
 * sortName falls back to displayName, so a person is dropped only when uuid or displayName is
 * missing.
 */
fun DtoQuarterlyReportEntryPerson.toQuarterlyReportEntryPerson(reportId: String, unitNumber: Long): QuarterlyReportPersonEntity? {
    val uuid = uuid ?: return null
    val displayName = displayName ?: return null
    val sortName = sortName ?: this.displayName ?: return null
    return QuarterlyReportPersonEntity(
        reportId = reportId,
        uuid = uuid,
        unitNumber = unitNumber,
        displayName = displayName,
        sortName = sortName,
    )
}

/**
 * A section needs a name; convert is true only for an explicit true.
 */
fun DtoQuarterlyReportSection.toQuarterlyReportSectionEntity(reportId: String, sectionId: Int): QuarterlyReportSectionEntity? {
    return QuarterlyReportSectionEntity(
        reportId = reportId,
        sectionId = sectionId,
        name = name ?: return null,
        convert = (convert == true)
    )
}

/**
 * The update sent to the server holds only the unit, year, quarter and convert answers; entries
 * and sections are not included.
 */
fun QuarterlyReportEntity.toDtoQuarterlyReportUpdate(converts: List<QuarterlyReportRecordConvertEntity>): DtoQuarterlyReportUpdate =
    DtoQuarterlyReportUpdate(
        unitNumber = unitNumber,
        year = year,
        quarter = quarter,
        converts = converts.map { it.toDtoQuarterlyReportConvertUpdate() },
    )

/**
 * Carries the uuid and both answers; reportId is not copied because the enclosing update already
 * names the unit and quarter.
 */
private fun QuarterlyReportRecordConvertEntity.toDtoQuarterlyReportConvertUpdate() =
    DtoQuarterlyReportConvertUpdate(
        uuid = uuid,
        attendedSacramentMeeting = attendedSacramentMeeting,
        hadCalling = hadCalling,
    )
