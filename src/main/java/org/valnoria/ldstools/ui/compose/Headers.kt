/*
 * Draws a full-width section header as padded, semi-bold subtitle text on a Surface, with a
 * preview that wraps one header in AppTheme.
 */
package org.valnoria.ldstools.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun TextHeader(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Surface(
        modifier = modifier,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = color,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@PreviewLightDarkDevices
@Composable
fun PreviewCharacterHeader() {
    AppTheme {
        TextHeader("Header")
    }
}
