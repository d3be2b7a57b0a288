package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ModalDrawerSheetContent(
    drawerUiState: DrawerUiState,
    closeDrawer: () -> Unit,
) = with(drawerUiState) {
    // Collected with the lifecycle, so the header and entries stop updating while the screen is
    // below STARTED and resume with the latest values.
    val header by headerFlow.collectAsStateWithLifecycle()
    val entries by entriesFlow.collectAsStateWithLifecycle()

    // The column scrolls, so a long entry list stays reachable on a short screen.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null header draws no header at all; the entries then start at the top of the column.
        header?.let {
            // Each button handler is built with closeDrawer, so the drawer closes as part of that
            // button's click.
            Header(
                header = it,
                onFirstButtonClick = onHeaderFirst(closeDrawer),
                onSecondButtonClick = onHeaderSecond(closeDrawer),
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        entries.forEach { model ->
            model.GetDrawerEntry(
                closeDrawer = closeDrawer,
                onEntryClick = { onEntryClicked(it) },
            )
        }
    }
}
