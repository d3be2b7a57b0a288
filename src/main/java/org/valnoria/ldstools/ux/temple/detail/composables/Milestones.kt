/*
 * Adds the milestones card to the temple detail grid, with one row per TempleMilestone in list
 * order. The data-connection StateFlow is collected inside the item's content, so a change in
 * connectivity recomposes this card and switches whether the dedication row reacts to taps. A tap
 * hands the milestone's PartialDate, which may be null, to showTempleDedication; loading and
 * showing the prayer is left to that callback.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.MilestoneType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.util.DateUtil

/**
 * One row per milestone with its date. The dedication row opens the dedicatory prayer, which is
 * fetched, so it is clickable only while there is a data connection. An empty list adds no grid
 * item.
 */
fun LazyStaggeredGridScope.milestones(
    milestones: List<TempleMilestone>,
    hasDataConnectionFlow: StateFlow<Boolean>,
    showTempleDedication: (PartialDate?) -> Unit,
) {
    if (milestones.isEmpty()) return

    item(
        key = "TEMPLE_MILESTONES",
        contentType = "TEMPLE_MILESTONES",
    ) {
        // collectAsStateWithLifecycle reads the StateFlow's current value at once and stops
        // collecting while the lifecycle is below STARTED, so the flag is current again when the
        // screen returns.
        val hasDataConnection by hasDataConnectionFlow.collectAsStateWithLifecycle()
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            CardHeader(title = stringResource(R.string.temple_milestones))
            // Milestones are neither sorted nor deduplicated here. Two DEDICATION entries give two
            // clickable rows, each passing its own date.
            milestones.forEach { milestone ->
                val isDedication = milestone.type == MilestoneType.DEDICATION
                // Non-dedication rows get clickable(enabled = false), which keeps the modifier but
                // ignores taps. A dedication row is treated the same way while hasDataConnection
                // is false, yet its dedicatory prayer label still shows.
                ListItem(
                    headlineContent = {
                        Text(
                            stringResource(
                                when (milestone.type) {
                                    // This when is used as an expression and has no else branch,
                                    // so a new MilestoneType fails to compile until it is given a
                                    // label here.
                                    MilestoneType.ANNOUNCED -> R.string.temple_announced
                                    MilestoneType.GROUNDBREAKING -> R.string.temple_groundbreaking
                                    MilestoneType.DEDICATION -> R.string.temple_dedication
                                }
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = isDedication && hasDataConnection) { showTempleDedication(milestone.date) },
                    supportingContent = { Text(DateUtil.formatDayEventDate(LocalContext.current, milestone.date)) },
                    trailingContent = if (isDedication) {
                        { Text(stringResource(R.string.dedicatory_prayer)) }
                    } else null,
                )
            }
        }
    }
}
