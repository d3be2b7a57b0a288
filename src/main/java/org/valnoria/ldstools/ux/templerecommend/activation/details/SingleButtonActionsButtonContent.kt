/*
 * Draws an edit label and attaches a dropdown whose visibility follows the shared expanded state.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction

@Composable
private fun RowScope.SingleButtonActionsButtonContent(
    expanded: MutableState<Boolean>,
    actions: List<RecommendAction>,
    setShowIssueNewRecommendDetails: (RecommendAction?) -> Unit
) {
    Text(stringResource(id = R.string.edit))
    // The caller owns expanded and must set it to true to open the menu. Dismissing the menu
    // writes false here, and picking an entry also writes false inside SingleButtonActionsMenu.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        SingleButtonActionsMenu(
            actions = actions,
            setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
            expanded = expanded
        )
    }
}
