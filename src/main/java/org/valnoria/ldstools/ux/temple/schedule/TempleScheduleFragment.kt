/*
 * Shows the temple ordinance schedule by returning a ComposeView that wraps
 * TempleScheduleCompactScreen in AppTheme and a Scaffold with an app bar. The fragment-scoped view
 * model feeds three consumers: HandleNavigation, HandleContactEvents through its eventsFlow, and
 * the screen and the subtitle through uiState. The base class passed to AndroidEntryPoint is
 * ToolsFragment, and injection runs through the Hilt_ base class.
 */
package org.valnoria.ldstools.ux.temple.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.fragment.ToolsFragment
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

/**
 * Hosts TempleScheduleCompactScreen in a ComposeView; Hilt injects through the generated
 * Hilt_TempleScheduleFragment base (fields as TempleScheduleFragment_MembersInjector sets them).
 */
@AndroidEntryPoint(ToolsFragment::class)
class TempleScheduleFragment : Hilt_TempleScheduleFragment() {

    /**
     * Hilt sets this lateinit field when it injects the fragment, which for fragments happens in
     * onAttach, so it is set by the time onCreateView runs.
     */
    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily, on first use
     * inside the composition.
     */
    private val viewModel: TempleScheduleViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    HandleNavigation(viewModel, findNavController())
                    // rememberCoroutineScope gives a scope tied to this composition, so work
                    // launched for contact events is cancelled when the content leaves the
                    // composition.
                    HandleContactEvents(viewModel.eventsFlow, rememberCoroutineScope(), findNavController())
                    // navigateUp is passed as a bound reference, so findNavController runs once
                    // when the bar composes, not on each tap.
                    Scaffold(
                        topBar = {
                            ToolsAppBar(
                                title = stringResource(R.string.temple_ordinance_schedule),
                                modifier = Modifier.fillMaxWidth(),
                                navigationIcon = { NavUpIcon(onClick = findNavController()::navigateUp) },
                                subtitle = viewModel.uiState.templeNameFlow.collectAsStateWithLifecycle().value,
                            )
                        },
                    ) { innerPadding ->
                        TempleScheduleCompactScreen(viewModel.uiState, Modifier.padding(innerPadding).fillMaxSize())
                    }
                }
            }
        }
}
