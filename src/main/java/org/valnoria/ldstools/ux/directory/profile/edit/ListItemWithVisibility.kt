/*
 * Wraps a Material 3 ListItem so its supporting area always ends with a line naming who can see
 * the item, taken from the privacy level's label. The other slots pass through unchanged. Any
 * supporting content from the caller is stacked above that line in a top-aligned column.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.Locale

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun ListItemWithVisibility(
    privacyLevel: PrivacyLevel,
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
) {
    // The label is lowercased in the current locale so it reads inside the visible_to sentence.
    val visibleToLabel = stringResource(privacyLevel.label).toLowerCase(Locale.current)

    ListItem(
        headlineContent = headlineContent,
        modifier = modifier,
        supportingContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Optional; when absent, only the visibility line appears.
                supportingContent?.invoke()

                Text(
                    text = stringResource(R.string.visible_to, visibleToLabel),
                    style = AppTheme.typography.bodySmall,
                )
            }
        },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )
}
