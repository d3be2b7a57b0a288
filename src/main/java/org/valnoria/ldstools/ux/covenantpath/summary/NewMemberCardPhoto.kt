/*
 * Shows a new member card's thumbnail through PersonPhoto at a fixed 40 dp size.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

@Composable
internal fun NewMemberCardPhoto(
    cardData: DisplayCovenantPathSummary,
) {
    // The second argument is passed as null.
    PersonPhoto(
        cardData.thumbnail,
        null,
        Modifier
            .size(40.dp),
    )
}
