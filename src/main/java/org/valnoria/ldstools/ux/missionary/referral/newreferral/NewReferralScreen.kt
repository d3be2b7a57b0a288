/*
 * Builds the form for entering a new referral with Jetpack Compose and connects it to a view
 * model. `Content` gets `NewReferralViewModel` from the sub-graph's back stack entry and shows
 * snackbars driven by its flows. It also lets `HandleEvents` open the map pin picker and pass
 * events back to the view model. The private composables below draw one card each from the state
 * holders they are given, so the preview can build them from plain `MutableStateFlow`s. One saving
 * status runs through every card. While it is non-null, fields are read-only, buttons are disabled
 * and row taps are ignored. Validation errors are shown only after the consent box is checked.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.EditLocationAlt
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.ReferralContactUiState
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageUiState
import org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences.ReferralPreferencesUiState
import org.valnoria.mobile.navigation.getBackStackEntry

/**
 * Holds the navigation-facing entry point and its event handler. The layout composables outside it
 * take only state holders and a modifier, never a view model.
 */
object NewReferralScreen {

    /**
     * The referral view model is scoped to the back stack entry of
     * `NewReferralSubGraph.routeDefinition`, so `hiltViewModel` returns the same instance to every
     * destination using that entry. The drawer view model is scoped to the activity instead.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(
        navController: NavController,
        viewModel: NewReferralViewModel = hiltViewModel(
            navController.getBackStackEntry(NewReferralSubGraph.routeDefinition),
        ),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity()),
    ) {
        // The undo value is the effect key. Each new non-null value restarts the `LaunchedEffect`
        // and shows the message once, and null shows nothing. When the key changes, the effect
        // that is still waiting in `showSnackbar` is cancelled, which removes its snackbar.
        val locationUndoSnackbarFlow by viewModel.referralLocationUiState.locationUndoSnackbarFlow.collectAsStateWithLifecycle()
        // Remembered so both effects and the `SnackbarHost` share one host. `SnackbarHostState`
        // shows one snackbar at a time and makes later calls wait.
        val snackbarHostState = remember { SnackbarHostState() }
        // Read here because composition locals can't be read inside the effect coroutines that
        // call `getString`.
        val context = LocalContext.current
        LaunchedEffect(locationUndoSnackbarFlow) {
            locationUndoSnackbarFlow?.let {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.referral_location_removed),
                    withDismissAction = true,
                    duration = SnackbarDuration.Long,
                )
            }
        }
        // The effect runs again only when the flag changes. A false-to-true change shows the
        // failure message once, and staying true does not show it again. This snackbar has no
        // dismiss action, unlike the undo one.
        val showFailedSnackbarFlow by viewModel.uiState.showFailedSnackbarFlow.collectAsStateWithLifecycle()
        LaunchedEffect(showFailedSnackbarFlow) {
            if (showFailedSnackbarFlow) {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.referral_add_failed),
                    duration = SnackbarDuration.Long,
                )
            }
        }

        // Both handlers are composed with `Content`, so they observe the view model for as long as
        // this screen is in the composition.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        // The scaffold adds the drawer, a top bar whose close icon calls `navigateUp`, and the
        // snackbar host. The content padding is passed to the form as its modifier so the cards
        // start below the bar.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        NavCloseIcon(viewModel::navigateUp)
                    },
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
        ) { padding ->
            NewReferralScreen(
                viewModel.uiState,
                viewModel.referralLocationUiState,
                viewModel.referralContactUiState,
                viewModel.referralLanguageUiState,
                viewModel.referralPreferencesUiState,
                Modifier.padding(padding),
            )
        }
    }

    /**
     * Reads the view model's current event as Compose state. For a `ShowLocationPicker` event with
     * a pending location request, it opens the pin-drop activity. Every non-null event is then
     * passed to `handleEvent` with the nav controller, so event handling happens in the
     * composition body rather than in an effect.
     */
    @Composable
    private fun HandleEvents(
        viewModel: NewReferralViewModel,
        navController: NavController,
    ) {
        // The launcher is registered on every composition, as the activity result API requires.
        // That way a map result that arrives after recreation still reaches `onMapResult` on the
        // location state.
        val launcher = rememberLauncherForActivityResult(
            contract = DropPinOnMapContract(),
            onResult = { result -> viewModel.referralLocationUiState.onMapResult(result) },
        )
        // Collected as state so the launch below sees the latest request. A null request means
        // there is nothing to open.
        val locationRequest by viewModel.referralLocationUiState.locationRequestFlow.collectAsStateWithLifecycle()

        // `value` is read directly, not inside a `LaunchedEffect`. This block therefore runs on
        // every recomposition of `HandleEvents` that sees a non-null event.
        viewModel.eventsFlow.collectAsStateWithLifecycle().value?.let { event ->
            if (event is ReferralEvent.ShowLocationPicker) {
                // The picker opens only when a request exists. The zoom is `latLngZoomLevel` from
                // the event's location data, or -1f when the event carries none. The title string
                // is resolved here because `stringResource` needs the composition.
                locationRequest?.let { req ->
                    launcher.launch(
                        DropPinOnMapActivityArgs(
                            type = PinDropType.REFERRAL,
                            selectedLocation = req.location,
                            selectedLatLng = req.latLng,
                            zoomLevel = event.locationData?.latLngZoomLevel ?: -1f,
                            title = stringResource(R.string.locate_on_map),
                        ),
                    )
                    // Runs only after a launch, and receives the same request object that was just
                    // sent to the picker.
                    viewModel.referralLocationUiState.resetGetLocationOnMap(req)
                }
            }
            // Reached for every non-null event, including `ShowLocationPicker` after the launch
            // above.
            viewModel.handleEvent(event, navController)
        }
    }
}

/**
 * Stacks the seven cards in a scrolling column. The saving status, consent and errors are
 * collected once here and passed down as values. Each error flag is ANDed with consent. For
 * example, `nameError` = true with consent false shows nothing, and checking the box makes the
 * same error appear.
 */
@Composable
private fun NewReferralScreen(
    state: ReferralUiState,
    referralLocationUiState: ReferralLocationUiState,
    referralContactUiState: ReferralContactUiState,
    referralLanguageUiState: ReferralLanguageUiState,
    referralPreferencesUiState: ReferralPreferencesUiState,
    modifier: Modifier = Modifier,
) {
    // A non-null `StoreResponse` means a save is under way. Every card treats non-null as "lock
    // input", and null as editable.
    val referralSavingStatus by state.savingStateStatusFlow.collectAsStateWithLifecycle()
    val referralConsent by state.referralConsentFlow.collectAsStateWithLifecycle()
    val errors by state.errorsFlow.collectAsStateWithLifecycle()

    // A plain scrolling `Column`, not a lazy list, so all cards are composed even when they are
    // off screen.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Gets the flow itself rather than a value, and collects it inside the card.
        UserContactCard(
            state.userContactInfoFlow,
            referralSavingStatus,
            onEditClicked = { state.onEditUserContactInfoClicked.invoke() },
        )

        // The name error appears only when `errors.nameError` and `referralConsent` are both true.
        ReferralNameCard(
            state.referralNameFlow,
            errors.nameError && referralConsent,
            referralSavingStatus,
            onReferralNameChanged = { state.onReferralNameChanged.invoke(it) },
        )

        // Contact and email errors are masked by consent separately, so either can show without
        // the other.
        ReferralContactCard(
            referralContactUiState,
            errors.contactError && referralConsent,
            errors.emailError && referralConsent,
            referralSavingStatus,
        )

        // The location error is masked by consent in the same way as the others. The saving status
        // turns off this card's edit button.
        ReferralLocationCard(
            referralLocationUiState,
            errors.locationError && referralConsent,
            referralSavingStatus
        )

        // Gets no error flag, so this card never shows a validation message.
        PreferencesCard(
            referralSavingStatus,
            referralLanguageUiState,
            referralPreferencesUiState
        )

        // The callback comes before the saving status in the argument list here, which matches
        // `MessageCard`'s parameter order.
        MessageCard(
            state.missionaryMessageFlow,
            onMissionaryMessageChanged = { state.onMissionaryMessageChanged.invoke(it) },
            referralSavingStatus,
        )

        // Receives the whole `ReferralUiState` because it needs the toggle callback,
        // `saveEnabledFlow` and `onSendClicked`.
        ConsentCard(
            state,
            referralConsent,
            referralSavingStatus
        )
    }
}

/**
 * Shows the user's own phone and email, one row for each value that is present. If both are
 * missing, only the prompt and the edit button remain.
 */
@Composable
private fun UserContactCard(
    userContactInfoFlow: StateFlow<UserContactInfo?>,
    savingStatus: StoreResponse<String>?,
    onEditClicked: () -> Unit,
) {
    val userContactInfo by userContactInfoFlow.collectAsStateWithLifecycle()
    // The safe calls make a null info object, a null phone or a null number all give null, and
    // null hides that row.
    val phoneNumber = userContactInfo?.phone?.number
    val emailAddress = userContactInfo?.email?.email
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(id = R.string.referral_your_contact_information))
        ListItem(
            headlineContent = { Text(text = stringResource(id = R.string.referral_who_my_contact_information)) }
        )
        phoneNumber?.let {
            ListItem(
                headlineContent = { Text(text = phoneNumber) },
                leadingContent = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) }
            )
        }
        emailAddress?.let {
            ListItem(
                headlineContent = { Text(text = emailAddress) },
                leadingContent = { Icon(imageVector = Icons.Default.Mail, contentDescription = null) }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // `enabled` is tied directly to the saving status, so the button greys out while a
            // save runs.
            OutlinedButton(
                onClick = onEditClicked,
                enabled = savingStatus == null,
            ) { Text(text = stringResource(R.string.edit)) }
        }
    }
}

/**
 * A controlled text field. Each keystroke goes to `onReferralNameChanged`, and the field shows
 * whatever `referralNameFlow` emits back, so text appears only once the flow updates.
 */
@Composable
private fun ReferralNameCard(
    referralNameFlow: StateFlow<String>,
    showNameError: Boolean,
    savingStatus: StoreResponse<String>?,
    onReferralNameChanged: (String) -> Unit,
) {
    // This can be null when no keyboard controller is available, which is why `hide` is called
    // with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val referralsName by referralNameFlow.collectAsStateWithLifecycle()
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(R.string.friends_name))
        ListItem(
            headlineContent = {
                OutlinedTextField(
                    value = referralsName,
                    onValueChange = { onReferralNameChanged.invoke(it) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboard?.hide() }
                    ),
                    singleLine = true,
                    readOnly = savingStatus != null,
                )
            },
            leadingContent = { Icon(imageVector = Icons.Default.Person, contentDescription = null) }
        )
        // Shown only when the caller's combined error-and-consent flag is true.
        if (showNameError) {
            ListItem(headlineContent = { FormError(text = stringResource(R.string.referral_error_friends_name)) })
        }
    }
}

/**
 * Lists the friend's phone, email and social handles. Tapping any row or the edit button calls
 * `onAddContactInfoClicked`. Rows check the saving status in `clicked()`, while the button relies
 * on `enabled`.
 */
@Composable
private fun ReferralContactCard(
    referralContactUiState: ReferralContactUiState,
    showContactError: Boolean,
    showEmailError: Boolean,
    referralSavingStatus: StoreResponse<String>?,
) {
    // `Modifier.clickable` here has no `enabled` argument, so this early return is what blocks row
    // taps while a save is running.
    fun clicked() {
        if (referralSavingStatus != null)
            return

        referralContactUiState.onAddContactInfoClicked.invoke()
    }

    val referralFriendPhone by referralContactUiState.phoneFlow.collectAsStateWithLifecycle()
    val referralFriendEmail by referralContactUiState.emailFlow.collectAsStateWithLifecycle()
    val socialMediaList by referralContactUiState.socialMediaListFlow.collectAsStateWithLifecycle()
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(R.string.friends_contact_information))
        ListItem(
            headlineContent = { Text(text = stringResource(id = R.string.referral_who_friends_contact_information)) },
        )
        // An empty string means no phone, so "" hides the row rather than showing a blank one.
        if (referralFriendPhone.isNotEmpty()) {
            ListItem(
                headlineContent = { Text(text = referralFriendPhone) },
                modifier = Modifier.clickable { clicked() },
                leadingContent = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) }
            )
        }
        if (referralFriendEmail.isNotEmpty()) {
            ListItem(
                headlineContent = { Text(text = referralFriendEmail) },
                modifier = Modifier.clickable { clicked() },
                leadingContent = { Icon(imageVector = Icons.Default.Mail, contentDescription = null) }
            )
            // Nested inside the email branch. With an empty email, no email error is drawn even
            // when `showEmailError` is true.
            if (showEmailError) {
                ListItem(
                    headlineContent = { FormError(text = stringResource(R.string.referral_friends_email_error)) }
                )
            }
        }
        // Entries with a null handle are skipped. A shown handle is rendered with `toString()`.
        if (socialMediaList.isNotEmpty()) {
            socialMediaList.forEach { socialMedia ->
                if (socialMedia.handle != null) {
                    ListItem(
                        headlineContent = { Text(text = socialMedia.handle.toString()) },
                        modifier = Modifier.clickable { clicked() },
                        leadingContent = {
                            when (socialMedia.platform) {
                                // Only Facebook, Instagram and WhatsApp get an icon. Any other
                                // platform still gets its row, with an empty leading slot.
                                SocialPlatform.FACEBOOK -> {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_facebook_24),
                                        contentDescription = null
                                    )
                                }

                                SocialPlatform.INSTAGRAM -> {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_instagram_24),
                                        contentDescription = null
                                    )
                                }

                                SocialPlatform.WHATS_APP -> {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_whatsapp_24),
                                        contentDescription = null
                                    )
                                }

                                else -> Unit
                            }
                        }
                    )
                }
            }
        }

        // Placed after all contact rows so the message sits below whatever contact details are
        // listed.
        if (showContactError) {
            ListItem(
                headlineContent = { FormError(text = stringResource(R.string.referral_error_contact)) },
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Passes the callback directly, so it depends on `enabled` rather than the `clicked()`
            // guard.
            OutlinedButton(
                onClick = referralContactUiState.onAddContactInfoClicked,
                enabled = referralSavingStatus == null,
            ) { Text(text = stringResource(R.string.edit)) }
        }
    }
}

/**
 * Shows unit type, missionary type and language, each with its own header and only when selected.
 * The unit and missionary rows both open `onPreferencesClicked`. The language row opens
 * `navigateToLanguageSelection`.
 */
@Composable
private fun PreferencesCard(
    referralSavingStatus: StoreResponse<String>?,
    referralLanguageUiState: ReferralLanguageUiState,
    referralPreferencesUiState: ReferralPreferencesUiState,
) {
    // Each helper returns early while a save runs, because the `clickable` rows below have no
    // disabled state.
    fun languageClicked() {
        if (referralSavingStatus != null) {
            return
        }
        referralLanguageUiState.navigateToLanguageSelection.invoke()
    }
    fun unitTypeClicked() {
        if (referralSavingStatus != null) {
            return
        }
        referralPreferencesUiState.onPreferencesClicked.invoke()
    }
    fun missionariesClicked() {
        if (referralSavingStatus != null) {
            return
        }
        referralPreferencesUiState.onPreferencesClicked.invoke()
    }

    // `collectAsStateWithLifecycle().value` is read during composition, so a new selection
    // recomposes this card.
    val selectedLanguage = referralLanguageUiState.selectedLanguageFlow.collectAsStateWithLifecycle().value
    val selectedUnitType = referralPreferencesUiState.selectedUnitTypeFlow.collectAsStateWithLifecycle().value
    val selectedMissionaryType = referralPreferencesUiState.selectedMissionaryTypeFlow.collectAsStateWithLifecycle().value

    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(R.string.referral_preferences))

        ListItem(
            headlineContent = { Text(text = stringResource(id = R.string.referral_who_friends_preferences)) },
        )

        // `displayName` is passed to `stringResource`, so it is a string resource id, not literal
        // text.
        if (selectedUnitType != null) {
            TextHeader(stringResource(R.string.preferred_unit_type))
            ListItem(
                headlineContent = { Text(text = stringResource(id = selectedUnitType!!.displayName)) },
                modifier = Modifier.clickable { unitTypeClicked() },
            )
        }

        if (selectedMissionaryType != null) {
            TextHeader(stringResource(R.string.preferred_missionaries))
            ListItem(
                headlineContent = { Text(text = stringResource(id = selectedMissionaryType!!.displayName)) },
                modifier = Modifier.clickable { missionariesClicked() },
            )
        }

        // The language row shows the language's `name` as stored.
        if (selectedLanguage != null) {
            TextHeader(stringResource(R.string.referral_language_description))
            ListItem(
                headlineContent = { Text(text = selectedLanguage!!.name) }, // todo: get localized name
                modifier = Modifier.clickable { languageClicked() },
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Opens only the preferences flow. Language can be changed only by tapping its row.
            OutlinedButton(
                onClick = referralPreferencesUiState.onPreferencesClicked,
                enabled = referralSavingStatus == null,
            ) { Text(text = stringResource(R.string.edit)) }
        }
    }
}

/**
 * While `mapLocationFlow` is non-null, shows an address line with a locate icon and a map preview.
 * The text is `formattedAddress`, else the location's country, else an empty string. For example,
 * a location with no formatted address but a country shows just the country.
 */
@Composable
private fun ReferralLocationCard(
    referralLocationUiState: ReferralLocationUiState,
    showLocationError: Boolean,
    referralSavingStatus: StoreResponse<String>?,
) {
    // Taken once as a plain value. The `!!` uses below read this same captured local.
    val mapLocation = referralLocationUiState.mapLocationFlow.collectAsStateWithLifecycle().value
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(R.string.friends_address_or_country))
        ListItem(
            headlineContent = { Text(text = stringResource(id = R.string.friends_location_description)) },
        )
        mapLocation?.let {
            ListItem(
                headlineContent = { Text(text = (mapLocation!!.formattedAddress ?: mapLocation!!.location?.address?.country ?: "").toString()) },
                trailingContent = {
                    // mapLocationFlow holds a location only where the map can be shown, so the
                    // locate icon is offered with every location.
                    IconButton(
                        onClick = referralLocationUiState.onLocateOnMapClicked,
                    ) {
                        // While saving, the icon is left out but the `IconButton` itself stays in
                        // the row with its click handler.
                        if (referralSavingStatus == null) {
                            Icon(
                                imageVector = Icons.Default.EditLocationAlt,
                                contentDescription = stringResource(id = R.string.map_btn_locate_on_map),
                            )
                        }
                    }
                }
            )
            // A missing `latLng` becomes null, and `MapPreview` then draws nothing. The address
            // row still appears.
            MapPreview(latLng = mapLocation!!.latLng?.toLatLng())
        }

        // Shown whether or not a location is set, so the error can appear under an empty card.
        if (showLocationError) {
            ListItem(
                headlineContent = { FormError(text = stringResource(id = R.string.referral_error_location))}
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses the same handler as the locate icon, but this button is disabled while saving.
            OutlinedButton(
                onClick = referralLocationUiState.onLocateOnMapClicked,
                enabled = referralSavingStatus == null,
            ) { Text(text = stringResource(R.string.edit)) }
        }
    }
}

/**
 * A free-text message field with a length cap and a counter. Input is cut with
 * `take(MAX_MESSAGE_LENGTH)` before it reaches the callback. For example, if a paste makes the
 * text ten characters over the cap, only the first `MAX_MESSAGE_LENGTH` characters are kept.
 */
@Composable
private fun MessageCard(
    missionaryMessageFlow: StateFlow<String>,
    onMissionaryMessageChanged: (String) -> Unit,
    referralSavingStatus: StoreResponse<String>?,
) {
    // The counter below is computed from this collected value, so it tracks the value held in the
    // flow.
    val referralsMessage by missionaryMessageFlow.collectAsStateWithLifecycle()

    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(stringResource(id = R.string.referral_message))
        // `maxLines = 5` limits the field's visible height, not the text length. The cap on length
        // comes only from `take`.
        ListItem(
            headlineContent = {
                OutlinedTextField(
                    value = referralsMessage,
                    onValueChange = { onMissionaryMessageChanged(it.take(NewReferralUseCase.MAX_MESSAGE_LENGTH)) },
                    label = { Text(text = stringResource(R.string.missionary_message)) },
                    maxLines = 5,
                    modifier = Modifier
                        .fillMaxWidth(),
                    readOnly = referralSavingStatus != null,
                )
            }
        )
        // The counter is hidden while the message is empty. Otherwise it formats the current
        // length and the cap through `character_count_format`.
        if (referralsMessage.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(
                        R.string.character_count_format,
                        referralsMessage.length,
                        NewReferralUseCase.MAX_MESSAGE_LENGTH
                    ),
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Holds the consent checkbox and the send action. Tapping the checkbox passes the negated current
 * consent to `toggleReferralConsent`, and send is enabled by `saveEnabledFlow`. While saving, taps
 * are ignored, the checkbox icon is hidden and a spinner replaces the send button.
 */
@Composable
private fun ConsentCard(
    state: ReferralUiState,
    referralConsent: Boolean,
    referralSavingStatus: StoreResponse<String>?,
) {
    // Enablement is computed elsewhere and collected here. This card does not check consent or
    // errors itself.
    val sendEnabled by state.saveEnabledFlow.collectAsStateWithLifecycle()

    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        ListItem(
            headlineContent = { Text(text = stringResource(R.string.referral_who_consent)) },
            trailingContent = {
                IconButton(
                    onClick = { if (referralSavingStatus == null) state.toggleReferralConsent.invoke(!referralConsent) }
                ) {
                    // While saving, the button draws no icon, which matches the click handler
                    // ignoring taps in that state.
                    if (referralSavingStatus == null) {
                        Icon(
                            imageVector = if (referralConsent)
                                Icons.Default.CheckBox
                            else
                                Icons.Default.CheckBoxOutlineBlank,
                            contentDescription = null,
                        )
                    }
                }
            },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The spinner takes the button's place, so send can't be tapped again while a save is
            // running.
            if (referralSavingStatus != null) {
                CircularProgressIndicator(modifier = Modifier.padding(horizontal = 8.dp))
            } else {
                OutlinedButton(
                    onClick = state.onSendClicked,
                    enabled = sendEnabled,
                ) { Text(text = stringResource(R.string.send)) }
            }
        }
    }
}

/**
 * Draws a static map with a grey household pin at `latLng`, or nothing at all when it is null.
 */
@Composable
private fun MapPreview(latLng: LatLng?) {
    if (latLng == null) {
        return
    }

    val context = LocalContext.current

    // `remember` has no keys, so the marker bitmap is built once and kept for as long as this call
    // stays in the composition.
    val locationMapIcon = remember {
        // The Maps SDK must be initialized before `BitmapDescriptorFactory` is used, so this call
        // comes first.
        MapsInitializer.initialize(context.applicationContext)
        BitmapDescriptorFactory.fromBitmap(
            MapUtil.getBitmapFromVectorDrawable(
                context,
                R.drawable.ic_map_household_pin_gray
            )
        )
    }

    // Clipped to the theme's small shape. `aspectRatio(2.5f)` sets height to width ÷ 2.5, so a
    // 350dp-wide map is 140dp tall.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clip(AppTheme.shapes.small)
            .aspectRatio(2.5f),
        contentAlignment = Alignment.TopStart,
    ) {
        StaticMarkerMap(
            latLng = latLng,
            modifier = Modifier.fillMaxSize(),
            markerIcon = locationMapIcon
        )
    }
}

/**
 * Builds every state holder from `MutableStateFlow`s holding null, "", false or empty lists, with
 * no-op callbacks. The preview therefore shows the form editable, with consent off and no optional
 * rows or errors.
 */
@PreviewAllDevices
@Composable
fun NewReferralPreview() {
    // Arguments are positional, so their order must match `ReferralUiState`'s constructor.
    // Reordering or adding a parameter there needs the same change here.
    val referralUiState = ReferralUiState(
        MutableStateFlow(null),
        MutableStateFlow(""),
        MutableStateFlow(""),
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(ReferralErrors(false, false, false, false)),
        MutableStateFlow(null),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )

    // Also positional. The three null flows and eight no-op callbacks follow
    // `ReferralLocationUiState`'s parameter order.
    val referralLocationUiState = ReferralLocationUiState(
        MutableStateFlow(null),
        MutableStateFlow(null),
        MutableStateFlow(null),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )

    // Also positional. The trailing lambda with two ignored parameters fills whichever constructor
    // slot takes a two-argument callback.
    val referralContactUiState = ReferralContactUiState(
        MutableStateFlow(""),
        MutableStateFlow(""),
        MutableStateFlow(listOf()),
        MutableStateFlow(listOf()),
        {},
        {},
        {},
        {},
        { _, _ -> },
        {},
    )

    // Named arguments, so this call does not depend on the constructor's parameter order.
    val referralLanguageUiState = ReferralLanguageUiState(
        languagesFlow = MutableStateFlow(listOf()),
        searchTextFlow = MutableStateFlow(""),
        selectedLanguageFlow = MutableStateFlow(null),
        onLanguageSelected = {},
        onSearchTextChanged = {},
        navigateToLanguageSelection = {},
    )

    // Null selections hide all three preference rows, leaving only the prompt and the edit button.
    val referralPreferencesUiState = ReferralPreferencesUiState(
        selectedUnitTypeFlow = MutableStateFlow(null),
        selectedMissionaryTypeFlow = MutableStateFlow(null),
        unitTypesFlow = MutableStateFlow(listOf()),
        missionaryTypesFlow = MutableStateFlow(listOf()),
        onPreferencesClicked = {},
        onUnitSelected = {},
        onMissionariesSelected = {},
    )

    // `AppTheme` and `Surface` supply the theme values the cards read through `AppTheme` and
    // `MaterialTheme`.
    AppTheme {
        Surface {
            NewReferralScreen(
                referralUiState,
                referralLocationUiState,
                referralContactUiState,
                referralLanguageUiState,
                referralPreferencesUiState,
            )
        }
    }
}

/**
 * A validation message under a form field, in the theme's error color.
 */
@Composable
private fun FormError(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
    )
}
