/*
 * Renders one contact's profile from a view model whose UI state is a set of StateFlows, with each
 * section collecting its own flow. Content hands the view model's one-shot event flows
 * (navigation, contact events, map location, dialog, device location, snackbar) to handlers. The
 * handlers shown here act on a non-null value and then pass that same value back to the flow's
 * reset. HandleGetLocation opens a pin-drop map activity and returns its result to the view model.
 * HandleDeviceLatLng checks fine location permission before asking the request for coordinates.
 * previewUiState builds fixed sample state for the previews.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.List
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Holds the screen's entry composable and the two event handlers that need Android launchers.
 */
object IndividualContactScreen {

    /**
     * The handlers run on every composition before the Surface is drawn, so a pending event is
     * acted on in the same pass that first sees it.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: IndividualContactViewModel,
        showSnackbar: (Int) -> Unit,
    ) {
        HandleNavigation(viewModel, navController)
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        HandleGetLocation(viewModel.getLocationOnMapFlow, viewModel::onMapResult)
        HandleDialogUiState(viewModel.dialogFlow)
        HandleDeviceLatLng(viewModel.deviceLatLngRequestFlow)
        // The snackbar value is a string resource id. After it is shown, that id is passed to
        // reset so the flow can treat the message as handled. Otherwise the next recomposition
        // would read the same id and show it again.
        viewModel.snackbarFlow.collectAsStateWithLifecycle().value?.let {
            showSnackbar(it)
            viewModel.snackbarFlow.reset(it)
        }

        Surface(modifier = Modifier.fillMaxSize()) {
            ProfileContact(viewModel.uiState, Modifier.sizeForLarge())
        }
    }

    /**
     * Bridges the view model's location request to the pin-drop activity and routes the activity's
     * result to onMapResult.
     */
    @Composable
    fun HandleGetLocation(
        getLocationOnMapFlow: EventStateFlow<UpdateLocationRequest>,
        onMapResult: (DropPinOnMapContract.Result) -> Unit,
    ) {
        // The launcher is registered on every composition, not just when a request is pending,
        // because a result launcher must be registered during composition before launch is called.
        val launcher =
            rememberLauncherForActivityResult(contract = DropPinOnMapContract()) { result ->
                onMapResult(result)
            }

        // A non-null value means a request is pending. The map opens as a household pin at zoom
        // 17, centred on the request's coordinates and subtitled with its display name, and the
        // request is then reset so recomposition does not launch it twice.
        getLocationOnMapFlow.collectAsState().value?.let {
            launcher.launch(
                DropPinOnMapActivityArgs(
                    PinDropType.HOUSEHOLD,
                    null,
                    it.coordinates,
                    zoomLevel = 17f,
                    title = stringResource(R.string.household_adjust_location),
                    subtitle = it.displayName,
                )
            )
            getLocationOnMapFlow.reset(it)
        }
    }

    /**
     * Turns a pending device location request into either a coordinate lookup, a rationale, or a
     * system permission prompt, depending on the current fine location permission status.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun HandleDeviceLatLng(deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest>) {
        deviceLatLngRequestFlow.collectAsState().value?.let { request ->
            val permissionState =
                rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) {
                    // Coordinates are fetched only if the prompt was accepted, but the request is
                    // reset either way so a refusal does not prompt again.
                    if (it) request.getLatLng()
                    deviceLatLngRequestFlow.reset(request)
                }

            when (val status = permissionState.status) {
                PermissionStatus.Granted -> {
                    // Permission is already held, so the lookup runs at once and the request is
                    // finished.
                    request.getLatLng()
                    deviceLatLngRequestFlow.reset(request)
                }

                is PermissionStatus.Denied -> {
                    // The rationale is shown at most once per request. For example, if the user
                    // refused before (shouldShowRationale true) and hasShownRationale is false,
                    // the rationale is shown and the request ends. If the rationale was already
                    // shown, the code falls through to the system prompt instead.
                    if (status.shouldShowRationale && !request.hasShownRationale) {
                        request.showRationale()
                        deviceLatLngRequestFlow.reset(request)
                    } else {
                        // Launching the prompt is deferred until after a successful composition,
                        // because it must not be started while composition is still running. Its
                        // answer arrives through the callback above.
                        SideEffect {
                            permissionState.launchPermissionRequest()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks the profile sections in one vertically scrolling column. Each section receives its own
 * flow from uiState.
 */
@Composable
internal fun ProfileContact(
    uiState: IndividualContactUiState,
    modifier: Modifier = Modifier,
) {
    // Starts as true, so the first frame assumes a photo is present. Photo updates it through
    // onVisibilityChanged.
    var hasPhoto by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        Photo(
            modifier = Modifier.fillMaxWidth(),
            uiModelFlow = uiState.photo,
            onVisibilityChanged = { hasPhoto = it }
        )

        // Only the else branch gets the chained padding. With a photo, the unit name sits directly
        // below it; without one, the name gets a 16dp top gap instead.
        UnitName(
            modifier = if (hasPhoto) Modifier.fillMaxWidth() else Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            unitNameFlow = uiState.unitName
        )

        ContactShortcuts(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            uiModelFlow = uiState.shortcuts
        )

        PrivateCard(modifier = Modifier.fillMaxWidth(), isPrivateFlow = uiState.isPrivateFlow)

        ContactInfo(
            modifier = Modifier.fillMaxWidth(),
            uiModelFlow = uiState.contactInfo
        )

        Address(
            modifier = Modifier.fillMaxWidth(),
            uiModelFlow = uiState.address
        )

        // Lists is wrapped in its card here, whereas ContactInfo builds its own card internally.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
        ) {
            Lists(
                modifier = Modifier.fillMaxWidth(),
                uiModelFlow = uiState.lists
            )
        }
    }
}

/**
 * The contact sections under an app bar whose close icon calls [onClose], for showing the contact as
 * a pane beside another screen.
 */
@Composable
internal fun ProfileContactWithScaffold(
    uiState: IndividualContactUiState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // The scaffold's padding is passed down so the scrolling sections start below the app bar
    // rather than under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.contact),
                navigationIcon = { NavCloseIcon(onClick = onClose) },
            )
        },
    ) { paddingValues ->
        ProfileContact(uiState, Modifier.padding(paddingValues))
    }
}

/**
 * Draws a lock banner while the flow holds true and nothing while it holds false. The caller's
 * modifier gets the card's 8dp outer padding added.
 */
@Composable
fun PrivateCard(
    isPrivateFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier,
) {
    val isPrivate = isPrivateFlow.collectAsStateWithLifecycle()
    if (isPrivate.value) {
        Card(
            modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.privacyContainer,
                contentColor = AppTheme.colors.onPrivacyContainer
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 16.dp),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Lock,
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.private_profile),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}

/**
 * Draws nothing while the model is null. Otherwise it shows a header and a single clickable item
 * listing every list name.
 */
@Composable
private fun Lists(
    uiModelFlow: StateFlow<ListsUiModel?>,
    modifier: Modifier = Modifier,
) {
    val model = uiModelFlow.collectAsStateWithLifecycle().value ?: return
    Column(
        modifier = modifier
            .padding(vertical = 8.dp)
    ) {
        TextHeader(
            text = stringResource(id = R.string.lists),
        )
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = model.onClick),
            leadingContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.List,
                    contentDescription = null
                )
            },
            headlineContent = {
                val string = model.lists.joinToString(separator = "\n")
                    .ifEmpty { stringResource(id = R.string.none) }

                Text(string)
            },
        )
    }
}

/**
 * Draws nothing while the model is null. The card always fills the width with 8dp padding, while
 * the caller's modifier is applied to the inner column.
 */
@Composable
private fun ContactInfo(
    uiModelFlow: StateFlow<ContactInfoUiModel?>,
    modifier: Modifier = Modifier,
) {
    val contactInfo = uiModelFlow.collectAsStateWithLifecycle().value ?: return
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
    ) {
        Column(
            modifier = modifier
                .padding(vertical = 8.dp)
        ) {
            // Phones are drawn first and emails after them, each in list order.
            contactInfo.phones.forEach { phone ->
                Phone(
                    modifier = Modifier.fillMaxWidth(),
                    model = phone
                )
            }

            contactInfo.emails.forEach { email ->
                Email(
                    modifier = Modifier.fillMaxWidth(),
                    model = email
                )
            }

            // The edit button appears only when the model allows editing and is aligned to the
            // card's trailing edge.
            if (contactInfo.canEdit) {
                OutlinedButton(
                    onClick = contactInfo.onEditClick,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(text = stringResource(id = R.string.edit))
                }
            }
        }
    }
}

/**
 * Draws one icon button with a caption for each shortcut. An empty list leaves an empty row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ContactShortcuts(
    uiModelFlow: StateFlow<List<ContactShortcutUiModel>>,
    modifier: Modifier = Modifier,
) {
    val contactShortcuts = uiModelFlow.collectAsStateWithLifecycle().value
    // No per-row item limit is set, so items wrap only when the width runs out. The space in each
    // row is spread evenly around its items.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        contactShortcuts.forEach { model ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                FilledIconButton(
                    onClick = model.onClick,
                ) {
                    Icon(
                        imageVector = model.icon,
                        contentDescription = model.contentDescription?.let { stringResource(id = it) }
                    )
                }
                Text(text = stringResource(id = model.title))
            }
        }
    }
}


/**
 * Adds the theme background because ProfileContact draws none of its own outside Content's
 * Surface.
 */
@PreviewAllDevices
@Composable
fun ProfileContactPreview() {
    AppTheme {
        ContactScreenPreview(
            modifier = Modifier.background(MaterialTheme.colorScheme.background)
        )
    }
}

/**
 * Builds fresh flows holding constant sample values with no-op callbacks. Privacy is set to true
 * so the preview also shows the private banner.
 */
@Composable
internal fun previewUiState(): IndividualContactUiState {

    val isPrivateFlow = MutableStateFlow(true)

    val photoFlow = MutableStateFlow(
        PhotoUiModel(
            imageRequestBuilder = ProfileImageRequestBuilder(
                localImageFile = null,
                url = "https://placedog.net/500",
                thumbnailFile = null,
                networkEnabled = true,
            ),
            isPrivate = false,
            contentDescription = { "Name" },
            onClick = {},
        )
    )

    val contactInfoFlow = MutableStateFlow(
        ContactInfoUiModel(
            phones = listOf(
                PhoneUiModel(
                    number = "801-555-2424",
                    isPrivate = false,
                    support = emptyList(),
                    menuUiState = null,
                    onClick = {},
                    onLongClick = {},
                )
            ),
            emails = listOf(
                EmailUiModel(
                    address = "some.email@email.com",
                    isPrivate = false,
                    menuUiState = null,
                    onClick = {},
                    onLongClick = {},
                )
            ),
            canEdit = true,
            onEditClick = {}
        )
    )

    val coordinates = Coordinates(
        latitude = 40.522928,
        longitude = -112.024136
    )
    val addressFlow = MutableStateFlow(
        AddressUiModel(
            address = "123 Sample Lane Anytown ST, 00000",
            isAddressPrivate = false,
            coordinates = coordinates,
            isCoordinatesPrivate = false,
            showMap = true,
            canAdjustHousehold = true,
            addressMenuUiState = null,
            coordinatesMenuUiState = null,
            onClick = {},
            onAddressLongClick = {},
            onDirectionsClick = {},
            onAdjustClick = {},
            onCoordinatesLongClick = {},
        )
    )

    val listsFlow = MutableStateFlow(
        ListsUiModel(
            lists = listOf("List 1", "List 2", "List 3", "List 4"),
            onClick = {}
        )
    )

    val unitNameFlow = MutableStateFlow("Up Dog Ward")

    // A single call shortcut is enough to preview the shortcut row layout.
    val shortcutsFlow = MutableStateFlow(
        listOf(
            ContactShortcutUiModel(
                icon = Icons.Rounded.Phone,
                title = R.string.call,
                contentDescription = null,
                onClick = { }
            )
        )
    )

    return IndividualContactUiState(
        isPrivateFlow = isPrivateFlow,
        photo = photoFlow,
        contactInfo = contactInfoFlow,
        shortcuts = shortcutsFlow,
        unitName = unitNameFlow,
        address = addressFlow,
        lists = listsFlow
    )
}

/**
 * Renders the sections with sample state and the caller's modifier, without any event handlers or
 * view model.
 */
@Composable
fun ContactScreenPreview(
    modifier: Modifier,
) {
    ProfileContact(
        modifier = modifier,
        uiState = previewUiState()
    )
}
