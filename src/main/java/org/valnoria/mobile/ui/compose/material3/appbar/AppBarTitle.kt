/*
 * Renders an app bar title as a vertically centered column: a one-line heading on top, with an
 * optional one-line subtitle below it. The title is drawn as plain Text by default, or through
 * AutoSizeText when autoSizeTitle is true.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeText

@Composable
fun AppBarTitle(
    title: String,
    subtitle: String? = null,
    autoSizeTitle: Boolean = false,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
) {
    Column(
        verticalArrangement = Arrangement.Center,
    ) {
        if (!autoSizeTitle) {
            // The heading semantics mark the title as a heading for accessibility navigation, and
            // mergeDescendants = false keeps its semantics separate from other nodes.
            Text(
                text = title,
                modifier = Modifier.semantics(mergeDescendants = false) { heading() },
                overflow = titleOverflow,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        } else {
            // AutoSizeText receives no overflow argument, so titleOverflow has no effect on this
            // branch.
            AutoSizeText(
                text = title,
                modifier = Modifier.semantics(mergeDescendants = false) { heading() },
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // A null, empty or whitespace-only subtitle such as "  " renders nothing, so the title
        // stays alone and centered in the column.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                overflow = subtitleOverflow,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
