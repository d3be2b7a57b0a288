/*
 * Draws a loading placeholder card of three list rows, with one rounded bar of surface-variant
 * colour standing in for the headline text. All other slots stay blank, so only the bar's random
 * width changes from card to card.
 */
package org.valnoria.ldstools.ux.classquorumattendance.composeable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.random.Random

@Composable
fun PendingCard(
    modifier: Modifier = Modifier,
) {
    // Random headline placeholder width, kept across recompositions
    val nameWidth = remember { Random.nextDouble(.25, .75).toFloat() }

    ElevatedCard(
        modifier = modifier,
    ) {
        // Empty lambdas rather than nulls keep the supporting and leading slots in the layout,
        // though they stay blank.
        ListItem(
            headlineContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(nameWidth)
                        .height(16.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                )
            },
            supportingContent = {},
            leadingContent = {},
        )
        ListItem(
            headlineContent = {},
            supportingContent = {},
        )
        ListItem(
            modifier = Modifier.padding(bottom = 8.dp),
            headlineContent = {},
        )
    }
}
