/*
 * Shows a move-out card's title after running it through
 * StringUtil.getHighlightedLastNameAlwaysCompose.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.ldstools.core.common.StringUtil

@Composable
internal fun MoveOutCardTitleText(title: String) {
    // Titles are cut at two lines, and the cut end shows an ellipsis.
    Text(
        text = StringUtil.getHighlightedLastNameAlwaysCompose(title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
