/*
 * Shows a modal bottom sheet of checkable display options while the state's show flag is true. The
 * flag and the option list are both collected from uiState as lifecycle-aware state, so the sheet
 * opens, closes and redraws whenever the owner updates them. Taps and dismissals only call back
 * into uiState, and the sheet keeps no selection of its own. A row's check mark therefore changes
 * only when optionsFlow emits a new list.
 */
package org.valnoria.ldstools.ux.directory.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.CheckBoxOutlineBlank
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ux.directory.list.DisplayOptionUiModel
import org.valnoria.ldstools.ux.directory.list.DisplayOptionsBottomSheetUiState

/**
 * The directory's display options (such as showing photos), each a row that toggles on a tap.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
fun DisplayOptionsBottomSheet(
    uiState: DisplayOptionsBottomSheetUiState,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when it resumes.
    val showBottomSheet by uiState.showBottomSheetFlow.collectAsStateWithLifecycle()
    // While the flag is false, the ModalBottomSheet is not composed at all, so each reopening
    // starts its show animation again.
    if (showBottomSheet) {
        // A swipe down or a tap outside calls dismissBottomSheet. The sheet stays open until the
        // owner sets the show flag to false.
        ModalBottomSheet(
            onDismissRequest = uiState.dismissBottomSheet,
            modifier = modifier,
            sheetState = state,
        ) {
            // The options are collected inside the sheet's content, so the list is observed only
            // while the sheet is showing.
            val options by uiState.optionsFlow.collectAsStateWithLifecycle()
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A row passes its model, not the new boolean, to onItemClicked, so the owner
                // decides the next checked value. An empty list gives an empty sheet.
                options.forEach { model ->
                    DisplayOption(
                        model = model,
                        modifier = Modifier.fillMaxWidth().toggleable(
                            value = model.checked,
                            onValueChange = { uiState.onItemClicked(model) },
                        ),
                    )
                }
            }
        }
    }
}

/**
 * One option row: the option's title resource as the headline, and a filled or outlined checkbox
 * in the primary colour. The icon's content description is null because toggleable already gives
 * the row its checked state for accessibility.
 */
@Composable
private fun DisplayOption(model: DisplayOptionUiModel, modifier: Modifier = Modifier) {
    ListItem(
        headlineContent = { Text(text = stringResource(id = model.option.title)) },
        modifier = modifier,
        leadingContent = {
            Icon(
                imageVector = if (model.checked) Icons.Rounded.CheckBox else Icons.Rounded.CheckBoxOutlineBlank,
                null,
                tint = MaterialTheme.colorScheme.primary,
            )
        },
    )
}
