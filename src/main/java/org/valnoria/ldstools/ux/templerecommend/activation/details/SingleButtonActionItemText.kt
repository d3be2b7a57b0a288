/*
 * Displays an action's name as a plain label; SingleButtonActionsMenu uses it as the text of each
 * dropdown entry.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction

@Composable
internal fun SingleButtonActionItemText(
    action: RecommendAction
) {
    Text(
        text = action.name,
    )
}
