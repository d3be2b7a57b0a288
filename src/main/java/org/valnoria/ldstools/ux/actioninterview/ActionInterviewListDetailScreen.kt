/*
 * Lays out the action interview list and the open section's detail side by side, for windows wide
 * enough to show both. The list takes a capped width on the left, a vertical divider follows, and
 * the detail fills the rest of the row. Input on each pane goes through notifyInput to its own
 * callback, so the caller can tell which pane was last used.
 */
package org.valnoria.ldstools.ux.actioninterview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.ranges.coerceAtMost
import org.valnoria.ldstools.ui.compose.modifier.notifyInput
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@Composable
fun ActionInterviewListDetailScreen(
    detailUiState: ActionInterviewUiState.Detail,
    listUiState: ActionInterviewUiState.ActionInterviewSections,
    unitSelectionUiState: UnitSelectionUiState,
    dateUtil: DateUtil,
    onInteractWithList: () -> Unit,
    onInteractWithDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier) {
        // The list gets half the available width, capped at AppTheme.listWidth; in a 700dp box it
        // gets 350dp unless the cap is lower.
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)

        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // showBottomBar is true here so that the open section stays highlighted in the list.
            ActionInterviewListScreen(
                uiState = listUiState,
                unitSelectionUiState = unitSelectionUiState,
                modifier = Modifier
                    .width(listWidth)
                    .fillMaxHeight()
                    .notifyInput(onInteractWithList)
                ,
                showBottomBar = true,
            )

            VerticalDivider()

            ActionInterviewDetailScreen(
                uiState = detailUiState,
                dateUtil = dateUtil,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .notifyInput(onInteractWithDetails)
                ,
            )
        }
    }
}
