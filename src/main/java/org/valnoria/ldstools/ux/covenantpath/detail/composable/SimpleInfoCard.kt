/*
 * Renders a list of covenant path info entries as one elevated card inside a lazy staggered grid.
 * The grid extension adds a single grid item holding SimpleInfoCard. SimpleInfoCard walks the list
 * in order, drawing header entries as card headers and text entries through InfoText. InfoText
 * switches between an error-tinted row with a help icon and a plain row on a transparent
 * container.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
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
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

@Composable
fun InfoText(
    text: CovenantPathInfo.InfoText,
) {
    // Error rows tint both headline and subtitle with the theme's error color and add a leading
    // help icon.
    if (text.showAsError) {
        ListItem(
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent,
                headlineColor = MaterialTheme.colorScheme.error,
                supportingColor = MaterialTheme.colorScheme.error,
            ),
            headlineContent = { Text(text.title) },
            supportingContent = {
                text.subtitle?.let { Text(it) }
            },
            leadingContent = { Icon(Icons.AutoMirrored.Filled.Help, null) },
        )
    } else {
        // In both branches a null subtitle leaves the supporting slot empty instead of drawing a
        // blank Text.
        ListItem(
            colors = ListItemDefaults.transparentContainerColors(),
            headlineContent = { Text(text.title) },
            supportingContent = {
                text.subtitle?.let { Text(it) }
            },
        )
    }
}

@Composable
fun SimpleInfoCard(
    list: List<CovenantPathInfo>?,
    headerAction: @Composable () -> Unit = {},
) {
    // Null and empty lists both draw nothing, so no empty card appears in the grid.
    if (list == null) return

    if (list.isNotEmpty() == true) {
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // Entries keep list order, and every Header gets the same headerAction. Entries that
            // are neither Header nor InfoText draw nothing.
            list.forEach { item ->
                if (item is CovenantPathInfo.Header) {
                    CardHeader(
                        title = stringResource(item.headerId),
                        action = headerAction,
                    )
                } else if (item is CovenantPathInfo.InfoText) {
                    InfoText(item)
                }
            }
        }
    }
}

fun LazyStaggeredGridScope.simpleInfoCard(
    list: List<CovenantPathInfo>?,
    headerAction: @Composable () -> Unit = {},
) {
    // The whole card fills one grid item, so it is laid out as a single staggered cell.
    item {
        SimpleInfoCard(list = list, headerAction = headerAction)
    }
}
