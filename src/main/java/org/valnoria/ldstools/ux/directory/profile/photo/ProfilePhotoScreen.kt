/*
 * Shows one profile photo full-screen under an app bar with an up button, and lets the user pan
 * and zoom it. Content takes uiState from a Hilt-provided view model and passes it, with an
 * up-navigation callback, to the stateless ProfilePhotoScreen, which the preview also calls
 * directly. Photo waits until the state's flow emits a non-null image request builder. It then
 * builds a request for the current context and loads the image asynchronously, turning an error
 * message on or off from the load callbacks.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme

object ProfilePhotoScreen {

    @Composable
    fun Content(navController: NavController, viewModel: ProfilePhotoViewModel = hiltViewModel()) {
        with(viewModel) {
            ProfilePhotoScreen(
                state = uiState,
                navigateUp = { navController.navigateUp() },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun ProfilePhotoScreen(
    state: ProfilePhotoUiState,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = state.title(),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavUpIcon(navigateUp)
                }
            )
        }
    ) {
        // The Scaffold's inner padding keeps the photo clear of the top bar. The caller's modifier
        // is applied here as well, so the fillMaxSize from Content reaches both the Scaffold and
        // this Box.
        Box(modifier = modifier.padding(it)) {
            Photo(state, Modifier.fillMaxSize())
        }
    }
}

@Composable
private fun Photo(state: ProfilePhotoUiState, modifier: Modifier = Modifier) {
    // Nothing is shown until an image request builder is available
    val imageRequestBuilder =
        state.imageRequestBuilderFlow.collectAsStateWithLifecycle().value ?: return
    Column {
        // The flag is remembered across recompositions and reset by onLoading and onSuccess, so a
        // later successful load hides an earlier error.
        var showError by remember { mutableStateOf(false) }

        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The message is declared first, so the image box declared after it is drawn on top of
            // it inside the centered Box.
            if (showError) {
                Text(
                    text = stringResource(R.string.photo_no_image),
                    Modifier.padding(16.dp),
                    style = AppTheme.typography.bodyLarge
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .panAndZoom(),
                contentAlignment = Alignment.Center
            ) {
                val context = LocalContext.current
                AsyncImage(
                    model = imageRequestBuilder.build(context),
                    contentDescription = state.contentDescription(),
                    modifier = Modifier
                        .fillMaxSize(),
                    onLoading = { showError = false },
                    onSuccess = { showError = false },
                    onError = { showError = true }
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
internal fun ProfilePhotoPreview(
    @PreviewParameter(ProfilePhotoUiStatePreviewProvider::class) uiState: ProfilePhotoUiState
) {
    // The preview wraps the screen in the app theme and a Surface. The provider's state holds a
    // null builder, so only the app bar is drawn.
    AppTheme {
        Surface {
            ProfilePhotoScreen(uiState, {})
        }
    }
}
