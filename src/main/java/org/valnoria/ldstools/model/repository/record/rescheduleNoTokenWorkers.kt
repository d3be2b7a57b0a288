/*
 * Finds the ordinations, ordination recommendations and deleted recommendations stored with the
 * "NO_TOKEN" error and schedules a fresh worker for each through the repository's work scheduler.
 * Each scheduling call gets a callback that writes the new worker id back to the row keyed by unit
 * number, individual UUID and type. The callback reports success when the affected-row count is
 * positive.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

/**
 * The three passes run one after another inside the suspending caller: ordinations first, then
 * pending recommendations, then recommendation deletions. The first two callbacks store the id
 * with updateWorkerId. The deletion pass calls markDeleted instead and hands the scheduler only
 * the three key fields rather than the whole entity. A query that returns no rows makes its pass
 * do nothing.
 */
internal suspend fun RecordMemberInfoDatabase.rescheduleNoTokenWorkers(
    repo: RecordMemberInfoRepository,
) {
    // Reschedule workers from ordinations with NO_TOKEN errors
    ordinationDao().findOrdinationsWithError("NO_TOKEN").forEach { ordination ->
        repo.workScheduler.scheduleRecordOrdinationWorker(
            ordination
        ) { workerId ->
            ordinationDao().updateWorkerId(
                unitNumber = ordination.unitNumber,
                individualUuid = ordination.individualUuid,
                type = ordination.type,
                workerId = workerId,
            ) > 0
        }
    }

    // Reschedule workers from ordination recommendations with NO_TOKEN errors
    ordinationRecommendationDao().findOrdinationRecommendationsWithError("NO_TOKEN")
        .forEach { ordinationRecommendation ->
            repo.workScheduler.scheduleRecommendOrdinationWorker(
                ordinationRecommendation
            ) { workerId ->
                ordinationRecommendationDao().updateWorkerId(
                    unitNumber = ordinationRecommendation.unitNumber,
                    individualUuid = ordinationRecommendation.individualUuid,
                    type = ordinationRecommendation.type,
                    workerId = workerId,
                ) > 0
            }
        }

    // Reschedule workers from synced ordination recommendation deletions with NO_TOKEN errors
    ordinationRecommendationDao().findDeletedOrdinationRecommendationsWithError("NO_TOKEN")
        .forEach { ordinationRecommendation ->
            repo.workScheduler.scheduleDeleteRecommendOrdinationWorker(
                ordinationRecommendation.unitNumber,
                ordinationRecommendation.individualUuid,
                ordinationRecommendation.type
            ) { workerId ->
                ordinationRecommendationDao().markDeleted(
                    unitNumber = ordinationRecommendation.unitNumber,
                    individualUuid = ordinationRecommendation.individualUuid,
                    type = ordinationRecommendation.type,
                    workerId = workerId,
                ) > 0
            }
        }
}
