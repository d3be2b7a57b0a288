/*
 * Shows the organization filter choices for a covenant path summary as tappable rows, and each row
 * has a radio icon that is checked when its value equals selectedFilter. The options come from a
 * StateFlow collected with lifecycle awareness. For the RETURNING section they are narrowed to
 * values listed in GetReturningMembersCovenantPathFilterUiStateUseCase.OrganizationFilters.
 * Tapping a row first reports the chosen option through updateFilterSelection and then closes the
 * sheet through dismissBottomSheet.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection

@Composable
fun OrganizationFilters(
    section: CovenantPathSection,
    selectedFilter: OrganizationFilter,
    organizationFilterOptionsFlow: StateFlow<List<OrganizationFilterUiModel>>,
    updateFilterSelection: (OrganizationFilterUiModel) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    // Collection follows the host lifecycle, and each new emission recomposes this function with
    // the latest option list.
    val organizationFilters by organizationFilterOptionsFlow.collectAsStateWithLifecycle()

    // Only RETURNING narrows the options; every other section shows the full list unchanged, in
    // the order the flow supplied it.
    val filteredOrganizationFilters = when (section) {
        CovenantPathSection.RETURNING -> {
            organizationFilters.filter {
                it.value in GetReturningMembersCovenantPathFilterUiStateUseCase.OrganizationFilters
            }
        }

        else -> organizationFilters
    }

    filteredOrganizationFilters.forEach { organizationFilterOptionUiModel ->
        ListItem(
            headlineContent = {
                Text(organizationFilterOptionUiModel.text())
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(
                        updateFilterSelection,
                        organizationFilterOptionUiModel,
                        dismissBottomSheet
                    ) {
                        {
                            // The lambda is remembered with the callbacks and the model as keys,
                            // so it stays the same across recompositions until one of them
                            // changes; the selection is reported before the sheet closes.
                            updateFilterSelection(organizationFilterOptionUiModel)
                            dismissBottomSheet()
                        }
                    }
                ),
            trailingContent = {
                Icon(
                    if (selectedFilter == organizationFilterOptionUiModel.value) {
                        // Selection is matched by comparing selectedFilter to each option's value,
                        // so every option whose value equals it shows as checked.
                        Icons.Filled.RadioButtonChecked
                    } else {
                        Icons.Filled.RadioButtonUnchecked
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )
    }
}
