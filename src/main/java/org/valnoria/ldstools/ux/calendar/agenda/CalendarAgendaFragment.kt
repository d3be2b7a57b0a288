/*
 * Draws the calendar agenda inside the drawer scaffold, switching between the list and one event's
 * details on CalendarAgendaViewModel.isEventOpenFlow. The fragment keeps no state of its own. The
 * view model owns the list state, the event state, the open flag and the bottom sheet, while the
 * drawer state comes from a view model shared with the activity. The top bar, body and back
 * handling all read the same isEventOpen value, so they change together.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.calendar.event.EventDetails
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Hosts the agenda in the main navigation graph (CalendarAgendaRoute), in the main drawer's scaffold:
 * the agenda list, or the selected event (its menu, up and back return to the list) while one is open,
 * and the help sheet.
 */
@AndroidEntryPoint(Fragment::class)
class CalendarAgendaFragment : Hilt_CalendarAgendaFragment() {

    /**
     * Scoped to this fragment, so the agenda and event state last as long as the fragment does.
     */
    private val viewModel: CalendarAgendaViewModel by viewModels()
    /**
     * Scoped to the activity, so the drawer state is shared with any fragment in the activity that
     * asks for it the same way.
     */
    private val drawerViewModel: DrawerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                HandleNavigation(viewModel, findNavController())
                val isEventOpen by viewModel.isEventOpenFlow.collectAsStateWithLifecycle()
                // Remembered here, outside the if, so the list's scroll position is kept while an
                // event is open and restored on return to the list.
                val lazyListState = rememberLazyListState()
                NavigationScaffold(
                    drawerUiState = drawerViewModel.drawerUiState,
                    handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, findNavController()) },
                    topBar = {
                        if (isEventOpen) ToolsAppBar(
                            title = stringResource(R.string.event_view_title),
                            navigationIcon = { NavUpIcon(onClick = viewModel::navigateBack) },
                            actions = { AppBarMenu(viewModel.eventState.menuItemsFlow.collectAsStateWithLifecycle().value) },
                        ) else ToolsAppBar(
                            title = stringResource(R.string.calendar),
                            actions = { AppBarMenu(viewModel.listState.menuItemsFlow.collectAsStateWithLifecycle().value) },
                        )
                    },
                ) { innerPadding ->
                    if (isEventOpen) {
                        // The BackHandler is composed only while an event is open, so system back
                        // closes the event first; while the list shows, back falls through to
                        // normal fragment navigation.
                        BackHandler { viewModel.navigateBack() }
                        EventDetails(viewModel.eventState, Modifier.padding(innerPadding).fillMaxSize())
                    } else {
                        CalendarAgenda(viewModel.listState, Modifier.padding(innerPadding).fillMaxSize(), lazyListState)
                    }
                }
                // Collected outside the scaffold, so the sheet shows over both the list and an
                // event. Help is the only sheet, and its dismiss callback receives the sheet
                // itself.
                when (val sheet = viewModel.bottomSheetUiStateFlow.collectAsStateWithLifecycle().value) {
                    is CalendarBottomSheetUiState.Help -> ModalBottomSheet(onDismissRequest = { sheet.onDismiss(sheet) }) {
                        TextButton(onClick = sheet.onLinkClick) { Text(stringResource(R.string.learn_more)) }
                    }
                    null -> Unit
                }
            }
        }
    }
}
