/*
 * Shows a profile photo preview screen with tabbed, zoomable pages. Content takes its state from
 * Hilt view models and passes it to ProfileImagePreview, and it also feeds crop results found in
 * this route's saved state to the view model. ProfileImagePreview shows dialogs, an app bar with a
 * menu, and an ImagePager whose current page is sent back through onPageSelected.
 * HandlePhotoEvents turns the current event into a document picker or camera launch, and it resets
 * that event once the activity returns a result.
 */
package org.valnoria.ldstools.ux.photo.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.navigation.getBackStackEntry
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Suppress("FunctionName")
object ProfileImagePreviewScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ProfileImagePreviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        //region HandleCroppedPhotos
        HandleCroppedPhotos(navController, viewModel)
        //endregion

        ProfileImagePreview(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandleCroppedPhotos(
        navController: NavController,
        viewModel: ProfileImagePreviewViewModel,
    ) {
        // Keyed on navController, so the back stack lookup runs once per controller and not on
        // every recomposition. It uses this route's own entry, so values stored under
        // "SAVE_PHOTO_DATA" in that entry reach this screen.
        val returnSavedStateHandle = remember(navController) {
            navController.getBackStackEntry(ProfileImagePreviewRoute.routeDefinition).savedStateHandle
        }

        // The value is collected as state, so setting the key recomposes this composable. Null
        // means no crop result is pending.
        val savedPhotoData = returnSavedStateHandle.getStateFlow<CropPhotoData?>("SAVE_PHOTO_DATA", null)
            .collectAsStateWithLifecycle()
            .value

        // The key is removed right after processing, which sets the flow back to null. Without the
        // removal, the same CropPhotoData would be processed again on the next recomposition.
        if (savedPhotoData != null) {
            viewModel.processCroppedPhoto(savedPhotoData)
            returnSavedStateHandle.remove<CropPhotoData>("SAVE_PHOTO_DATA")
        }
    }
}

@Composable
internal fun ProfileImagePreview(
    uiState: ProfileImagePreviewUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    uiState.dialogFlow.HandleDialogUiState(clickableMessageOrLibraryDialog)

    // The event handling is placed here so the activity result launchers stay registered while
    // this screen is composed.
    HandlePhotoEvents(uiState.eventFlow)

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.photo),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    ProfileImagePreviewActions(uiState)
                },
            )
        },
    ) { paddingValues ->
        ImagePager(
            uiState = uiState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        )
    }
}

@Composable
fun HandlePhotoEvents(eventFlow: EventStateFlow<ProfileImageEvent>) {
    // The value is the pending event, or null when there is none.
    val event = eventFlow.collectAsStateWithLifecycle().value

    // Only ChoosePhotoEvent and TakePhotoEvent launch anything. Null and every other event type
    // compose nothing.
    when (event) {
        is ChoosePhotoEvent -> ChoosePhoto(event, reset = { eventFlow.reset(it) })
        is TakePhotoEvent -> TakePhoto(event, reset = { eventFlow.reset(it) })
        null -> {}
        else -> {}
    }
}

@Composable
private fun ChoosePhoto(event: ChoosePhotoEvent, reset: (ChoosePhotoEvent) -> Unit) {
    // OpenDocument returns the chosen Uri, or null if the user cancels. Only a non-null Uri is
    // passed on, but the event is reset in both cases, so a cancel also consumes it.
    val choosePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
    ) { uri ->
        if (uri != null) {
            event.onPhotoChosen(uri)
        }
        reset(event)
    }
    // The launch runs in SideEffect, after the composition commits. The mime type list is turned
    // into the Array that OpenDocument takes.
    SideEffect {
        choosePhotoLauncher.launch(event.mimeTypes.toTypedArray())
    }
}

@Composable
private fun TakePhoto(event: TakePhotoEvent, reset: (TakePhotoEvent) -> Unit) {
    val context = LocalContext.current
    // TakePicture writes the photo to the Uri it was given and returns only a Boolean. This is why
    // onPhotoTaken takes no arguments: the image is at the location event.getUri produced.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
    ) { success ->
        if (success) {
            event.onPhotoTaken()
        }
        reset(event)
    }
    SideEffect {
        takePictureLauncher.launch(event.getUri(context))
    }
}

@Composable
private fun ProfileImagePreviewActions(uiState: ProfileImagePreviewUiState) {
    // The menu is recomposed whenever menuItemsFlow emits a new list.
    val menuItems by uiState.menuItemsFlow.collectAsStateWithLifecycle()
    AppBarMenu(menuItems)
}

@Composable
private fun ImagePager(uiState: ProfileImagePreviewUiState, modifier: Modifier = Modifier) {
    // rememberPagerState uses initialPage only when the pager state is first created. A later
    // emission, such as 0 followed by 2, does not move an existing pager.
    val initialPage by uiState.initialPageFlow.collectAsStateWithLifecycle()
    val pages by uiState.pagesFlow.collectAsStateWithLifecycle()

    // The page count lambda reads pages each time it is called, so the count follows pagesFlow
    // without creating a new state.
    val pagerState = rememberPagerState(initialPage) { pages.size }

    val scope = rememberCoroutineScope()

    // Keyed on pagerState, so the collection restarts only when a new pager state is created.
    // snapshotFlow emits the starting page and then each change of currentPage. That covers both
    // swipes and tab clicks.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            uiState.onPageSelected(page)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex 1f draws the tab row above its sibling pager, whose pan and zoom content can grow
        // when zoomed.
        TabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.zIndex(1f)) {
            // There is one tab per page. A click only animates the pager, and the snapshotFlow
            // collector above then reports the new page.
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    text = {
                        Text(text = page.contentDescription())
                    },
                )
            }
        }

        // weight(1f) gives the pager all the height left below the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) { page ->
            val photoPage = pages[page]

            ProfilePhoto(
                photoPage = photoPage,
                modifier = Modifier
                    .fillMaxSize(),
            )
        }
    }
}

@Composable
fun ProfilePhoto(photoPage: PhotoPage, modifier: Modifier = Modifier) {
    // The flag is local to each ProfilePhoto and is not keyed on photoPage.
    var showError by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Error text shown behind the image
        if (showError) {
            Text(
                text = stringResource(R.string.photo_no_image),
                modifier = Modifier.padding(16.dp),
                style = AppTheme.typography.bodyLarge,
            )
        }

        // Top box with pan and zoom
        Box(
            modifier = Modifier
                .fillMaxSize()
                .panAndZoom(),
            contentAlignment = Alignment.Center,
        ) {
            // The request is rebuilt from the builder with the current Context on each composition
            // of this Box.
            val request = photoPage.imageRequestBuilder.build(LocalContext.current)
            // Loading and success both clear showError, so a later successful load hides the
            // fallback text that an error showed.
            AsyncImage(
                model = request,
                contentDescription = photoPage.contentDescription(),
                modifier = Modifier.fillMaxSize(),
                onLoading = { showError = false },
                onSuccess = { showError = false },
                onError = { showError = true },
            )
        }
    }
}
