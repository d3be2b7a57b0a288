/*
 * Draws one selectable row per covenant path sort option and marks the current choice with a
 * filled radio icon. Tapping a row reports the new sort and then closes the sheet.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

@Composable
fun CovenantPathSortBottomSheet(
    selectedFilter: CovenantPathSort,
    updateSortSelection: (CovenantPathSort) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    // Rows follow the declaration order of CovenantPathSort.entries, so reordering or adding enum
    // constants changes the list shown.
    CovenantPathSort.entries.forEach {
        // Each row compares its entry with selectedFilter, so exactly one row shows as checked.
        // The icon has no content description because the headline text already labels the row.
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { updateSortSelection(it); dismissBottomSheet() },
            headlineContent = { Text(stringResource(it.stringId)) },
            colors = ListItemDefaults.transparentContainerColors(),
            leadingContent = {
                Icon(
                    imageVector = if (selectedFilter == it) Icons.Filled.RadioButtonChecked else Icons.Outlined.RadioButtonUnchecked,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        )
    }
}
