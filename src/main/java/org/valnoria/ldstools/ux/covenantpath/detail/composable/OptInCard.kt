/*
 * Renders an opt-in/opt-out card as a single item in a lazy staggered grid, drawing one row or
 * list item per UI model in the given list, in list order. The extension optInCard adds the item
 * to the grid and delegates to OptInCard, which loops over the models and picks a layout by
 * variant. Both button variants report through onOptOutButtonClick with the clicked model, and the
 * switch row reports through toggleSpokenWithMember. The card keeps no state of its own, so the
 * caller must pass new models for any change to show.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel

fun LazyStaggeredGridScope.optInCard(
    optOut: List<CovenantPathOptOutUiModel>,
    toggleSpokenWithMember: (Boolean) -> Unit,
    onOptOutButtonClick: (CovenantPathOptOutUiModel) -> Unit,
) {
    // The key is a fixed string, and keys must be unique within a lazy layout, so this extension
    // should be added at most once per grid scope.
    item(key = "OPT_IN_CARD") {
        OptInCard(
            optOut = optOut,
            toggleSpokenWithMember = toggleSpokenWithMember,
            onOptOutButtonClick = onOptOutButtonClick,
        )
    }
}

@Composable
fun OptInCard(
    optOut: List<CovenantPathOptOutUiModel>,
    toggleSpokenWithMember: (Boolean) -> Unit, onOptOutButtonClick: (CovenantPathOptOutUiModel) -> Unit,
) {
    // Padding sits outside the card, separating it from neighbouring grid items; the models below
    // share this one card surface.
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // An empty list still draws the card, with nothing inside it.
        optOut.forEach { model ->
            when (model) {
                // OptOutButton is matched by equality, not type, so it is a
                // single instance, while the `is` branches carry per-item data.
                CovenantPathOptOutUiModel.OptOutButton -> Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The OptOutButton object itself is passed back, so the shared callback can
                    // tell which button was pressed by checking the model's variant.
                    OutlinedButton(
                        onClick = { onOptOutButtonClick(model) },
                    ) { Text(stringResource(R.string.opt_out)) }
                }

                is CovenantPathOptOutUiModel.OptInButton -> Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // When model.enabled is false the button is drawn disabled and clicks never
                    // reach onOptOutButtonClick.
                    OutlinedButton(
                        onClick = { onOptOutButtonClick(model) },
                        enabled = model.enabled,
                    ) { Text(stringResource(R.string.progress_record_opt_in)) }
                }

                is CovenantPathOptOutUiModel.SpokenWithMember -> {
                    // Both the row's toggleable modifier and the Switch call
                    // toggleSpokenWithMember with the flipped value, so a tap anywhere on the row
                    // works; for example, with checked false a tap sends true, but the switch
                    // stays off until the caller supplies a model with checked true.
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.progress_record_confirm_opt_in_message_leader_spoken)) },
                        modifier = Modifier.toggleable(
                            value = model.checked,
                            onValueChange = toggleSpokenWithMember,
                        ),
                        trailingContent = {
                            Switch(
                                checked = model.checked,
                                onCheckedChange = toggleSpokenWithMember,
                            )
                        },
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent,
                        ),
                    )
                }

                is CovenantPathOptOutUiModel.CallOut -> {
                    // The icon has no content description, so accessibility services read only the
                    // message text.
                    ListItem(
                        headlineContent = {
                            Text(text = stringResource(model.messageRes))
                        },
                        leadingContent = {
                            Icon(imageVector = Icons.Default.Info, contentDescription = null)
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    )
                }

                is CovenantPathOptOutUiModel.Message -> {
                    // Plain text with no icon; the transparent container lets the card's elevated
                    // background show through, as in the other list items.
                    ListItem(
                        headlineContent = {
                            Text(text = stringResource(model.messageRes))
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    )
                }
            }
        }
    }
}
