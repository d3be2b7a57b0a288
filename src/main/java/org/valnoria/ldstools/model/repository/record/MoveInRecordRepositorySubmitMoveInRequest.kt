package org.valnoria.ldstools.model.repository.record

internal suspend fun MoveInRecordRepository.submitMoveInRequest(moveInId: String, workerId: String): Boolean {
    // True when at least one row got the worker id; zero rows means no record matched moveInId.
    val result = recordMemberInfoDatabaseWrapper.database.moveInDao().updateWorkerId(moveInId, workerId).let { it > 0 }
    // The search count is only reset once a record was actually updated
    if (result)
        auditManager.resetMoveSearchCount()
    return result
}
