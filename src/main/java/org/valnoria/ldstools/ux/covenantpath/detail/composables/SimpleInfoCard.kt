/*
 * Renders a list of covenant path entries as one elevated card. Header entries become a CardHeader
 * carrying the caller's action, and info text entries become list rows. Any other entry kind is
 * skipped. One flag switches every row to error styling.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

@Preview
@Composable
private fun Preview_SimpleInfoCard() = AppTheme {
    SimpleInfoCard(summaryComposable = {}, titleComposable = { Icon(Icons.Filled.Error, contentDescription = null) }) {

    }
}

@Composable
fun SimpleInfoCard(
    data: List<CovenantPathInfo>?,
    showAsError: Boolean = false,
    headerAction: @Composable () -> Unit = {},
) {
    // Returning before ElevatedCard means a null or empty list draws nothing at all, rather than
    // an empty card.
    if (data == null) return
    if (data.isEmpty()) return

    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Entries render in list order. If there are several Header entries, each one gets the
        // same headerAction.
        data.forEach {
            when (it) {
                is CovenantPathInfo.Header -> {
                    CardHeader(stringResource(it.headerId), action = headerAction)
                }

                is CovenantPathInfo.InfoText -> {
                    // showAsError applies to every text row in the card, not to individual
                    // entries.
                    InfoText(it, showAsError)
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun InfoText(text: CovenantPathInfo.InfoText, showAsError: Boolean) {
    // The error variant adds a leading error icon and tints only the headline and icon. The
    // subtitle keeps its default color.
    if (showAsError) {
        ListItem(
            headlineContent = { Text(text.title) },
            supportingContent = { if (text.subtitle != null) Text(text.subtitle) },
            leadingContent = { Icon(Icons.Default.Error, contentDescription = null) },
            colors = ListItemDefaults.colors(
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
            )
        )
    } else {
        // When the subtitle is null, its lambda emits nothing, so the row shows only the title.
        ListItem(
            headlineContent = { Text(text.title) },
            supportingContent = { if (text.subtitle != null) Text(text.subtitle) }
        )
    }
}
