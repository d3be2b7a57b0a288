package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.ChurchSymbol as FilledChurchSymbol
import org.valnoria.ldstools.core.designsystem.icons.outlined.ChurchSymbol
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

// Outlined symbol on the light theme, filled symbol otherwise
internal val IconLogoComposable: @Composable () -> Unit = {
    Icon(
        imageVector = if (AppTheme.light) AppIcons.Outlined.ChurchSymbol else AppIcons.Filled.FilledChurchSymbol,
        contentDescription = null,
    )
}

/**
 * Held as top-level values so every composition passes the same lambda instances to ListItem.
 */
internal val HeadlineParagraph1Composable: @Composable () -> Unit = {
    Text(stringResource(R.string.borken_priesthood_line_paragraph1))
}

internal val LeadingContentParagraph1Composable: @Composable () -> Unit = {
    Icon(Icons.Outlined.Info, contentDescription = null)
}

internal val HeadlineParagraph2Composable: @Composable () -> Unit = {
    Text(stringResource(R.string.borken_priesthood_line_paragraph2))
}

/**
 * Empty leading slot, so the second paragraph has no icon and is set apart only by its 24 dp start
 * padding.
 */
internal val LeadingContentParagraph2Composable: @Composable () -> Unit = {}

/**
 * Both items use the surfaceVariant container colour so they blend with the card behind them.
 */
internal val PriesthoodAuthorizedSection: @Composable ColumnScope.() -> Unit = {
    ListItem(
        headlineContent = HeadlineParagraph1Composable,
        leadingContent = LeadingContentParagraph1Composable,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    )
    ListItem(
        headlineContent = HeadlineParagraph2Composable,
        modifier = Modifier.padding(start = 24.dp),
        leadingContent = LeadingContentParagraph2Composable,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    )
}

/**
 * The section is passed as the card's ColumnScope content, so the two paragraphs stack vertically.
 */
internal val PriesthoodAuthorizedCard: @Composable () -> Unit = {
    Card(content = PriesthoodAuthorizedSection)
}
