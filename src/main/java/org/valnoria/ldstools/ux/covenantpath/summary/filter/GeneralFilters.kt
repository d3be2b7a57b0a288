/*
 * Renders a multi-select checkbox list of the general filters that apply to one covenant path
 * section. The section decides which use case supplies the candidate list, and filterList then
 * drops the recommend-not-issued option unless showRecommendNotIssued is true. A row is checked
 * when its filter is in selectedFilters. A tap only reports that filter to the caller, which
 * decides how the selection changes. The sheet stays open, so several filters can be toggled in
 * turn.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

@Composable
fun GeneralFilters(
    section: CovenantPathSection,
    selectedFilters: List<CovenantPathGeneralFilter>,
    showRecommendNotIssued: Boolean,
    updateFilterSelection: (CovenantPathGeneralFilter) -> Unit,
) {
    // This when is an expression with no else branch, so adding a section value stops compilation
    // until that value gets a branch here.
    val generalFilters = when (section) {
        CovenantPathSection.NEW_MEMBERS -> GetNewMembersCovenantPathFilterUiStateUseCase.GeneralFilters.filterList(showRecommendNotIssued)
        CovenantPathSection.RETURNING -> GetReturningMembersCovenantPathFilterUiStateUseCase.GeneralFilters.filterList(showRecommendNotIssued)
        CovenantPathSection.TEACHING -> GetTeachingCovenantPathFilterUiStateUseCase.GeneralFilters.filterList(showRecommendNotIssued)
    }
    generalFilters.forEach { filter ->
        ListItem(
            headlineContent = {
                Text(stringResource(filter.stringId))
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { updateFilterSelection(filter) },
            leadingContent = {
                Icon(
                    imageVector = if (selectedFilters.contains(filter)) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )
    }
}

/**
 * For example, [A, RECOMMEND_NOT_ISSUED, B] with false gives a new list [A, B]; with true the
 * receiver itself comes back unchanged.
 */
fun List<CovenantPathGeneralFilter>.filterList(showRecommendNotIssued: Boolean): List<CovenantPathGeneralFilter> =
    if (!showRecommendNotIssued) {
        this.filter { it != CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED }
    } else this
