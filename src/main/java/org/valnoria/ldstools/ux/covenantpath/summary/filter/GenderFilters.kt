/*
 * Renders a single-choice list of every gender filter, and the one equal to the current selection
 * gets a filled radio icon. A tap hands the chosen filter to the caller and then closes the bottom
 * sheet, with no confirm step. The caller owns the selection; this composable only reads it and
 * reports taps.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

/**
 * Emits its rows straight into the caller's layout without a container of its own, so the caller
 * decides how they stack.
 */
@Composable
fun GenderFilters(
    selectedFilter: CovenantPathGenderFilter,
    updateFilterSelection: (CovenantPathGenderFilter) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    // Rows follow the enum's declaration order, and none are hidden.
    CovenantPathGenderFilter.entries.forEach { filter ->
        ListItem(
            headlineContent = {
                Text(stringResource(filter.stringId))
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    updateFilterSelection(filter)
                    dismissBottomSheet()
                },
            leadingContent = {
                Icon(
                    imageVector = if (selectedFilter == filter) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )
    }
}
