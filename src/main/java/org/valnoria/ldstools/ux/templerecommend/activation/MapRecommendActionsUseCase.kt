/*
 * Turns the temple recommend actions for one individual into UI action models, one per action, for
 * issuing, activating, changing status and changing format. invoke merges the local actions with
 * the remote ones from every unit, sorts them, and hands each one to a builder chosen by its type;
 * builders return null when the data they need is missing, and those actions are left out. Each
 * builder creates StateFlows in the caller's scope for messages, loading, enabled state and
 * interviewer selection. Each builder also creates click lambdas that launch store requests and
 * report the result through onSuccess or onFailure. Status and format changes go through a bottom
 * sheet passed to sendBottomSheet, and dismissing it sends null.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.templerecommend.InterviewMode
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.repo.temple.store.TempleRecommendStore
import org.valnoria.ldstools.repo.temple.toMessage
import org.valnoria.ldstools.core.member.individual.IndividualName
import org.valnoria.mobile.ext.stateInDefault
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionResponseError
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction
import org.valnoria.ldstools.repo.temple.store.TempleRecommendCertification
import org.valnoria.ldstools.repo.temple.store.TempleRecommendInterviewers
import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage

/**
 * templeRecommendStore and stringResources have internal visibility, so code anywhere in the
 * module can reach them; the status and format change calls in getBottomSheet receive this
 * instance.
 */
class MapRecommendActionsUseCase @Inject constructor(
    internal val templeRecommendStore: TempleRecommendStore,
    private val individualRepository: IndividualRepository,
    private val toolsConfig: ToolsConfig,
    internal val stringResources: StringResources,
) {

    /**
     * Builds the whole action list in one pass and returns it at once. Each call creates new flows
     * and a new certification flag, so the list from one call shares no state with the list from
     * another.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        args: MapRecommendActionsArgs,
        navigateToLink: (String) -> Unit,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        sendBottomSheet: (ActionBottomSheet?) -> Unit,
    ): List<RecommendAction> {

        // Destructuring is positional (component1 to component6), so reordering the properties of
        // MapRecommendActionsArgs would silently swap these values.
        val (limitActions, temple, individual, localActions, remoteActionsByUnit, certifiedIndividuals) = args

        // One flag per invoke call, starting as not certified. Every Issue action built in this
        // call reads and writes it. Its value is read when the Issue button is clicked, not when
        // the action is mapped.
        val treeClerkCertificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

        // Flattens the per-unit remote actions into one list in the map's iteration order. A unit
        // with a null list adds nothing. Duplicates across units are kept, and the find below
        // takes the first match.
        val remoteActions: MutableList<TempleRecommendAction> = mutableListOf()
        remoteActionsByUnit.values.forEach { unitActions ->
            remoteActions += unitActions.orEmpty()
        }

        // With limitActions, only local actions for the current recommend, or with no number, are
        // kept. For example, with the temple's number 123, actions numbered 123 and null stay and
        // 456 is dropped. With a null temple, only actions without a number survive.
        val allLocalActions = if (limitActions) {
            localActions.filter { it.recommendNumber == temple?.recommendNumber || it.recommendNumber == null }
        } else {
            localActions
        }

        // replace local actions with their remote counterparts
        val mergedRemoteActions: List<TempleRecommendAction> = allLocalActions.map { localAction ->
            remoteActions.find { it.type == localAction.type && it.recommendNumber == localAction.recommendNumber }
                ?: localAction
        }

        // add remote actions that don't exist locally
        val localActionTypes = mergedRemoteActions.map { it.type }
        // The check is by type alone, so a remote action is dropped whenever any merged action has
        // its type, even one with a different number. For example, with local ISSUE(null), remote
        // ISSUE(123) and ACTIVATE(123), and temple 123, only ACTIVATE(123) is added. With a null
        // temple, only remote actions without a number can pass.
        val remoteActionsOnly = remoteActions.filter { remoteAction ->
            remoteAction.type !in localActionTypes && remoteAction.recommendNumber == temple?.recommendNumber
        }

        // The sort is stable, so actions of the same type keep their merged-then-remote-only
        // order. The result shows Issue first, then Activate, then status and format changes.
        val sortedList: List<TempleRecommendAction> = (mergedRemoteActions + remoteActionsOnly)
            .sortedWith(ActionOrderComparator())

        // Maps each sorted action in order and skips those whose builder returned null, so the
        // result can be shorter than sortedList.
        return buildList {
            sortedList.forEach { action ->
                val nullableRecommendAction: RecommendAction? = mapRecommendAction(
                    args = MapActionArgs(action, individual, temple),
                    scope = coroutineScope,
                    navigateToLink = navigateToLink,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    sendBottomSheet = sendBottomSheet,
                    treeClerkCertificationFlow = treeClerkCertificationFlow,
                    certifiedIndividuals = certifiedIndividuals,
                )
                // A null result means the action lacked a recommend type, number, temple or other
                // required data.
                nullableRecommendAction?.let { recommendAction ->
                    add(recommendAction)
                }
            }
        }
    }

    /**
     * Picks the builder for the action's type. The when has no else branch, so a new action type
     * fails compilation here until it is handled.
     */
    private fun mapRecommendAction(
        args: MapActionArgs,
        scope: CoroutineScope,
        navigateToLink: (String) -> Unit,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        sendBottomSheet: (ActionBottomSheet?) -> Unit,
        treeClerkCertificationFlow: MutableStateFlow<Boolean>,
        certifiedIndividuals: List<IndividualUuid>,
    ): RecommendAction? {
        // Choosing an option in any Issue action writes the shared flag, which changes the
        // certification and options of every Issue action from the same invoke call.
        val onTreeClerkCertificationChange: (Boolean) -> Unit = { treeClerkCertificationFlow.value = it }
        val (action, individual, temple) = args

        // Issue and Activate get interviewer models and request lambdas. The two change types only
        // open a bottom sheet.
        return when (action.type) {
            TempleRecommendActionType.ISSUE -> {
                mapToIssueAction(
                    scope = scope,
                    action = action,
                    individual = individual,
                    certifiedIndividuals = certifiedIndividuals,
                    treeClerkCertificationFlow = treeClerkCertificationFlow,
                    onTreeClerkCertificationChange = onTreeClerkCertificationChange,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                )
            }

            TempleRecommendActionType.ACTIVATE -> {
                mapToActivateAction(
                    scope = scope,
                    action = action,
                    individual = individual,
                    temple = temple,
                    certifiedIndividuals = certifiedIndividuals,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                )
            }

            TempleRecommendActionType.CHANGE_STATUS -> {
                mapToChangeStatusAction(
                    scope = scope,
                    action = action,
                    individual = individual,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    sendBottomSheet = sendBottomSheet,
                )
            }

            TempleRecommendActionType.CHANGE_TO_PAPER,
            TempleRecommendActionType.CHANGE_TO_MOBILE,
            -> {
                mapToChangeFormatAction(
                    scope = scope,
                    action = action,
                    individual = individual,
                    navigateToLink = navigateToLink,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    sendBottomSheet = sendBottomSheet,
                )
            }
        }
    }

    /**
     * Returns null when the action has no recommend type. The format shown comes from the action
     * itself, unlike Activate, which reads it from the temple.
     */
    private fun mapToIssueAction(
        scope: CoroutineScope,
        action: TempleRecommendAction,
        individual: IndividualDetails,
        certifiedIndividuals: List<IndividualUuid>,
        treeClerkCertificationFlow: MutableStateFlow<Boolean>,
        onTreeClerkCertificationChange: (Boolean) -> Unit,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
    ): RecommendAction? {

        val isMobile: Boolean = action.mobile
        val recommendType = action.recommendType ?: return null
        val onActionFailure = { onFailure(action.type) }

        // Recomputed on every change of the shared certification flag, so the chosen certification
        // follows the option the user picks.
        val certification: Flow<TempleRecommendCertification?> = treeClerkCertificationFlow.mapLatest { certified ->
            selectIssueActionCertification(action, certified)
        }

        // Issue has only child-unit interviewers; they get this live certification, unlike
        // Activate's child unit.
        val childUnitInterviewers = mapToRecommendInterview(
            scope = scope,
            interviewers = action.childUnitInterviewers,
            isMobile = isMobile,
            certifiedIndividuals = certifiedIndividuals,
            certificationFlow = certification,
        )

        // True only while an issue request launched by the click is running.
        val isLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val errorMessagesFlow: MutableStateFlow<List<TempleRecommendMessage>> = MutableStateFlow(emptyList())

        // action messages followed by the messages of the last failed request
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>> =
            combine(
                MutableStateFlow(action.messages),
                errorMessagesFlow,
            ) { messages, errorMessages -> messages + errorMessages }
                .mapLatest { messages -> messages.map { TempleRecommendMessageUiModel.fromMessage(it) } }
                .stateInDefault(scope, emptyList())

        // Without child-unit interviewers, Issue is enabled once the flow is collected. Otherwise
        // it follows whether the interviewer requirement is met. The initial value is false either
        // way.
        val enabledFlow = when (childUnitInterviewers) {
            null -> flowOf(true)
            else -> childUnitInterviewers
                .requirementMetFlow.mapLatest { it }
        }.stateInDefault(scope, false)

        // Options are rebuilt from this use case and the change lambda whenever the certification
        // flag flips.
        val recommendTypeOptions = treeClerkCertificationFlow.mapLatest { certified ->
            mapRecommendRecommendTypeOptions(this, onTreeClerkCertificationChange, certified)
        }.stateInDefault(scope, emptyList())

        // Arguments are positional, so their order must match the Issue constructor.
        return RecommendAction.Issue(
            action.name,
            childUnitInterviewers,
            messagesFlow,
            isMobile,
            recommendType,
            enabledFlow,
            isLoadingFlow.asStateFlow(),
            recommendTypeOptions,
            {
                // Sets loading before the request and clears it after the request returns. A
                // failure stores the server messages so messagesFlow appends them to the action's
                // own messages. errorMessagesFlow is written only on failure.
                scope.launch {
                    isLoadingFlow.value = true
                    issueRecommend(
                        individual = individual,
                        recommendType = recommendType,
                        treeClerkCertified = treeClerkCertificationFlow.value,
                        onSuccess = { onSuccess(action.type) },
                        onFailure = { messages: List<TempleRecommendMessage> ->
                            errorMessagesFlow.value = messages
                            onActionFailure()
                        },
                    )
                    isLoadingFlow.value = false
                }
            },
        )
    }

    /**
     * Returns null when there is no temple or the temple has no recommend number. The format comes
     * from the temple.
     */
    private fun mapToActivateAction(
        scope: CoroutineScope,
        action: TempleRecommendAction,
        individual: IndividualDetails,
        temple: TempleRecommendDetails?,
        certifiedIndividuals: List<IndividualUuid>,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
    ): RecommendAction? {

        temple ?: return null
        val recommendNumber = temple.recommendNumber ?: return null
        val isMobile: Boolean = temple.mobile
        val onActionFailure = { onFailure(action.type) }

        // Child-unit interviewers get a certification flow that only emits null, so their
        // certification state is always null and their certified check is always false.
        val childUnitInterviewers = mapToRecommendInterview(
            scope = scope,
            interviewers = action.childUnitInterviewers,
            isMobile = isMobile,
            certifiedIndividuals = certifiedIndividuals,
            certificationFlow = flowOf(null),
        )

        // The parent unit shows the certification for the temple's format. For example, a mobile
        // recommend uses mobileCertification.
        val certification = if (isMobile) action.mobileCertification else action.paperCertification
        val parentUnitInterviewers = mapToRecommendInterview(
            scope = scope,
            interviewers = action.parentUnitInterviewers,
            isMobile = isMobile,
            certifiedIndividuals = certifiedIndividuals,
            certificationFlow = flowOf(certification),
        )

        val isLoadingFlow = MutableStateFlow(false)
        val errorMessagesFlow: MutableStateFlow<List<TempleRecommendMessage>> = MutableStateFlow(emptyList())

        // action messages followed by the messages of the last failed request
        val messagesFlow = combine(
            MutableStateFlow(action.messages),
            errorMessagesFlow,
        ) { messages, errorMessages -> messages + errorMessages }
            .mapLatest { messages -> messages.map { TempleRecommendMessageUiModel.fromMessage(it) } }
            .stateInDefault(scope, emptyList())

        // Enabled only when every unit that has interviewers meets its requirement. For example,
        // child met and parent not met gives false. With no interviewers at all it is true.
        val enabledFlow = when {
            // When both units have interviewers, both units' requirements must be met to enable
            // Activate.
            childUnitInterviewers != null && parentUnitInterviewers != null -> {
                combine(
                    childUnitInterviewers.requirementMetFlow,
                    parentUnitInterviewers.requirementMetFlow,
                ) { childUnitMet: Boolean, parentUnitMet: Boolean ->
                    childUnitMet && parentUnitMet
                }
            }

            childUnitInterviewers != null -> {
                childUnitInterviewers.requirementMetFlow
            }

            parentUnitInterviewers != null -> {
                parentUnitInterviewers.requirementMetFlow
            }

            else -> {
                flowOf(true)
            }
        }.stateInDefault(scope, false)

        // The model shows the action's own number, and an action without one yields no Activate
        // even after the flows above exist. The click sends the temple's number instead.
        return RecommendAction.Activate(
            action.name,
            action.recommendNumber ?: return null,
            childUnitInterviewers,
            parentUnitInterviewers,
            messagesFlow,
            enabledFlow,
            isLoadingFlow.asStateFlow(),
            {
                // Same loading and error pattern as Issue: loading is cleared after
                // activateRecommend returns, and failure messages replace the previous ones.
                scope.launch {
                    isLoadingFlow.value = true
                    activateRecommend(
                        individual = individual,
                        recommendNumber = recommendNumber,
                        onSuccess = { onSuccess(action.type) },
                        onFailure = { messages: List<TempleRecommendMessage> ->
                            errorMessagesFlow.value = messages
                            onActionFailure()
                        },
                    )
                    isLoadingFlow.value = false
                }
            },
        )
    }

    /**
     * Returns null when the action has no recommend number. The messages are fixed, because this
     * action has no request of its own whose failure could add more.
     */
    private fun mapToChangeStatusAction(
        scope: CoroutineScope,
        action: TempleRecommendAction,
        individual: IndividualDetails,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        sendBottomSheet: (ActionBottomSheet?) -> Unit,
    ): RecommendAction? {

        // Opens the sheet for the clicked button. Dismissing it sends null to close it. onFailure
        // is passed through unchanged because the sheet reports the button's type.
        val onChangeClick = { button: RecommendAction.ChangeButton, recommendNumber: RecommendNumber ->
            sendBottomSheet(
                getBottomSheet(
                    scope = scope,
                    individual = individual,
                    button = button,
                    recommendNumber = recommendNumber,
                    onSuccess = { onSuccess(action.type) },
                    onFailure = onFailure,
                    onDismiss = { sendBottomSheet(null) },
                ),
            )
        }

        val recommendNumber = action.recommendNumber ?: return null
        val messages = action.messages.map { TempleRecommendMessageUiModel.fromMessage(it) }
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>> = MutableStateFlow(messages).asStateFlow()

        // The button is built with an empty onAction and then copied, so the click lambda can
        // capture the button itself. The captured button still has the empty lambda, and the sheet
        // uses only its other fields.
        return RecommendAction.ChangeStatus(
            action.name,
            recommendNumber,
            action.type,
            action.statuses,
            messagesFlow,
            {},
        ).let { button -> button.copy(onAction = { onChangeClick(button, recommendNumber) }) }
    }

    /**
     * Same as the status change, plus a handbook link lambda. Returns null without a recommend
     * number.
     */
    private fun mapToChangeFormatAction(
        scope: CoroutineScope,
        action: TempleRecommendAction,
        individual: IndividualDetails,
        navigateToLink: (String) -> Unit,
        onSuccess: (TempleRecommendActionType) -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        sendBottomSheet: (ActionBottomSheet?) -> Unit,
    ): RecommendAction? {

        val onChangeClick = { button: RecommendAction.ChangeButton, recommendNumber: RecommendNumber ->
            sendBottomSheet(
                getBottomSheet(
                    scope = scope,
                    individual = individual,
                    button = button,
                    recommendNumber = recommendNumber,
                    onSuccess = { onSuccess(action.type) },
                    onFailure = onFailure,
                    onDismiss = { sendBottomSheet(null) },
                ),
            )
        }

        val recommendNumber = action.recommendNumber ?: return null
        val messages = action.messages.map { TempleRecommendMessageUiModel.fromMessage(it) }
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>> = MutableStateFlow(messages).asStateFlow()

        // The copy trick again: the captured button keeps the placeholder onAction, and copy
        // carries the link lambda and messages over.
        return RecommendAction.ChangeFormat(
            action.name,
            recommendNumber,
            action.type,
            {
                // The configuration holds no guide of its own for mobile recommends, so the
                // handbook is opened by the caller's navigateToLink.
                navigateToLink(toolsConfig.handbooksAndCallingsUrl)
            },
            messagesFlow,
            {},
        ).let { button -> button.copy(onAction = { onChangeClick(button, recommendNumber) }) }
    }

    /**
     * Builds the sheet for a change button. The builders in this class pass only ChangeStatus and
     * ChangeFormat buttons; any other button throws IllegalArgumentException with its name.
     */
    private fun getBottomSheet(
        scope: CoroutineScope,
        individual: IndividualDetails,
        button: RecommendAction.ChangeButton,
        recommendNumber: RecommendNumber,
        onSuccess: () -> Unit,
        onFailure: (TempleRecommendActionType) -> Unit,
        onDismiss: () -> Unit,
    ): ActionBottomSheet =
        when (button) {
            is RecommendAction.ChangeStatus -> {
                // One option per status the button carries. Picking one launches the change in the
                // caller's scope with the button, the status and the recommend number's value.
                ActionBottomSheet.ChangeStatus(
                    R.string.change_status,
                    button.statuses?.map {
                        // Each option copies the status, its name as text and its description as
                        // subtext. A null status list gives a sheet with no options.
                        ActionBottomSheet.ChangeStatusOption(
                            status = it.status,
                            text = it.name,
                            subText = it.description,
                        )
                    } ?: emptyList(),
                    { status ->
                        scope.launch {
                            // The status change is launched; its result arrives later through
                            // onSuccess or onFailure, and the sheet is dismissed after it.
                            changeRecommendStatus(
                                this@MapRecommendActionsUseCase,
                                individual,
                                recommendNumber.value,
                                button,
                                status.status,
                                { onFailure(button.type) },
                                { onSuccess() },
                                onDismiss,
                            )
                        }
                    },
                    onDismiss,
                )
            }

            is RecommendAction.ChangeFormat -> {
                // The format sheet keeps the whole button. Confirming launches the change with no
                // status argument, since the button's type already says which format.
                ActionBottomSheet.ChangeFormat(
                    R.string.change_format,
                    button,
                    {
                        // The format change is launched as a status change is, and the sheet is
                        // dismissed after its result.
                        scope.launch {
                            changeRecommendFormat(
                                this@MapRecommendActionsUseCase,
                                individual,
                                recommendNumber.value,
                                button,
                                { onFailure(button.type) },
                                { onSuccess() },
                                onDismiss,
                            )
                        }
                    },
                    onDismiss,
                )
            }

            else -> throw IllegalArgumentException("Unsupported action type: ${button.name}")
        }

    /**
     * Returns null when there are no interviewers or they have no label. The label check comes
     * after the flows are created.
     */
    private fun mapToRecommendInterview(
        scope: CoroutineScope,
        interviewers: TempleRecommendInterviewers?,
        isMobile: Boolean,
        certifiedIndividuals: List<IndividualUuid>,
        certificationFlow: Flow<TempleRecommendCertification?>,
    ): RecommendInterview? {
        interviewers ?: return null

        // Starts with the server's selected interviewer and changes only through the selection
        // lambda passed to the model.
        val selectedFlow: MutableStateFlow<IndividualUuid?> = MutableStateFlow(interviewers.selected)

        // without a list of interviewers only the selected one is looked up
        val interviewerIds = interviewers.interviewers
        val selected = interviewers.selected
        // For example, ids [a, b] look up both names. No list with selected c looks up only c, and
        // neither gives an empty list. Until the repository emits, the list is empty.
        val namesFlow: StateFlow<List<IndividualDetails>> = when {
            interviewerIds != null -> individualRepository.findIndividualNamesFlow(interviewerIds)
            selected != null -> individualRepository.findIndividualNamesFlow(listOf(selected))
            else -> flowOf(emptyList())
        }.stateInDefault(scope, emptyList())

        // Null while names are still empty or when the selected id is not among the looked-up
        // names, so a selection can exist before its name appears.
        val selectedNameFlow = combine(namesFlow, selectedFlow) { names, selectedUuid ->
            names.firstOrNull { it.uuid == selectedUuid }?.let { IndividualName(it.unitNumber, it.uuid, it.displayName) }
        }.stateInDefault(scope, null)

        // True only when a certification exists, someone is selected, and that person is in
        // certifiedIndividuals. For example, selecting c with c absent from the list gives false.
        val selectedCertificationFlow = combine(selectedFlow, certificationFlow) { selectedUuid, certification ->
            certification != null && selectedUuid != null && selectedUuid in certifiedIndividuals
        }.stateInDefault(scope, false)

        val label = interviewers.label ?: return null

        // A null mode counts as optional. REQUIRED_IF_MOBILE is required only for a mobile
        // recommend.
        val required = when (interviewers.mode) {
            null, InterviewMode.OPTIONAL -> false
            InterviewMode.REQUIRED -> true
            InterviewMode.REQUIRED_IF_MOBILE -> isMobile
        }

        // The signature of the current certification, or null when there is none.
        val certificationStateFlow = certificationFlow.mapLatest { it?.signature }.stateInDefault(scope, null)

        // Positional arguments; the last one is the selection setter that drives selectedFlow and
        // the flows combined from it.
        return RecommendInterview(
            label,
            selectedNameFlow,
            namesFlow,
            required,
            selectedCertificationFlow,
            certificationStateFlow,
            { individualUuid: IndividualUuid? -> selectedFlow.value = individualUuid },
        )
    }

    /**
     * A null answer from the repository is treated as not a proxy. Issue and activate requests
     * look this up at request time.
     */
    internal suspend fun isProxy(individual: IndividualDetails): Boolean =
        individualRepository.isIndividualProxy(individual.uuid.value) ?: false

    /**
     * Reports the answer of an action request: success, or the messages the server gave for the
     * failure (none for a failure without a body).
     */
    private fun handleResponse(
        apiResponse: ApiResponse<*, DtoTempleRecommendActionResponseError?>,
        onSuccess: () -> Unit,
        onFailure: (List<TempleRecommendMessage>) -> Unit,
    ) {
        // The Client branch is tested before the general Failure branch. Its messages that
        // toMessage turns into null are dropped, and a missing body gives an empty list.
        when (apiResponse) {
            is ApiResponse.Success -> onSuccess()
            is ApiResponse.Failure.Error.Client -> onFailure(apiResponse.details?.data?.messages.orEmpty().mapNotNull { it.toMessage() })
            is ApiResponse.Failure -> onFailure(emptyList())
        }
    }

    /**
     * Suspends until the store answers, then reports through handleResponse. It runs inside the
     * coroutine launched by the Issue click, so loading stays set until it returns.
     */
    private suspend fun issueRecommend(
        individual: IndividualDetails,
        recommendType: TempleRecommendType,
        treeClerkCertified: Boolean,
        onSuccess: () -> Unit,
        onFailure: (List<TempleRecommendMessage>) -> Unit,
    ) {
        // A paper recommend is printed; the issue date is left to the server.
        val apiResponse = templeRecommendStore.issueRecommend(
            individual.uuid.value,
            individual.unitNumber.value,
            null,
            !treeClerkCertified,
            recommendType,
            isProxy(individual),
        )
        // Success runs the caller's onSuccess; failure hands the messages to the click lambda,
        // which stores them for display.
        handleResponse(apiResponse, onSuccess, onFailure)
    }

    private suspend fun activateRecommend(
        individual: IndividualDetails,
        recommendNumber: RecommendNumber,
        onSuccess: () -> Unit,
        onFailure: (List<TempleRecommendMessage>) -> Unit,
    ) {
        // The number comes from the temple, not the action. The unit and proxy flag come from the
        // individual, as for issuing.
        val apiResponse = templeRecommendStore.activateRecommend(
            individual.uuid.value,
            recommendNumber,
            individual.unitNumber.value,
            null,
            null,
            isProxy(individual),
        )
        // Reports the same way as issueRecommend.
        handleResponse(apiResponse, onSuccess, onFailure)
    }

    companion object {
        /**
         * Gives each action type a rank from 0 to 4, Issue lowest. The when has no else branch, so
         * a new type must be ranked here before the code compiles.
         */
        internal fun getActionOrder(type: TempleRecommendActionType): Int =
            when (type) {
                TempleRecommendActionType.ISSUE -> 0
                TempleRecommendActionType.ACTIVATE -> 1
                TempleRecommendActionType.CHANGE_STATUS -> 2
                TempleRecommendActionType.CHANGE_TO_PAPER -> 3
                TempleRecommendActionType.CHANGE_TO_MOBILE -> 4
            }
    }
}
