/*
 * Shows a single photo of the user held by the view model, full screen and pannable and zoomable.
 * Content wires the view model's navigation and the activity-wide drawer into a scaffold whose app
 * bar has a close button that navigates up. It then collects userInfoFlow with lifecycle
 * awareness, and ViewPhoto draws the image once a user is available. ViewPhoto loads the image
 * asynchronously on a black background and lays a message over it when loading fails.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUserInfo

object DigitalRecommendPhotoViewerScreen {
    /**
     * The drawer view model is scoped to the activity rather than this destination, so drawer
     * state is shared with other screens in the same activity.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: DigitalRecommendPhotoViewerViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity()),
    ) {
        // Connects the view model's navigation requests to navController.
        HandleNavigation(viewModelNav = viewModel, navController = navController)

        val drawerUiState = drawerViewModel.drawerUiState

        NavigationScaffold(
            drawerUiState = drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.photo),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon(onClick = { navController.navigateUp() }) },
                )
            },
        ) { padding ->
            val userInfo = viewModel.userInfoFlow.collectAsStateWithLifecycle().value
            // While the flow holds null, the body stays empty. Scaffold padding is applied after
            // sizeForLarge so the photo clears the app bar.
            userInfo?.let {
                ViewPhoto(
                    info = it,
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(padding),
                )
            }
        }
    }
}

/**
 * minScale and maxScale are passed straight to panAndZoom. With the defaults, the zoom range runs
 * from 1x to 4x.
 */
@Composable
internal fun ViewPhoto(
    info: DigitalRecommendUserInfo,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 1f,
) {
    // Kept across recompositions and recomputed on every painter state change, so a later
    // non-error state hides the message again.
    var error by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // A null imageRequestBuilder gives a null model, which Coil reports as an error state, so
        // the no-image message appears instead of a blank screen.
        AsyncImage(
            model = info.imageRequestBuilder?.build(context),
            contentDescription = info.name,
            modifier = Modifier
                .fillMaxSize()
                .panAndZoom(minScale, maxScale),
            onState = { error = it is AsyncImagePainter.State.Error }
        )
        // The message is declared after the image inside the Box, so it draws on top. It is
        // centered and white for contrast with the black background.
        if (error) {
            val noImageMessage = stringResource(id = R.string.photo_no_image)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = noImageMessage,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
