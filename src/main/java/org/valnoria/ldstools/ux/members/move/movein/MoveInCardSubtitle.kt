/*
 * Builds a composable lambda that renders a subtitle as Material text, padded 4 dp from the top.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Long subtitles are cut off after three lines, with an ellipsis marking the cut.
 */
internal fun MoveInCardSubtitle(subtitle: String): @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = subtitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}
