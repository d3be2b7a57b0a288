/*
 * Adds one card to a lazy staggered grid showing whether the path is shared with missionaries,
 * with a header and a switch row. The card holds no state of its own: the caller passes in the
 * current value and a callback, and the switch only reflects what it is given.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.text.CardHeader

/**
 * As an extension on the grid scope, this must be called inside a staggered grid's content block.
 */
fun LazyStaggeredGridScope.sharedWithMissionaryCard(
    sharedWithMissionaries: Boolean,
    toggleSharedWithMissionary: (Boolean) -> Unit,
) {
    // The fixed key keeps this card's identity stable across recompositions, so it can appear only
    // once per grid; a duplicate key makes Compose throw.
    item(key = "SHARED_WITH_MISSIONARY_CARD") {
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            CardHeader(stringResource(R.string.shared_with_missionaries))

            // Transparent container colors let the elevated card's surface show through the row
            // instead of painting a second background.
            ListItem(
                modifier = Modifier.toggleable(sharedWithMissionaries) { toggleSharedWithMissionary(sharedWithMissionaries) },
                colors = ListItemDefaults.transparentContainerColors(),
                headlineContent = { Text(stringResource(R.string.share_path_with_missionaries), style = MaterialTheme.typography.bodyLarge) },
                // The whole row handles the toggle, so the switch itself has no callback
                trailingContent = { Switch(checked = sharedWithMissionaries, onCheckedChange = null) },
            )
        }
    }
}
