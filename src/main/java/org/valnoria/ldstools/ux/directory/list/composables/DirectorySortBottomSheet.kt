/*
 * Renders two modal bottom sheets for the directory list: one picks a sort and its direction, the
 * other toggles filters. Each sheet collects a visibility flow from its UI state object and exists
 * only while that flow is true. Inside, it collects a list of option models and draws each one as
 * a full-width toggleable row. Every choice passes the tapped model to a UI-state callback and
 * then calls dismissBottomSheet, so the sheet closes after a single action. Selection and sort
 * direction come from the models; beyond scroll position, these composables keep no state of their
 * own.
 */
package org.valnoria.ldstools.ux.directory.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.CheckBoxOutlineBlank
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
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
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SortAscending
import org.valnoria.ldstools.ui.icons.filled.SortDescending
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterBottomSheetUiState
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterUiModel
import org.valnoria.ldstools.ux.directory.list.DirectorySortBottomSheetUiState
import org.valnoria.ldstools.ux.directory.list.DirectorySortUiModel

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DirectorySortBottomSheet(
    uiState: DirectorySortBottomSheetUiState,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
) {
    // Lifecycle-aware collection pauses updates while the host is below STARTED. When the flow
    // emits false, ModalBottomSheet leaves composition and its content stops collecting.
    val showBottomSheet by uiState.showBottomSheetFlow.collectAsStateWithLifecycle()
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = uiState.dismissBottomSheet,
            modifier = modifier,
            sheetState = state,
        ) {
            // This flow is collected inside the sheet content, so options are only observed while
            // the sheet is shown.
            val sortOptions by uiState.sortOptionsFlow.collectAsStateWithLifecycle()
            // verticalScroll keeps long option lists reachable. The navigation-bar inset padding
            // uses the IgnoringVisibility variant, so the bottom padding stays even when the
            // system bars are hidden.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The new boolean from toggleable is ignored and only the model is forwarded. A
                // row tap goes to onClick, while the direction button goes to toggleOrder; both
                // then dismiss the sheet.
                sortOptions.forEach { model ->
                    SortOption(
                        model = model,
                        modifier = Modifier.fillMaxWidth().toggleable(
                            value = model.selected,
                            onValueChange = {
                                uiState.onClick(model)
                                uiState.dismissBottomSheet()
                            },
                        ),
                        onCheckChange = {
                            uiState.toggleOrder(model)
                            uiState.dismissBottomSheet()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws one sort row: a radio icon reflects model.selected, and a direction toggle appears only on
 * the selected row.
 */
@Composable
private fun SortOption(model: DirectorySortUiModel, modifier: Modifier = Modifier, onCheckChange: () -> Unit) {
    ListItem(
        headlineContent = { Text(text = stringResource(id = model.sort.stringId)) },
        modifier = modifier,
        leadingContent = {
            Icon(
                imageVector = if (model.selected) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                null,
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        trailingContent = when {
            // Unselected rows get null trailing content, so the sort direction can only be flipped
            // on the sort that is currently active.
            model.selected -> {
                {
                    // checked mirrors model.sort.ascending. Both colour slots are set to primary,
                    // so the tint stays the same in either state and only the icon shows the
                    // direction.
                    IconToggleButton(
                        checked = model.sort.ascending,
                        onCheckedChange = { onCheckChange() },
                        colors = IconButtonDefaults.iconToggleButtonColors(
                            contentColor = MaterialTheme.colorScheme.primary,
                            checkedContentColor = MaterialTheme.colorScheme.primary,
                        ),
                    ) {
                        // The content descriptions come from string resources, so accessibility
                        // services announce the current direction, ascending or descending.
                        if (model.sort.ascending) {
                            Icon(AppIcons.Filled.SortAscending, stringResource(id = R.string.ascending))
                        } else {
                            Icon(AppIcons.Filled.SortDescending, stringResource(id = R.string.descending))
                        }
                    }
                }
            }

            else -> null
        },
    )
}

/**
 * Filter counterpart of the sort sheet, with the same visibility flow, dismiss callback and
 * scrollable, inset-padded column.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DirectoryFilterBottomSheet(
    uiState: DirectoryFilterBottomSheetUiState,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
) {
    // As with the sort sheet, the ModalBottomSheet is only composed while this flow holds true.
    val showBottomSheet by uiState.showBottomSheetFlow.collectAsStateWithLifecycle()
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = uiState.dismissBottomSheet,
            modifier = modifier,
            sheetState = state,
        ) {
            val filterOptions by uiState.filterOptionsFlow.collectAsStateWithLifecycle()
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the filter sheet puts a header above its options.
                TextHeader(text = stringResource(R.string.mp_filters))
                // Each row tap forwards the model to onClick and then closes the sheet, so
                // toggling a second filter means opening the sheet again.
                filterOptions.forEach { model ->
                    FilterOption(
                        model = model,
                        modifier = Modifier.fillMaxWidth().toggleable(
                            value = model.selected,
                            onValueChange = {
                                uiState.onClick(model)
                                uiState.dismissBottomSheet()
                            },
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws one filter row with a checkbox icon that reflects model.selected.
 */
@Composable
private fun FilterOption(model: DirectoryFilterUiModel, modifier: Modifier = Modifier) {
    // Unlike SortOption, there is no trailing content, and the label comes from model.getText()
    // rather than from a string resource id.
    ListItem(
        headlineContent = { Text(text = model.getText()) },
        modifier = modifier,
        leadingContent = {
            Icon(
                imageVector = if (model.selected) Icons.Rounded.CheckBox else Icons.Rounded.CheckBoxOutlineBlank,
                null,
                tint = MaterialTheme.colorScheme.primary,
            )
        },
    )
}
