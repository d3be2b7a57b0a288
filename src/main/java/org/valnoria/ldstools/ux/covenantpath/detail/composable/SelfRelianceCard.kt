/*
 * Draws a mixed list of covenant-path items inside one elevated card, added to a lazy staggered
 * grid as a single keyed item. selfRelianceCard wraps SelfRelianceCard, which walks the list and
 * picks a row for each item type. SelfRelianceEntry draws a checkbox row that can be toggled as a
 * whole and passes the entry to the caller's callback. No checked state is held here: it is read
 * from entry.checked, so the checkbox changes only when the caller supplies updated data.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

@Composable
internal fun SelfRelianceCard(
    selfRelianceData: List<CovenantPathInfo?>,
    onSelfRelianceClicked: (CovenantPathInfo.SelfRelianceEntry?) -> Unit,
) {
    // An empty list draws nothing at all, not even an empty card, though the grid item made by
    // selfRelianceCard still exists.
    if (selfRelianceData.isEmpty()) return
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // Rows keep the list's order, and null elements and any other CovenantPathInfo type fall
        // to the else branch and draw nothing.
        selfRelianceData.forEach { data ->
            when (data) {
                is CovenantPathInfo.Header -> CardHeader(stringResource(data.headerId))

                is CovenantPathInfo.InfoText ->
                    ListItem(
                        headlineContent = { Text(data.title) },
                        supportingContent = { data.subtitle?.let { subtitle -> Text(subtitle) } },
                        colors = ListItemDefaults.transparentContainerColors(),
                    )

                is CovenantPathInfo.SelfRelianceEntry -> SelfRelianceEntry(data, onSelfRelianceClicked)

                else -> {}
            }
        }
    }
}

@Composable
internal fun SelfRelianceEntry(
    entry: CovenantPathInfo.SelfRelianceEntry,
    onSelfRelianceClicked: (CovenantPathInfo.SelfRelianceEntry) -> Unit,
) {
    // The lambda is remembered per entry and callback, so the modifier gets the same lambda across
    // recompositions; the new Boolean is ignored and the entry itself is sent.
    val onValueChange: (Boolean) -> Unit = remember(entry, onSelfRelianceClicked) {
        {
            onSelfRelianceClicked(entry)
        }
    }
    // The whole row is the tap target, and it is disabled when entry.editable is false.
    ListItem(
        headlineContent = { Text(entry.title) },
        modifier = Modifier
            .toggleable(
                value = entry.checked,
                enabled = entry.editable,
                onValueChange = onValueChange,
            ),
        trailingContent = {
            Checkbox(
                checked = entry.checked,
                onCheckedChange = null,
                enabled = entry.editable,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}

internal fun LazyStaggeredGridScope.selfRelianceCard(
    selfRelianceData: List<CovenantPathInfo?>,
    onSelfRelianceClicked: (CovenantPathInfo.SelfRelianceEntry?) -> Unit,
) {
    // The fixed key keeps the card's identity stable in the grid, so calling this twice in one
    // grid scope would give two items the same key.
    item(
        key = "SELF_RELIANCE_CARD",
    ) {
        SelfRelianceCard(
            selfRelianceData = selfRelianceData,
            onSelfRelianceClicked = onSelfRelianceClicked,
        )
    }
}
