/*
 * Shows one tappable card that leads to the user's own covenant path, plus a grid extension that
 * adds it as a single keyed item. The card has no inputs besides the click handler, so its text,
 * icon and colors never change.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R as LR

@Composable
internal fun MyCovenantPathCard(
    onCardClicked: () -> Unit,
) {
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onCardClicked)
    ) {
        ListItem(
            headlineContent = { Text(stringResource(LR.string.covenantPath_starOfTheShow)) },
            supportingContent = { Text(stringResource(LR.string.covenantPath_myCovenantPath)) },
            leadingContent = { Icon(imageVector = Icons.Default.AutoAwesome, contentDescription = null) },
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent,
                headlineColor = MaterialTheme.colorScheme.primary,
                leadingIconColor = MaterialTheme.colorScheme.primary,
                supportingColor = MaterialTheme.colorScheme.primary,
            ),
            tonalElevation = 0.dp,
        )
    }
}

internal fun LazyStaggeredGridScope.myCovenantPathCard(onCardClicked: () -> Unit) {
    // This key must stay unique among the grid's items, apart from keys like the ministering
    // card's.
    item(key = "ME_COVENANT_PATH_CARD") {
        MyCovenantPathCard(
            onCardClicked = onCardClicked,
        )
    }
}
