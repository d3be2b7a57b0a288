package org.valnoria.ldstools.repo.actionsmessages

import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.service.ApiResponse

/**
 * Runs one refresh and then clears refreshFlow, so the caller sets it to true beforehand. Cache is
 * bypassed so the fetch reflects current server data.
 */
internal suspend fun ActionsMessagesRepositoryImpl.refreshActionsMessagesJob(refreshFlow: MutableStateFlow<Boolean>) {
    val response =
        actionsMessagesService.getActionsAndMessages(
            getProxyHeaderUseCase(
                forceCache = false
            )
        )

    // Only a successful response is saved; the refresh state is cleared either way
    if (response is ApiResponse.Success) {
        processAndSaveActionMessages(response.data)
    }

    // Reset after the save, so observers never see refresh finished before successful data is
    // stored.
    refreshFlow.value = false
}
