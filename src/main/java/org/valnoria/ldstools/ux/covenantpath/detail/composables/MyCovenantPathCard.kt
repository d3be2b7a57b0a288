/*
 * Shows a padded elevated card that forwards each tap to the caller's onCardClicked callback.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun MyCovenantPathCard(
    onCardClicked: () -> Unit,
) {
    // Padding comes before clickable, so the 8dp horizontal and 4dp vertical margin stays outside
    // the tappable area.
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { onCardClicked() },
    ) {
    }
}
