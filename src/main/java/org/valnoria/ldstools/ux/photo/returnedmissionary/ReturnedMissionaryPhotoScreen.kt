/*
 * Shows one returned missionary's photo full screen, with pan and zoom, inside the app's drawer
 * scaffold. Content collects the missionary and photo URL flows from its view model. The
 * missionary fills the app bar title and subtitle and the image's content description. The photo
 * URL, built with the current context, becomes the image model passed to ZoomableImage.
 * ZoomableImage draws that model on a black background, or a placeholder text when there is no
 * model or loading fails.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom

object ReturnedMissionaryPhotoScreen {

    /**
     * The drawer view model is requested with the activity as owner, so the same instance is
     * shared by every screen that asks for it that way; the photo view model uses the nearest
     * default owner.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReturnedMissionaryPhotoViewModel = viewModel<ReturnedMissionaryPhotoViewModel>(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Both flows are collected with lifecycle awareness; missionary may be null, so the title
        // falls back to an empty string and the subtitle and content description to null.
        val missionary by viewModel.missionaryFlow.collectAsStateWithLifecycle()
        val photoUrl by viewModel.photoUrlFlow.collectAsStateWithLifecycle()
        // The context is read once here and reused in the scaffold's content lambda to build the
        // image model.
        val context = LocalContext.current
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel = drawerViewModel, navController = navController) },
            topBar = {
                ToolsAppBar(
                    title = missionary?.displayName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = missionary?.getDisplayMissionName(LocalContext.current)
                )
            },
        ) { paddingValues: PaddingValues ->
            ZoomableImage(
                imageModel = photoUrl?.build(context),
                contentDescription = missionary?.displayName,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * The scale bounds pass straight to panAndZoom, so by default the view zooms between 0.7 and 4
 * times.
 */
@Composable
fun ZoomableImage(
    imageModel: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 0.7f,
) {
    // Starts false for each composition; once set true by a failed load, the image branch is
    // dropped and only the placeholder text shows until the image model changes.
    var showError by remember(imageModel) { mutableStateOf(false) }
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // If photoUrl is null the model is null and the text shows at once; after onError sets the
        // flag, recomposition drops AsyncImage, so that model is not loaded again.
        if (imageModel != null && !showError) {
            // The pan and zoom modifier sits on a full-size inner Box around the image, with
            // minScale passed before maxScale.
            Box(Modifier.fillMaxSize().panAndZoom(minScale, maxScale), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = imageModel,
                    contentDescription = contentDescription,
                    onLoading = { showError = false },
                    onSuccess = { showError = false },
                    onError = { showError = true },
                    modifier = Modifier.fillMaxSize()
                )
            }

        } else {
            // Shown both for a missing model and for a failed load.
            Text(text = stringResource(R.string.photo_no_image))
        }
    }
}
