/*
 * Drives a ministering report screen that has a list pane and a detail pane, and links the
 * feature's use cases through shared mutable flows. These flows hold the selected district,
 * companionship and households, the open detail pane, the snackbar flag and one-shot action
 * events. Each use case gets the flows or callbacks it needs, so a selection made in one use case
 * reaches the bottom sheet that reads it. The top bar actions, title and subtitle are derived from
 * the detail pane kind, the detail-open flag and the current screen type. Action events that the
 * bottom sheets or menus send are handled in processActionEvent, which opens a text or email
 * composer or passes the event to the list menu helper.
 */
package org.valnoria.ldstools.ux.ministering

import android.app.Application
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.rounded.Email
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.ministering.MinisteringReportType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.ministering.assigned.DisplayRecords
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedBottomSheetUseCase
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedUiState
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedUseCase
import org.valnoria.ldstools.ux.ministering.district.CompanionshipsState
import org.valnoria.ldstools.ux.ministering.district.MinisteringActionEvent
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUseCase
import org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictUseCase
import org.valnoria.ldstools.ux.ministering.district.SendAssignment
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationUiState
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationUseCase
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedBottomSheetUseCase
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedBottomsSheetUiState
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedUiState
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedUseCase
import org.valnoria.ldstools.ux.ministering.unassigned.UnassignedHousehold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MinisteringViewModel @Inject constructor(
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val application: Application,
    private val externalIntents: ExternalIntents,
    ministeringUnassignedUseCase: MinisteringUnassignedUseCase,
    ministeringUnassignedBottomSheetUseCase: MinisteringUnassignedBottomSheetUseCase,
    ministeringAssignedBottomSheetUseCase: MinisteringAssignedBottomSheetUseCase,
    ministeringAssignedUseCase: MinisteringAssignedUseCase,
    ministeringDistrictUseCase: MinisteringDistrictUseCase,
    bottomSheetUseCase: MinisteringBottomSheetUseCase,
    ministeringOrganizationUseCase: MinisteringOrganizationUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    dateUtil: DateUtil,
    toolsConfig: ToolsConfig,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from the saved state under the "type" key and passed to every use case that takes a
     * type, so one instance serves one ministering type.
     */
    val type: MinisteringType by savedStateHandle.requireSavedState("type")

    /**
     * Computed once at construction and given only to the district use case, so it does not change
     * while this instance lives.
     */
    val quarter: Quarter = dateUtil.getQuarter()

    /**
     * Bottom sheets, the unassigned use case and emailDistrict send one-shot events here;
     * processActionEvent resets the flow with the event it has just handled.
     */
    private val _actionEventFlow = MutableEventStateFlow<MinisteringActionEvent>(null)
    val actionEventFlow: EventStateFlow<MinisteringActionEvent> = _actionEventFlow

    /**
     * Set true by onInteractWithDetail and false by onInteractWithList; when false, the title
     * shows the report name and the subtitle is null.
     */
    private val _isDetailOpenFlow = MutableStateFlow(false)
    val isDetailOpenFlow: StateFlow<Boolean> = _isDetailOpenFlow.asStateFlow()

    /**
     * Starts on DISTRICT and changes only through the organization callbacks; it picks the top bar
     * actions, title and subtitle.
     */
    private val _detailStateFlow = MutableStateFlow(DetailState.DISTRICT)
    val detailStateFlow: StateFlow<DetailState> = _detailStateFlow.asStateFlow()

    /**
     * Both bottom sheet use cases set this true through their showSnackbar callback, and only
     * dismissSnackbar clears it.
     */
    private val _showSnackbarFlow = MutableStateFlow(false)
    val showSnackbarFlow: StateFlow<Boolean> = _showSnackbarFlow.asStateFlow()

    /**
     * A null selection means no bottom sheet is open. Clearing happens through each sheet's
     * dismiss callback, or through dismissUnassignedBottomSheet for the unassigned sheet.
     */
    private val selectedUnassignedHouseholdFlow = MutableStateFlow<UnassignedHousehold.Record?>(null)
    private val selectedAssignedHouseholdFlow = MutableStateFlow<DisplayRecords.Record?>(null)
    private val selectedCompanionshipUuidFlow = MutableStateFlow<String?>(null)
    /**
     * An empty string means no district is selected; selectFirstDistrict keeps this value in line
     * with the current district list.
     */
    private val _selectedDistrictUuidFlow = MutableStateFlow("")
    val selectedDistrictUuidFlow: StateFlow<String> = _selectedDistrictUuidFlow.asStateFlow()

    /**
     * Used to track the current ScreenType.
     * Used to conditionally show the email menu option in detail views
     */
    private val screenTypeFlow = MutableStateFlow<ScreenType?>(null)

    private val trainingLink = toolsConfig.handbookLinkMinisteringInterviews
    private val trainingMenuItem = AppBarMenuItem.Icon(
        imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
        text = { stringResource(R.string.training) },
    ) {
        // When no intent can be built for the configured link, the tap does nothing.
        externalIntents.getUrlIntent(trainingLink)?.let {
            navigate(it)
        }
    }

    /**
     * Wrapped in a flow so that the ASSIGNED branch of flatMapLatest can return it the same way as
     * the other branches.
     */
    private val trainingIconFlow = MutableStateFlow(listOf(trainingMenuItem))

    /**
     * Rebuilt each time the screen type changes. For example, DETAIL or LIST_DETAIL gives [email,
     * training], while null (the value before updateScreenType is called) or any other type gives
     * [training] only.
     */
    private val districtMenuFlow: Flow<List<AppBarMenuItem.Icon>> =
        screenTypeFlow.mapLatest { screenType ->
            buildList {
                if (screenType == ScreenType.DETAIL || screenType == ScreenType.LIST_DETAIL) {
                    add(
                        AppBarMenuItem.Icon(
                            imageVector = Icons.Rounded.Email,
                            text = { stringResource(R.string.send_an_email) },
                            action = { emailDistrict() },
                        )
                    )
                }
                add(trainingMenuItem)
            }
        }

    /**
     * flatMapLatest drops the previous source when the detail state changes, so only the menu of
     * the visible pane is collected; the list stays empty until the first emission.
     */
    val topBarActionsFlow: StateFlow<List<AppBarMenuItem>> =
        detailStateFlow.flatMapLatest { detailState ->
            when (detailState) {
                DetailState.DISTRICT -> districtMenuFlow
                DetailState.ASSIGNED -> trainingIconFlow
                DetailState.UNASSIGNED -> unassignedUiState.menuItemsFlow
            }
        }.stateInDefault(viewModelScope, emptyList())

    /**
     * selectReport sets the detail kind only for ASSIGNED and UNASSIGNED and leaves it unchanged
     * for any other report type, but it always opens the detail. selectDistrict stores the uuid
     * before switching to DISTRICT, so the district flows already hold the new uuid when that pane
     * shows.
     */
    val organizationUiState: MinisteringOrganizationUiState = ministeringOrganizationUseCase(
        coroutineScope = viewModelScope,
        type = type,
        navigate = ::navigate,
        selectReport = {
            when (it) {
                MinisteringReportType.ASSIGNED -> _detailStateFlow.value = DetailState.ASSIGNED
                MinisteringReportType.UNASSIGNED -> _detailStateFlow.value = DetailState.UNASSIGNED
                else -> {}
            }
            onInteractWithDetail()
        },
        selectDistrict = { districtUuid ->
            _selectedDistrictUuidFlow.value = districtUuid
            onInteractWithDetail()
            _detailStateFlow.value = DetailState.DISTRICT
        },
    )

    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(
        featureType = when (type) {
            // UNKNOWN shares the brothers feature type, so unit selection always has a concrete
            // feature.
            MinisteringType.UNKNOWN, MinisteringType.BROTHERS -> FeatureType.MINISTERING_BROTHERS
            MinisteringType.SISTERS -> FeatureType.MINISTERING_SISTERS
        },
        coroutineScope = viewModelScope,
    )

    /**
     * A household picked here fills selectedAssignedHouseholdFlow, which the assigned bottom sheet
     * below observes.
     */
    val assignedUiState: MinisteringAssignedUiState = ministeringAssignedUseCase(
        coroutineScope = viewModelScope,
        type = type,
        updateSelectedHousehold = { selectedAssignedHouseholdFlow.value = it },
    )

    /**
     * Its dismiss callback sets the selection back to null, which closes the sheet that this same
     * flow drives.
     */
    val assignedBottomSheetUiState: MinisteringAssignedBottomSheetUiState = ministeringAssignedBottomSheetUseCase(
        coroutineScope = viewModelScope,
        type = type,
        selectedHouseholdFlow = selectedAssignedHouseholdFlow,
        onBottomSheetDismissed = { selectedAssignedHouseholdFlow.value = null },
        showSnackbar = { _showSnackbarFlow.value = true },
        navigate = ::navigate,
        updateActionEventsFlow = { _actionEventFlow.send(it) },
    )

    /**
     * Shares the selected district flow with the bottom sheet use case; a companionship click
     * stores its uuid, which the district bottom sheet reads.
     */
    val districtUiState: MinisteringDistrictUiState = ministeringDistrictUseCase(
        coroutineScope = viewModelScope,
        type = type,
        districtUuidFlow = _selectedDistrictUuidFlow,
        quarter = quarter,
        onCompanionshipClicked = { selectedCompanionshipUuidFlow.value = it },
    )

    /**
     * Reads both the district and companionship selections; dismissing clears only the
     * companionship and keeps the district.
     */
    val districtBottomSheetUiState: MinisteringBottomSheetUiState = bottomSheetUseCase(
        coroutineScope = viewModelScope,
        type = type,
        districtUuidFlow = _selectedDistrictUuidFlow,
        selectedCompanionshipUuidFlow = selectedCompanionshipUuidFlow,
        navigate = ::navigate,
        showSnackbar = { _showSnackbarFlow.value = true },
        onBottomSheetDismissed = { selectedCompanionshipUuidFlow.value = null },
        updateActionEventsFlow = { _actionEventFlow.send(it) },
    )

    /**
     * Plain list actions are wrapped in a MinisteringActionEvent whose other two arguments are
     * null, so they pass through the same event flow as the bottom sheet events.
     */
    val unassignedUiState: MinisteringUnassignedUiState = ministeringUnassignedUseCase(
        coroutineScope = viewModelScope,
        type = type,
        selectHousehold = { selectedUnassignedHouseholdFlow.value = it },
        updateActionEventsFlow = { _actionEventFlow.send(MinisteringActionEvent(null, null, it)) },
    )

    /**
     * Reads the household chosen in the unassigned list; dismissUnassignedBottomSheet clears that
     * selection.
     */
    val unassignedBottomSheetUiState: MinisteringUnassignedBottomsSheetUiState = ministeringUnassignedBottomSheetUseCase(
        coroutineScope = viewModelScope,
        selectedHouseholdFlow = selectedUnassignedHouseholdFlow,
        navigate = ::navigate,
    )

    /**
     * Falls back to an empty string when the district page data is still null. For example, with
     * the detail open on ASSIGNED the title is the ht_assigned string; with the detail closed it
     * is the report title of the type.
     */
    val titleFlow: StateFlow<String> = combine(
        detailStateFlow,
        districtUiState.pageDataFlow,
        isDetailOpenFlow,
    ) { detailState, districtPage, isDetailOpen ->
        when (isDetailOpen) {
            true -> when (detailState) {
                DetailState.DISTRICT -> districtPage?.pageTitle ?: ""
                DetailState.ASSIGNED -> application.getString(R.string.ht_assigned)
                DetailState.UNASSIGNED -> application.getString(R.string.ht_unassigned)
            }

            false -> application.getString(type.reportTitle)
        }
    }.stateInDefault(viewModelScope, "")

    /**
     * Holds a string resource id rather than text. It is null while the list is showing, and while
     * a district detail is open it is the ministering interviews string.
     */
    val subTitleFlow: StateFlow<Int?> = combine(
        detailStateFlow,
        isDetailOpenFlow,
    ) { detailState, isDetailOpen ->
        when (isDetailOpen) {
            true -> when (detailState) {
                DetailState.DISTRICT -> R.string.ministering_interviews
                DetailState.ASSIGNED -> type.reportTitle
                DetailState.UNASSIGNED -> type.reportTitle
            }

            false -> null
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * This block runs after the properties declared above it, so organizationUiState already
     * exists when the collection starts.
     */
    init {
        selectFirstDistrict()
    }

    private fun selectFirstDistrict() {
        organizationUiState.districtsFlow
            .onEach { districts ->
                val districtUuids = districts.map { it.uuid }
                // Keeps the current district if it is still in the list. For example, selected "b"
                // with districts [a, c] becomes "a", and an empty list gives "".
                if (_selectedDistrictUuidFlow.value !in districtUuids) {
                    _selectedDistrictUuidFlow.value = districts.firstOrNull()?.uuid ?: ""
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The branch depends on sendAssignment: null hands the inner event to the menu helper, and
     * TEXT or EMAIL look up contact details for the companionship's members in the caller's scope.
     * When the companionship is null, both of those branches do nothing.
     */
    fun processActionEvent(
        navController: NavController,
        event: MinisteringActionEvent,
        context: Context,
        coroutineScope: CoroutineScope,
    ) {
        val companionship = event.companionship

        when (event.sendAssignment) {
            null -> {
                actionableListItemsMenuUtil.onActionEvent(navController, event.event)
            }

            SendAssignment.TEXT -> {
                if (companionship != null) {
                    coroutineScope.launch {
                        // Uses each phone's E.164 form when it exists and the stored number
                        // otherwise, and keeps the order of the repository result.
                        phoneRepository
                            .getPhonesByIndividualUuidList(companionship.companions.map { it.companion.individualUuid })
                            .map { it.e164 ?: it.number }
                            .also { phones ->
                                val message = generateAssignmentText(companionship)
                                // The message body is the same assignment text that the email
                                // branch uses as its body.
                                phoneNumberUtil.messageNumbers(
                                    context = context,
                                    phones = phones,
                                    phoneSource = Analytics.Phone.Source.MINISTERING,
                                    messageBody = message,
                                )
                            }
                    }
                }
            }

            SendAssignment.EMAIL -> {
                if (companionship != null) {
                    coroutineScope.launch {
                        emailRepository
                            .getEmailAddressesByIndividualUuidList(companionship.companions.map { it.companion.individualUuid })
                            .also { emails ->
                                val text = generateAssignmentText(companionship)
                                // The subject reuses the ministering_assignment string, which also
                                // heads the household section of the body.
                                emailUtil.sendEmail(
                                    context = context,
                                    emailList = emails,
                                    emailSourceValue = Analytics.Email.Source.MINISTERING,
                                    subject = context.getString(R.string.ministering_assignment),
                                    body = text,
                                )
                            }
                    }
                }
            }
        }

        // Runs in every branch and right away, before the launched lookups finish, so the event
        // counts as handled even if no composer ever opens.
        _actionEventFlow.reset(event)
    }

    /**
     * Both the organization callbacks and the screen call this; it only sets the flag and leaves
     * the detail kind unchanged.
     */
    fun onInteractWithDetail() {
        _isDetailOpenFlow.value = true
    }

    fun onInteractWithList() {
        _isDetailOpenFlow.value = false
    }

    fun dismissUnassignedBottomSheet() {
        selectedUnassignedHouseholdFlow.value = null
    }

    fun dismissSnackbar() {
        _showSnackbarFlow.value = false
    }

    /**
     * Going back from the detail shows the list again, and the detail kind and the selections are
     * kept.
     */
    fun onDetailBackClicked() {
        onInteractWithList()
    }

    /**
     * Builds, for example: the companionship heading, one line per companion name, a blank line,
     * the assignment heading, then one line per assigned display name.
     */
    private fun generateAssignmentText(companionship: MinisteringCompanionship) =
        buildString {
            appendLine(application.getString(R.string.htvt_companionship))
            companionship.companions.forEach { appendLine(it.companion.displayName) }

            appendLine()
            appendLine(application.getString(R.string.ministering_assignment))
            companionship.assigned.forEach { appendLine(it.displayName) }
        }

    private fun emailDistrict() {
        // Returns without sending anything unless the companionships are in the Data state. It
        // collects the companions of every companionship across all entries into one flat list.
        val uuids =
            (districtUiState.companionshipsFlow.value as? CompanionshipsState.Data)?.data?.entries?.flatMap { it.companions }
                ?.map { it.companion }
                ?: return
        // Sent as a MAIL action from the district list source, with the companion objects as the
        // recipients; processActionEvent then passes it to the menu helper.
        _actionEventFlow.send(
            MinisteringActionEvent(
                null,
                null,
                ActionEvent(
                    VisibleAction.MAIL,
                    ListSource.MINISTERING_DISTRICT,
                    uuids,
                    null,
                    null,
                )
            )
        )
    }

    /**
     * Feeds districtMenuFlow, so the email action appears only after the screen reports a detail
     * layout.
     */
    fun updateScreenType(screenType: ScreenType) {
        screenTypeFlow.value = screenType
    }
}
