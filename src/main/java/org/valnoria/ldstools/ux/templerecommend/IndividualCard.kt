/*
 * Draws one row of the temple recommend report from an IndividualUiModel, as a transparent
 * ListItem inside an ElevatedCard so the card's own surface and elevation show through. The
 * supporting block is built only when it has something to show. Its lines appear in a fixed order:
 * recommend type, then expiration, then status.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * One person of the report: photo, name, recommend type, expiration text and status text; the
 * status text takes the alert color for a high-priority alert. A tap hands the entry to onClick.
 */
@Composable
internal fun IndividualCard(
    entry: IndividualUiModel,
    onClick: (IndividualUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    ElevatedCard(modifier = modifier) {
        // The clickable modifier sits on the ListItem, so the tap area is the list item inside the
        // card.
        ListItem(
            headlineContent = { Text(entry.displayName) },
            modifier = Modifier.clickable { onClick(entry) },
            leadingContent = {
                PersonPhoto(
                    photoRef = entry.thumbnail,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            },
            supportingContent = if (entry.hasSubText || entry.recommendTypeTextId != 0) {
                {
                    // The block exists only when hasSubText is set or a type label id is non-zero.
                    // Otherwise the slot is null and the ListItem lays out without supporting
                    // content.
                    Column {
                        // A type label of 0 means the type is not known.
                        if (entry.recommendTypeTextId != 0) {
                            Text(stringResource(entry.recommendTypeTextId))
                        }
                        entry.expireDateText?.let { Text(it) }
                        // Only HIGH alert priority changes the color. Color.Unspecified lets the
                        // Text take the ListItem's supporting content color.
                        entry.statusText?.let {
                            Text(
                                text = it,
                                color = if (entry.alertPriority == AlertPriority.HIGH) AppTheme.colors.alert else Color.Unspecified,
                            )
                        }
                    }
                }
            } else null,
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
    }
}
