package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

/**
 * Re-queues a quarterly report worker for every submission whose stored error is NO_TOKEN, one
 * worker per report id.
 */
internal suspend fun QuarterlyReportRepository.rescheduleNoTokenWorkers(database: RecordMemberInfoDatabase) {
    database.quarterlyReportDao()
        .findRecordSubmissionsWithError("NO_TOKEN")
        .forEach {
            workScheduler.scheduleQuarterlyReportWorker(it.reportId, createNoTokenWorkerAction(database, it))
        }
}
