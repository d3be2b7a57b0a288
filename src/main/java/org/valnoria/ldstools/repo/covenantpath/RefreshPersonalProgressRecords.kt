/*
 * Refreshes one individual's covenant path record from the server. It resolves the record id for
 * the uuid and picks the family or member endpoint from isUser. On success it writes the response
 * inside one database transaction. A client error whose details name the DELETE error type removes
 * that individual's stored records and calls the placeholder callback. The finally block sets the
 * flow to false on every exit, including early returns and thrown exceptions.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.data.covenantpath.CovenantPathErrorType
import org.valroro.membertools.shared.service.ApiResponse

internal suspend fun CovenantPathRepository.refreshPersonalProgressRecordsAsync(individualUuid: String, isUser: Boolean, flow: MutableStateFlow<Boolean>, showRemovedPlaceHolder: () -> Unit) {
    try {
        // Return early if the server is in maintenance
        if (toolsConfig.isInMaintenance()) {
            return
        }

        val database = memberDatabaseWrapper.getDatabase()

        val userUuid = userPreferenceDataSource.getUuidFlow(true).first()
        // The proxy header depends on whether the requested uuid is the signed-in user's; a null
        // stored uuid makes this false.
        val isUserUuid = individualUuid == userUuid?.value
        // Without a record id there is nothing to fetch.
        val recordId = getRecordIdByUuid(individualUuid) ?: return
        val apiResponse = if (isUser) {
            covenantPathService.getFamilyCovenantPathRecord(recordId, getProxyHeaderUseCase(isUserUuid))
        } else {
            covenantPathService.getMemberCovenantPathRecord(recordId, getProxyHeaderUseCase(isUserUuid))
        }
        if (apiResponse is ApiResponse.Success) {
            database.withTransaction {
                refreshPersonalProgressTransaction(apiResponse)
            }
        } else if (apiResponse is ApiResponse.Failure.Error.Client) {
            val covenantPathErrorType = try {
                // Details that match no enum constant, including null rendered as "null", make
                // valueOf throw, leaving the error ignored.
                CovenantPathErrorType.valueOf("${apiResponse.details}")
            } catch (e: Exception) {
                null
            }

            if (covenantPathErrorType == CovenantPathErrorType.DELETE) {
                // This individual has been deleted
                memberDatabaseWrapper.getDatabase().covenantPathRecordDao().deleteRecordsForIndividualUuid(individualUuid)
                showRemovedPlaceHolder()
            }
        }
    } finally {
        flow.value = false
    }
}
