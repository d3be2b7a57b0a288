/*
 * Lists each action as a dropdown entry. A tap passes that action to
 * setShowIssueNewRecommendDetails and then closes the menu by writing false to the shared expanded
 * state.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction

@Composable
internal fun ColumnScope.SingleButtonActionsMenu(
    actions: List<RecommendAction>,
    setShowIssueNewRecommendDetails: (RecommendAction?) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Entries follow the list's order, and an empty list gives an empty menu. The callback accepts
    // null, but this menu only ever passes a real action.
    actions.forEach { action ->
        DropdownMenuItem(
            onClick = {
                setShowIssueNewRecommendDetails(action)
                expanded.value = false
            },
            text = {
                SingleButtonActionItemText(
                    action = action,
                )
            },
        )
    }
}
