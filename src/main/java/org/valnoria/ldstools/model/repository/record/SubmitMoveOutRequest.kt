/*
 * Sets a move-out record's worker ID and returns true when any row changed; only then is the move
 * search count reset.
 */
package org.valnoria.ldstools.model.repository.record

internal suspend fun MoveOutRecordRepository.submitMoveOutRequest(
    id: String,
    workerId: String
) = recordMemberInfoDatabaseWrapper.database.moveOutDao()
    .updateWorkerId(id, workerId)
    .let { updateCount -> (updateCount > 0).also { updated -> if (updated) auditManager.resetMoveSearchCount() } }
