/*
 * Displays a missionary's photo full-screen inside the app's drawer scaffold. The top bar title
 * comes from the view model's name flow and falls back to a string resource while that value is
 * null. The body loads the photo reference from a second flow with Coil's AsyncImage. A remembered
 * flag tracks the outcome of each load and shows a person icon after a failure.
 */
package org.valnoria.ldstools.ux.missionary.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object MissionaryPhotoScreen {

    /**
     * The drawer view model is requested with the activity as its store owner, so it is the
     * activity's instance and not one created for this screen.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MissionaryPhotoViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(viewModelStoreOwner = LocalContext.current.requireActivity()),
    ) {
        // Hands the view model and controller to HandleNavigation before the scaffold is built;
        // the up icon below calls viewModel.navigateUp rather than the controller.
        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                val missionaryName = viewModel.missionaryNameFlow.collectAsStateWithLifecycle().value

                ToolsAppBar(
                    title = missionaryName ?: stringResource(R.string.photo),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = viewModel::navigateUp) },
                )
            },
            content = { innerPadding ->
                val photoUrl = viewModel.photoRefFlow.collectAsStateWithLifecycle().value

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shown while the photo cannot be displayed
                    var showPlaceholder by remember { mutableStateOf(false) }

                    // The placeholder flag starts false, so no icon appears while loading.
                    // onSuccess resets the flag, so a later good load after an error, for example
                    // when photoRefFlow emits a new value, hides the icon again.
                    AsyncImage(
                        model = photoUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        onSuccess = { showPlaceholder = false },
                        onError = { showPlaceholder = true },
                    )

                    // Declared after the image in the Box, so the icon draws on top of it, centred
                    // by the Box's contentAlignment.
                    if (showPlaceholder) {
                        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
                    }
                }
            },
        )
    }
}
