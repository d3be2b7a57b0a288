/*
 * Lays out the temple list and the selected temple's details side by side in one row, with a thin
 * divider between them. The list's width comes from the space the parent gives, and the details
 * pane takes whatever width is left. Each pane only renders the UI state objects it is handed.
 */
package org.valnoria.ldstools.ux.temple

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.temple.detail.TempleDetails
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUiState
import org.valnoria.ldstools.ux.temple.list.AllTemplesUiState
import org.valnoria.ldstools.ux.temple.list.TempleList
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState

@Composable
fun TempleListDetailScreen(
    navController: NavController,
    listUiState: AllTemplesUiState,
    nearestTemplesUiState: NearestTemplesUiState,
    detailUiState: TempleDetailsUiState,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth, which the list width below is derived from.
    BoxWithConstraints(modifier = modifier) {
        // List takes half the available width, capped at the theme's list width
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(Modifier.fillMaxSize()) {
            TempleList(
                nearestTemplesUiState = nearestTemplesUiState,
                allTemplesUiState = listUiState,
                isListDetail = true,
                modifier = Modifier.width(listWidth)
            )
            Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
            TempleDetails(
                uiState = detailUiState,
                navController = navController,
                showName = true,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
