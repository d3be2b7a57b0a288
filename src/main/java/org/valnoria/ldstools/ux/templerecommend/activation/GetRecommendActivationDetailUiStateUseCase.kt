/*
 * Builds the screen state for activating and issuing temple recommends from a selection flow. It
 * turns that selection into shared flows: store actions, recommend details, messages, loading and
 * error state. It also returns the callbacks that drive them. All mutable state lives in local
 * flows created per call and captured by those callbacks. Adding a photo runs as a chain: the
 * bottom sheet, then a take or choose event, then a copy and a crop route, then onPhotoReceived
 * uploads the file. A watcher waits for the upload work to finish, then overrides the add-photo
 * message and fetches the recommend's actions again. An action's success clears these overrides
 * and reloads.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.core.net.toFile
import androidx.core.net.toUri
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.repo.temple.store.TempleRecommendActions
import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage
import org.valnoria.ldstools.repo.temple.store.TempleRecommendStore
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.photo.compose.ChoosePhotoEvent
import org.valnoria.ldstools.ux.photo.compose.ProfileImageEvent
import org.valnoria.ldstools.ux.photo.compose.TakePhotoEvent
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute
import org.valnoria.ldstools.ux.templerecommend.interview.RecommendInterviewRoute
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.navigation.NavRoute

/**
 * Fields marked internal rather than private can be reached by module code handed this instance,
 * such as RecommendMessagesMapper.
 */
class GetRecommendActivationDetailUiStateUseCase @Inject constructor(
    internal val templeRecommendStore: TempleRecommendStore,
    internal val individualRepository: IndividualRepository,
    internal val photoRepository: PhotoRepository,
    private val userRepository: UserRepository,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val toolsConfig: ToolsConfig,
    private val mapRecommendActionsUseCase: MapRecommendActionsUseCase,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val stringResources: StringResources,
    internal val workScheduler: WorkScheduler,
) {

    /**
     * Each call creates fresh state flows and collectors in parentCoroutineScope, so two calls
     * never share selection-driven state. Everything started here lives as long as that scope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        parentCoroutineScope: CoroutineScope,
        navigationHandler: NavigationHandler,
        config: ActivationDetailsConfig,
        selectedRecommendFlow: StateFlow<RecommendSelection?>,
        showSnackbar: (String) -> Unit,
        clearSelection: () -> Unit,
        refreshAction: () -> Unit,
    ): RecommendActionUiState {
        val scope = parentCoroutineScope
        val selectionFlow = selectedRecommendFlow
        // True only while no recommend or individual is selected. It starts as false until the
        // mapping first runs.
        val emptyStateFlow = selectionFlow.mapLatest { it == null }.stateInDefault(scope, false)

        // Null means no bottom sheet is shown; the AddPhoto sheet and mapped actions set it
        // through onBottomSheetChanged.
        val bottomSheetFlow = MutableStateFlow<ActionBottomSheet?>(null)
        // Carries take-photo and choose-photo events built in onAddPhotoAction for the UI to
        // launch.
        val photoEventFlow = MutableEventStateFlow<ProfileImageEvent>()

        // Messages whose recommend's actions are fetched again in the message's context: on the
        // message's secondary action, or once the photo upload of an add-photo message ends
        val overrideActionsArgsFlow = MutableStateFlow(emptyList<MessageIdentifier>())
        // Changed only by the dialog setter passed in the returned state.
        val showMessagesDialogFlow = MutableStateFlow(false)
        // Identifiers of messages shown with their local override instead of the server version.
        // It is cleared when an action succeeds.
        val overriddenMessagesFlow = MutableStateFlow(emptyList<MessageIdentifier>())
        // The add-photo message whose photo is being uploaded; once the upload ends it is shown
        // overridden and the actions of its recommend are fetched again.
        val pendingPhotoUploadMessageFlow = MutableStateFlow<MessageIdentifier?>(null)

        // Individual whose photo upload is being watched
        val uploadPhotoIndividualUuidFlow = MutableStateFlow<IndividualUuid?>(null)

        // Receives email, text and call events from contactActions.
        val contactEventsFlow = MutableEventsStateFlow<ContactEvent>()
        // Each refresh reloads the store's actions response, and with it messages, loading and
        // error state.
        val onRefreshFlow = RefreshFlow()
        // Each refresh reloads only the filtered actions map, leaving the actions response
        // untouched.
        val onRefreshActionsFlow = RefreshFlow()

        // A new selection or a refresh re-subscribes to the store; flatMapLatest cancels the
        // previous subscription. It is shared so actions data, messages, loading and error all
        // read one upstream.
        val actionsResponseFlow = combine(
            selectionFlow,
            onRefreshFlow
        ) { selection, _ ->
            selection
        }.flatMapLatest { selection ->
            getTempleRecommendActionsDataFlow(selection)
        }.shareInDefaults(scope)

        // The override identifiers are passed in so the actions of recommends just acted on are
        // fetched again before the server data catches up; clearing the list restores the
        // unfiltered map.
        val filteredActionsMapFlow = combine(
            selectionFlow,
            overrideActionsArgsFlow,
            onRefreshActionsFlow
        ) { selection, overrideActionsArgs, _ ->
            selection?.individualUuid to overrideActionsArgs
        }.flatMapLatest { pair ->
            flow { flatMapLatestCollect(this, pair) }
        }.shareInDefaults(scope)

        // The map's value is discarded: every time the filtered map emits, the current override
        // list is emitted again. combine also holds back the list until the map has emitted once.
        val messageOverridesFlow = combine(overriddenMessagesFlow, filteredActionsMapFlow) { overriddenMessages, _ ->
            overriddenMessages
        }.stateInDefault(scope, emptyList())

        // Null when nothing is selected or when the response is not a Data response, such as
        // loading or an error.
        val actionsDataFlow = actionsResponseFlow.mapLatest { it?.dataOrNull() }

        // Server messages keep their order; one with a local override is shown as the override
        // that getOverriddenMessage builds.
        val messagesFlow = combine(actionsResponseFlow, messageOverridesFlow) { actionsResponse, messageOverrides ->
            RecommendMessagesMapper(this@GetRecommendActivationDetailUiStateUseCase).invoke(actionsResponse, messageOverrides.map { MessageOverride(it, false) })
        }.stateInDefault(scope, emptyList())

        // Runs after an action succeeds. It tells the caller, reloads the actions, then drops
        // local overrides and stops watching an upload, since fresh server data replaces them.
        val onActionSuccessRefresh = {
            refreshAction()
            onRefreshFlow.refresh()
            overrideActionsArgsFlow.update { emptyList() }
            overriddenMessagesFlow.update { emptyList() }
            uploadPhotoIndividualUuidFlow.update { null }
        }

        val link = navigationHandler.link
        // Passing null closes any open sheet.
        val onBottomSheetChanged = { bottomSheet: ActionBottomSheet? -> bottomSheetFlow.update { bottomSheet } }

        // The user's own uuids; a certification is shown only when the user is the interviewer
        val certifiedIndividualsFlow = userRepository.uuidsFlow.mapLatest { uuids -> uuids.map { IndividualUuid(it) } }

        // combine emits nothing until all five sources have emitted once. mapLatest cancels a
        // mapping still in progress when newer arguments arrive, so a slow profile-image lookup
        // never publishes stale details.
        val recommendDetailsFlow = selectionFlow
            .flatMapLatest { selection ->
                combine(
                    individualRepository.getIndividualDetailsFlow(selection?.individualUuid, selection?.unitNumber),
                    getTempleRecommendDetailsFlow(selection),
                    actionsDataFlow,
                    filteredActionsMapFlow,
                    certifiedIndividualsFlow,
                ) { individualDetails, templeRecommends, actionsData, actionsMap, certifiedIndividuals ->
                    RecommendDetailArgs(
                        templeRecommends,
                        individualDetails,
                        actionsData?.actions,
                        actionsMap,
                        certifiedIndividuals,
                    )
                }
            }
            .mapLatest { args ->
                mapRecommendDetails(
                    scope = scope,
                    args = args,
                    onSuccess = { actionName -> onSuccess(actionName, showSnackbar, clearSelection, onActionSuccessRefresh) },
                    onFailure = { actionName -> onFailure(actionName, showSnackbar, clearSelection) },
                    onLink = link,
                    onBottomSheetChanged = onBottomSheetChanged,
                )
            }.stateInDefault(scope, emptyList())

        // Only a loading response counts; a null response with no selection gives false.
        val loadingFlow = actionsResponseFlow.mapLatest { it?.isLoading() == true }.stateInDefault(scope, false)

        // Loaded data without any action means there are no actions; any error is a load failure.
        val errorFlow = actionsResponseFlow.mapLatest { response ->
            when (response) {
                is StoreReadResponse.Data -> if (response.value.actions.isEmpty()) RecommendActionError.NO_ACTIONS else RecommendActionError.NONE
                is StoreReadResponse.Error -> RecommendActionError.ERROR_LOADING_ACTIONS
                else -> RecommendActionError.NONE
            }
        }.stateInDefault(scope, RecommendActionError.NONE)

        // Listen for when photo worker completes
        scope.launch {
            // collectLatest abandons the wait for an earlier individual when a new uuid is set. If
            // the shown selection is no longer the uploaded individual, nothing is awaited.
            uploadPhotoIndividualUuidFlow
                .filterNotNull()
                .collectLatest { individualUuid ->
                    val selection = selectionFlow.value?.takeIf { it.individualUuid == individualUuid } ?: return@collectLatest
                    // Waits until the upload work of the selected individual has finished
                    flow { emitUploadPhotoWorkerCompletion(this, selection) }.first { it == true }
                    // The selection may have moved to another individual while the upload ran;
                    // the message is only overridden when the finished upload belongs to the
                    // individual still shown.
                    if (selectionFlow.value?.individualUuid == individualUuid) {
                        // The callbacks add the message to the re-fetch list and trigger a reload,
                        // mark the message as overridden, and clear the pending add-photo message.
                        handleUploadPhotoWorkerCompletion(
                            true,
                            pendingPhotoUploadMessageFlow.value,
                            { identifier ->
                                overrideActionsArgsFlow.update { it + identifier }
                                // The trigger also forces a reload when the same identifier is
                                // added twice and the list contents do not change.
                                onRefreshActionsFlow.refresh()
                            },
                            { identifier -> overriddenMessagesFlow.update { it + identifier } },
                            { pendingPhotoUploadMessageFlow.value = null },
                        )
                    }
                    // A StateFlow does not emit a value equal to its current one. Resetting to
                    // null lets a later upload for the same individual be watched again, and
                    // filterNotNull drops the null.
                    uploadPhotoIndividualUuidFlow.update { null }
                }
        }

        // The label is resolved by the composable stringResource at composition time, not here.
        val topBarMenuItems = listOf(
            AppBarMenuItem.OverflowItem(
                { stringResource(R.string.handbook_for_issuing_recommends) },
                // The handbook link opens the configured URL through the navigation handler's link
                // function.
                { link(toolsConfig.handbooksAndCallingsUrl) },
            )
        )

        // Every contact callback goes through this single sender.
        val onContactEvent = { event: ContactEvent -> contactEventsFlow.send(event) }

        // Positional order is email, text message, then phone call. All three report the unit
        // leader as the analytics source.
        val contactActions = ContactActions(
            { email: String -> onContactEvent(EmailEvent(email, Analytics.Email.Source.UNIT_LEADER, emailUtil)) },
            { phoneNumber: String -> onContactEvent(MessageEvent(phoneNumber, Analytics.Phone.Source.UNIT_LEADER, phoneNumberUtil)) },
            { phoneNumber: String -> onContactEvent(PhoneEvent(phoneNumber, Analytics.Phone.Source.UNIT_LEADER, phoneNumberUtil)) },
        )

        // The sheet captures the selection at the moment it opens. Dismissing it only closes the
        // sheet; picking an action hands off to onAddPhotoAction.
        val onAddPhoto = { selection: RecommendSelection ->
            onBottomSheetChanged(
                ActionBottomSheet.AddPhoto(onDismissed = { onBottomSheetChanged(null) }) { photoAction ->
                    onAddPhotoAction(
                        scope = scope,
                        selection = selection,
                        photoAction = photoAction,
                        onBottomSheetChanged = onBottomSheetChanged,
                        onDismiss = { uploadPhotoIndividualUuidFlow.update { null } },
                        navRoute = navigationHandler.navRoute,
                        onPhotoEvent = { event -> photoEventFlow.send(event) },
                    )
                }
            )
        }

        // The cropped photo is uploaded for the selected individual, whose upload is then watched
        val onPhotoReceived = { cropPhotoData: CropPhotoData ->
            selectionFlow.value?.let { selection ->
                photoRepository.uploadIndividualPhoto(selection.individualUuid.value, selection.unitNumber.value, cropPhotoData.uri.toFile())
                // Setting the uuid only after the upload call starts the completion watcher above
                // for this individual. With no selection, the cropped photo is neither uploaded
                // nor watched. toFile accepts only file-scheme URIs and throws for others.
                uploadPhotoIndividualUuidFlow.update { selection.individualUuid }
            }
            Unit
        }

        // Arguments are positional and must follow the RecommendActionUiState constructor order.
        // The trailing lambdas are: refresh, dialog setter, interview preview, a message's primary
        // action, and a message's secondary action.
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
            { onRefreshFlow.refresh() },
            { show: Boolean -> showMessagesDialogFlow.update { show } },
            // The preview opens the interview questions screen
            { navigationHandler.navigationRoute(RecommendInterviewRoute) },
            { _: RecommendDetails?, message: TempleRecommendMessageUiModel ->
                // Does nothing when no selection is present; only an add-photo message has an
                // action to take.
                val selection = selectionFlow.value
                // Example: an ADD_PHOTO message for a given recommend records that recommend
                // number with ADD_PHOTO. The upload watcher can then override this exact message.
                if (selection != null && message.action == MessageAction.ADD_PHOTO) {
                    pendingPhotoUploadMessageFlow.value = MessageIdentifier(message.recommendNumber, MessageAction.ADD_PHOTO)
                    onAddPhoto(selection)
                }
            },
            { _: RecommendDetails?, message: TempleRecommendMessageUiModel ->
                // The actions of the message's recommend are fetched again in the message's context
                message.action?.let { action ->
                    overrideActionsArgsFlow.update { it + MessageIdentifier(message.recommendNumber, action) }
                    // The override list change alone already re-emits the combine, but the trigger
                    // also forces a reload when the same identifier is added twice and the list
                    // contents do not change.
                    onRefreshActionsFlow.refresh()
                }
            },
            onPhotoReceived,
            navigationHandler.navigateUp,
        )
    }

    /**
     * The actions of the selected individual, fetched for the individual's proxy mode; null while
     * nothing is selected.
     */
    private fun getTempleRecommendActionsDataFlow(selection: RecommendSelection?): Flow<StoreReadResponse<TempleRecommendActions>?> =
        if (selection == null) {
            // A null response downstream gives no actions data, loading false and error NONE.
            flowOf(null)
        } else {
            flow {
                // An unknown proxy state counts as not proxy. The lookup sits inside the flow
                // builder, so it runs again on every collection, meaning every selection change or
                // refresh.
                val proxy = individualRepository.isIndividualProxy(selection.individualUuid.value) ?: false
                emitAll(templeRecommendStore.getActionsFlow(selection.individualUuid.value, proxy))
            }
        }

    /**
     * The recommends of the selection: the chosen one for a selected recommend, else all of the
     * individual's recommends in the selected unit.
     */
    private fun getTempleRecommendDetailsFlow(selection: RecommendSelection?): Flow<List<TempleRecommendDetails>> =
        when (selection) {
            // With no selection there are no recommends to show.
            null -> flowOf(emptyList())
            is RecommendSelection.SelectedRecommend -> templeRecommendStore
                .getRecommendDetailsForActivationByRecordNumberFlow(selection.recommendNumber, selection.individualUuid.value)
                .mapLatest { listOfNotNull(it) }
            is RecommendSelection.SelectedIndividual -> templeRecommendStore
                .getTempleRecommendDetailsByUuidFlow(selection.unitNumber.value, selection.individualUuid.value)
        }

    /**
     * A message without an action is not overridden. An ADD_PHOTO message becomes a warning-level
     * "photo unverified" model that keeps the recommend number and prior unit leader. Because this
     * when is an exhaustive expression, adding a MessageAction constant stops compilation until a
     * branch is written for it.
     */
    internal fun getOverriddenMessage(message: TempleRecommendMessage): TempleRecommendMessageUiModel? {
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

    /**
     * Yields no entries when the individual's details are missing. With no recommends it yields
     * one entry without recommend data, otherwise one entry per recommend. Example: two recommends
     * give two entries, each mapped with the several-recommends flag set to true.
     */
    private suspend fun mapRecommendDetails(
        scope: CoroutineScope,
        args: RecommendDetailArgs,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        onLink: (String) -> Unit,
        onBottomSheetChanged: (ActionBottomSheet?) -> Unit,
    ): List<RecommendDetails> {
        // Positional destructuring: the order must match RecommendDetailArgs, which is built as
        // recommends, individual, actions, actions map, certified individuals.
        val (templeRecommendDetails, individualDetails, actions, actionsMap, certifiedIndividuals) = args
        // No entries are built until the individual's details are known.
        if (individualDetails == null) {
            return emptyList()
        }

        // Actions are still mapped without a recommend, so an individual with no recommend can
        // still be offered actions.
        if (templeRecommendDetails.isEmpty()) {
            val recommendActions = mapRecommendActionsUseCase(
                scope,
                MapRecommendActionsArgs(
                    false,
                    null,
                    individualDetails,
                    actions ?: emptyList(),
                    actionsMap,
                    certifiedIndividuals,
                ),
                onLink,
                onSuccess,
                onFailure,
                onBottomSheetChanged,
            )

            // The nulls stand for recommend number, type, mobile, status, issue date and
            // expiration date, all absent without a recommend. firstOrNull waits for the image
            // builder's first value.
            return listOf(
                // No recommend details
                RecommendDetails(
                    individualDetails.uuid,
                    null,
                    individualDetails.displayName,
                    getIndividualProfileImageRequestBuilderUseCase(
                        individualDetails.uuid.value,
                        individualDetails.unitNumber.value,
                    ).firstOrNull(),
                    individualDetails.sex,
                    individualDetails.calculateAge(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    recommendActions,
                )
            )
        }

        // The flag is true only when more than one recommend is shown. Example: one recommend
        // gives false, just like the empty branch.
        return templeRecommendDetails.map { recommendData ->
            val recommendActions = mapRecommendActionsUseCase(
                scope,
                MapRecommendActionsArgs(
                    templeRecommendDetails.size > 1,
                    recommendData,
                    individualDetails,
                    actions ?: emptyList(),
                    actionsMap,
                    certifiedIndividuals,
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
                    individualDetails.uuid.value,
                    individualDetails.unitNumber.value,
                ).firstOrNull(),
                individualDetails.sex,
                individualDetails.calculateAge(),
                recommendData.type,
                recommendData.mobile,
                TempleRecommendDetailStatus.getStatus(recommendData.expirationDate?.toYearMonth(), recommendData.status),
                recommendData.issuedDate,
                recommendData.expirationDate,
                recommendActions,
            )
        }
    }

    /**
     * Shows the failure text for the action type, then clears the selection. Unlike onSuccess, it
     * triggers no refresh.
     */
    private fun onFailure(
        actionType: TempleRecommendActionType,
        onShowMessage: (String) -> Unit,
        onActionComplete: () -> Unit,
    ) {
        val message = when (actionType) {
            TempleRecommendActionType.ISSUE -> stringResources.getString(R.string.unable_to_issue_recommend)

            TempleRecommendActionType.ACTIVATE -> stringResources.getString(R.string.unable_to_activate_recommend)

            TempleRecommendActionType.CHANGE_STATUS -> stringResources.getString(R.string.unable_to_update_recommend_status)

            // Changing to mobile or to paper both share one failure text.
            TempleRecommendActionType.CHANGE_TO_MOBILE,
            TempleRecommendActionType.CHANGE_TO_PAPER -> stringResources.getString(R.string.unable_to_change_recommend_status)
        }

        onShowMessage(message)
        onActionComplete()
    }

    /**
     * The order is: show the success text, clear the selection, then run the refresh that reloads
     * actions and drops local overrides.
     */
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
        onRefresh()
    }

    /**
     * Turns the sheet's choice into a photo event: either a camera capture into a temp file or a
     * picker whose chosen URI is copied and cropped.
     */
    private fun onAddPhotoAction(
        scope: CoroutineScope,
        selection: RecommendSelection,
        photoAction: ActionBottomSheet.AddPhotoAction,
        onBottomSheetChanged: (ActionBottomSheet?) -> Unit,
        onDismiss: () -> Unit,
        navRoute: (NavRoute) -> Unit,
        onPhotoEvent: (ProfileImageEvent) -> Unit,
    ) {
        // Close sheet
        onBottomSheetChanged(null)
        // Watching of any earlier upload stops before a new photo is chosen, so a stale upload
        // result cannot clear state for this one.
        onDismiss()

        val unitNumber = selection.unitNumber.value
        val individualUuid = selection.individualUuid.value
        // The photo is copied to a file of the repository and cropped there; the crop result comes
        // back to onPhotoReceived.
        val openCrop = { photoUri: Uri ->
            scope.launch {
                // If the copy fails, nothing is navigated to and the flow stops silently.
                val editedImage = photoRepository.copyPhoto(uuid = individualUuid, uri = photoUri) ?: return@launch
                // The crop reads and saves the same URI, so the cropped result overwrites the
                // copied file.
                val editedUri = editedImage.toUri().toString()
                navRoute(
                    ImageCropRoute.createRoute(
                        photoType = PhotoType.INDIVIDUAL,
                        imageUri = editedUri,
                        saveUri = editedUri,
                        circle = true,
                    )
                )
            }
            Unit
        }
        when (photoAction) {
            // After capture, the event's callback launches copyPhotoAndCrop with the temp file in
            // scope.
            ActionBottomSheet.AddPhotoAction.TAKE_PHOTO -> {
                // When no temp file can be created no photo event is sent, leaving the sheet
                // closed with nothing launched.
                photoRepository.getTempPhotoFile(individualUuid)
                    ?.let { file ->
                        TakePhotoEvent(
                            PhotoType.INDIVIDUAL,
                            unitNumber,
                            individualUuid,
                            file,
                        ) { scope.launch { copyPhotoAndCrop(individualUuid, file, navRoute) } }
                    }
                    ?.also { onPhotoEvent(it) }
            }

            // The chosen photo's URI goes through openCrop, which copies it and opens the crop
            // route.
            ActionBottomSheet.AddPhotoAction.UPLOAD_PHOTO -> {
                ChoosePhotoEvent(
                    type = PhotoType.INDIVIDUAL,
                    unitNumber = unitNumber,
                    uuid = individualUuid,
                    onPhotoChosen = openCrop,
                ).also { onPhotoEvent(it) }
            }
        }
    }
}
