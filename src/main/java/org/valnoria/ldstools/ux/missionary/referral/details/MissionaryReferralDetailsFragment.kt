/*
 * Shows one referral's details under an app bar titled with the referral's full name. The
 * fragment-scoped MissionaryReferralDetailsViewModel exposes a uiState whose referralFlow drives
 * the title, and the whole uiState goes to ReferralDetailScreen for the body. HandleNavigation
 * links the view model to the NavController, while the up icon calls the NavController directly.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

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
 * Hosts ReferralDetailScreen in the main navigation graph (MissionaryReferralDetailsRoute).
 */
@AndroidEntryPoint(Fragment::class)
class MissionaryReferralDetailsFragment : Hilt_MissionaryReferralDetailsFragment() {

    /**
     * Scoped to the fragment and created on first access, which is the HandleNavigation call
     * during composition.
     */
    private val viewModel: MissionaryReferralDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                HandleNavigation(viewModel, findNavController())
                // While referralFlow holds null, or its referral or fullName is null, the title
                // collapses to an empty string, so the bar shows no title text.
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = viewModel.uiState.referralFlow.collectAsStateWithLifecycle().value?.referral?.fullName.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            navigationIcon = { NavUpIcon(onClick = findNavController()::navigateUp) },
                        )
                    },
                ) { innerPadding ->
                    ReferralDetailScreen(viewModel.uiState, Modifier.padding(innerPadding).fillMaxSize())
                }
            }
        }
    }
}
