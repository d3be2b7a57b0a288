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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.calendar.event.EventDetails

/**
 * Hosts the agenda in the main navigation graph (CalendarAgendaRoute): the agenda list, or the
 * selected event while one is open (back returns to the list), and the help sheet.
 */
@AndroidEntryPoint(Fragment::class)
class CalendarAgendaFragment : Hilt_CalendarAgendaFragment() {

    private val viewModel: CalendarAgendaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                HandleNavigation(viewModel, findNavController())
                val isEventOpen by viewModel.isEventOpenFlow.collectAsStateWithLifecycle()
                val lazyListState = rememberLazyListState()
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = stringResource(R.string.calendar),
                            actions = { AppBarMenu(viewModel.listState.menuItemsFlow.collectAsStateWithLifecycle().value) },
                        )
                    },
                ) { innerPadding ->
                    if (isEventOpen) {
                        BackHandler { viewModel.navigateBack() }
                        EventDetails(viewModel.eventState, Modifier.padding(innerPadding).fillMaxSize())
                    } else {
                        CalendarAgenda(viewModel.listState, Modifier.padding(innerPadding).fillMaxSize(), lazyListState)
                    }
                }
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
