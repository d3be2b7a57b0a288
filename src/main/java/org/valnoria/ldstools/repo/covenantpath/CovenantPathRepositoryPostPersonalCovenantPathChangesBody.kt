/*
 * Posts a user's locally changed covenant path records to the server, one post at a time. The
 * function takes a shared lock, looks up the record id for the user's uuid, and skips the post
 * when nothing is dirty. It then collects the changed ids, flags those records, and sends one
 * change request. On success it saves the returned progress record; on failure it flags the
 * records again.
 */
package org.valnoria.ldstools.repo.covenantpath

import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

private suspend fun CovenantPathRepository.postPersonalCovenantPathChangesBody(
    proxy: Boolean,
    covenantPathType: CovenantPathType
): CovenantPathWorkerResponse {
    // Wait for another post in progress to release the lock, giving up after enough retries
    var attempts = 0
    while (!postLock.compareAndSet(false, true)) {
        // Checks run while attempts is 0 through 50, each followed by a 100 ms delay, so a caller
        // gives up after about 5.1 seconds with an empty result.
        if (attempts++ > 50) return CovenantPathWorkerResponse(false, CovenantPathChangeIds())
        delay(100L)
    }

    // The outer try exists only so the finally block releases the lock on every path after it is
    // acquired, including the early returns below.
    try {
        var success = false
        var changeIds = CovenantPathChangeIds()
        try {
            // A missing uuid returns failure with the still-empty change ids.
            val uuid = userPreferenceDataSource.getUuidFlow(proxy).first() ?: run {
                return CovenantPathWorkerResponse(false, changeIds)
            }

            // The cast lets the DAO calls and the helpers below run against this database
            // instance.
            with(memberDatabaseWrapper.database as MemberDatabase) {
                val id = covenantPathRecordDao().findIdByIndividualUuid(uuid) ?: run {
                    return CovenantPathWorkerResponse(false, changeIds)
                }

                // With nothing dirty there is nothing to send, so this counts as a success with
                // empty ids.
                if (!covenantPathRecordDao().hasDirtyRecords(id)) {
                    return CovenantPathWorkerResponse(true, changeIds)
                }

                val onWorkSubmissionIds = mutableListOf<String>()
                val onWorkCompletionIds = mutableListOf<String>()
                val onWorkCompletionResponseIds = mutableListOf<String>()
                val fiveQuestionIds = mutableListOf<String>()
                val fiveQuestionWorksheetIds = mutableListOf<String>()
                val fiveQuestionWorksheetCompletionResponseIds = mutableListOf<String>()

                // Fills the id lists above with the ids of the changed records
                val covenantPathChange =
                    mapToCovenantPathRecordChangeAndGetIds(
                        this,
                        id,
                        onWorkSubmissionIds,
                        onWorkCompletionIds,
                        fiveQuestionWorksheetCompletionResponseIds,
                        fiveQuestionIds,
                        fiveQuestionWorksheetIds,
                        onWorkCompletionResponseIds,
                    )
                // The ids are stored before the network call, so the caller gets them on every
                // later return path.
                changeIds = CovenantPathChangeIds(
                    onWorkSubmissionIds,
                    onWorkCompletionIds,
                    onWorkCompletionResponseIds,
                    fiveQuestionIds,
                    fiveQuestionWorksheetIds,
                    fiveQuestionWorksheetCompletionResponseIds,
                )
                // The records are flagged before the request; the Failure branch repeats this call
                // with the last argument false.
                markDirtyAndSyncing(
                    this,
                    changeIds,
                    true,
                    true
                )

                // With no change or change id, the function returns failure while the records keep
                // the flags set above.
                val covenantPathChangeId = covenantPathChange?.id ?: run {
                    return CovenantPathWorkerResponse(false, changeIds)
                }

                val headerValue = getProxyHeaderUseCase(proxy)
                covenantPathService.putFamilyCovenantPathRecord(
                    covenantPathChangeId,
                    covenantPathChange,
                    headerValue,
                ).also { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // If saving throws, success stays false and the catch below logs the
                            // error.
                            savePersonalProgressRecord(response.data, covenantPathType, this)
                            success = true
                        }

                        is ApiResponse.Failure -> {
                            markDirtyAndSyncing(
                                this,
                                changeIds,
                                true,
                                false
                            )
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged, not rethrown; the result keeps whatever change ids were
            // collected.
            Logger.e("Failed to post One Work Changes", e)
        }

        return CovenantPathWorkerResponse(success, changeIds)
    } finally {
        postLock.set(false)
    }
}
