/*
 * Shows a card built from a list of covenant path info items: headers, informational text rows and
 * checkable commitment rows, in list order. The grid extension adds the card as one item of a lazy
 * staggered grid. Tapping an editable commitment row reports that entry through the callback; the
 * row shows whatever checked state the passed-in item carries.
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
internal fun OtherCommitmentsCard(
    otherCommitments: List<CovenantPathInfo>,
    onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
) {
    // With an empty list nothing is drawn, but the grid item added by otherCommitmentsCard still
    // exists with no content.
    if (otherCommitments.isNotEmpty()) {
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            // Any item type other than Header, InfoText or OtherCommitmentEntry hits the empty
            // else branch and is skipped.
            for (item in otherCommitments) {
                // For entries, the whole row is the toggle and the Checkbox gets a null
                // onCheckedChange, so it only displays state. The new value from toggleable is
                // ignored, and the callback receives the entry itself. The remembered lambda is
                // rebuilt when the callback or the item changes, and editable false disables the
                // row.
                when (item) {
                    is CovenantPathInfo.Header ->
                        CardHeader(stringResource(item.headerId))

                    is CovenantPathInfo.InfoText ->
                        ListItem(
                            headlineContent = { Text(item.title) },
                            supportingContent = { if (item.subtitle != null) Text(item.subtitle) },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )

                    is CovenantPathInfo.OtherCommitmentEntry ->
                        ListItem(
                            headlineContent = { Text(item.title) },
                            modifier = Modifier.toggleable(
                                value = item.checked,
                                enabled = item.editable,
                                onValueChange =
                                remember(onOtherCommitmentClicked, item) {
                                    { _ ->
                                        onOtherCommitmentClicked(item)
                                    }
                                }
                            ),
                            trailingContent = { Checkbox(checked = item.checked, onCheckedChange = null, enabled = item.editable) },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )

                    else -> {}
                }
            }
        }
    }
}

internal fun LazyStaggeredGridScope.otherCommitmentsCard(
    otherCommitments: List<CovenantPathInfo>,
    onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
) {
    // The constant key gives this card a stable identity in the grid across recompositions and
    // list updates.
    item(key = "OTHER_COMMITMENTS_CARD") {
        OtherCommitmentsCard(otherCommitments, onOtherCommitmentClicked)
    }
}
