/*
 * Shows the detail screen for one covenant path record and wires it to its view model. Content
 * connects the view model to navigation, contact and missionary events, dialogs and a snackbar,
 * and hosts everything in the drawer scaffold with an app bar and menu. RecordDetails collects the
 * record's flows and stacks the cards in one scrolling column, with some cards shown only for a
 * given CovenantPathType. Overlays (friend sheet, notification sheet, leader opt-in dialog, number
 * picker sheet) sit in the same Box and appear only while their view-model flows say so, and every
 * dismissal goes back through view-model callbacks. A preview renders RecordDetails from fixed
 * flows and no-op lambdas.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.dialog.ConfirmationDialog
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheet
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.missionary.NumberPickerBottomSheet
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Portrait
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.core.ui.painter.painter.forwardingPainter
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.covenantpath.detail.composable.ContactInfoCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.FriendsCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.LessonsCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MinisteringAssignedCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MinisteringAssignmentCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MyCovenantPathCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.OptInCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.OtherCommitmentsCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SacramentAttendanceCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SelfRelianceCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SimpleInfoCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.TempleCard
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.missionary.list.AssignedMissionaryCard

/**
 * Holds the screen entry point and a private helper that forwards missionary events; Content is
 * the only public member.
 */
object CovenantPathDetailsScreen {
    /**
     * Builds the whole screen from the view model. The drawer view model is requested with the
     * activity as owner, so screens asking the same way share one drawer instance. The content Box
     * overlays sheets and the dialog on the record details, in declaration order.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CovenantPathDetailsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // remember keeps one host across recompositions, so a snackbar that is showing survives
        // them.
        val snackbarHostState = remember { SnackbarHostState() }
        // A null value means no message is pending.
        val snackbar = viewModel.snackBarFlow.collectAsStateWithLifecycle().value

        // The handlers are composed on every composition of Content, so events are picked up
        // whenever their flows emit.
        HandleNavigation(viewModel, navController)
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        HandleMissionaryEvents(viewModel.missionaryEventsFlow) { viewModel.handleMissionaryEvent(it) }
        // Two dialog sources are handled separately: one from the friend sheet state and one from
        // the record actions.
        HandleDialogUiState(viewModel.friendBottomSheetUiState.dialogFlow)
        HandleDialogUiState(viewModel.uiStateActions.dialogFlow)

        // Keyed on the message, so each new message starts a fresh effect. showSnackbar suspends
        // until the snackbar is dismissed or its short time ends, so dismissSnackbar runs only
        // afterwards. If the message changes first, this effect is cancelled and dismissSnackbar
        // is not called for the old one.
        LaunchedEffect(snackbar) {
            if (snackbar == null) return@LaunchedEffect
            snackbarHostState.showSnackbar(snackbar, duration = SnackbarDuration.Short)
            viewModel.dismissSnackbar()
        }

        // The title is nullable; its title, subtitle and additionalInfo are lambdas invoked during
        // composition, and a missing title shows as an empty string.
        val toolbarTitle by viewModel.uiState.titleFlow.collectAsStateWithLifecycle()
        val showLeaderOptInDialog by viewModel.uiStateActions.showLeaderOptInDialogFlow.collectAsStateWithLifecycle()

        // The drawer navigation handler is passed as composable content, so it runs inside the
        // scaffold's composition.
        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = toolbarTitle?.title?.invoke() ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ viewModel.navigateUp() }) },
                    subtitle = toolbarTitle?.subtitle?.invoke(),
                    actions = {
                        val menuActions by viewModel.menuActionsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems = menuActions)
                    }
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) { Snackbar(it) } },
        ) { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // An empty additionalInfo string becomes null through ifEmpty, so RecordDetails
                // hides its centred text row both for no title and for an empty one.
                RecordDetails(
                    viewModel.uiState,
                    viewModel.uiStateActions,
                    viewModel.missionaryUiState,
                    viewModel.type,
                    toolbarTitle?.additionalInfo?.invoke()?.ifEmpty { null },
                    Modifier.sizeForLarge()
                )
                // The friend sheet is declared after the details, so within the Box it draws above
                // them.
                FriendBottomSheet(navController, viewModel.friendBottomSheetUiState)
                // The sheet reads the enabled state from the record state and toggles it through
                // the actions object, while its visibility and dismissal belong to the view model
                // itself.
                NotificationBottomSheet(
                    viewModel.uiState.notificationsEnabledFlow,
                    viewModel.showNotificationBottomSheetFlow,
                    { viewModel.uiStateActions.toggleNotifications() },
                    { viewModel.dismissBottomSheet() }
                )
                // The dialog stays in composition only while the flag flow is true; closing it
                // depends on dismissLeaderOptInDialog changing that flag.
                if (showLeaderOptInDialog) {
                    ConfirmationDialog(
                        {
                            // The confirm callback records the opt-in before closing the dialog.
                            // The same dismiss action is also passed for both remaining callbacks,
                            // so every other way out only closes it.
                            viewModel.uiStateActions.leaderOptInConfirmed()
                            viewModel.uiStateActions.dismissLeaderOptInDialog()
                        },
                        viewModel.uiStateActions.dismissLeaderOptInDialog,
                        viewModel.uiStateActions.dismissLeaderOptInDialog,
                        { Text(stringResource(R.string.leader_opt_in_title)) },
                        { Text(stringResource(R.string.leader_opt_in_message)) },
                        { stringResource(R.string.cancel) },
                        { stringResource(R.string.resume) }
                    )
                }
                // The sheet state is created with the sheet, so each time the flag turns true the
                // sheet starts from a fresh state.
                val showNumberPicker by viewModel.showNumberPickerFlow.collectAsStateWithLifecycle()
                if (showNumberPicker) {
                    ModalBottomSheet(
                        onDismissRequest = viewModel.numberPickerUiState.dismissBottomSheet,
                        modifier = Modifier.sizeBottomSheetForLarge(),
                        sheetState = rememberModalBottomSheetState(),
                    ) {
                        // The picker's content and its dismissal both come from
                        // numberPickerUiState, not from the view model's own callbacks.
                        NumberPickerBottomSheet(viewModel.numberPickerUiState)
                    }
                }
            }
        }
    }

    /**
     * Reads the current event during composition and passes it to the handler only when it is
     * non-null; a null value does nothing.
     */
    @Composable
    private fun HandleMissionaryEvents(eventsFlow: StateFlow<Event?>, handleEvents: (Event) -> Unit) {
        eventsFlow.collectAsStateWithLifecycle().value?.let(handleEvents)
    }
}

/**
 * Shows a notification settings sheet while showBottomSheetFlow is true. Only the first row can be
 * toggled; the rows below it are labels only. Dismissing the sheet calls dismissBottomSheet and
 * does not change the flow itself.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun NotificationBottomSheet(
    notificationsActiveFlow: StateFlow<Boolean>,
    showBottomSheetFlow: StateFlow<Boolean>,
    toggleNotifications: () -> Unit,
    dismissBottomSheet: () -> Unit,
) {

    val showBottomSheet by showBottomSheetFlow.collectAsStateWithLifecycle()
    val notificationsActive by notificationsActiveFlow.collectAsStateWithLifecycle()

    // When the flag turns false the sheet leaves composition at once; its state is remembered
    // inside, so the next opening starts fresh.
    if (showBottomSheet) {
        ModalBottomSheet(
            modifier = Modifier.sizeBottomSheetForLarge(),
            onDismissRequest = dismissBottomSheet,
            sheetState = rememberModalBottomSheetState(),
        ) {
            // The column scrolls when the rows are taller than the sheet, and the navigation bar
            // inset padding keeps the last row above the system bar even while that bar is hidden.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The switch has no change handler, so taps land on the toggleable row instead.
                // The checked state comes only from notificationsActiveFlow, so the switch moves
                // only after toggleNotifications causes that flow to emit.
                ListItem(
                    headlineContent = {
                        Text(text = "Notifications")
                    },
                    trailingContent = {
                        Switch(
                            checked = notificationsActive,
                            onCheckedChange = null
                        )
                    },
                    modifier = Modifier.toggleable(
                        value = notificationsActive,
                        onValueChange = { toggleNotifications() }
                    ),
                )
                // These rows have no trailing control and no click handling.
                ListItem(headlineContent = {
                    Text(text = "Birthday today")
                })
                ListItem(headlineContent = {
                    Text(text = "Upcoming birthdays")
                })
                ListItem(headlineContent = {
                    Text(text = "Stake/Mission Changes")
                })
                ListItem(headlineContent = {
                    Text(text = "Ward Changes")
                })
                ListItem(headlineContent = {
                    Text(text = "Ministering changes")
                })
                ListItem(headlineContent = {
                    Text(text = "Recommend expiring")
                })
                ListItem(headlineContent = {
                    Text(text = "Recommend expired")
                })
            }
        }
    }
}

/**
 * Shows a photo area only when a thumbnail exists or a placeholder is asked for; with neither it
 * draws nothing. A null thumbnail with showPlaceHolder true shows the portrait placeholder.
 */
@Composable
fun Photo(
    thumbnail: Any?,
    showPlaceHolder: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (showPlaceHolder || thumbnail != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Builds the filled Portrait icon as a 192 dp painter and tints it with the current
            // content colour, so the placeholder follows the theme. The same painter serves as the
            // loading, error and null-model image.
            val placeholder = rememberVectorPainter(
                defaultWidth = 192.dp,
                defaultHeight = 192.dp,
                viewportWidth = Icons.Filled.Portrait.viewportWidth,
                viewportHeight = Icons.Filled.Portrait.viewportHeight,
                name = Icons.Filled.Portrait.name,
                tintColor = Icons.Filled.Portrait.tintColor,
                tintBlendMode = Icons.Filled.Portrait.tintBlendMode,
                autoMirror = Icons.Filled.Portrait.autoMirror,
                content = { _, _ -> RenderVectorGroup(group = Icons.Filled.Portrait.root) }
            ).forwardingPainter(colorFilter = ColorFilter.tint(LocalContentColor.current))
            // The placeholder icon is shown unscaled; a loaded photo is fitted
            var scale by remember { mutableStateOf(ContentScale.Inside) }

            // Scale starts as Inside for the placeholder and switches to Fit only after a
            // successful load; loading again or failing goes back to Inside. The modifier order
            // matters. The height is the width divided by 1.5 (360 dp wide gives 240 dp tall), and
            // the click area covers that full box. Padding and wrapContentSize then centre the
            // image inside it, and the clip rounds only the image bounds.
            AsyncImage(
                model = thumbnail,
                contentDescription = null,
                contentScale = scale,
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                onLoading = { scale = ContentScale.Inside },
                onSuccess = { scale = ContentScale.Fit },
                onError = { scale = ContentScale.Inside },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f, false)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .wrapContentSize()
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
    }
}


/**
 * Collects the record flows once and lays out the cards top to bottom in one scrolling column.
 * Null or missing data is passed straight into the cards, which receive nullable lists and values.
 * The type chooses the extra cards: NEW_MEMBER adds the placeholder photo and calling data, and
 * PERSON_BEING_SERVED adds assigned missionaries and other commitments.
 */
@Composable
private fun RecordDetails(
    uiState: CovenantPathDetailsUiState,
    uiStateActions: CovenantPathDetailsActionsUiState,
    missionaryUiState: CovenantPathMissionaryUiState,
    type: CovenantPathType,
    additionalInfo: String?,
    modifier: Modifier = Modifier,
) {
    // Captured here because the email, phone and message actions need a Context, while the map and
    // missionary actions do not.
    val context = LocalContext.current

    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val details by uiState.detailsFlow.collectAsStateWithLifecycle()
    val otherCommitments by uiState.otherCommitmentsFlow.collectAsStateWithLifecycle()
    val ministering by uiState.ministeringFlow.collectAsStateWithLifecycle()
    val selfReliance by uiState.selfRelianceFlow.collectAsStateWithLifecycle()
    val lessons by uiState.lessonsFlow.collectAsStateWithLifecycle()
    val contactInfo by uiState.contactInfoFlow.collectAsStateWithLifecycle()
    val commitments by uiState.commitmentsFlow.collectAsStateWithLifecycle()
    val missionaries by missionaryUiState.missionariesFlow.collectAsStateWithLifecycle()

    // The incoming modifier is the large-screen size from Content, and the scroll is added on top
    // of it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The photo click is dropped while details are still null, so onPhotoClicked always
        // receives a loaded record.
        Photo(
            thumbnail = details?.thumbnail,
            showPlaceHolder = type == CovenantPathType.NEW_MEMBER,
            onClick = { details?.let(uiStateActions.onPhotoClicked) },
        )

        // Shown only for non-empty text; Content turns an empty string into null.
        if (additionalInfo != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = additionalInfo)
            }
        }

        // This flag is a plain value, not a flow, so it is fixed for the life of the state object.
        if (uiState.showMyCovenantPathCard) {
            MyCovenantPathCard(onCardClicked = uiStateActions.onCovenantPathClicked)
        }

        // The attendance card gets the flow itself plus the date formatters, and collects the list
        // on its own.
        SacramentAttendanceCard(
            sacramentAttendanceListFlow = uiState.sacramentAttendanceFlow,
            getFormattedSacramentDate = uiStateActions.getFormattedSacramentDate,
            getFormattedSacramentDateWithoutMonth = uiStateActions.getFormattedSacramentDateWithoutMonth,
            formatYearMonth = uiStateActions.formatYearMonth,
            onSacramentAttendanceClicked = { uiStateActions.onSacramentAttendanceClicked(it) },
        )

        SimpleInfoCard(list = details?.appointments)

        // Assigned missionaries appear only for people being served; the list is collected above
        // for every type.
        if (type == CovenantPathType.PERSON_BEING_SERVED) {
            AssignedMissionaryCard(
                missionaries = missionaries,
                onEmailClicked = { missionaryUiState.onEmailClicked(it, context) },
                onPhoneClicked = { missionaryUiState.onPhoneClicked(it, context) },
                onMessageClicked = { missionaryUiState.onMessageClicked(it, context) },
                onMapClicked = { missionaryUiState.onMapClicked(it) },
                onMissionaryClicked = { missionaryUiState.onMissionaryClicked(it) },
                title = R.string.assigned_missionaries_title,
            )
        }

        ContactInfoCard(contactInfo = contactInfo)

        // Like the attendance card, the friends card takes the flow itself, and its button
        // callback passes on only the button of the clicked item.
        FriendsCard(
            uiState.friendsFlow,
            onIndividualClicked = uiStateActions.onIndividualClicked,
            onButtonClicked = { uiStateActions.onButtonClicked(it.button) },
        )

        // Help-needed and priesthood data show for every type; calling data shows only for new
        // members.
        SimpleInfoCard(
            list = details?.memberInfo?.helpNeededData,
        )

        SimpleInfoCard(list = details?.memberInfo?.priesthoodData)

        if (type == CovenantPathType.NEW_MEMBER) {
            SimpleInfoCard(list = details?.memberInfo?.callingData)
        }

        // Both ministering cards read the same ministering value: one gets the assignment, the
        // other the assigned list, and both are null while ministering is null.
        MinisteringAssignmentCard(
            assignment = ministering?.assignment,
            onIndividualClicked = uiStateActions.onIndividualClicked,
        )

        MinisteringAssignedCard(
            assigned = ministering?.assigned,
            onIndividualClicked = uiStateActions.onIndividualClicked,
        )

        // otherCommitments feeds the temple card for every type, and also feeds a separate card
        // below for people being served.
        TempleCard(
            templeData = details?.templeInfo,
            otherCommitments = otherCommitments,
            onInfoButtonClicked = uiStateActions.onHelpClicked,
            onOtherCommitmentClicked = uiStateActions.onOtherCommitmentClicked,
        )

        if (type == CovenantPathType.PERSON_BEING_SERVED) {
            OtherCommitmentsCard(
                otherCommitments = otherCommitments,
                onOtherCommitmentClicked = uiStateActions.onOtherCommitmentClicked,
            )
        }

        LessonsCard(
            lessons = lessons,
            onButtonClicked = uiStateActions.onButtonClicked,
            onHelpClicked = uiStateActions.onHelpClicked,
        )

        // The commitments card alone gets a header action; the info button calls
        // onCommitmentHelpClicked, not the shared onHelpClicked used by the temple and lessons
        // cards.
        SimpleInfoCard(
            list = commitments,
            headerAction = {
                IconButton(onClick = { uiStateActions.onCommitmentHelpClicked() }) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                    )
                }
            }
        )

        // A null item from the card is ignored, so onSelfRelianceClicked only gets non-null
        // values.
        SelfRelianceCard(
            selfRelianceData = selfReliance,
            onSelfRelianceClicked = { it?.let(uiStateActions.onSelfRelianceClicked) },
        )

        // The opt card appears only when optOut is present and non-empty.
        details?.optOut?.takeIf { it.isNotEmpty() }?.let { optOut ->
            OptInCard(
                optOut = optOut,
                toggleSpokenWithMember = uiState.toggleSpokenWithMember,
                onOptOutButtonClick = uiStateActions.onOptButtonClick,
            )
        }
    }
}

/**
 * Renders RecordDetails with fixed state on every preview device; every constructor is called
 * positionally, so the argument order must follow each declaration.
 */
@PreviewAllDevices
@Composable
fun DetailsPreview() {
    // Most fields are empty, zero, false or null; only the sex, mission type and name fields carry
    // values.
    val missionary = Missionary(
        "",
        SourceType.ASSIGNED,
        0L,
        null,
        Sex.MALE,
        MissionType.FULL_TIME,
        "Yoda",
        "Yoda",
        null,
        null,
        null,
        null,
        "Yoda",
        null,
        null,
        null,
        false,
    )
    // One text entry and one header are reused across several lists; copy swaps only the header's
    // string resource.
    val text = CovenantPathInfo.InfoText("Execute order 66")
    val header = CovenantPathInfo.Header(R.string.experiences_prior_to_baptism)
    // Every flow is a MutableStateFlow holding a fixed value. The record data holds empty lists,
    // null values and a zero, and three lists each pair a header with the shared text. The title's
    // lambdas all return empty strings.
    val uiState = CovenantPathDetailsUiState(
        MutableStateFlow(CovenantPathUiData(emptyList(), emptyList(), null, emptyList(), emptyList(), emptyList(), null, null, 0L)),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(MinisteringData(emptyList(), emptyList())),
        MutableStateFlow(listOf(header.copy(R.string.temple_experiences), text)),
        MutableStateFlow(listOf(header.copy(R.string.self_reliance_class), text)),
        MutableStateFlow(listOf(header, text)),
        MutableStateFlow(false),
        MutableStateFlow(CovenantPathTitle({ "" }, { "" }, { "" })),
        true,
        {},
    )
    // Both flows start false or null, and every callback is a no-op or returns an empty string, so
    // nothing in the preview reacts to taps.
    val uiStateActions = CovenantPathDetailsActionsUiState(
        MutableStateFlow(false),
        MutableStateFlow(null),
        {},
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        { "" },
        {},
        {},
        {},
        {},
        {},
    )
    // The second missionary differs from the first only in preferred name, so the preview shows two
    // entries in the assigned card. It is not shown here because the preview type is NEW_MEMBER.
    val missionaryUiState = CovenantPathMissionaryUiState(
        MutableStateFlow(
            listOf(
                missionary,
                missionary.copy(preferredName = "Anakin"),
            )
        ),
        {},
        { _, _ -> },
        { _, _ -> },
        { _, _ -> },
        {},
    )
    // The theme and Surface provide the colours and content colour, which the photo placeholder
    // tint reads.
    AppTheme {
        Surface {
            RecordDetails(
                uiState = uiState,
                uiStateActions = uiStateActions,
                missionaryUiState = missionaryUiState,
                type = CovenantPathType.NEW_MEMBER,
                additionalInfo = null,
            )
        }
    }
}
