/*
 * Draws one selectable list row for an AdditionalUnit. Tapping the row passes the unit to
 * onUnitSelected, and the trailing star button passes it to toggleFavoriteUnitClick. synced both
 * recolors the row and adds a status line to the text from getSupportingText.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.clickable
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

/**
 * The composable holds no state of its own. starred and synced come from the caller, so the icon
 * and colors change only when it recomposes with a new unit or flag.
 */
@Composable
fun ProxyUnit(
    unit: AdditionalUnit,
    synced: Boolean,
    onUnitSelected: (AdditionalUnit) -> Unit,
    toggleFavoriteUnitClick: (AdditionalUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        headlineContent = { Text(text = unit.name) },
        modifier = modifier.clickable { onUnitSelected(unit) },
        supportingContent = { Text(text = unit.getSupportingText(synced)) },
        trailingContent = {
            IconButton(onClick = { toggleFavoriteUnitClick(unit) }) {
                // The two branches differ only in the icon and its spoken description; the click
                // handler is the same either way.
                if (unit.starred) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = stringResource(id = R.string.starred),
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.StarOutline,
                        contentDescription = stringResource(id = R.string.not_starred),
                    )
                }
            }
        },
        // The currently synced unit is highlighted
        colors = ListItemDefaults.colors(
            containerColor = if (synced) MaterialTheme.colorScheme.surfaceVariant else ListItemDefaults.containerColor,
            headlineColor = if (synced) MaterialTheme.colorScheme.onSurfaceVariant else ListItemDefaults.contentColor,
        ),
    )
}

@Composable
fun AdditionalUnit.getSupportingText(synced: Boolean = false) = buildString {
    if (synced) {
        append(stringResource(R.string.sync_currently_synced))
        appendLine()
    }
    if (!stakeName.isNullOrBlank()) {
        append(stakeName)
        appendLine()
    }
    append(unitNumber)
}
