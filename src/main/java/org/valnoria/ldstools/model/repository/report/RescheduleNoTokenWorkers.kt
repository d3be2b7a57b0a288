package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity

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

/** Stores the new worker id on the submission and clears its NO_TOKEN error; true once the row is written. */
private fun createNoTokenWorkerAction(
    database: RecordMemberInfoDatabase,
    submission: QuarterlyReportRecordSubmissionEntity,
): suspend (String) -> Boolean = { workerId ->
    database.quarterlyReportDao().insert(submission.copy(workerId = workerId, error = null)) > 0
}
