/*
 * Shows the prayer roll inside a Fragment by returning a ComposeView whose content wraps
 * PrayerRollList in AppTheme and a Scaffold. The view model is scoped to the fragment, and its
 * uiState supplies the temple name for the app bar subtitle, the Submit enabled flag and the
 * onSubmitClicked callback. Navigation comes from two places: HandleNavigation gets the view model
 * and the NavController, while the up icon and Submit call navigateUp directly.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts PrayerRollList in a ComposeView under an app bar (the temple's name, up, Submit while a name is
 * filled in); Hilt injects through the generated Hilt_PrayerRollFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class PrayerRollFragment : Hilt_PrayerRollFragment() {

    /**
     * by viewModels() ties the view model to this fragment, so it survives view recreation such as
     * rotation. It is created on first access, inside setContent.
     */
    private val viewModel: PrayerRollViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController throws IllegalStateException unless this fragment is
                    // hosted by a NavHostFragment, so the host setup is needed before the content
                    // composes.
                    HandleNavigation(viewModel, findNavController())
                    // uiState is read once for each composition. Its flows are collected where
                    // they are used, with collectAsStateWithLifecycle.
                    val uiState = viewModel.uiState
                    // innerPadding keeps the list clear of the app bar. Submit calls
                    // onSubmitClicked before navigateUp, so the view model receives the submit
                    // while this screen is still on the back stack.
                    Scaffold(
                        topBar = {
                            ToolsAppBar(
                                title = stringResource(R.string.prayer_roll),
                                modifier = Modifier.fillMaxWidth(),
                                navigationIcon = { NavUpIcon(onClick = { findNavController().navigateUp() }) },
                                subtitle = uiState.templeNameFlow.collectAsStateWithLifecycle().value,
                                actions = {
                                    TextButton(
                                        onClick = { uiState.onSubmitClicked(); findNavController().navigateUp() },
                                        enabled = uiState.submitEnabledFlow.collectAsStateWithLifecycle().value,
                                    ) { Text(stringResource(R.string.submit)) }
                                },
                            )
                        },
                    ) { innerPadding ->
                        PrayerRollList(uiState, Modifier.padding(innerPadding).fillMaxSize())
                    }
                }
            }
        }
}
