/*
 * Shows a single Text whose alignment is always TextAlign.End, passing the caller's style and
 * modifier through unchanged.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowText(text: String, style: TextStyle, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.End,
        style = style,
    )
}
