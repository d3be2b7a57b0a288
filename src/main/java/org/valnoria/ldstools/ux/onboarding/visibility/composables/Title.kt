/*
 * Draws an onboarding page heading as a column holding a centered large title and, when given, a
 * smaller centered subtitle beneath it, both styled from AppTheme typography.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
internal fun PageTitle(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Column, so it sizes and places the whole heading.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleLarge,
        )
        // A null subtitle emits nothing, leaving the title as the column's only child.
        subtitle?.let {
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSmall,
            )
        }
    }
}
