/*
 * Draws a person's callings and class assignments as one scrolling list, read from the view
 * model's UI state. CallingClassScreen passes the view model and NavController to
 * HandleNavigation, then fills the screen with CallingsAndClasses. CallingsAndClasses only reads
 * the uiState flow and draws each model it holds.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation

object CallingClassScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: CallingClassViewModel,
    ) {
        HandleNavigation(viewModel, navController)

        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            CallingsAndClasses(
                uiState = viewModel.uiState,
                modifier = Modifier.sizeForLarge(),
            )
        }
    }
}

/**
 * The callings, each with its details, then the classes under their own header. Nothing is shown
 * until the list has loaded.
 */
@Composable
fun CallingsAndClasses(
    uiState: CallingClassUiState,
    modifier: Modifier = Modifier,
) {
    // The flow is collected only while the lifecycle is at least STARTED. Returning on null emits
    // no list at all, but an empty list still draws an empty LazyColumn.
    val list = uiState.data.collectAsStateWithLifecycle().value ?: return

    LazyColumn(modifier = modifier) {
        // Each model takes up one lazy item, so a Classes entry draws its header and every class
        // row inside that single item.
        items(list) { item ->
            when (item) {
                is CallingClassUiModel.Calling -> ListItem(
                    headlineContent = { Text(item.name) },
                    supportingContent = { Text(item.details()) },
                )

                is CallingClassUiModel.Classes -> {
                    // The header is drawn only when a Classes entry exists, so it is absent if the
                    // list holds callings alone.
                    TextHeader(stringResource(R.string.class_assignments), modifier = Modifier.fillMaxWidth())
                    item.classes.forEach { ListItem(headlineContent = { Text(it) }) }
                }
            }
        }
    }
}
