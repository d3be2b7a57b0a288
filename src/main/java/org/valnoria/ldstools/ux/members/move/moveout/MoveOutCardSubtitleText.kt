/*
 * Shows a move-out card's subtitle below the title, separated by a 4 dp top gap.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun MoveOutCardSubtitleText(subtitle: String) {
    // Long subtitles stop at three lines and end in an ellipsis instead of making the card taller.
    Text(
        text = subtitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        modifier = Modifier.padding(top = 4.dp),
    )
}
