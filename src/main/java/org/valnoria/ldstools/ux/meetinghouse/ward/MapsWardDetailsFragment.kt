/*
 * Builds the ward details screen in Compose and drives it from a fragment-scoped view model. That
 * view model supplies navigation requests, the title, the details state and two one-off requests.
 * While showOnMapFlow is true, showLocation is called with the current context and NavController.
 * The first entry queued in callPhoneFlow is started as an activity and then removed. A Scaffold
 * places an app bar with an up button above MapsWardDetails, and padding keeps the details clear
 * of the bar.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts MapsWardDetails in the main navigation graph (MapsWardDetailsRoute); phone calls the view
 * model asks for are dialed through the phone app, and an address click opens the map.
 */
@AndroidEntryPoint(Fragment::class)
class MapsWardDetailsFragment : Hilt_MapsWardDetailsFragment() {

    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes
     * while the fragment stays.
     */
    private val viewModel: MapsWardDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                val navController = findNavController()
                // The view model's navigation requests are carried out on the same controller that
                // the up button uses.
                HandleNavigation(viewModel, navController)
                val context = LocalContext.current
                // The flag is checked on each recomposition, so showLocation is called again on
                // any recomposition in which the flag is still true.
                if (viewModel.showOnMapFlow.collectAsStateWithLifecycle().value) {
                    viewModel.showLocation(context, navController)
                }
                // Only one entry is started per pass. Removing it from callPhoneFlow keeps the
                // same intent from being started again on the next recomposition.
                viewModel.callPhoneFlow.collectAsStateWithLifecycle().value.firstOrNull()?.let { intents ->
                    context.startActivity(intents.indirectDial)
                    viewModel.callPhoneFlow.remove(intents)
                }
                // The title falls back to an empty string while unitName is null.
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = viewModel.unitName.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            navigationIcon = { NavUpIcon(onClick = navController::navigateUp) },
                        )
                    },
                ) { innerPadding ->
                    MapsWardDetails(viewModel.uiState, Modifier.padding(innerPadding).fillMaxSize())
                }
            }
        }
    }
}
