package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ContactAnalytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.photo.compose.ChoosePhotoEvent
import org.valnoria.ldstools.ux.photo.compose.TakePhotoEvent
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.flow.RefreshFlow

class GetRecommendActivationDetailUiStateUseCase @Inject constructor(
    private val templeRecommendRepository: TempleRecommendRepository,
    private val individualRepository: IndividualRepository,
    private val photoRepository: PhotoRepository,
    private val userRepository: UserRepository,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val toolsConfig: ToolsConfig,
    private val mapRecommendActionsUseCase: MapRecommendActionsUseCase,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val stringResources: StringResources,
    private val workScheduler: WorkScheduler,
) {

    operator fun invoke(
        scope: CloseableCoroutineScope,
        navigationHandler: NavigationHandler,
        useCaseConfig: ActivationDetailsConfig,
        selectionFlow: StateFlow<RecommendSelection?>,
        onShowMessage: (String) -> Unit,
        onActionComplete: () -> Unit,
        onRefresh: () -> Unit,
    ): RecommendActionUiState {
        // Starts as false, so the empty state is not shown until the first selection value has
        // been mapped.
        val emptyStateFlow = selectionFlow.mapLatest { it == null }.stateInDefault(scope, false)

        val bottomSheetFlow = MutableStateFlow<ActionBottomSheet?>(null)
        val photoEventFlow = MutableEventStateFlow<Any?>(null)

        val pendingRecommendNumbersFlow = MutableStateFlow(emptyList<RecommendNumber>())
        val showMessagesDialogFlow = MutableStateFlow(false)
        val overriddenMessagesFlow = MutableStateFlow(emptyList<TempleRecommendMessage>())

        // Individual whose photo upload is being watched
        val uploadPhotoIndividualUuidFlow = MutableStateFlow<IndividualUuid?>(null)

        val contactEventsFlow = MutableEventsStateFlow<Any>()
        val onRefreshFlow = RefreshFlow()
        val onRefreshActionsFlow = RefreshFlow()

        // combine keeps the latest selection and re-emits it on each refresh trigger;
        // flatMapLatest then cancels the previous repository flow so only the newest selection is
        // loaded.
        val actionsResponseFlow = combine(
            selectionFlow,
            onRefreshFlow
        ) { selection, _ ->
            selection
        }.flatMapLatest { selection ->
            templeRecommendRepository.getTempleRecommendActionsDataFlow(selection)
        }.shareInDefaults(scope)

        // Pending recommend numbers are passed in so actions for recommends just acted on can be
        // filtered out before the server data catches up; clearing the list restores the
        // unfiltered map.
        val filteredActionsMapFlow = combine(
            selectionFlow,
            pendingRecommendNumbersFlow,
            onRefreshActionsFlow
        ) { selection, pendingRecommendNumbers, _ ->
            selection to pendingRecommendNumbers
        }.flatMapLatest { (selection, pendingRecommendNumbers) ->
            templeRecommendRepository.getFilteredActionsMapFlow(selection, pendingRecommendNumbers)
        }.shareInDefaults(scope)

        // filteredActionsMapFlow is combined only as a trigger, so overridden messages are
        // re-emitted each time the filtered actions reload, while its value is ignored.
        val messageOverridesFlow = combine(overriddenMessagesFlow, filteredActionsMapFlow) { overriddenMessages, _ ->
            overriddenMessages
        }.stateInDefault(scope, emptyList())

        val actionsDataFlow = actionsResponseFlow.mapLatest { it.data }

        // Server messages come first, followed by overrides; overrides with no action are dropped
        // by getOverriddenMessage.
        val messagesFlow = combine(actionsResponseFlow, messageOverridesFlow) { actionsResponse, messageOverrides ->
            actionsResponse.messages + messageOverrides.mapNotNull { getOverriddenMessage(it) }
        }.stateInDefault(scope, emptyList())

        // Runs after a successful action: reloads the caller and the actions response, then drops
        // local pending state and stops watching any photo upload, since fresh server data
        // replaces them.
        val onActionSuccessRefresh = {
            onRefresh()
            onRefreshFlow.trigger()
            pendingRecommendNumbersFlow.update { emptyList() }
            overriddenMessagesFlow.update { emptyList() }
            uploadPhotoIndividualUuidFlow.update { null }
        }

        val link = navigationHandler.link
        val onBottomSheetChanged = { bottomSheet: ActionBottomSheet? -> bottomSheetFlow.update { bottomSheet } }

        // Rebuilt per selection; flatMapLatest cancels the individual details flow of the previous
        // selection so details from two individuals are never mixed.
        val recommendDetailsFlow = selectionFlow
            .flatMapLatest { selection ->
                combine(
                    individualRepository.getIndividualDetailsFlow(selection?.individualUuid),
                    actionsDataFlow,
                    filteredActionsMapFlow,
                ) { individualDetails, actionsData, actionsMap ->
                    RecommendDetailArgs(
                        actionsData.templeRecommends,
                        individualDetails,
                        actionsData.recommendTypes,
                        actionsMap,
                        actionsData.messages,
                    )
                }
            }
            .mapLatest { args ->
                mapRecommendDetails(
                    scope = scope,
                    args = args,
                    onSuccess = { actionType -> onSuccess(actionType, onShowMessage, onActionComplete, onActionSuccessRefresh) },
                    onFailure = { actionType -> onFailure(actionType, onShowMessage, onActionComplete) },
                    onLink = link,
                    onBottomSheetChanged = onBottomSheetChanged,
                )
            }.stateInDefault(scope, emptyList())

        val loadingFlow = actionsResponseFlow.mapLatest { it.isLoading }.stateInDefault(scope, false)

        val errorFlow = actionsResponseFlow.mapLatest { it.error }.stateInDefault(scope, null)

        // Listen for when photo worker completes
        scope.launch {
            uploadPhotoIndividualUuidFlow
                .filterNotNull()
                .collectLatest { individualUuid ->
                    workScheduler.getUploadPhotoWorkInfoFlow(individualUuid).first { it?.state?.isFinished == true }
                    // The selection may have moved to another individual while the upload ran;
                    // pending numbers and overridden messages are only cleared when the finished
                    // upload belongs to the individual still shown.
                    if (selectionFlow.value?.individualUuid == individualUuid) {
                        pendingRecommendNumbersFlow.update { emptyList() }
                        overriddenMessagesFlow.update { emptyList() }
                    }
                    // Cleared after every finished upload so the same uuid can be watched again by
                    // a later save; StateFlow drops an equal value, so without the reset a second
                    // upload for the same individual would not be seen.
                    uploadPhotoIndividualUuidFlow.update { null }
                }
        }

        val topBarMenuItems = listOf(
            AppBarMenuItem.Custom(
                {
                    // The help link opens the configured URL through the navigation handler's link
                    // function.
                    RecommendHelpMenuItem(onClick = { link(toolsConfig.templeRecommendHelpUrl) })
                },
                {
                    // No action
                },
                { -1 }
            )
        )

        val onContactEvent = { event: Any -> contactEventsFlow.sendEvent(event) }

        val contactActions = ContactActions(
            { email: String -> onContactEvent(EmailEvent(email, ContactAnalytics.Email.Source.UNIT_LEADER, emailUtil)) },
            { phoneNumber: String -> onContactEvent(PhoneEvent(phoneNumber, ContactAnalytics.Phone.Source.UNIT_LEADER, phoneNumberUtil)) },
            { phoneNumber: String -> onContactEvent(MessageEvent(phoneNumber, ContactAnalytics.Phone.Source.UNIT_LEADER, phoneNumberUtil)) },
        )

        val onAddPhoto = { selection: RecommendSelection ->
            onBottomSheetChanged(
                ActionBottomSheet.AddPhoto(onDismissed = { onBottomSheetChanged(null) }) { photoAction ->
                    onAddPhotoAction(
                        scope = scope,
                        selection = selection,
                        photoAction = photoAction,
                        onBottomSheetChanged = onBottomSheetChanged,
                        onDismiss = { uploadPhotoIndividualUuidFlow.update { null } },
                        onPhotoSaved = { individualUuid -> uploadPhotoIndividualUuidFlow.update { individualUuid } },
                        onPhotoEvent = { event -> photoEventFlow.sendEvent(event) },
                    )
                }
            )
        }

        return RecommendActionUiState(
            emptyStateFlow,
            recommendDetailsFlow,
            loadingFlow,
            showMessagesDialogFlow,
            errorFlow,
            messagesFlow,
            bottomSheetFlow,
            photoEventFlow,
            contactEventsFlow,
            topBarMenuItems,
            contactActions,
            { onRefreshFlow.trigger() },
            { show: Boolean -> showMessagesDialogFlow.update { show } },
            { navigationHandler.navigateUp() },
            onAddPhoto,
            { recommendNumber: RecommendNumber ->
                pendingRecommendNumbersFlow.update { it + recommendNumber }
                // The pending list change alone already re-emits the combine, but the trigger also
                // forces a reload when the same number is added twice and the list contents do not
                // change.
                onRefreshActionsFlow.trigger()
            },
            {
                // Does nothing when no selection is present; the sync runs in the supplied scope
                // and ends when that scope closes.
                selectionFlow.value?.let { selection ->
                    scope.launch { templeRecommendRepository.syncRecommends(selection.unitNumber) }
                }
            },
            navigationHandler.navigateUp,
        )
    }

    /**
     * Turns a locally recorded message into a warning shown next to the server messages; a message
     * with no action yields null and is left out.
     */
    private fun getOverriddenMessage(message: TempleRecommendMessage): TempleRecommendMessageUiModel? {
        return when (message.action) {
            null -> null

            MessageAction.ADD_PHOTO -> TempleRecommendMessageUiModel(
                MessageLevel.WARN,
                stringResources.getString(R.string.photo_unverified_title),
                stringResources.getString(R.string.photo_unverified_body),
                message.action,
                message.recommendNumber,
                message.priorUnitLeader,
                true,
            )
        }
    }

    private suspend fun mapRecommendDetails(
        scope: CoroutineScope,
        args: RecommendDetailArgs,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        onLink: (String) -> Unit,
        onBottomSheetChanged: (ActionBottomSheet?) -> Unit,
    ): List<RecommendDetails> {
        // Positional destructuring: the order must match RecommendDetailArgs, which is built as
        // recommends, individual, types, actions map, messages.
        val (templeRecommendDetails, individualDetails, recommendTypes, actionsMap, messages) = args
        // Without individual details there is nothing to show, so the list stays empty even if
        // recommends exist.
        if (individualDetails == null) {
            return emptyList()
        }

        // An individual with no recommends still gets one entry with only individual fields filled
        // in, so actions such as issuing a recommend can be offered.
        if (templeRecommendDetails.isEmpty()) {
            val actions = mapRecommendActionsUseCase(
                scope,
                MapRecommendActionsArgs(
                    false,
                    null,
                    individualDetails,
                    recommendTypes ?: emptyList(),
                    actionsMap,
                    messages,
                ),
                onLink,
                onSuccess,
                onFailure,
                onBottomSheetChanged,
            )

            return listOf(
                // No recommend details
                RecommendDetails(
                    individualDetails.uuid,
                    null,
                    individualDetails.displayName,
                    getIndividualProfileImageRequestBuilderUseCase(
                        individualDetails.unitNumber,
                        individualDetails.uuid,
                    ).firstOrNull(),
                    individualDetails.sex,
                    individualDetails.calculateAge(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    actions,
                )
            )
        }

        return templeRecommendDetails.map { recommendData ->
            val actions = mapRecommendActionsUseCase(
                scope,
                MapRecommendActionsArgs(
                    templeRecommendDetails.size > 1,
                    recommendData,
                    individualDetails,
                    recommendTypes ?: emptyList(),
                    actionsMap,
                    messages,
                ),
                onLink,
                onSuccess,
                onFailure,
                onBottomSheetChanged,
            )

            RecommendDetails(
                individualDetails.uuid,
                recommendData.recommendNumber,
                individualDetails.displayName,
                getIndividualProfileImageRequestBuilderUseCase(
                    individualDetails.unitNumber,
                    individualDetails.uuid,
                ).firstOrNull(),
                individualDetails.sex,
                individualDetails.calculateAge(),
                recommendData.type,
                recommendData.mobile,
                TempleRecommendDetailStatus.getStatus(recommendData.expirationDate?.toYearMonth(), recommendData.status),
                recommendData.issuedDate,
                recommendData.expirationDate,
                actions,
            )
        }
    }

    private fun onFailure(
        actionType: TempleRecommendActionType,
        onShowMessage: (String) -> Unit,
        onActionComplete: () -> Unit,
    ) {
        val message = when (actionType) {
            TempleRecommendActionType.ISSUE -> stringResources.getString(R.string.unable_to_issue_recommend)

            TempleRecommendActionType.ACTIVATE -> stringResources.getString(R.string.unable_to_activate_recommend)

            TempleRecommendActionType.CHANGE_STATUS -> stringResources.getString(R.string.unable_to_update_recommend_status)

            TempleRecommendActionType.CHANGE_TO_MOBILE,
            TempleRecommendActionType.CHANGE_TO_PAPER -> stringResources.getString(R.string.unable_to_change_recommend_status)
        }

        onShowMessage(message)
        // Failure completes the action without refreshing, so pending numbers and overridden
        // messages stay in place.
        onActionComplete()
    }

    private fun onSuccess(
        actionType: TempleRecommendActionType,
        onShowMessage: (String) -> Unit,
        onActionComplete: () -> Unit,
        onRefresh: () -> Unit,
    ) {
        val message = when (actionType) {
            TempleRecommendActionType.ISSUE -> stringResources.getString(R.string.recommend_issued)

            TempleRecommendActionType.ACTIVATE -> stringResources.getString(R.string.recommend_activated)

            TempleRecommendActionType.CHANGE_STATUS -> stringResources.getString(R.string.status_changed)

            TempleRecommendActionType.CHANGE_TO_MOBILE,
            TempleRecommendActionType.CHANGE_TO_PAPER -> stringResources.getString(R.string.format_changed)
        }

        onShowMessage(message)
        onActionComplete()
        // Refresh runs last, after the message and completion callbacks.
        onRefresh()
    }

    private fun onAddPhotoAction(
        scope: CloseableCoroutineScope,
        selection: RecommendSelection,
        photoAction: ActionBottomSheet.AddPhotoAction,
        onBottomSheetChanged: (ActionBottomSheet?) -> Unit,
        onDismiss: () -> Unit,
        onPhotoSaved: (IndividualUuid) -> Unit,
        onPhotoEvent: (Any) -> Unit,
    ) {
        when (photoAction) {
            ActionBottomSheet.AddPhotoAction.TAKE_PHOTO -> {
                // Close sheet
                onBottomSheetChanged(null)
                // Watching of any earlier upload stops before a new photo is taken, so a stale
                // upload result cannot clear state for this one.
                onDismiss()

                val unitNumber = selection.unitNumber
                val individualUuid = selection.individualUuid
                // When no temp file can be created the result is null and no photo event is sent,
                // leaving the sheet closed with nothing launched.
                photoRepository.getTempPhotoFile(individualUuid)
                    ?.let { file ->
                        TakePhotoEvent(
                            PhotoType.INDIVIDUAL,
                            unitNumber,
                            individualUuid,
                            file,
                        ) { result ->
                            if (result.isSuccess) {
                                // Only a successful capture is saved; a failed or cancelled
                                // capture leaves the upload watcher cleared.
                                scope.launch {
                                    photoRepository.savePhotoBytesForTemp(individualUuid, file)
                                    onPhotoSaved(individualUuid)
                                }
                            }
                        }
                    }
                    ?.also { onPhotoEvent(it) }
            }

            ActionBottomSheet.AddPhotoAction.UPLOAD_PHOTO -> {
                // Close sheet
                onBottomSheetChanged(null)
                onDismiss()

                val unitNumber = selection.unitNumber
                val individualUuid = selection.individualUuid
                ChoosePhotoEvent(
                    PhotoType.INDIVIDUAL,
                    unitNumber,
                    individualUuid,
                ) { result ->
                    scope.launch {
                        result.getOrNull()?.let { photoRepository.savePhotoBytesForTemp(individualUuid, it) }
                        // onPhotoSaved runs even when the pick failed and nothing was saved, so
                        // the watcher is set for this individual in either case.
                        onPhotoSaved(individualUuid)
                    }
                }.also { onPhotoEvent(it) }
            }
        }
    }
}
