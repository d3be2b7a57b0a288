/*
 * Builds the state for a bottom sheet that lists the missionaries assigned to an area and, on a
 * tap, asks to message or call that missionary's area phone number. One flow of an area id paired
 * with an Intent drives both halves: its first element picks the repository list to observe, and
 * its second element, read at tap time, picks the event.
 */
package org.valnoria.ldstools.ux.missionary.list

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.mobile.ext.stateInDefault

class MissionaryNumberPickerUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        prosAreaIdFlow: StateFlow<Pair<Long, Intent>?>,
        sendEvent: (Event) -> Unit,
        closeBottomSheet: () -> Unit,
    ): MissionaryNumberPickerUiState {
        // Reads the flow's value when tapped rather than when the state was built, so the Intent
        // current at that moment decides the action.
        fun onNumberClicked(
            prosAreaIdFlow: StateFlow<Pair<Long, Intent>?>,
            sendEvent: (Event) -> Unit,
            closeBottomSheet: () -> Unit,
            missionary: Missionary,
            context: Context,
        ) {
            // Without a phone number the sheet is left open
            when (prosAreaIdFlow.value?.second) {
                Intent.MESSAGE -> {
                    val areaPhoneNumber = missionary.areaPhoneNumber ?: return
                    sendEvent(Event.MessagePhone(context, areaPhoneNumber, Analytics.Phone.Source.QUICK_INFO))
                }

                Intent.CALL -> {
                    val areaPhoneNumber = missionary.areaPhoneNumber ?: return
                    sendEvent(Event.CallPhone(context, areaPhoneNumber, Analytics.Phone.Source.QUICK_INFO))
                }

                else -> { /* no-op */
                }
            }
            // Reached after an event is sent, or when the Intent is neither MESSAGE nor CALL,
            // including a null pair.
            closeBottomSheet()
        }

        // flatMapLatest cancels the previous area's query as soon as a new pair arrives, and a
        // null pair yields an empty list.
        val missionaryListFlow = prosAreaIdFlow.flatMapLatest { pair ->
            if (pair != null) {
                missionaryRepository.getAssignedMissionariesForProsAreaIdFlow(pair.first)
            } else {
                flowOf(emptyList())
            }
        }.stateInDefault(coroutineScope, initialValue = emptyList())

        return MissionaryNumberPickerUiState(
            missionariesFlow = missionaryListFlow,
            onNumberClicked = { missionary, context ->
                onNumberClicked(prosAreaIdFlow, sendEvent, closeBottomSheet, missionary, context)
            },
            dismissBottomSheet = closeBottomSheet
        )
    }
}
