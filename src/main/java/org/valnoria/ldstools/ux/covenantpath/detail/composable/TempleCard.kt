/*
 * Renders a temple-experiences card as one item of a lazy staggered grid. The grid extension adds
 * a single keyed item that calls TempleCard. TempleCard draws nothing when both lists are empty;
 * otherwise it draws a header with an info button, then the toggleable commitments, then the
 * temple rows. The card holds no state of its own, so checked and editable state comes from the
 * caller's entries, and clicks go back through the callbacks.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

@Composable
private fun Commitment(entry: CovenantPathInfo.OtherCommitmentEntry, onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit) {
    // The whole row is the toggle target; the Checkbox has a null onCheckedChange, so it only
    // shows the state. The callback receives the tapped entry, not the new checked value.
    ListItem(
        headlineContent = { Text(entry.title) },
        modifier = Modifier.toggleable(
            value = entry.checked,
            enabled = entry.editable,
            onValueChange = { onOtherCommitmentClicked(entry) }
        ),
        trailingContent = {
            Checkbox(
                checked = entry.checked,
                enabled = entry.editable,
                onCheckedChange = null,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}

@Composable
fun TempleCard(
    templeData: List<CovenantPathInfo>?,
    otherCommitments: List<CovenantPathInfo>,
    onInfoButtonClicked: () -> Unit,
    onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
) {
    // A null or empty templeData together with empty otherCommitments leaves the grid item with no
    // content.
    if (templeData.isNullOrEmpty() && otherCommitments.isEmpty()) return
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        CardHeader(
            title = stringResource(R.string.temple_experiences),
            action = {
                IconButton(
                    onClick = onInfoButtonClicked,
                ) { Icon(Icons.Outlined.Info, contentDescription = null) }
            },
        )
        // Only OtherCommitmentEntry items in otherCommitments are shown; any other subtype is
        // skipped.
        otherCommitments.forEach { otherCommitment ->
            if (otherCommitment is CovenantPathInfo.OtherCommitmentEntry) {
                Commitment(otherCommitment, onOtherCommitmentClicked)
            }
        }

        // Here an InfoText becomes a row with an optional subtitle, an OtherCommitmentEntry
        // becomes plain text with no toggle, and any other subtype draws nothing.
        templeData?.forEach { info ->
            when (info) {
                is CovenantPathInfo.InfoText -> {
                    ListItem(
                        headlineContent = { Text(info.title) },
                        supportingContent = { info.subtitle?.let { Text(it) } },
                        colors = ListItemDefaults.transparentContainerColors()
                    )
                }

                is CovenantPathInfo.OtherCommitmentEntry -> Text(info.title)

                else -> {}
            }
        }
    }
}

fun LazyStaggeredGridScope.templeCard(
    templeData: List<CovenantPathInfo>?,
    otherCommitments: List<CovenantPathInfo>,
    onInfoButtonClicked: () -> Unit,
    onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
) {
    // The key is fixed, so this should be added once per grid, since lazy layouts reject duplicate
    // keys.
    item(key = "TEMPLE_CARD") {
        TempleCard(templeData, otherCommitments, onInfoButtonClicked, onOtherCommitmentClicked)
    }
}
