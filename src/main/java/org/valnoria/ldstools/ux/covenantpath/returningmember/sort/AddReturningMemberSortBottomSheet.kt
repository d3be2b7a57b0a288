/*
 * Shows a modal bottom sheet of sort choices for the returning member list, driven entirely by the
 * state holder passed in. Whether the sheet shows and which options it lists come from flows
 * collected with lifecycle awareness. Each row sends taps back through the holder's callbacks, so
 * the sheet keeps no selection of its own and redraws whenever the holder emits a new list.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember.sort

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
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
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SortAscending
import org.valnoria.ldstools.ui.icons.filled.SortDescending
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

@Composable
fun AddReturningMemberSortBottomSheet(
    uiState: AddReturningMemberSortBottomSheetUiState,
    modifier: Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    val showBottomSheet by uiState.showBottomSheetFlow.collectAsStateWithLifecycle()
    // Nothing is composed while the show flag is false, so closing the sheet depends on
    // dismissBottomSheet, which the sheet calls on a swipe down or an outside tap.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = uiState.dismissBottomSheet,
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // This is collected inside the sheet content, so the option list is only observed
            // while the sheet is open.
            val sortOptions by uiState.sortOptionsFlow.collectAsStateWithLifecycle()
            // The column scrolls so that long option lists stay reachable. It is padded for the
            // navigation bar even when that bar is hidden, so the last row is not drawn under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A row tap calls onClick with that option whatever its current selected value.
                // The toggleable value only reports state, and the holder decides what changes.
                sortOptions.forEach { option ->
                    SortOption(
                        model = option,
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(option.selected) { uiState.onClick(option) },
                        onCheckChange = { uiState.toggleOrder(option) },
                    )
                }
            }
        }
    }
}

@Composable
private fun SortOption(
    model: AddReturningMemberSortUiModel,
    modifier: Modifier,
    onCheckChange: () -> Unit,
) {
    // The leading radio icon has no content description because the headline text already names
    // the option.
    ListItem(
        headlineContent = { Text(stringResource(model.sort.stringId)) },
        modifier = modifier,
        leadingContent = {
            Icon(
                imageVector = if (model.selected) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        trailingContent = if (!model.selected) null else {
            {
                // This button appears only on the selected row, since trailingContent is null
                // otherwise. Its checked state follows the sort's ascending flag.
                IconToggleButton(
                    checked = model.sort.ascending,
                    onCheckedChange = { onCheckChange() },
                    enabled = false,
                    colors = IconButtonDefaults.iconToggleButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary,
                        checkedContentColor = MaterialTheme.colorScheme.primary,
                    ),
                ) {
                    // The icon and its description both follow ascending, so accessibility
                    // services announce the descending string when ascending is false.
                    if (model.sort.ascending) {
                        Icon(
                            imageVector = AppIcons.Filled.SortAscending,
                            contentDescription = stringResource(R.string.ascending)
                        )
                    } else {
                        Icon(
                            imageVector = AppIcons.Filled.SortDescending,
                            contentDescription = stringResource(R.string.descending)
                        )
                    }
                }
            }
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}
