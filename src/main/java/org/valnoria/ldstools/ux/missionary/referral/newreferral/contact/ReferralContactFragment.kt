/*
 * Each view creation composes the contact step of a new referral. It finds the NewReferralSubGraph
 * back stack entry, gets the view model stored there, and hands only its referralContactUiState to
 * ContactInfoScreen. What is entered here therefore lands in the instance the language and
 * preferences steps also use.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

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
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralSubGraph
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralViewModel
import org.valnoria.mobile.navigation.getBackStackEntry

/**
 * Hosts ContactInfoScreen in the new referral graph (AddContactInfoRoute). It shares the referral's NewReferralViewModel, which is scoped to NewReferralSubGraph.
 */
@AndroidEntryPoint(Fragment::class)
class ReferralContactFragment : Hilt_ReferralContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // Looked up once per composition and used both to find the view model's owner and
                // for the up icon.
                val navController = findNavController()
                // hiltViewModel with the subgraph's back stack entry as owner returns the instance
                // kept on that entry. Every fragment asking with that entry gets the same object,
                // which is cleared only when the subgraph leaves the back stack. This fragment
                // must therefore be shown inside NewReferralSubGraph.
                val viewModel: NewReferralViewModel = hiltViewModel(
                    navController.getBackStackEntry(NewReferralSubGraph.routeDefinition),
                )
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = stringResource(R.string.friends_contact_information),
                            modifier = Modifier.fillMaxWidth(),
                            navigationIcon = { NavUpIcon(onClick = navController::navigateUp) },
                        )
                    },
                ) { innerPadding ->
                    ContactInfoScreen(viewModel.referralContactUiState, Modifier.padding(innerPadding).fillMaxSize())
                }
            }
        }
    }
}
