/*
 * Builds the edit-profile screen. The entry point connects a view model to navigation, dialogs, a
 * map pin-drop launcher, device location and cropped-photo results, then renders a stateless
 * screen from the view model's flows. That screen shows either a full-screen privacy page or a
 * scaffold with an app bar, a snackbar host, the profile pane, a help sheet and a confirmation
 * dialog. Window size picks the layout: compact screens show the single card grid, and medium or
 * expanded screens put a summary list beside it. One-shot values (snackbar messages, map requests,
 * cropped photos) are passed to a reset or remove call once they are used.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.compose.PreviewPhone
import org.valnoria.ldstools.ui.compose.PreviewTablet
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.dialog.ConfirmationDialog
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.edit.composables.HelpBottomSheet
import org.valnoria.ldstools.ux.directory.profile.edit.composables.PrivacySelectionBottomSheet
import org.valnoria.ldstools.ux.directory.profile.edit.composables.addressCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.clerkCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.emailCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.nameAndAgeCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.phoneCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.photoCard
import org.valnoria.ldstools.ux.directory.profile.edit.composables.viewOtherHouseholdInfoCard
import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUiState
import org.valnoria.ldstools.ux.onboarding.visibility.composables.OnboardingVisibilitySummary
import org.valnoria.ldstools.ux.onboarding.visibility.pages.PrivacyPage
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.ldstools.ux.photo.compose.clickableMessageOrLibraryDialog

/**
 * Holds the view-model-bound entry point and the handlers that turn view model requests into
 * activity launches and back-stack reads; the screen below takes plain state so the previews can
 * render it without a view model.
 */
object EditProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        model: EditProfileViewModel = hiltViewModel(),
    ) {
        HandleNavigation(model, navController)
        // Shows dialogs from the view model's dialog flow, using clickableMessageOrLibraryDialog
        // to draw them.
        model.uiState.dialogFlow.HandleDialogUiState(clickableMessageOrLibraryDialog)

        HandleGetLocation(model)
        IndividualContactScreen.HandleDeviceLatLng(model.deviceLatLngRequestFlow)
        // Passes this screen's own route, so cropped-photo results are read from the saved state
        // of this screen's back stack entry and not from the entry of the screen that wrote them.
        HandleCroppedPhotos(navController, model, EditProfileRoute.routeDefinition.value)

        EditProfileScreen(
            uiState = model.uiState,
            privacyUiState = model.privacyUiState,
            windowSize = windowSize,
            topBarActionItems = model.topBarActionIcons,
            navigateUp = { model.navigateUp() },
        )
    }

    @Composable
    fun HandleGetLocation(
        viewModel: EditProfileViewModel,
    ) {
        // Map results go straight to viewModel::onMapResult. The launcher is remembered across
        // recompositions, so it stays registered while this composable is on screen.
        val launcher = rememberLauncherForActivityResult(DropPinOnMapContract(), viewModel::onMapResult)

        // Launches the pin-drop map only while the flow holds a request. It then hands that same
        // request to reset, the pattern the snackbar code below uses after showing a message, so
        // the map is not launched again on the next recomposition.
        viewModel.getLocationOnMapFlow.collectAsState().value?.also { getLocationOnMap ->
            launcher.launch(
                DropPinOnMapActivityArgs(
                    type = PinDropType.HOUSEHOLD,
                    null,
                    selectedLatLng = getLocationOnMap.coordinates,
                    zoomLevel = 17f,
                    title = stringResource(R.string.household_adjust_location),
                    subtitle = getLocationOnMap.displayName,
                ),
            )
            viewModel.getLocationOnMapFlow.reset(getLocationOnMap)
        }
    }

    @Composable
    fun HandleCroppedPhotos(
        navController: NavController,
        viewModel: EditProfileViewModel,
        backStackRoute: String,
    ) {
        // Keyed on navController so the back-stack lookup runs once and is not repeated on every
        // recomposition. getBackStackEntry throws if backStackRoute is not on the back stack, so
        // this composable must only run while that route is present.
        val savedStateHandle = remember(navController) {
            navController.getBackStackEntry(backStackRoute).savedStateHandle
        }

        // The null default means nothing happens until something writes a CropPhotoData under this
        // key. After the photo is processed the entry is removed, so the same crop is not read
        // from the saved state a second time.
        savedStateHandle.getStateFlow<CropPhotoData?>("SAVE_PHOTO_DATA", null).collectAsStateWithLifecycle().value?.also { croppedPhoto ->
            viewModel.processCroppedPhoto(photoData = croppedPhoto)
            savedStateHandle.remove<CropPhotoData>("SAVE_PHOTO_DATA")
        }
    }

}

/**
 * Takes all of its state as parameters and holds no view model. Content and both previews call it.
 */
@Composable
internal fun EditProfileScreen(
    uiState: EditProfileUiState,
    privacyUiState: PrivacyUiState,
    windowSize: WindowSize,
    topBarActionItems: StateFlow<List<AppBarMenuItem>>,
    navigateUp: () -> Unit,
) {

    val showMemberConfirmationDialog by uiState.showMemberConfirmationDialogFlow.collectAsStateWithLifecycle()
    val showChildAcknowledgment by uiState.showChildAcknowledgmentFlow.collectAsStateWithLifecycle()
    // The message is a string resource id, which is resolved through the context in the effect
    // below.
    val snackbarMessage = uiState.snackbarFlow.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // Keyed on the message, so a new message restarts the effect and cancels the one on screen.
    // showSnackbar suspends until the snackbar goes away, so reset runs only after the message has
    // been shown.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let { message ->
            val displayMessage = context.getString(message)
            snackBarHostState.showSnackbar(
                message = displayMessage,
                duration = SnackbarDuration.Short,
            )
            // Clears the shown message so it isn't displayed again
            uiState.snackbarFlow.reset(message)
        }
    }

    HandlePhotoEvents(eventFlow = uiState.photoEventsFlow)

    // When the child acknowledgment is due, the whole screen becomes the privacy page. This branch
    // has no app bar, no back button and no snackbar host.
    if (showChildAcknowledgment) {
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                PrivacyPage(privacyUiState, windowSize)
            }
        }

    } else {
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.information_visibility),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = navigateUp) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        val menuItems by topBarActionItems.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems)
                    },
                )
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState) { snackbarData ->
                    Snackbar(snackbarData)
                }
            },
        ) { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // The help sheet and the dialog below are drawn after the pane in the same Box, so
                // they sit above it.
                GetEditProfilePane(uiState, windowSize)

                HelpBottomSheet(
                    showBottomSheetFlow = uiState.showHelpBottomSheetFlow,
                    completionDateFlow = uiState.onboardingCompletionDateFlow,
                    onDismiss = uiState.dismissHelpBottomSheet,
                    onLearnMoreClicked = uiState.onLearnMoreClicked,
                )

                // Declining and dismissing both call navigateUp, so the only way to stay on this
                // screen is to confirm.
                if (showMemberConfirmationDialog) {
                    ConfirmationDialog(
                        onConfirmed = uiState.onMemberConfirmation,
                        dismissDialog = navigateUp,
                        onDismissRequest = navigateUp,
                        title = { Text(stringResource(R.string.member_confirmation_title)) },
                        text = { Text(stringResource(R.string.member_confirmation_text)) },
                        dismissText = { stringResource(R.string.no) },
                        confirmationText = { stringResource(R.string.yes) },
                    )
                }
            }
        }
    }
}

/**
 * Lays out the profile cards in a fixed order: name, personal photo, phones, emails, household
 * photo, address, clerks, then the link to other household info. Each card's edit access comes
 * from its own permission flag.
 */
@Composable
fun ProfileSettingsPane(uiState: EditProfileUiState, modifier: Modifier = Modifier) {
    val individual by uiState.individualFlow.collectAsStateWithLifecycle()
    val namePrivacy by uiState.namePrivacyFlow.collectAsStateWithLifecycle()
    val phones by uiState.phonesFlow.collectAsStateWithLifecycle()
    val emails by uiState.emailsFlow.collectAsStateWithLifecycle()
    val adjustAddressEvent = uiState.adjustAddressEventFlow.collectAsStateWithLifecycle().value
    val permissions by uiState.permissionsFlow.collectAsStateWithLifecycle()

    // Both flags start true and only the photo cards change them, through setHasPhoto. They are
    // remembered inside this pane, so they go back to true whenever the pane leaves composition,
    // for example when the window size switches the layout.
    var hasIndividualPhoto by remember { mutableStateOf(true) }
    var hasHouseholdPhoto by remember { mutableStateOf(true) }

    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(400.dp),
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 8.dp),
    ) {
        // Adds top spacing as the first grid item, so the gap scrolls away with the cards.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        nameAndAgeCard(
            individual = individual,
            namePrivacy = namePrivacy,
            editable = permissions.editIndividualContact,
            getBirthYearAndAge = uiState.getBirthYearAndAge,
            getBirthDayAndMonth = uiState.getBirthDayAndMonth,
            editVisibility = { uiState.onEditVisibilityClicked(it, null, true) },
        )

        photoCard(
            photoFlow = uiState.individualPhotoFlow,
            individual = individual,
            photoType = PhotoType.INDIVIDUAL,
            actions = uiState.photoActions,
            hasPhoto = hasIndividualPhoto,
            isEditable = permissions.editIndividualPhoto,
            editVisibility = { uiState.onEditVisibilityClicked(ContactDataType.INDIVIDUAL_PHOTO, null, true) },
            setHasPhoto = { hasIndividualPhoto = it },
        )

        // A null list and an empty list are treated the same way: one placeholder card with a null
        // phone, so adding a number is always offered.
        val phoneList = phones.orEmpty()
        if (phoneList.isNotEmpty()) {
            phoneList.forEach { phone ->
                phoneCard(
                    phone = phone,
                    editable = permissions.editIndividualContact,
                    editPhone = { uiState.onEditPhoneClicked(phone) },
                )
            }
        } else {
            phoneCard(
                phone = null,
                editable = permissions.editIndividualContact,
                editPhone = { uiState.onEditPhoneClicked(null) },
            )
        }

        // Emails follow the same rule as phones: each address gets its own card with edit, delete
        // and visibility actions, and a null or empty list gives one placeholder.
        val emailList = emails.orEmpty()
        if (emailList.isNotEmpty()) {
            emailList.forEach { email ->
                emailCard(
                    email = email,
                    editable = permissions.editIndividualContact,
                    editEmail = { uiState.onEditEmailClicked(email) },
                    deleteEmail = { uiState.onDeleteEmailClicked(email) },
                    editVisibility = { uiState.onEditVisibilityClicked(ContactDataType.EMAIL, email, true) },
                )
            }
        } else {
            // The empty email card has no address to delete or hide, so only adding is wired.
            emailCard(
                email = null,
                editable = permissions.editIndividualContact,
                editEmail = { uiState.onEditEmailClicked(null) },
                deleteEmail = {},
                editVisibility = {},
            )
        }

        // Shares photoActions with the personal photo card but uses its own hasPhoto flag and the
        // household photo permission.
        photoCard(
            photoFlow = uiState.householdPhotoFlow,
            individual = individual,
            photoType = PhotoType.HOUSEHOLD,
            actions = uiState.photoActions,
            hasPhoto = hasHouseholdPhoto,
            isEditable = permissions.editHouseholdPhoto,
            editVisibility = { uiState.onEditVisibilityClicked(ContactDataType.HOUSEHOLD_PHOTO, null, false) },
            setHasPhoto = { hasHouseholdPhoto = it },
        )

        // Editing the address and editing the map coordinates are controlled by two separate
        // permissions.
        addressCard(
            individual = individual,
            addressEditable = permissions.editHouseholdContact,
            coordinatesEditable = permissions.editHouseholdCoordinates,
            editVisibility = { uiState.onEditVisibilityClicked(it, null, false) },
            adjustAddress = adjustAddressEvent.adjustAddress,
        )

        clerkCard(
            clerksFlow = uiState.clerksFlow,
            onClerkClicked = uiState.onClerkClicked,
        )

        viewOtherHouseholdInfoCard()
    }

    // Placed outside the grid so the sheet is not one of its scrolling items.
    PrivacySelectionBottomSheet(uiState.bottomSheetUiState, uiState.onBottomSheetDismissed)
}

@Composable
private fun GetEditProfilePane(uiState: EditProfileUiState, windowSize: WindowSize) {
    // COMPACT shows only the card grid, while MEDIUM and EXPANDED add the summary column. Any
    // other value draws nothing.
    when (windowSize) {
        WindowSize.COMPACT -> {
            ProfileSettingsPane(uiState, Modifier.fillMaxSize())
        }

        WindowSize.MEDIUM,
        WindowSize.EXPANDED,
                -> {
            ProfileSummaryWithDetailsPane(uiState, Modifier.fillMaxSize())
        }

        else -> {

        }
    }
}

@Composable
private fun ProfileSummaryWithDetailsPane(uiState: EditProfileUiState, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier = modifier) {
        val maxWidth = this.maxWidth
        // The summary gets half of the width, capped at AppTheme.listWidth. For example, at 1000dp
        // wide it gets 500dp, or listWidth if that is smaller.
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            OnboardingVisibilitySummary(uiState, Modifier.width(listWidth))

            VerticalDivider()

            // The Row measures its children in order, so fillMaxWidth here takes only the width
            // left after the summary and the divider.
            ProfileSettingsPane(uiState, Modifier.fillMaxWidth())
        }
    }
}

/**
 * Returns false for a null list and otherwise checks whether the list contains the item, which is
 * the same as this?.contains(item) == true.
 */
fun List<Support>?.isActive(item: Support) =
    if (this != null) contains(item) else false

/**
 * Renders the compact single-grid layout for each preview state, with an empty menu and a back
 * action that does nothing.
 */
@PreviewPhone
@Composable
fun EditProfilePhonePreview(
    @PreviewParameter(EditProfileUiStatePreviewProvider::class) uiState: EditProfilePreviewProvider,
) {
    AppTheme {
        Surface {
            EditProfileScreen(
                uiState = uiState.editProfileUiState,
                privacyUiState = uiState.privacyUiState,
                windowSize = WindowSize.COMPACT,
                topBarActionItems = MutableStateFlow(emptyList()),
                navigateUp = {},
            )
        }
    }
}

/**
 * Uses EXPANDED, so this preview shows the summary column beside the card grid.
 */
@PreviewTablet
@Composable
fun EditProfileTabletPreview(
    @PreviewParameter(EditProfileUiStatePreviewProvider::class) uiState: EditProfilePreviewProvider,
) {
    AppTheme {
        Surface {
            EditProfileScreen(
                uiState = uiState.editProfileUiState,
                privacyUiState = uiState.privacyUiState,
                windowSize = WindowSize.EXPANDED,
                topBarActionItems = MutableStateFlow(emptyList()),
                navigateUp = {},
            )
        }
    }
}
