/*
 * Shows a two-step onboarding pager, with a privacy page and a visibility page, above a bottom bar
 * that moves through the pages and finishes onboarding. Content gets the onboarding and
 * edit-profile view models from Hilt. It hooks up their navigation, location, photo, dialog and
 * snackbar flows, then hands their state to the stateless VisibilityOnboardingScreen. That
 * composable reads which page is showing and whether visibility settings are open, and uses both
 * to decide the top bar. VisibilityPager then picks the page content for each index.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileScreen
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewPhone
import org.valnoria.ldstools.ui.compose.PreviewTablet
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState
import org.valnoria.ldstools.ux.onboarding.visibility.composables.BottomBar
import org.valnoria.ldstools.ux.onboarding.visibility.pages.PrivacyPage
import org.valnoria.ldstools.ux.onboarding.visibility.pages.VisibilityPage

object VisibilityOnboardingScreen {

    /**
     * Both view models forward their navigation events to the same navController. The visibility
     * page reuses EditProfileUiState, so the edit-profile side effects (location requests, device
     * lat/lng, cropped photos, photo events and dialogs) must be handled here for that page to
     * work.
     */
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: VisibilityOnboardingViewModel = hiltViewModel(),
        editProfileViewModel: EditProfileViewModel = hiltViewModel(),
    ) {
        val activity = LocalContext.current.requireActivity()
        HandleNavigation(viewModel, navController)
        HandleNavigation(editProfileViewModel, navController)
        EditProfileScreen.HandleGetLocation(editProfileViewModel)
        IndividualContactScreen.HandleDeviceLatLng(editProfileViewModel.deviceLatLngRequestFlow)
        // This route's pattern string is passed so that the cropped-photo handling is tied to this
        // destination.
        EditProfileScreen.HandleCroppedPhotos(navController, editProfileViewModel, VisibilityOnboardingRoute.routeDefinition.value)
        HandlePhotoEvents(editProfileViewModel.uiState.photoEventsFlow)
        // The dialog handler is given an empty trailing lambda.
        HandleDialogUiState(editProfileViewModel.uiState.dialogFlow) {}

        // Because enabled is passed as false, this handler does not take back presses, and
        // finishAffinity runs only if that argument is true.
        BackHandler(false) {
            activity.finishAffinity()
        }

        VisibilityOnboardingScreen(
            windowSize = windowSize,
            editProfileUiState = editProfileViewModel.uiState,
            privacyUiState = viewModel.privacyUiState,
            showVisibilitySettingsFlow = viewModel.showVisibilitySettings,
            setShowVisibilitySettings = { viewModel.setShowVisibilitySettings(it) },
            navigateUp = { viewModel.completeVisibilityOnboarding { navController.navigateUp() } },
        )
    }
}

/**
 * Stateless version of the screen: all state arrives as parameters and every action goes out
 * through callbacks, which lets the previews drive it with fixed values.
 */
@Composable
fun VisibilityOnboardingScreen(
    windowSize: WindowSize,
    editProfileUiState: EditProfileUiState,
    privacyUiState: PrivacyUiState,
    showVisibilitySettingsFlow: StateFlow<Boolean>,
    setShowVisibilitySettings: (Boolean) -> Unit,
    navigateUp: () -> Unit,
) {
    // Page order and count follow the enum's declaration order. With two entries the pager has
    // pages 0 and 1, and index i maps back through pages[i].
    val pages = VisibilityOnboardingPages.entries
    val pagerState = rememberPagerState(pageCount = { pages.count() })
    val showVisibilitySettings by showVisibilitySettingsFlow.collectAsStateWithLifecycle()

    val snackbarMessage = editProfileUiState.snackbarFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // The effect is keyed on the message, so each new message restarts it. showSnackbar suspends
    // until the snackbar is dismissed or times out, and only after that is reset called with the
    // message that was shown. A null message does nothing.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let {
            snackBarHostState.showSnackbar(context.getString(snackbarMessage), duration = SnackbarDuration.Short)
            editProfileUiState.snackbarFlow.reset(snackbarMessage)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        topBar = {
            if (windowSize == WindowSize.COMPACT && showVisibilitySettings && pages[pagerState.currentPage] == VisibilityOnboardingPages.VISIBILITY)
                ToolsAppBar(
                    title = stringResource(R.string.edit_visibility),
                    Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavCloseIcon(
                            onClick = { setShowVisibilitySettings(false) },
                        )
                    },
                )
        },
        bottomBar = {
            BottomBar(
                pagerState = pagerState,
                Modifier.fillMaxWidth(),
                navigateUp = navigateUp,
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { paddingValues ->
        VisibilityPager(
            pagerState = pagerState,
            pages = pages,
            windowSize = windowSize,
            editProfileUiState = editProfileUiState,
            privacyUiState = privacyUiState,
            showVisibilitySettings = showVisibilitySettings,
            modifier = Modifier
                .padding(paddingValues),
            setShowVisibilitySettings = { setShowVisibilitySettings(it) },
        )
    }
}

@Composable
private fun VisibilityPager(
    pagerState: PagerState,
    pages: List<VisibilityOnboardingPages>,
    windowSize: WindowSize,
    editProfileUiState: EditProfileUiState,
    privacyUiState: PrivacyUiState,
    showVisibilitySettings: Boolean,
    modifier: Modifier = Modifier,
    setShowVisibilitySettings: (Boolean) -> Unit,
) {
    // Keying each page by its index keeps page state tied to its position.
    HorizontalPager(
        state = pagerState,
        key = { it },
        modifier = modifier,
    ) { i ->
        val page = pages[i]

        // Each enum entry maps to its page composable. Any entry other than PRIVACY or VISIBILITY
        // renders an empty page.
        when (page) {
            VisibilityOnboardingPages.PRIVACY -> {
                PrivacyPage(
                    uiState = privacyUiState,
                    windowSize = windowSize,
                )
            }

            VisibilityOnboardingPages.VISIBILITY -> {
                VisibilityPage(
                    windowSize = windowSize,
                    editProfileUiState = editProfileUiState,
                    showVisibilitySettings = showVisibilitySettings,
                    setShowVisibilitySettings = setShowVisibilitySettings,
                )
            }

            else -> {}
        }
    }
}


// region Previews

@PreviewPhone
@Composable
fun VisibilityOnboardingPhonePreview(
    @PreviewParameter(PreviewUiStatesPreviewProvider::class) uiStates: PreviewUiStates
) {
    // The phone preview uses COMPACT with settings fixed closed by a constant flow, so the top bar
    // stays hidden and every callback does nothing.
    AppTheme {
        Surface {
            VisibilityOnboardingScreen(
                windowSize = WindowSize.COMPACT,
                editProfileUiState = uiStates.editProfileUiState,
                privacyUiState = uiStates.privacyUiState,
                showVisibilitySettingsFlow = MutableStateFlow(false),
                setShowVisibilitySettings = {},
                navigateUp = {},
            )
        }
    }
}

@PreviewTablet
@Composable
fun VisibilityOnboardingTabletPreview(
    @PreviewParameter(PreviewUiStatesPreviewProvider::class) uiStates: PreviewUiStates
) {
    // The tablet preview uses MEDIUM, so the top bar condition fails no matter which page or
    // settings value is shown.
    AppTheme {
        Surface {
            VisibilityOnboardingScreen(
                windowSize = WindowSize.MEDIUM,
                editProfileUiState = uiStates.editProfileUiState,
                privacyUiState = uiStates.privacyUiState,
                showVisibilitySettingsFlow = MutableStateFlow(false),
                setShowVisibilitySettings = {},
                navigateUp = {},
            )
        }
    }
}

// endregion Previews
