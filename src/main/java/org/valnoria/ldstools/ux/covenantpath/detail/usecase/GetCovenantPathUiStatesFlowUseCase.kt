/*
 * Builds the complete set of UI states for the covenant path detail screen from a stream of
 * navigation data. Each time the navigation data changes, the code opens the record and
 * edit-permission streams from the repository and shares them. It then passes them to section use
 * cases for details, actions, progress, commitments, sacraments, missionary, friend bottom sheet
 * and number picker. Local state flows link the sections: bottom sheet and number picker requests
 * are stored before being sent, and missionary events pass through one event flow.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUseCase
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUseCase
import org.valnoria.ldstools.ux.missionary.list.NumberPickerIntent
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ExternalIntents

/**
 * Holds no mutable state of its own, so one instance can serve several callers; every piece of
 * screen state is created inside each invoke call.
 */
class GetCovenantPathUiStatesFlowUseCase @Inject constructor(
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val covenantPathDetailsUseCase: CovenantPathDetailsUseCase,
    private val covenantPathDetailsActionsUseCase: CovenantPathDetailsActionsUseCase,
    private val getCovenantPathProgressUiStateUseCase: GetCovenantPathProgressUiStateUseCase,
    private val getCovenantPathCommitmentUiStateUseCase: GetCovenantPathCommitmentUiStateUseCase,
    private val getCovenantPathSacramentUiStateUseCase: GetCovenantPathSacramentUiStateUseCase,
    private val covenantPathMissionaryUseCase: CovenantPathMissionaryUseCase,
    private val missionaryNumberPickerUseCase: MissionaryNumberPickerUseCase,
    private val friendBottomSheetUseCase: FriendBottomSheetUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
) {

    /**
     * The returned flow starts as null until the first navData emission has been mapped. Every
     * later emission, null included, rebuilds all section states from scratch. Repository flows
     * and section flows are shared in the caller's scope rather than in the mapLatest block.
     */
    operator fun invoke(
        scope: CoroutineScope,
        navDataFlow: StateFlow<CovenantPathDetailNavData?>,
        navigateIntent: SendIntent,
        navigate: NavigateFunction,
        sendDialog: SendDialog,
        dismissDialog: DismissDialog,
        dismissBottomSheet: DismissBottomSheet,
        sendBottomSheet: SendBottomSheet,
        navigateToList: NavigateToList,
    ): StateFlow<CovenantPathDetailUiStates?> = navDataFlow
        .mapLatest { navData ->
            val bottomSheetFlow = MutableStateFlow<BottomSheetType?>(null)
            // Holds the pending number picker request as a pair of area id and intent; it is set
            // when a ShowNumberPicker event is handled and reset to null when the picker is
            // dismissed.
            val numberPickerFlow = MutableStateFlow<Pair<Long, NumberPickerIntent>?>(null)
            // Both the missionary section and the number picker write events here, the UI reads
            // them as privateEvent, and the value returns to null once handleMissionaryEvent has
            // run.
            val eventFlow = MutableEventStateFlow<Event?>(null)

            // Null records are dropped, so sections see nothing until a record exists. Each new
            // record gets a new photo flow. With an individual uuid it is a request builder state
            // that starts at null. Without one it is a flow that stays null.
            val recordSharedFlow: SharedFlow<DisplayCovenantPathRecordPhoto> = covenantPathRepository
                .getDisplayCovenantPathRecordFlow(navData?.recordId)
                .filterNotNull()
                .mapLatest { record: DisplayCovenantPathRecord ->
                    val photoFlow = record.individualUuid?.let { uuid ->
                        getIndividualProfileImageRequestBuilderUseCase(record.unitNumber, uuid)
                            .stateInDefault(scope, null)
                    } ?: MutableStateFlow(null)

                    DisplayCovenantPathRecordPhoto(record, photoFlow)
                }
                .shareInDefaults(scope)

            // A missing edit info is replaced by one with both flags false. Sharing the flow lets
            // the commitment, progress and sacrament sections read a single repository query.
            val canEditFlow = covenantPathRepository.getEditableFlow(navData?.recordId)
                .mapLatest { editInfo -> editInfo ?: CovenantPathEditInfo(false, false) }
                .shareInDefaults(scope)

            val detailsState = covenantPathDetailsUseCase(
                scope = scope,
                navData = navData,
                sendDialog = sendDialog,
                sendBottomSheet = sendBottomSheet,
                navigateToList = navigateToList,
            )

            // Before the friend sheet is sent, its type is stored in bottomSheetFlow, so the
            // friend bottom sheet state built below can read which sheet is open.
            val actionsState = covenantPathDetailsActionsUseCase(
                scope = scope,
                navData = navData,
                recordSharedFlow = recordSharedFlow,
                navigate = navigate,
                navigateIntent = navigateIntent,
                showFriendBottomSheet = { type ->
                    bottomSheetFlow.value = type
                    sendBottomSheet(type)
                },
                sendDialog = sendDialog,
                dismissDialog = dismissDialog,
            )

            val commitmentsState = getCovenantPathCommitmentUiStateUseCase(
                coroutineScope = scope,
                covenantPathDetailNavData = navData,
                displayRecordPhotoFlow = recordSharedFlow,
                editInfoFlow = canEditFlow,
                navigateIntent = navigateIntent,
            )

            val progressState = getCovenantPathProgressUiStateUseCase(
                coroutineScope = scope,
                navData = navData,
                covenantPathRecordPhotoFlow = recordSharedFlow,
                covenantPathEditInfoFlow = canEditFlow,
                navigate = navigate,
                navigateIntent = navigateIntent
            )

            val sacramentState = getCovenantPathSacramentUiStateUseCase(
                coroutineScope = scope,
                navData = navData,
                displayRecordFlow = recordSharedFlow,
                editDataFlow = canEditFlow,
            )

            // The missionary section gives its events to eventFlow instead of acting on them; the
            // UI must send them back through sendPrivateEvent to have them performed.
            val missionaryState = covenantPathMissionaryUseCase(
                scope = scope,
                sendEvent = { eventFlow.value = it },
            )

            // The friend-specific dismiss both hides the sheet and clears the stored type, while
            // the plain dismissBottomSheet is passed on unchanged for cases that only hide the
            // sheet.
            val friendBottomSheetState = friendBottomSheetUseCase(
                scope = scope,
                type = bottomSheetFlow.asStateFlow(),
                navData = navData,
                navigate = navigate,
                dismissFriendBottomSheet = {
                    dismissBottomSheet()
                    bottomSheetFlow.value = null
                },
                sendDialog = sendDialog,
                dismissDialog = dismissDialog,
                dismissBottomSheet = dismissBottomSheet,
            )

            // On dismissal the picker's stored request is cleared, so the next ShowNumberPicker
            // event sets a new value in numberPickerFlow.
            val numberPickerState = missionaryNumberPickerUseCase(
                scope = scope,
                typeFlow = numberPickerFlow,
                sendEvent = { eventFlow.value = it },
                dismissNumberPicker = {
                    dismissBottomSheet()
                    numberPickerFlow.value = null
                },
            )

            // With no navData the screen type falls back to NEW_MEMBER, so the UI still gets a
            // complete state object.
            CovenantPathDetailUiStates(
                type = navData?.type ?: CovenantPathType.NEW_MEMBER,
                details = detailsState,
                actions = actionsState,
                progress = progressState,
                commitments = commitmentsState,
                sacraments = sacramentState,
                missionary = missionaryState,
                friendBottomSheetState = friendBottomSheetState,
                numberPickerState = numberPickerState,
                privateEvent = eventFlow,
                sendPrivateEvent = { event ->
                    handleMissionaryEvent(
                        event = event,
                        navigate = navigate,
                        showNumberPicker = { numberPicker ->
                            numberPickerFlow.value = numberPicker
                            sendBottomSheet(numberPicker)
                        },
                        onEventHandled = { eventFlow.value = null },
                    )
                },
            )
        }
        .stateInDefault(scope, null)

    // Performs the action requested by a missionary event, then reports the event as handled
    private fun handleMissionaryEvent(
        event: Event,
        navigate: NavigateFunction,
        showNumberPicker: (Pair<Long, NumberPickerIntent>) -> Unit,
        onEventHandled: (Event) -> Unit,
    ) {
        // Phone, message, email and address events go to the platform utilities, and Navigate uses
        // the screen's navigate function. ShowNumberPicker only stores and sends a picker request;
        // the choice itself is handled later by the number picker state.
        when (event) {
            is Event.CallPhone -> phoneUtil.dialPhone(event.context, event.number, event.source, false)
            is Event.MessagePhone -> phoneUtil.messageNumber(event.context, event.number, event.source)
            is Event.Navigate -> navigate(event.route)
            is Event.SendEmail -> emailUtil.sendEmail(event.context, event.emailAddresses, event.source)
            is Event.ShowAddress -> externalIntents.showAddress(event.context, event.address)
            is Event.ShowNumberPicker -> showNumberPicker(Pair(event.prosAreaId, event.intent))
        }
        // Runs after every branch. The callback from invoke sets eventFlow back to null, so the
        // handled event no longer sits in privateEvent.
        onEventHandled(event)
    }
}
