/*
 * Renders the age filter choices as full-width radio-style rows, one per filter. Tapping a row
 * reports that filter and then closes the bottom sheet. The checked state is not held here: the
 * caller passes selectedFilter and must recompose with the new value for the checked icon to move.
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
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection

@Composable
fun AgeFilters(
    section: CovenantPathSection,
    selectedFilter: CovenantPathAgeFilter,
    updateFilterSelection: (CovenantPathAgeFilter) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    // Only RETURNING uses the use case's list. Every other section falls to else and shows all
    // CovenantPathAgeFilter entries in declaration order.
    val ageFilters = when (section) {
        CovenantPathSection.RETURNING -> GetReturningMembersCovenantPathFilterUiStateUseCase.AgeFilters
        else -> CovenantPathAgeFilter.entries
    }
    // A row is checked when its filter equals selectedFilter, so no row is checked if
    // selectedFilter is missing from the list. The click sends the update before dismissing.
    ageFilters.forEach { filter ->
        ListItem(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable { updateFilterSelection(filter); dismissBottomSheet() },
            headlineContent = {
                Text(stringResource(filter.stringId))
            },
            leadingContent = {
                val icon = if (selectedFilter == filter) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked
                Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )
    }
}
