/*
 * Draws the person's thumbnail, taken from the display data's flow, as a fixed 40 dp square in the
 * leading slot of the pending entry's summary row.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

@Composable
internal fun PendingEntryPhoto(
    cardData: DisplayCovenantPathSummary,
) {
    PersonPhoto(
        cardData.thumbnailFlow,
        null,
        Modifier.size(40.dp),
    )
}
