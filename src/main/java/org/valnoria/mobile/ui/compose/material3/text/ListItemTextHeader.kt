/*
 * Draws a section header: one full-width line of text inside a Surface. It uses the theme's
 * primary colour and titleSmall style unless the caller overrides them. A preview renders it
 * inside the library theme.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.LibraryThemeMaterial3

/**
 * A standard header for lists, etc.
 */
@Composable
fun ListItemTextHeader(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = MaterialTheme.typography.titleSmall,
    textPadding: PaddingValues = PaddingValues(start = 16.dp, top = 16.dp)
) {
    // The caller's modifier goes on the Surface, so size and placement apply to the whole header,
    // while textPadding only insets the text.
    Surface(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth lets the text span the Surface; with the default padding it sits 16dp
            // from the start and top, with no end or bottom inset.
            Text(
                modifier = Modifier.fillMaxWidth().padding(textPadding),
                text = text,
                color = color,
                style = style
            )
        }
    }
}

/**
 * Renders the header with only its text given, so every default applies, inside
 * LibraryThemeMaterial3.
 */
@ThemePreviewDayNight
@Composable
private fun ListItemTextHeaderPreview() {
    LibraryThemeMaterial3 {
        ListItemTextHeader(text = "Item Text Header")
    }
}
