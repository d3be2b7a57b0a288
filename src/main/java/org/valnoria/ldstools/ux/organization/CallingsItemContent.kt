/*
 * Renders one row of the callings list, chosen by index. A Calling becomes a person row and an Org
 * becomes an org row. Each row fills the width, is clickable and routes its click to the OrgData
 * state's onDataClicked.
 */
package org.valnoria.ldstools.ux.organization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CallingsItemContent(private val items: List<OrgUiModel>, private val uiState: OrganizationUiState.OrgData) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if the index is outside the list, so the caller's item count must
        // match items.size.
        val callingItem = items[index]
        when (callingItem) {
            is OrgUiModel.Calling -> CallingListItem(callingItem.individual, Modifier.fillMaxWidth().clickable { uiState.onDataClicked(callingItem) })
            is OrgUiModel.Org -> OrgListItem(callingItem.org, Modifier.fillMaxWidth().clickable { uiState.onDataClicked(callingItem) })
            else -> Unit
        }
    }
}
