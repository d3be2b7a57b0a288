/*
 * Renders an app bar title on a single line in h6 style, with an optional caption-style subtitle
 * below it, both centered vertically in a Column; a null color becomes Color.Unspecified for every
 * line.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.mobile.ui.compose.material.text.AutoSizeText

@Composable
fun AppBarTitle(
    title: String,
    subtitle: String? = null,
    color: Color? = null,
    autoSizeTitle: Boolean = false,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
) {

    Column(verticalArrangement = Arrangement.Center) {
        // AutoSizeText is given no overflow or softWrap, so titleOverflow only takes effect when
        // autoSizeTitle is false.
        if (autoSizeTitle) {
            AutoSizeText(
                text = title,
                color = color ?: Color.Unspecified,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        } else {
            // softWrap false with maxLines 1 keeps a long title on one line, cut according to
            // titleOverflow, which is Clip by default.
            Text(
                text = title,
                color = color ?: Color.Unspecified,
                overflow = titleOverflow,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        }
        // Null, empty or whitespace-only subtitles are skipped, so a subtitle of "  " adds no
        // second line.
        if (subtitle?.isNotBlank() == true) {
            Text(
                text = subtitle,
                color = color ?: Color.Unspecified,
                overflow = subtitleOverflow,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
