package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.database.member.MemberDatabase

/**
 * Individuals whose last update failed with NO_TOKEN get a new update worker each, so they are
 * retried.
 */
internal suspend fun IndividualRepository.rescheduleNoTokenWorkers(database: MemberDatabase) {
    // Lookup goes by the enum's name, so renaming NO_TOKEN stops matching stored error values.
    database.individualDao().findIndividualsWithUpdateError(IndividualUpdateError.NO_TOKEN.name).forEach {
        workScheduler.scheduleUpdateIndividualWorker(
            uuid = it.uuid,
            householdUuid = it.householdUuid,
            unitNumber = it.unitNumber
        ) { workerId ->
            // Store the new worker id on the individual; true when a row was updated
            memberDatabaseWrapper.getDatabase().individualDao()
                .updateWorkerId(it.uuid, it.unitNumber, workerId) != 0
        }
    }
}
