/*
 * Launches one coroutine on the application scope with the IO dispatcher, and that coroutine asks
 * each injected repository, in a fixed order, to reschedule its background workers. The calls run
 * one after another inside the coroutine. A call that suspends delays the rest, and an exception
 * from one call skips every call after it and fails the returned Job.
 */
package org.valnoria.ldstools.work

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository

/**
 * All fourteen repositories are used only for these reschedule calls; no repository state is read
 * here.
 */
class RescheduleWorkersUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val paymentRequestRepository: PaymentRequestRepository,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val moveInRecordRepository: MoveInRecordRepository,
    private val moveOutRecordRepository: MoveOutRecordRepository,
    private val photoRepository: PhotoRepository,
    private val householdRepository: HouseholdRepository,
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val sacramentAttendanceRepository: SacramentAttendanceRepository,
    private val individualRepository: IndividualRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns at once with the launched Job. The Job belongs to appScope rather than to the
     * caller, so it keeps running after the caller goes away, and joining it waits for all fifteen
     * calls.
     */
    operator fun invoke(): Job =
        appScope.launch(ioDispatcher) {
            // Each call finishes before the next starts, and no call uses another's result.
            quarterlyReportRepository.rescheduleNoTokenWorkers()
            expenseRepository.rescheduleNoTokenWorkers()
            moveInRecordRepository.rescheduleNoTokenWorkers()
            moveOutRecordRepository.rescheduleNoTokenWorkers()
            recordMemberInfoRepository.rescheduleNoTokenWorkers()
            paymentRequestRepository.rescheduleNoTokenWorkers()
            individualRepository.rescheduleNoTokenWorkers()
            // covenantPathRepository is the one repository in this first group called through
            // rescheduleUpdateWorkers instead of rescheduleNoTokenWorkers.
            covenantPathRepository.rescheduleUpdateWorkers()
            templeRecommendRepository.rescheduleNoTokenWorkers()

            householdRepository.rescheduleUpdateLatLngWorkers()
            // photoRepository is the only repository called twice, and its uploads are rescheduled
            // before its deletes.
            photoRepository.rescheduleUploadWorkers()
            photoRepository.rescheduleDeleteWorkers()
            classQuorumAttendanceRepository.rescheduleUpdateWorkers()
            sacramentAttendanceRepository.rescheduleUpdateWorkers()
            settingsRepository.rescheduleMissionLeaderUpdateWorkers()
        }
}
