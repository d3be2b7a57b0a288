/*
 * Composes the preferences step of a new referral. From the NewReferralViewModel kept on the
 * NewReferralSubGraph entry, it passes both referralPreferencesUiState and referralLanguageUiState
 * to PreferencesScreen, so a language picked on the language step appears here. Navigation from
 * this step runs through two channels of that view model, HandleNavigation and eventsFlow, both
 * bound to the same NavController.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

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
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralSubGraph
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralViewModel
import org.valnoria.mobile.navigation.getBackStackEntry

/**
 * Hosts PreferencesScreen in the new referral graph (AddPreferencesRoute). It shares the referral's NewReferralViewModel, which is scoped to NewReferralSubGraph.
 */
@AndroidEntryPoint(Fragment::class)
class ReferralPreferencesFragment : Hilt_ReferralPreferencesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // Resolved once and used for the owner lookup, HandleNavigation, handleEvent and
                // the up icon.
                val navController = findNavController()
                // Same owner entry as the contact and language fragments, so all three steps work
                // on one instance that lives until the subgraph leaves the back stack.
                val viewModel: NewReferralViewModel = hiltViewModel(
                    navController.getBackStackEntry(NewReferralSubGraph.routeDefinition),
                )
                // the language card's button sends its Navigate event to the shared view model, as the referral's screen does
                HandleNavigation(viewModel, navController)
                // The newest event is read as state and passed to handleEvent during composition,
                // not inside an effect. It therefore runs again on every recomposition while
                // eventsFlow still holds that event; a null value does nothing.
                viewModel.eventsFlow.collectAsStateWithLifecycle().value?.let { viewModel.handleEvent(it, navController) }
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = stringResource(R.string.referral_preferences),
                            modifier = Modifier.fillMaxWidth(),
                            navigationIcon = { NavUpIcon(onClick = navController::navigateUp) },
                        )
                    },
                ) { innerPadding ->
                    PreferencesScreen(viewModel.referralPreferencesUiState, viewModel.referralLanguageUiState, Modifier.padding(innerPadding).fillMaxSize())
                }
            }
        }
    }
}
